/*
 * Holds the list view, activity and context that FormListCallback uses to deliver a form-list
 * response or to show its errors.
 */
package patientform;

import android.app.Activity;
import android.content.Context;

public final class FormContext {
    Activity activity;
    Context context;
    FormListView view;

    public FormContext(FormListView formListView, Activity activity2, Context context2) {
        this.view = formListView;
        this.activity = activity2;
        this.context = context2;
    }
}
