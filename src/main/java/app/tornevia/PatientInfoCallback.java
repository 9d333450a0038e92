/*
 * Handles the patient information reply. Once the body is parsed and its signature verified, a
 * non-error reply saves the patient's id, names, email and mobile number in the application. When
 * a birth date is present it is also stored in the application and turned into a whole-year age.
 * That age is put in the presenter's selectedIndex.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientInfoCallback implements Callback<String> {
	final TorneViaPresenter presenter;

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		if (response.isSuccessful()) {
			boolean singatureVerified;
			PatientInfoResponseModel responseModel = new PatientInfoResponseModel();
			responseModel = new Gson().fromJson(response.body(), PatientInfoResponseModel.class);
			String jsonData = new Gson().toJson((Object)responseModel);
			singatureVerified = new RequestSigner().verifyResponse(response, response.body());
			if (singatureVerified) {
				if (!responseModel.isError()) {
					EvraVoDoctorApplication.savePatientInfo(responseModel.getResult().getPatientId(), responseModel.getResult().getFirstName(), responseModel.getResult().getLastName(), responseModel.getResult().getEmail(), responseModel.getResult().getMobileNumber());
					// A missing or empty birth date skips the age step, so selectedIndex keeps its
					// previous value.
					if (responseModel.getResult().getBirthDate() != null && !responseModel.getResult().getBirthDate().equals("")) {
						EvraVoDoctorApplication.setPendingEmail(responseModel.getResult().getBirthDate());
						TorneViaPresenter care_context_presenter = this.presenter;
						String date = responseModel.getResult().getBirthDate();
						String date_format_str = "dd-MMM-yyyy";
						// The date is expected in a form like "05-Mar-1990". The month name is
						// parsed as English.
						SimpleDateFormat simple_date_format_obj = new SimpleDateFormat(date_format_str, Locale.ENGLISH);
						Date date_obj = null;
						try {
							date_obj = simple_date_format_obj.parse(date);
						}catch(Exception ex) {
							// an unparsable birth date leaves the result at 0
						}
						// years between the birth date and today
						Calendar current_calender = Calendar.getInstance();
						Calendar date_calender = Calendar.getInstance();
						int diff = 0;
						if (date_obj != null) {
							date_calender.setTime(date_obj);
							// A birth date later than today gives 0.
							if (date_calender.after(current_calender))
								diff = 0;
							else {
								// Calendar fields 1, 6, 2 and 5 are year, day of year, month and
								// day of month. The year difference is lowered by one in three
								// cases: the birth day of year is more than 3 days ahead of
								// today's, the birth month is later, or the month matches and the
								// birth day of month is later. For years 40 apart with the
								// birthday still two months away, diff goes from 40 to 39.
								int year1 = date_calender.get(1);
								int year2 = current_calender.get(1);
								diff = year2 - year1;
								int day_month1 = date_calender.get(6);
								int day_month2 = current_calender.get(6);
								int month1 = date_calender.get(2);
								int month2 = current_calender.get(2);
								if (day_month1 - day_month2 > 3 || month1 > month2 || month1 == month2 && date_calender.get(5) > current_calender.get(5))
									--diff;
							}
						}
						care_context_presenter.selectedIndex = diff;
						int indexSelect = this.presenter.selectedIndex;
					}
				}
			}
		}
	}

	@Override
	public final void onFailure(Call<String> call, Throwable t) {
	}
	PatientInfoCallback(TorneViaPresenter presenter) {
		this.presenter = presenter;
	}

}
