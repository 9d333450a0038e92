package apps.driefcasefordoctors.com.customviews;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch handler of SwipeListView. Each row holds a front view over a back view, found by the list's ids. A horizontal
 * drag slides the front view to reveal the back view; on release the row animates open, or back closed. openItem and
 * closeItem do the same from code. A tap on the front view reports onStartOpen and a tap on the back view onStartClose;
 * a long press on the back view closes the row, and once prepareSwipeListener ran a long press on the front view goes
 * to the list's swipeListener.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    // Swipe modes, from the swipeMode attribute or SwipeCallback.getSwipeType (-1 there means the list's mode).
    static final int SWIPE_MODE_NONE = 0;
    static final int SWIPE_MODE_BOTH = 1;
    static final int SWIPE_MODE_RIGHT = 2;
    static final int SWIPE_MODE_LEFT = 3;

    final SwipeListView swipeListView;
    private final int frontViewId;
    private final int backViewId;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private long animationTime;
    private float swipeOffsetTop;
    private float swipeOffsetBottom;
    // Width of the front view left on screen when a row is open to the left (leftOffset) or to the right (rightOffset).
    private int leftOffset;
    private int rightOffset;
    private int swipeMode = SWIPE_MODE_BOTH;
    private boolean swipeOpenOnLongPress = true;
    private boolean swipeCloseAllItemsWhenMoveList = true;
    // Set by prepareSwipeListener: long presses on a front view then go to SwipeListView.swipeListener.
    private boolean longPressToListener;

    // Open state per adapter position, reset whenever the adapter's data change.
    private final List<Boolean> opened = new ArrayList<>();
    private final List<Boolean> openedRight = new ArrayList<>();
    private int animatingCount;
    private boolean listViewMoving;

    // The gesture in progress.
    int downPosition = ListView.INVALID_POSITION;
    private long downTime;
    private float downX;
    private int downMode;
    private View frontView;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    SwipeTouchListener(SwipeListView swipeListView, int frontViewId, int backViewId) {
        this.swipeListView = swipeListView;
        this.frontViewId = frontViewId;
        this.backViewId = backViewId;
        ViewConfiguration configuration = ViewConfiguration.get(swipeListView.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        animationTime = swipeListView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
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
        longPressToListener = true;
    }

    /**
     * Marks every row closed and puts the visible front views back in place.
     */
    void resetItems() {
        opened.clear();
        openedRight.clear();
        ListAdapter adapter = swipeListView.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for(int i = 0; i < count; i++) {
            opened.add(false);
            openedRight.add(false);
        }
        placeFrontViews();
    }

    void openItem(int position) {
        if(position >= 0 && position < opened.size() && !opened.get(position))
            animateItem(position, true, modeFor(position) == SWIPE_MODE_RIGHT);
    }

    void closeItem(int position) {
        if(isOpened(position))
            animateItem(position, false, false);
    }

    /** Called by SwipeScrollListener. No row can be swiped while the list scrolls. */
    void onListScrollStateChanged(int scrollState) {
        listViewMoving = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && swipeCloseAllItemsWhenMoveList) {
            for(int i = 0; i < opened.size(); i++)
                closeItem(i);
        }
    }

    /**
     * Places the visible rows' front views as their positions' state says (the list reuses row views for other
     * positions). Left alone while a row is dragged or animated.
     */
    void placeFrontViews() {
        if(swiping || animatingCount > 0)
            return;
        int first = swipeListView.getFirstVisiblePosition();
        for(int i = 0; i < swipeListView.getChildCount(); i++) {
            View front = swipeListView.getChildAt(i).findViewById(frontViewId);
            if(front != null)
                ViewHelper.setTranslationX(front, isOpened(first + i) ? openedX(openedRight.get(first + i)) : 0);
        }
    }

    private boolean isOpened(int position) {
        return position >= 0 && position < opened.size() && opened.get(position);
    }

    private int modeFor(int position) {
        int type = swipeListView.getSwipeType(position);
        return type < 0 ? swipeMode : type;
    }

    private float openedX(boolean right) {
        int width = swipeListView.getWidth();
        return right ? width - rightOffset : -(width - leftOffset);
    }

    private View frontViewAt(int position) {
        int index = position - swipeListView.getFirstVisiblePosition();
        if(index < 0 || index >= swipeListView.getChildCount())
            return null;
        return swipeListView.getChildAt(index).findViewById(frontViewId);
    }

    private void animateItem(int position, boolean open, boolean right) {
        opened.set(position, open);
        openedRight.set(position, open && right);
        View front = frontViewAt(position);
        // A row off screen only changes state; placeFrontViews sets it when it is shown.
        if(front != null)
            animateFront(front, position, open ? openedX(right) : 0, true);
    }

    /**
     * Slides a front view to x. With changed set, the row's state changed and the animation's end is reported.
     */
    private void animateFront(View front, int position, float x, boolean changed) {
        if(changed)
            animatingCount++;
        ViewPropertyAnimator.animate(front).translationX(x).setDuration(animationTime)
                .setListener(new AnimationEndListener(this, changed, front, position));
    }

    static void endAnimation(SwipeTouchListener touchListener) {
        if(touchListener.animatingCount > 0)
            touchListener.animatingCount--;
    }

    /**
     * After a row's open or close animation: a closed row's front view is put flat again and the end is reported.
     */
    static void resetItemView(SwipeTouchListener touchListener, View view, int position) {
        boolean open = touchListener.isOpened(position);
        if(!open)
            ViewHelper.setTranslationX(view, 0);
        touchListener.swipeListView.onSwipeCompleted(position, touchListener.modeFor(position), open);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return onMove(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return onUp(event);
        }
        return false;
    }

    private void onDown(MotionEvent event) {
        // SwipeListView passes the down on before the list itself may see it again.
        if(velocityTracker != null && event.getDownTime() == downTime)
            return;
        if(velocityTracker != null)
            velocityTracker.recycle();
        velocityTracker = null;
        swiping = false;
        frontView = null;
        if(listViewMoving || animatingCount > 0)
            return;
        int position = swipeListView.pointToPosition((int) event.getX(), (int) event.getY());
        if(position == ListView.INVALID_POSITION)
            return;
        View row = swipeListView.getChildAt(position - swipeListView.getFirstVisiblePosition());
        View front = row.findViewById(frontViewId);
        if(front == null)
            return;
        downPosition = position;
        downTime = event.getDownTime();
        downX = event.getRawX();
        downMode = modeFor(position);
        frontView = front;
        front.setOnClickListener(new EditClickListener(this));
        if(swipeOpenOnLongPress && longPressToListener)
            front.setOnLongClickListener(new SwipeLongClickListener(this));
        View back = row.findViewById(backViewId);
        if(back != null) {
            back.setOnClickListener(new DismissClickListener(this));
            back.setOnLongClickListener(new CloseLongClickListener(this));
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    private boolean onMove(MotionEvent event) {
        if(velocityTracker == null || frontView == null || downMode == SWIPE_MODE_NONE || listViewMoving)
            return false;
        velocityTracker.addMovement(event);
        float deltaX = event.getRawX() - downX;
        if(!swiping) {
            if(Math.abs(deltaX) <= touchSlop)
                return false;
            swiping = true;
            swipeListView.requestDisallowInterceptTouchEvent(true);
            swipeListView.onSwipeStarted(downPosition, deltaX > 0);
        }
        float width = swipeListView.getWidth();
        float x = (isOpened(downPosition) ? openedX(openedRight.get(downPosition)) : 0) + deltaX;
        x = Math.max(downMode == SWIPE_MODE_RIGHT ? 0 : -width, Math.min(downMode == SWIPE_MODE_LEFT ? 0 : width, x));
        ViewHelper.setTranslationX(frontView, x);
        swipeListView.onOffsetChanged(downPosition, x);
        return true;
    }

    private boolean onUp(MotionEvent event) {
        // The gesture is over: the list may intercept (scroll) again.
        swipeListView.resetTouchState();
        if(velocityTracker == null)
            return false;
        boolean wasSwiping = swiping;
        if(swiping) {
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            float velocityX = velocityTracker.getXVelocity();
            float x = ViewHelper.getTranslationX(frontView);
            boolean right = x > 0;
            boolean wasOpen = isOpened(downPosition);
            boolean open;
            if(x == 0)
                open = false;
            else if(event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // A cancelled drag puts the row back as it was.
                open = wasOpen;
                right = wasOpen && openedRight.get(downPosition);
            } else if(Math.abs(velocityX) >= minFlingVelocity)
                // A fling towards the side the front view moved to opens the row, a fling back closes it.
                open = (velocityX > 0) == right;
            else
                open = Math.abs(x) > swipeListView.getWidth() / 2f;
            swipeListView.onSwipeEnded(downPosition, right);
            boolean changed = downPosition < opened.size()
                    && (open != wasOpen || (open && openedRight.get(downPosition) != right));
            if(changed) {
                opened.set(downPosition, open);
                openedRight.set(downPosition, open && right);
            }
            swiping = false;
            animateFront(frontView, downPosition, open ? openedX(right) : 0, changed);
        }
        velocityTracker.recycle();
        velocityTracker = null;
        swiping = false;
        return wasSwiping;
    }
}
