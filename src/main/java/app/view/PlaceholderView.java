/*
 * A plain View subclass whose single constructor is private, so only code inside the class can
 * create instances.
 */
package app.view;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

    private PlaceholderView(Context context) {
        super(context);
    }
}
