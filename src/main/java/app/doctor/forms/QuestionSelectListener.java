/*
 * Responds to a tap on a question's checkbox image, using the view's tag as the row position. It
 * flips the question's selected flag and icon at once. It then sends an add_question_doctorform
 * request with the question id, header id, doctor id and the new flag. AddQuestionCallback handles
 * the reply; it only shows a message, so the local state and icon are not changed back if the
 * server reports an error or the call fails.
 */
package app.doctor.forms;

import android.view.View;
import android.widget.ImageView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.PatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestAddQuestionInDoctorForm;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.TrackerUtils;

final class QuestionSelectListener implements View.OnClickListener {
	final PatientQuestionAdapter screen;

	@Override
	public void onClick(View v) {
		int pos = Integer.parseInt(v.getTag().toString());
		// The clicked view must be an ImageView, or this cast throws.
		ImageView imageView = (ImageView) v;
		final PatientQuestionModel item = (PatientQuestionModel) screen.questions.get(pos);
		if (item.getIsSelected()) {
			item.setIsSelected(false);
			TrackerUtils.setImageRes(screen.context, R.drawable.ic_check_box_outline_blank_black_24dp, imageView);
		} else {
			item.setIsSelected(true);
			TrackerUtils.setImageRes(screen.context, R.drawable.ic_check_box_green_24dp, imageView);
		}

		String question_id = item.getQuestionId();
		String header_id = item.getQuestionHeaderId();
		// Read after the flip, so the request carries the new state, not the old one.
		boolean isSelected = item.getIsSelected();
		LoaderDialog.getInstance(screen.context).show();
		RequestAddQuestionInDoctorForm apiCall = new RequestAddQuestionInDoctorForm();
		apiCall.setCommandType("add_question_doctorform");
		apiCall.setDoctorId(EvraVoDoctorApplication.getDoctorId());
		apiCall.setQuestionId(question_id);
		apiCall.setQuestionHeadersId(header_id);
		apiCall.setSelected(isSelected);
		String jsonRequest = new Gson().toJson(apiCall);
		// The JSON form of the request is passed to getClient, and the same model is then passed
		// to the endpoint.
		ApiClientProvider.newInstance().getClient(jsonRequest).manipulateDoctorQuestionForm(apiCall).enqueue(new AddQuestionCallback(screen));
	}

	QuestionSelectListener(PatientQuestionAdapter patientQuestionAdapter) {
		screen = patientQuestionAdapter;
	}
}
