package animation;

import android.view.animation.Interpolator;

import R.ResponseHelper;

/**
 * An Interpolator over a table of evenly-spaced keyframes. Values between keyframes are linearly
 * interpolated. Initialized with a key frame table containing at least two frames.
 */
abstract class KeyframeInterpolator implements Interpolator {

    /**
     * Needs at least two frames; with five keyframes the step is 0.25.
     */
    private final float[] keyframes;
    private final float step;

    protected KeyframeInterpolator(float[] keyframes) {
        this.keyframes = keyframes;
        step = 1f / (keyframes.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0) {
            return 0f;
        }

        // With five keyframes, input 0.6 gives 2.4, so frames 2 and 3 are used with frameLerp (0.6
        // - 0.5) / 0.25 = 0.4.
        float frameFloat = input * (keyframes.length - 1);
        // The cap keeps startFrameIndex + 1 inside the table.
        int startFrameIndex = Math.min((int) frameFloat, keyframes.length - 2);
        float start = keyframes[startFrameIndex];
        float end = keyframes[startFrameIndex + 1];
        float frameLerp = (input - startFrameIndex * step) / step;

        return ResponseHelper.interpolate(end, start, frameLerp, start);
    }
}
