/*
 * Handles the popup menu of one option row in MelreRoExpandableAdapter. Edit asks the fragment to
 * reopen the option dialog for this option. Remove flags the matching option as deleted in the
 * adapter's shared option list and redraws.
 */
package app.melrero.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionOptionsWithAnsModel;

import app.patientform.MelreRoFragment;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

final class OptionMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MelreRoExpandableAdapter adapter;
    final MelreRoQuestionOptionsWithAnsModel option;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Passes the existing option, where the add button passes null, so the dialog works on
            // this option.
            case R.id.edit_option:
                ((MelreRoFragment) adapter.listener).showOptionDialog(this.option.getQuestionId(), this.option);
                break;
            case R.id.remove_option:
                Objects.toString(adapter.childrenByQuestion.get(this.option.getQuestionId()));
                int logLevel = AppUtils.logLevel;
                // Remove is a soft delete: the first option in the question's list with an equal
                // option id is flagged deleted. It stays in the list and getChildView collapses it
                // on the redraw. getOptionId must be non-null, and nothing changes if the question
                // has no list.
                if (adapter.childrenByQuestion.get(this.option.getQuestionId()) != null) {
                    ArrayList options = (ArrayList) adapter.childrenByQuestion.get(this.option.getQuestionId());
                    options.size();
                    for (int count = 0; count < options.size(); count++) {
                        MelreRoQuestionOptionsWithAnsModel optionModel = (MelreRoQuestionOptionsWithAnsModel) options.get(count);
                        optionModel.getOptionId();
                        this.option.getOptionId();
                        int loopLogLevel = AppUtils.logLevel;
                        if (optionModel.getOptionId().equals(this.option.getOptionId())) {
                            optionModel.setDeleted(true);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
        // Every menu item counts as handled, including unknown ids.
        return true;
    }

    OptionMenuItemListener(MelreRoExpandableAdapter adapter, MelreRoQuestionOptionsWithAnsModel option) {
        this.adapter = adapter;
        this.option = option;
    }
}
