/*
 * Opens a dialog for one assistant row in which the email, mobile and title settings can be
 * changed. The title text can be edited only while the title box is checked. The row's model comes
 * from the clicked view's tag. Cancel goes to DismissDialogClickListener and confirm to
 * ConfirmTitleClickListener, so the model changes only on confirm.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.AssistantModel;

import java.util.Objects;

final class AssistantEditClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View v) {
        final AssistantModel model = (AssistantModel) v.getTag();
        // The adapter's setupView must be the activity. The cast fails for any other type, and
        // requireNonNull throws when it is null.
        SetupLetterHeadActivity activity = (SetupLetterHeadActivity) adapter.setupView;
        Objects.requireNonNull(activity);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.title_dialog_layout, null, false));
        CheckBox emailBox = dialog.findViewById(R.id.title_email);
        CheckBox mobileBox = dialog.findViewById(R.id.title_mobile_no);
        CheckBox titleBox = dialog.findViewById(R.id.title_title);
        final EditText titleText = dialog.findViewById(R.id.title_text);
        // Starts disabled on a grey background. It is enabled, with the rounded white background,
        // only when the model's title flag is set.
        titleText.setEnabled(false);
        titleText.setBackgroundColor(Color.rgb(204, 204, 204));
        emailBox.setChecked(model.isEmail());
        mobileBox.setChecked(model.isMobileNo());
        titleBox.setChecked(model.isTitle());
        titleText.setText(model.getTitle());
        if (model.isTitle()) {
            titleText.setEnabled(true);
            titleText.setBackgroundResource(R.drawable.rounded_shadow_white);
        }
        titleBox.setOnClickListener(new CheckBoxToggleListener(titleBox, titleText));
        Button cancel = dialog.findViewById(R.id.title_cancel);
        Button confirm = dialog.findViewById(R.id.title_confirm);

        cancel.setOnClickListener(new DismissDialogClickListener(activity, dialog));
        confirm.setOnClickListener(new ConfirmTitleClickListener(activity, titleBox, titleText, model, emailBox, mobileBox, dialog));

        dialog.show();
    }

    final AssistantAdapter adapter;

    AssistantEditClickListener(AssistantAdapter assistantAdapter) {
        adapter = assistantAdapter;
    }
}
