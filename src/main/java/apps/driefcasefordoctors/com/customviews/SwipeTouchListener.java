package apps.driefcasefordoctors.com.customviews;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Row swiping for a SwipeListView. A horizontal drag slides a row's front view aside to show its
 * back view; a row is left open when dragged past half its width and closed otherwise. A tap on
 * the front view reports onStartOpen, a tap on the back view onStartClose. Written from the calls
 * SwipeListView and its click listeners make.
 */
final class SwipeTouchListener implements View.OnTouchListener {

    final SwipeListView swipeListView;
    private final int frontViewId;
    private final int backViewId;
    /**
     * The row under the last ACTION_DOWN; the click listeners act on it.
     */
    int downPosition = ListView.INVALID_POSITION;

    private long animationTime;
    private float swipeOffsetTop;
    private float swipeOffsetBottom;
    private int leftOffset;
    private int rightOffset;
    private int swipeMode = 1;
    private boolean swipeOpenOnLongPress = true;
    private boolean swipeCloseAllItemsWhenMoveList = true;
    /**
     * Set once a long-press listener is attached to the list (SwipeListView.setSwipeListener).
     */
    private boolean reportLongPress = false;
    private boolean paused = false;
    private boolean swiping = false;
    private boolean animating = false;
    private final int touchSlop;
    private float downX;
    private View frontView;
    private final List<Boolean> opened = new ArrayList<>();

    SwipeTouchListener(SwipeListView swipeListView, int frontViewId, int backViewId) {
        this.swipeListView = swipeListView;
        this.frontViewId = frontViewId;
        this.backViewId = backViewId;
        this.touchSlop = ViewConfiguration.get(swipeListView.getContext()).getScaledTouchSlop();
        this.animationTime = swipeListView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    void setSwipeOffsetTop(float swipeOffsetTop) {
        this.swipeOffsetTop = swipeOffsetTop;
    }

    void setSwipeOffsetBottom(float swipeOffsetBottom) {
        this.swipeOffsetBottom = swipeOffsetBottom;
    }

    void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        this.swipeOpenOnLongPress = swipeOpenOnLongPress;
    }

    void setSwipeCloseAllItemsWhenMoveList(boolean swipeCloseAllItemsWhenMoveList) {
        this.swipeCloseAllItemsWhenMoveList = swipeCloseAllItemsWhenMoveList;
    }

    void prepareSwipeListener() {
        reportLongPress = true;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Marks every row closed, one entry per adapter row.
     */
    void resetItems() {
        opened.clear();
        if (swipeListView.getAdapter() != null) {
            for (int i = 0; i < swipeListView.getAdapter().getCount(); i++) {
                opened.add(false);
            }
        }
    }

    void openItem(int position) {
        View row = rowAt(position);
        if (row != null && row.findViewById(frontViewId) != null) {
            View front = row.findViewById(frontViewId);
            animate(front, position, true, -(front.getWidth() - rightOffset));
        }
    }

    void closeItem(int position) {
        View row = rowAt(position);
        if (row != null && row.findViewById(frontViewId) != null) {
            animate(row.findViewById(frontViewId), position, false, 0);
        }
    }

    /**
     * Closes every open row; the scroll listener calls it when the list starts moving.
     */
    void closeOpenedItems() {
        for (int i = 0; i < opened.size(); i++) {
            if (opened.get(i)) {
                closeItem(i);
            }
        }
    }

    boolean isSwipeCloseAllItemsWhenMoveList() {
        return swipeCloseAllItemsWhenMoveList;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (paused || swipeMode == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                swiping = false;
                frontView = null;
                downX = event.getRawX();
                downPosition = positionAt((int) event.getX(), (int) event.getY());
                View row = rowAt(downPosition);
                if (row == null || animating) {
                    return false;
                }
                frontView = row.findViewById(frontViewId);
                View backView = row.findViewById(backViewId);
                if (frontView != null) {
                    frontView.setOnClickListener(new EditClickListener(this));
                    if (reportLongPress) {
                        frontView.setOnLongClickListener(new SwipeLongClickListener(this));
                    }
                }
                if (backView != null) {
                    backView.setOnClickListener(new DismissClickListener(this));
                    if (swipeOpenOnLongPress) {
                        backView.setOnLongClickListener(new CloseLongClickListener(this));
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (frontView == null || downPosition == ListView.INVALID_POSITION) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                if (!swiping && Math.abs(deltaX) > touchSlop && swipeListView.getSwipeType(downPosition) != 0) {
                    swiping = true;
                    swipeListView.requestDisallowInterceptTouchEvent(true);
                    swipeListView.onSwipeStarted(downPosition, deltaX > 0);
                }
                if (swiping) {
                    float base = isOpen(downPosition) ? -(frontView.getWidth() - rightOffset) : 0;
                    float offset = Math.min(0, Math.max(base + deltaX, -(frontView.getWidth() - rightOffset)));
                    frontView.setTranslationX(offset);
                    swipeListView.onOffsetChanged(downPosition, offset);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!swiping || frontView == null) {
                    return false;
                }
                swiping = false;
                boolean open = -frontView.getTranslationX() > frontView.getWidth() / 2f;
                swipeListView.onSwipeEnded(downPosition, !open);
                animate(frontView, downPosition, open, open ? -(frontView.getWidth() - rightOffset) : 0);
                swipeListView.resetTouchState();
                return true;
            }
            default:
                return false;
        }
    }

    private void animate(View front, int position, boolean open, float target) {
        animating = true;
        setOpen(position, open);
        ViewPropertyAnimator.animate(front).translationX(target).setDuration(animationTime)
                .setListener(new AnimationEndListener(this, true, front, position));
    }

    static void endAnimation(SwipeTouchListener listener) {
        listener.animating = false;
    }

    /**
     * Runs when a row has settled: a closed row sits back at its start.
     */
    static void resetItemView(SwipeTouchListener listener, View itemView, int position) {
        boolean open = listener.isOpen(position);
        if (!open) {
            itemView.setTranslationX(0);
        }
        listener.swipeListView.onSwipeCompleted(position, listener.swipeMode, open);
    }

    private boolean isOpen(int position) {
        return position >= 0 && position < opened.size() && opened.get(position);
    }

    private void setOpen(int position, boolean open) {
        while (opened.size() <= position) {
            opened.add(false);
        }
        if (position >= 0) {
            opened.set(position, open);
        }
    }

    private int positionAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < swipeListView.getChildCount(); i++) {
            View child = swipeListView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return swipeListView.getFirstVisiblePosition() + i;
            }
        }
        return ListView.INVALID_POSITION;
    }

    private View rowAt(int position) {
        if (position == ListView.INVALID_POSITION) {
            return null;
        }
        return swipeListView.getChildAt(position - swipeListView.getFirstVisiblePosition());
    }
}
