/*
 * Runs follow-up work when a swipe animation ends. Only when the flag passed at construction is
 * true, it calls SwipeTouchListener's static endAnimation and then resetItemView for the stored
 * view and position. With a false flag it does nothing.
 */
package apps.driefcasefordoctors.com.customviews;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    AnimationEndListener(SwipeTouchListener takeSwipeTouchListener, boolean takeFlag, View view, int position) {
        touchListener = takeSwipeTouchListener;
        flag     = takeFlag;
        itemView = view;
        resultPosition    = position;
    }

    final SwipeTouchListener touchListener;

    final boolean flag;
    final View itemView;
    final int resultPosition;

    @Override
    public void onAnimationEnd(Animator animation) {
        if(flag) {
            SwipeTouchListener.endAnimation(touchListener);
            SwipeTouchListener.resetItemView(touchListener, itemView, resultPosition);
        }
    }
}
