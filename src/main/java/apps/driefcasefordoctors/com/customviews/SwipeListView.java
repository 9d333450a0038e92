/*
 * ListView whose rows can be swiped sideways to show a back view behind a front view. The
 * constructor reads swipe settings from XML, resolves the front and back view ids, and hands them
 * to one SwipeTouchListener. That listener serves as the touch listener and, wrapped in
 * SwipeScrollListener, as the scroll listener. onInterceptTouchEvent decides per gesture whether
 * the row swipe or the list scroll gets the events, using touchState and the paging touch slop.
 * The protected on* hooks forward to an optional SwipeCallback.
 */
package apps.driefcasefordoctors.com.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.app.SwipeCallback;

import java.util.Objects;

import apps.driefcasefordoctors.com.R;
import app.appointments.AppointmentCalendarFragment;

/**
 * ListView subclass whose items can be swiped to reveal a back view.
 */
public class SwipeListView extends ListView {

    /**
     * Null until setSwipeCallback is called; every on* hook checks it, so events are dropped while
     * it is unset.
     */
    private SwipeCallback callback;
    // 0 = at rest, 1 = scrolling horizontally, 2 = scrolling vertically
    private int touchState = 0;
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Package-visible and nonzero after construction, because the constructor throws when neither
     * source yields both ids.
     */
    int frontViewId = 0, backViewId = 0;
    private SwipeTouchListener touchListener;
    /**
     * Read by SwipeLongClickListener on a long press, so setSwipeListener must be called before a
     * long press can happen.
     */
    AppointmentCalendarFragment swipeListener;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults used when the view is created without attributes.
        int leftOffset = 0;
        int rightOffset = 0;
        int swipeMode = 1;
        boolean swipeOpenOnLongPress = true;
        boolean swipeCloseAllItemsWhenMoveList = true;
        long swipeAnimationTime = 0;

        float swipeOffsetBottom = 0f;
        float swipeOffsetTop = 0f;

        if(attrs != null) {
            TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeListView);
            // Attributes are read by their index within R.styleable.SwipeListView, so these
            // numbers must match that styleable's order.
            leftOffset = styled.getInt(0, 0);
            rightOffset = styled.getInt(1, 0);
            swipeMode = styled.getInt(6, 1);
            swipeOffsetBottom = styled.getDimension(7, 0f);
            swipeOffsetTop = styled.getDimension(8, 0f);
            // Zero keeps the listener's own animation time, because the time is passed on only
            // when positive.
            swipeAnimationTime = styled.getInteger(2, 0);

            swipeOpenOnLongPress = styled.getBoolean(4, true);


            swipeCloseAllItemsWhenMoveList = styled.getBoolean(9, true);
            frontViewId = styled.getResourceId(5, 0);
            backViewId = styled.getResourceId(3, 0);
        }

        // If either id is missing, both are replaced by the ids named swipelist_frontview and
        // swipelist_backview, so one attribute cannot be mixed with one named id.
        if(frontViewId == 0 || backViewId == 0) {
            frontViewId = getContext().getResources().getIdentifier("swipelist_frontview", "id",
                    getContext().getPackageName());
            backViewId = getContext().getResources().getIdentifier("swipelist_backview", "id",
                    getContext().getPackageName());

            if(frontViewId == 0 || backViewId == 0) {
                throw new RuntimeException(String.format("You forgot the attributes swipeFrontView or swipeBackView. You " +
                                "can add this attributes or use '%s' and '%s' identifiers", "swipelist_frontview",
                        "swipelist_backview"));
            }
        }

        // The paging slop is how far a finger must move before onInterceptTouchEvent treats the
        // gesture as a swipe or a scroll.
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        touchListener = new SwipeTouchListener(this, frontViewId, backViewId);

        if(swipeAnimationTime > 0)
            touchListener.setAnimationTime(swipeAnimationTime);
        touchListener.setSwipeOffsetTop(swipeOffsetTop);
        touchListener.setSwipeOffsetBottom(swipeOffsetBottom);

        touchListener.setLeftOffset(leftOffset);
        touchListener.setRightOffset(rightOffset);

        touchListener.setSwipeMode(swipeMode);
        touchListener.setSwipeOpenOnLongPress(swipeOpenOnLongPress);

        touchListener.setSwipeCloseAllItemsWhenMoveList(swipeCloseAllItemsWhenMoveList);

        setOnTouchListener(touchListener);
        SwipeTouchListener listener = touchListener;
        Objects.requireNonNull(listener);
        // The scroll listener wraps the same touch listener, so list scrolling and row swipes
        // share its state.
        setOnScrollListener(new SwipeScrollListener(listener));
    }

    protected int getSwipeType(int position) {
        if(callback != null)
            return callback.getSwipeType(position);
        // Returns -1 when no callback is set.
        return -1;
    }

    /**
     * The position is not passed on, because the callback's onStartClose takes no arguments.
     */
    protected void onStartClose(int position) {
        if(callback != null) callback.onStartClose();
    }

    protected void onStartOpen(int position) {
        if(callback != null) callback.onStartOpen(position);
    }

    protected void onChoiceStarted(int position, boolean selected) {
        if(callback != null) callback.onChoiceStarted();
    }

    protected void onChoiceEnded(int[] openedPositions) {
        if(callback != null) callback.onChoiceEnded();
    }

    protected void onItemsChanged() {
        if(callback != null) callback.onItemsChanged();
    }

    protected void onOffsetChanged(int position, float offset) {
        if(callback != null) callback.onOffsetChanged();
    }

    protected void onSwipeStarted(int position, boolean right) {
        if(callback != null) callback.onSwipeStarted();
    }

    protected void onSwipeEnded(int position, boolean right) {
        if(callback != null) callback.onSwipeEnded();
    }

    protected void onSwipeCompleted(int position, int type, boolean value) {
        if(callback != null) callback.onSwipeCompleted();
    }

    /**
     * Sets the listener that is told when an item is long-pressed.
     *
     * @param swipeClick the listener
     */
    public void setSwipeListener(AppointmentCalendarFragment swipeClick) {
        // prepareSwipeListener runs on the touch listener first; the fragment is then kept for
        // SwipeLongClickListener.
        touchListener.prepareSwipeListener();
        swipeListener = swipeClick;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        final float x = event.getX();
        final float y = event.getY();
        // While touchState is 1, every event, down and up included, goes straight to the touch
        // listener, and its result decides interception. No branch below runs in that state, so
        // only resetTouchState leaves it.
        if(touchState == 1) {
            return touchListener.onTouch(this, event);
        }
        switch(action) {
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16 pixels, a move of 20 across and 5 down sets state 1.
                // A move of 20 across and 20 down sets 1 and then 2, so vertical wins when both
                // pass.
                int xDiff = (int) Math.abs(x - downX);
                int yDiff = (int) Math.abs(y - downY);
                boolean moveX = xDiff > touchSlop;
                boolean moveY = yDiff > touchSlop;
                if(moveX) {
                    touchState = 1;
                    // The baseline moves to the point where the direction was decided, so later
                    // distances are measured from there.
                    downX = x;
                    downY = y;
                }
                if(moveY) {
                    touchState = 2;
                    downX = x;
                    downY = y;
                }
                // Only a vertical move is intercepted, which hands the gesture to the list scroll.
                // For a horizontal move this event still returns false, and the next event goes
                // through the touchState check above.
                return touchState == 2;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL only reaches here when not in the horizontal state.
                touchState = 0;
                break;
            case MotionEvent.ACTION_UP:
                // UP is forwarded so the touch listener can finish the gesture; the list
                // intercepts only if the move was vertical.
                touchListener.onTouch(this, event);
                return touchState == 2;
            case MotionEvent.ACTION_DOWN:
                // DOWN is forwarded so the listener records the touched row. The state then resets
                // for the new gesture.
                // The list notes the down as well, or it cannot scroll when the move turns vertical
                // over a row that took the down (every front view is clickable).
                super.onInterceptTouchEvent(event);
                touchListener.onTouch(this, event);
                touchState = 0;
                downX = x;
                downY = y;
                return false;
        }
        // Other actions, such as extra pointers, get the default handling.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Clears swipe state held for the previous data before any row is shown.
        touchListener.resetItems();
        // Each data change notifies the callback and clears swipe state again. Every setAdapter
        // call registers a further observer on the adapter it is given.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                onItemsChanged();
                touchListener.resetItems();
            }
        });
    }

    public void openItem(int position) {
        touchListener.openItem(position);
    }

    public void closeItem(int position) {
        touchListener.closeItem(position);
    }

    /**
     * Returns the gesture state to at rest; this is the only code here that leaves the horizontal
     * state.
     */
    public void resetTouchState() {
        touchState = 0;
    }

    public void closeOpenedItems() {
        // Re-enables opening on long press, then closes rows 0 through getCount() minus one, one
        // at a time.
        touchListener.setSwipeOpenOnLongPress(true);
        for(int i = 0; i < getCount(); i++)
            touchListener.closeItem(i);
    }

    /**
     * Set the callback for a swipelistview event
     *
     * @param cb the callback
     */
    public void setSwipeCallback(SwipeCallback cb) {
        // Replaces any earlier callback; passing null silences every hook.
        callback = cb;
    }

}
