package app.telvolor.ui;

import android.view.View;

final class ParentLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {

        // propagate long press to parent layout
        ((View) view.getParent()).performLongClick();

        // false leaves the event unconsumed; the parent's own long-click listener does the work.
        return false;
    }
}
