/*
 * Returns a chosen question to the calling activity. The tapped checkbox's string tag gives the
 * position in the adapter's questions list. That QuetionModel's text, id, option type and option
 * names and ids go into a result intent, and then the adapter's activity finishes.
 */
package app.doctor.forms;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.QuetionModel;

import java.util.ArrayList;
import java.util.List;

final class QuestionClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    @Override public final void onClick(final View view) {
        final int i = Integer.parseInt(((CheckBox)view).getTag().toString());
        final QuetionModel quetionModel = (QuetionModel)adapter.questions.get(i);
        final ArrayList<String> lst = new ArrayList<String>();
        final ArrayList<String> lst2 = new ArrayList<String>();
        final List optionList = quetionModel.getOptionList();
        // The two lists are filled in step, so index k of "optionlist" and of "optionIdlist"
        // describe the same option; an empty option list gives two empty lists.
        for (int j = 0; j < optionList.size(); ++j) {
            final OptionBean optionBean = (OptionBean)optionList.get(j);
            lst.add(optionBean.getName());
            lst2.add(optionBean.getId());
        }
        final Intent intent = new Intent();
        intent.putExtra("quetion", quetionModel.getQuetion());
        intent.putExtra("quetionid", quetionModel.getId());
        intent.putExtra("optiontype", quetionModel.getOptionType());
        intent.putStringArrayListExtra("optionlist", lst);
        intent.putStringArrayListExtra("optionIdlist", lst2);
        // The result code is 1000, which the receiving activity has to check for.
        adapter.activity.setResult(1000, intent);
        adapter.activity.finish();
    }

    QuestionClickListener( final QuestionAdapter adapter) {
        this.adapter = adapter;
    }
}
