/*
 * Drives SwipeListView with synthetic touch events on a small laid-out list. Each gesture shares
 * one down time, and the looper runs 20 ms after every event, so the view sees a timed sequence. A
 * tap must reach the swipe callback with the row's position, and a left drag must move that row's
 * front view. After that, a vertical drag must still scroll. A second test opens and closes a row
 * through the list's own methods. Both wait a simulated second after each gesture so any animation
 * can finish.
 */
package apps.driefcasefordoctors.com.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.core.app.SwipeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apps.driefcasefordoctors.com.R;

/**
 * The row rules the queue, patient list and documents screens rest on: a tap on a row's front view reaches the
 * callback's d(position), a left drag opens the row, and after a swipe the list still scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeListViewTest {

    /**
     * The down time of the gesture in progress. Every event of one gesture carries it, so the view
     * treats them as one touch.
     */
    private long downTime;

    private void touch(View view, int action, float x, float y) {
        // Only the event time advances between calls, as uptimeMillis moves with each 20 ms idle
        // below.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The path is split into 10 equal steps. From x 400 to 50 the first move lands at 365 and the
     * tenth at 50, with y unchanged.
     */
    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        downTime = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for(int i = 1; i <= 10; i++)
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        // A simulated second lets any settle or fling that follows the lift run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A list of 30 rows of 100 px, each a front view over a back view, laid out 480 by 800. */
    private SwipeListView list() {
        // The activity only hosts the list; no app screen is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeListView list = new SwipeListView(activity, null);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return 30; }
            @Override public Object getItem(int position) { return position; }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are returned as they come back for reuse; the content never changes, so
                // nothing needs rebinding.
                if(convertView != null) return convertView;
                FrameLayout row = new FrameLayout(parent.getContext());
                // Fixed 100 px height, so a y coordinate maps straight to a row: y 250 falls in
                // the third row, position 2.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                View back = new View(parent.getContext());
                // The list finds each row's two layers by these ids; the front view is added last,
                // so it draws on top.
                back.setId(R.id.swipelist_backview);
                View front = new View(parent.getContext());
                front.setId(R.id.swipelist_frontview);
                row.addView(back);
                row.addView(front);
                return row;
            }
        });
        // An exact measure and layout into 480 by 800 create the first 8 rows (800 / 100) as
        // children before any touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void tapReachesTheRowAndSwipedListStillScrolls() {
        SwipeListView list = list();
        final List<Integer> taps = new ArrayList<>();
        list.setSwipeCallback(new SwipeCallback() {
            // Every position gets the same type value, so no row is treated differently.
            @Override public int getSwipeType(int position) { return 3; }
            @Override public void onStartOpen(int position) { taps.add(position); }
        });

        downTime = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 200, 250);
        touch(list, MotionEvent.ACTION_UP, 200, 250);
        // A down and an up at one point with no move in between count as a tap on row 2.
        assertEquals(List.of(2), taps);

        // A 350 px drag to the left along y 150, inside row 1. The first visible row is still 0,
        // so that row is child 1.
        drag(list, 400, 150, 50, 150);
        assertTrue(list.getChildAt(1).findViewById(R.id.swipelist_frontview).getTranslationX() < 0);

        // A 400 px drag upward through the open row's column. The first visible position going
        // past 0 shows the list still scrolls.
        drag(list, 200, 700, 200, 300);
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void closeOpenedItemsClosesTheOpenRow() {
        SwipeListView list = list();
        // Opening goes through the list, not a gesture. The idle lets the front view move before
        // its offset is read.
        list.openItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.getChildAt(1).findViewById(R.id.swipelist_frontview).getTranslationX() < 0);

        list.closeOpenedItems();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Closed means the front view is back at exactly zero offset.
        assertEquals(0f, list.getChildAt(1).findViewById(R.id.swipelist_frontview).getTranslationX(), 0f);
    }
}
