/*
 * Switches two password fields together between shown and masked text whenever a compound button
 * is checked or unchecked.
 */
package patientqueue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final EditText passwordField;
    final EditText confirmPasswordField;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the text of both fields, unchecked masks both, so the password and its
        // confirmation never differ in how they display.
        if (isChecked) {
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // Each field gets its own new PasswordTransformationMethod to mask it again, while
            // showing uses the shared HideReturnsTransformationMethod instance.
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    PasswordVisibilityListener(EditText newPassword, EditText confirmPassword) {
        passwordField = newPassword;
        confirmPasswordField = confirmPassword;
    }
}
