/*
 * Responds to a tap on a question's options toggle, reading the row position from the tapped
 * view's tag. It records that position in optionCache under the question id. If selectedOptions
 * has no choices for the question, it shows the loader and requests them, and
 * FollowupChoicesCallback fills them in later. Otherwise it shows or hides the question's option
 * layout.
 */
package app.doctor.forms;

import android.view.View;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.PatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestFollowupQuestionChoiceListModel;

import com.google.gson.Gson;

import app.evravo.network.ApiClientProvider;

final class OptionToggleListener implements View.OnClickListener {
	final PatientQuestionAdapter screen;

	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		final PatientQuestionModel item = (PatientQuestionModel) screen.questions.get(position);

		// This must be stored before the request, because FollowupChoicesCallback uses it to find
		// the row to fill.
		screen.optionCache.put(item.getQuestionId(), "" + position);

		if (screen.selectedOptions.get(item.getQuestionId()) == null) {

			// choices not loaded yet for this question: fetch them
			String id = item.getQuestionId();
			LoaderDialog.getInstance(screen.context).show();
			RequestFollowupQuestionChoiceListModel requestFollowupQuestionChoiceListModel = new RequestFollowupQuestionChoiceListModel();
			// The command type tells the server which operation this request body asks for.
			requestFollowupQuestionChoiceListModel.setCommandType("get_question_choice_by_question");
			requestFollowupQuestionChoiceListModel.setQuestionId(id);
			String jsonRequest = new Gson().toJson(requestFollowupQuestionChoiceListModel);
			ApiClientProvider.newInstance().getClient(jsonRequest)
					.getFollowupQuestionChoiceList(requestFollowupQuestionChoiceListModel)
					.enqueue(new FollowupChoicesCallback(screen));
		} else {

			// A view that is INVISIBLE is treated like GONE and becomes VISIBLE.
			if (item.getOptionLayout().getVisibility() == View.VISIBLE) {
				item.getOptionLayout().setVisibility(View.GONE);
			} else {
				item.getOptionLayout().setVisibility(View.VISIBLE);
			}
		}
	}

	OptionToggleListener(PatientQuestionAdapter patientQuestionAdapter) {
		screen = patientQuestionAdapter;
	}
}
