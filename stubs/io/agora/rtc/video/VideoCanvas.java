package io.agora.rtc.video;

import android.view.View;

/**
 * Stands in for the Agora RTC SDK's VideoCanvas (io.agora.rtc.video.VideoCanvas): the view a
 * user's video is drawn on.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
