/*
 * Runs the network requests behind the appointments screen and hands the results back to the
 * owning AppointmentsActivity. Choosing a doctor leads to populateClinics, whose
 * ClinicsLocationCallback fills the location spinner. Choosing a location or a calendar day leads
 * to loadAppointmentTimings, and only its verified success starts loadAppointments, so timings are
 * fetched before the appointment list. Each request first shows the shared LoaderDialog, and the
 * shown callbacks dismiss it on both success and failure.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointListRequestModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllClinicsLocation;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentTimingController {
	/**
	 * Package-private so ClinicsLocationCallback, DoctorSlotCallback and the activity itself can
	 * reach the screen through the controller.
	 */
	AppointmentsActivity activity;

	AppointmentTimingController(AppointmentsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The ids and date may be null or empty when nothing is selected yet; they are sent as they
	 * stand. When offline, the loader is closed without any message.
	 */
	public final void loadAppointmentTimings(final String doctorId, final String locationId, final String selectedDate) {
		LoaderDialog.getInstance(this.activity).show();
		if (NetworkUtils.isNetworkConnected()) {

			GetListOfDoctorTimingForAppointment getListOfDoctorTimingForAppointment = new GetListOfDoctorTimingForAppointment();
			getListOfDoctorTimingForAppointment.setCommandType("api_list_doctor_timings");
			getListOfDoctorTimingForAppointment.setDoctorAssistantId(doctorId);
			getListOfDoctorTimingForAppointment.setLocationId(locationId);
			getListOfDoctorTimingForAppointment.setAppointmentDateTime(selectedDate);
			// The client is built from the same request serialized to JSON, and then the typed
			// request is passed to the endpoint method.
			Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getListOfDoctorTimingForAppointment)).getAppointmentTimingList(getListOfDoctorTimingForAppointment);
			String sendData = new Gson().toJson(getListOfDoctorTimingForAppointment);
			int method = AppUtils.NO_FLAGS;

			call.enqueue(new Callback<String>() {

				@Override
				public void onResponse(final Call<String> call, Response<String> response) {
					// Dismissed first, so every outcome below, including a failed status or
					// signature check, leaves the loader closed.
					LoaderDialog.getInstance(activity).dismiss();

					if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {

						DoctorAppointmentTimingResponse doctorAppointmentTimingResponse = new DoctorAppointmentTimingResponse();
						doctorAppointmentTimingResponse = new Gson().fromJson(response.body(), DoctorAppointmentTimingResponse.class);
						RequestSigner verify = new RequestSigner();
						// The body is parsed before the signature check, and an unverified
						// response is dropped without any message.
						if(verify.verifyResponse(response, response.body())) {
						// If the server sets its error flag, the user sees the server's message.
						// Otherwise the timing result is carried into the appointment-list
						// request.
						if (doctorAppointmentTimingResponse.isError()) {
							LoaderDialog.getInstance(activity).dismiss();
							String message = doctorAppointmentTimingResponse.getMessage();
							EvravoAlertDialog.getInstance().onShowAlertDialog(activity, message);
						} else {

							LoaderDialog.getInstance(activity).dismiss();

							loadAppointments(locationId, doctorId, selectedDate, doctorAppointmentTimingResponse.getResult());

						}
					}
				}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					LoaderDialog.getInstance(activity).dismiss();
				}
			});
		} else {
			LoaderDialog.getInstance(activity).dismiss();
		}

	}

	/**
	 * Second step of the chain, called only from a verified timing response. The loader is closed
	 * and reopened so it stays up while the list loads.
	 */
	private void loadAppointments(String locationId, final String doctorId, String date, final AppointmentTimingResult result){
		LoaderDialog.getInstance(activity).dismiss();
		LoaderDialog.getInstance(this.activity).show();

		if (NetworkUtils.isNetworkConnected()) {

			AppointListRequestModel requestModel = new AppointListRequestModel();
			requestModel.setCommandType("api_appointment_list");
			requestModel.setDoctorAssistantId(doctorId);
			requestModel.setLocationId(locationId);
			requestModel.setSearchDate(date);
			requestModel.setLastCheckedDtm("");

			Call<String> location = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAppointmentList(requestModel);
			String loadData = new Gson().toJson(requestModel);

			// AppointmentSyncCallback receives the timings so both can be shown together.
			location.enqueue(new AppointmentSyncCallback(this, locationId, date, result));
		}else{
			LoaderDialog.getInstance(activity).dismiss();
		}

	}

	/**
	 * Called for every doctor spinner selection, placeholder entries included. The wrapper's
	 * assistant and master doctor ids go into the request as they stand.
	 */
	public void populateClinics(DoctorListWrapper wrapper){

		LoaderDialog.getInstance(this.activity).show();

		if (NetworkUtils.isNetworkConnected()) {
			GetAllClinicsLocation getAllClinicsLocation = new GetAllClinicsLocation();
			getAllClinicsLocation.setCommandType("get_list_location");
			getAllClinicsLocation.setDoctorAssistantId(wrapper.getDoctorAssistantId());
			getAllClinicsLocation.setLastCheckedDtm("");
			getAllClinicsLocation.setMasterDoctorId(wrapper.getMasterDoctorId());
			getAllClinicsLocation.setDoctorAssistantId(wrapper.getDoctorAssistantId());
			Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllClinicsLocation)).getAllClinicsLocation(getAllClinicsLocation);
			String clinicData = new Gson().toJson(getAllClinicsLocation);
			// The callback fills or empties the location spinner and closes the loader.
			call.enqueue(new ClinicsLocationCallback(this));
		} else {
			LoaderDialog.getInstance(this.activity).dismiss();
		}
	}
}
