/*
 * Bundles the context and question listener that the patient-form callbacks share; the callbacks
 * cast the context to Activity, so it must be one.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.content.Context;

import app.doctorform.QuestionEventListener;

public final class PatientFormContext {
    QuestionEventListener callback;
    Context context;

    public PatientFormContext(Context context2, QuestionEventListener callBack) {
        this.context = context2;
        this.callback = callBack;
    }
}
