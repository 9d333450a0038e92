/*
 * Saves the assistant dialog's choices into the row's model when confirm is tapped, unless the
 * title box is checked with a blank title.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.AssistantModel;

final class ConfirmTitleClickListener implements View.OnClickListener {
    final SetupLetterHeadActivity activity;
    final CheckBox titleBox;
    final EditText titleText;
    final AssistantModel model;
    final CheckBox emailBox;
    final CheckBox mobileBox;
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Blank means empty after trimming, so a title of three spaces is refused and the dialog
        // stays open.
        if (titleBox.isChecked() && titleText.getText().toString().trim().equalsIgnoreCase("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please Enter Title");
            return;
        }
        model.setEmail(emailBox.isChecked());
        model.setMobileNo(mobileBox.isChecked());
        // The title text is saved even when the title box is unchecked, trimmed first.
        model.setTitle(titleBox.isChecked());
        model.setTitle(titleText.getText().toString().trim());
        // Sets the window's soft input mode to 32 before closing, as the cancel button does.
        activity.getWindow().setSoftInputMode(32);
        dialog.dismiss();
    }

    ConfirmTitleClickListener(SetupLetterHeadActivity setupLetterHeadActivity, CheckBox checkBox, EditText editText, AssistantModel assistantModel, CheckBox checkBox2, CheckBox checkBox3, Dialog dialog) {
        activity = setupLetterHeadActivity;
        this.titleBox = checkBox;
        this.titleText = editText;
        this.model = assistantModel;
        this.emailBox = checkBox2;
        this.mobileBox = checkBox3;
        this.dialog = dialog;
    }
}
