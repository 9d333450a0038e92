/*
 * A Runnable that, each time it runs, scrolls the given fragment's bound scroll view fully down
 * with FOCUS_DOWN.
 */
package appointment.setup;

import android.view.View;

final class ScrollDownRunnable implements Runnable {
    final SetupAppointmentFragment fragment;

    ScrollDownRunnable(SetupAppointmentFragment setupAppointmentFragment) {
        this.fragment = setupAppointmentFragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
