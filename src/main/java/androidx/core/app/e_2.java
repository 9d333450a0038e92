package androidx.core.app;

/**
 * Base SwipeCallback with every hook empty, under the one-letter names its users override (patientqueue/
 * PatientQueueFragment, app/patientlist/PatientListFragment, app/tornevia/PatientDocumentsFragment). The letters follow
 * SwipeCallback's hooks in the order SwipeListView declares them: b = getSwipeType, c = onStartClose (back view tap),
 * d = onStartOpen (front view tap), e = onChoiceStarted, f = onChoiceEnded, g = onItemsChanged, h = onOffsetChanged,
 * i = onSwipeStarted, j = onSwipeEnded, k = onSwipeCompleted.
 */
public class e_2 extends SwipeCallback {

    public int b(int position) {
        return -1;
    }

    public void c() {
    }

    public void d(int position) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }

    @Override
    public final int getSwipeType(int position) {
        return b(position);
    }

    @Override
    public final void onStartClose() {
        c();
    }

    @Override
    public final void onStartOpen(int position) {
        d(position);
    }

    @Override
    public final void onChoiceStarted() {
        e();
    }

    @Override
    public final void onChoiceEnded() {
        f();
    }

    @Override
    public final void onItemsChanged() {
        g();
    }

    @Override
    public final void onOffsetChanged() {
        h();
    }

    @Override
    public final void onSwipeStarted() {
        i();
    }

    @Override
    public final void onSwipeEnded() {
        j();
    }

    @Override
    public final void onSwipeCompleted() {
        k();
    }
}
