/*
 * Callbacks a presenter uses to reach its screen: the activity, the loader, messages, errors and
 * password-change success.
 */
package apps.driefcasefordoctors.com.base;

import android.app.Activity;

public interface BaseView {
    public Activity getActivity();
    public void hideLoader();
    public void showMessage(int messageCode);
    public void showError(String msg);

    void onPasswordChanged();
}
