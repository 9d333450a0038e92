/*
 * Handles the follow-up choice list returned for the request made in OptionToggleListener. After
 * the response passes UiHelper's check and RequestSigner verification, each choice becomes an
 * OptionBean. The question row is found through optionCache, which OptionToggleListener fills
 * before sending the request. The options are stored in selectedOptions under that question's id
 * and drawn two per row with addOptionRows. Because they are stored, the next click on the same
 * question toggles visibility instead of fetching again.
 */
package app.doctor.forms;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.PatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseFollowupQuestionChoiceListModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.evravo.network.RequestSigner;
import R.UiHelper;

final class FollowupChoicesCallback implements Callback<String> {
	final PatientQuestionAdapter screen;

	@Override
	public void onResponse(Call<String> call, Response<String> response) {

		if (!UiHelper.dismissAndCheckSuccess(screen.context, response)) {
			return;
		}

		ResponseFollowupQuestionChoiceListModel responseBaseModel = new ResponseFollowupQuestionChoiceListModel();
		responseBaseModel = new Gson().fromJson(response.body(),ResponseFollowupQuestionChoiceListModel.class);
		if (new RequestSigner().verifyResponse(response, response.body())) {
			if (responseBaseModel.isError()) {

				EvravoAlertDialog.getInstance().onShowAlertDialog(screen.activity,responseBaseModel.getMessage());

			} else {

				List<OptionBean> selectedOptionList = new ArrayList<OptionBean>();
				ArrayList<ResponseFollowupQuestionChoiceListModel.FollowupQuestionChoiceListWrapper.FollowupQuestionChoiceList> choices = responseBaseModel.getResult().getQuestionChoiceList();
				// The row index comes from the first choice whose question id has an entry in
				// optionCache; if none matches, questionSelection stays 0 and the first question
				// is used.
				boolean matched = false;
				int questionSelection = 0;
				for (int i = 0; i < choices.size(); i++) {

					if (!matched && screen.optionCache.get(choices.get(i).getQuestionId()) != null) {
						questionSelection = Integer.parseInt(screen.optionCache.get(choices.get(i).getQuestionId()).toString());
						matched = true;
					}

					selectedOptionList.add(new OptionBean(choices.get(i).getChoice(), choices.get(i).getQuestionChoiceId()));
				}

				// With no choices nothing is stored, so the next click on that question requests
				// the list again.
				if (selectedOptionList.size() > 0) {


					PatientQuestionModel item = (PatientQuestionModel) screen.questions.get(questionSelection);

					PatientQuestionModel optionsHolder  = item;
					screen.selectedOptions.put(optionsHolder.getQuestionId(), selectedOptionList);
					// optionPosition is one past the option just added, so optionPosition minus
					// the row size gives the index of the row's first option: with four options,
					// the rows start at 0 and 2.
					int optionPosition = 1;
					// options are laid out two per row; an odd last option gets a row of its own
					List<OptionBean> rows = new ArrayList<OptionBean>();
					for (int i = 0; i < selectedOptionList.size(); i++) {

						OptionBean optionBean = selectedOptionList.get(i);
						rows.add(optionBean);
						if (i != 0 && i % 2 != 0) {
							int rowIndex = optionPosition - rows.size();
							screen.addOptionRows(optionsHolder.getOptionLayout(), rows, rowIndex);
							rows = new ArrayList<OptionBean>();
						}

						optionPosition++;

						// With five options, the lone last option is flushed after optionPosition
						// reaches 6, so its rowIndex is 6-1-1=4.
						if (selectedOptionList.size() - 1 == i) {
							if (selectedOptionList.size() % 2 != 0) {
								// The extra 1 is needed because optionPosition has already been
								// incremented for this option.
								int rowIndex = optionPosition - 1 - rows.size();
								screen.addOptionRows(optionsHolder.getOptionLayout(), rows, rowIndex);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		LoaderDialog.getInstance(screen.context).dismiss();
		// Falls back to toString when the throwable has no localized message.
		String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
		EvravoAlertDialog.getInstance().onShowAlertDialog(screen.activity, message);
	}

	FollowupChoicesCallback(PatientQuestionAdapter patientQuestionAdapter) {
		screen = patientQuestionAdapter;
	}
}
