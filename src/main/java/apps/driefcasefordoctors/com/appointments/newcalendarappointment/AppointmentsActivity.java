/*
 * Screen where a doctor, a clinic location and a calendar day are chosen to list appointments.
 * init fills the doctor spinner either from the server or, for role "2", with just the signed-in
 * user. Picking a doctor loads that doctor's locations, picking a location loads today's timings
 * and appointments, and changing the calendar day reloads them for that day. The controller
 * performs the requests and calls back into showDoctors, showClinics and showEmptyLocations, while
 * showAppointments draws the final list. selectedDoctorId and selectedLocationId carry the current
 * choices between these steps, and the doctors and locations lists are indexed by spinner
 * position.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import app.prescription.callbacks.TrackerUtils;

import app.util2.AppUtils2;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;

import adapter.AppointmentListAdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CalendarView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evravo.network.ApiClientProvider;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.ClinicsListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlot;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LocationListWrapper;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.AppointmentsActivityBinding;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;

public class AppointmentsActivity extends BaseActivity implements CalendarView.OnDateChangeListener {
	/**
	 * Backing list of the doctor spinner: spinner position N is element N here, with placeholder
	 * entries appended at the end.
	 */
	private ArrayList<DoctorListWrapper> doctors;
	/**
	 * Backing list of the location spinner, rebuilt on each clinic response.
	 */
	private ArrayList<LocationListWrapper> locations;
	ArrayList<Appointment> appointments;
	private String selectedDoctorId;
	private String selectedLocationId;

	private RecyclerView recyclerView;
	/**
	 * Package-private so AppBarOffsetListener can toggle the collapsed title.
	 */
	AppointmentsActivityBinding binding;

	private AppointmentTimingController controller;

	/**
	 * Set to this in init; anonymous listeners and LoaderDismissRunnable reach the activity
	 * through it.
	 */
	AppointmentsActivity activity;

	@Override
	public final int getLayoutResId() {
		return R.layout.appointments_activity;
	}

	@Override
	public final void init(ViewDataBinding dataBinding) {
		binding = (AppointmentsActivityBinding) dataBinding;

		binding.calendarView.setOnDateChangeListener(this);
		Toolbar toolbar = binding.toolbar;
		setSupportActionBar(toolbar);

		// The appointment list is looked up by id rather than through the binding.
		recyclerView = findViewById(R.id.recycler_view);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity = this;

		controller = new AppointmentTimingController(this);

		Typeface t = EvraVoDoctorApplication.getPrimaryTypeface();

		binding.headerTitle.setTypeface(t);
		binding.headerSubtitle.setTypeface(t);

		binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));


		if(NetworkUtils.isNetworkConnected()) {
			// Role "2" skips the doctor-list request and is offered only itself. Any other role
			// fetches the doctors available for time slots.
			if (!EvraVoDoctorApplication.getRole().equals("2")) {
				LoaderDialog.getInstance(controller.activity).show();
				if (NetworkUtils.isNetworkConnected()) {
					GetAllDoctorForTimeSlot getAllDoctorForTimeSlot = new GetAllDoctorForTimeSlot();
					getAllDoctorForTimeSlot.setCommandType("api_doctor_list_for_time_slot");
					getAllDoctorForTimeSlot.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
					getAllDoctorForTimeSlot.setLastCheckedDtm("");
					Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllDoctorForTimeSlot)).getAllDoctorListForTimeSlot(getAllDoctorForTimeSlot);
					String sendData = new Gson().toJson(getAllDoctorForTimeSlot);
					// DoctorSlotCallback passes the server list to showDoctors and closes the
					// loader.
					call.enqueue(new DoctorSlotCallback(controller));
				} else {
					LoaderDialog.getInstance(controller.activity).dismiss();
				}
			} else {

				LoaderDialog.getInstance(this).dismiss();
				LoaderDialog.getInstance(this).show();
				// No request is made on this path, so the loader is shown for a fixed two seconds
				// and LoaderDismissRunnable closes it.
				new Handler().postDelayed(new LoaderDismissRunnable(this), 2000);

				// Only the signed-in user is offered as doctor
				ArrayList<DoctorListWrapper> list = new ArrayList<>();

				DoctorListWrapper doctorList = new DoctorListWrapper();
				doctorList.setFirstName(EvraVoDoctorApplication.getFirstName());
				doctorList.setLastName(EvraVoDoctorApplication.getLastName());
				doctorList.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
				doctorList.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

				list.add(doctorList);

				DoctorListResult res = new DoctorListResult();
				res.setDoctorList(list);

				showDoctors(res);
				// showDoctors enables the spinner, because this one doctor plus the "Select
				// Doctor" entry makes two items, so it is disabled again here.
				binding.doctorSpinner.setEnabled(false);

				binding.doctorContainer.setEnabled(false);
			}
		}else{
			// When offline at start, only an alert is shown and neither spinner gets an adapter.
			EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.no_internet_connection));
		}


	}
	/**
	 * Used when the clinic request reports an error. Two identical "No Location Found" entries
	 * fill a disabled spinner, the same list showClinics builds for an empty response.
	 */
	public final void showEmptyLocations(){
		locations = new ArrayList<>();

		LocationListWrapper noloc = TrackerUtils.createLocation("No Location Found");
		LocationListWrapper aloc = TrackerUtils.createLocation("No Location Found");

		locations.add(noloc);
		locations.add(aloc);

		binding.locationSpinner.setEnabled(false);
		ListItemAdapter locationListAdapter = new ListItemAdapter(activity, locations,true);
		binding.locationSpinner.setAdapter(locationListAdapter);
		binding.locationSpinner.setSelection(locationListAdapter.getCount());

	}

	@Override
	public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
		//format :- DD-MM-YYYY
		String selectedDate = dayOfMonth+"-"+(month+1)+"-"+year;
		String strDate = "";

		try{
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
			Date date = sdf1.parse(selectedDate);
			Objects.toString(date);

			//format :- YYYY-MM-DD
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Reformatting pads the fields, so "5-1-Y" becomes "Y-01-05".
			strDate = sdf.format(date);
		}catch(Exception ex){
			ex.getMessage();
		}
		// Uses whatever doctor and location are currently selected; before any selection these are
		// null.
		controller.loadAppointmentTimings(selectedDoctorId, selectedLocationId, strDate);
	}

	/**
	 * Keeps only entries whose type is 1. A fresh adapter and layout manager are built on each
	 * call, replacing the previous list.
	 */
	public final void showAppointments(ArrayList<Appointment> list, AppointmentTimingResult timings){
		appointments = new ArrayList<>();

		for (int i =0; i <list.size(); i++){
			if (list.get(i).getType() == 1) {
				appointments.add(list.get(i));
			}
		}

		AppointmentListAdapter appointmentListAdapter = new AppointmentListAdapter(this, appointments, timings);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(appointmentListAdapter);
	}

	public final void showClinics(ClinicsListResult result) {

		// Rebuilt from scratch. If the location list is null, this stays empty and the last branch
		// below clears the selection.
		locations = new ArrayList<>();

		if (result.getLocationList() != null) {

			if(result.getLocationList().size() == 0){
				LocationListWrapper noloc = TrackerUtils.createLocation("No Location Found");
				LocationListWrapper aloc = TrackerUtils.createLocation("No Location Found");

				locations.add(noloc);
				locations.add(aloc);

				binding.locationSpinner.setEnabled(false);
				ListItemAdapter locationListAdapter = new ListItemAdapter(activity, locations,true);
				binding.locationSpinner.setAdapter(locationListAdapter);
				binding.locationSpinner.setSelection(locationListAdapter.getCount());
			}else {
				binding.locationSpinner.setEnabled(true);

				// Deleted locations are dropped and "Select Location" is appended after the live
				// ones, so position 0 is the first live location.
				for(LocationListWrapper loc : result.getLocationList()){
					if(!loc.isDeleted()){
						locations.add(loc);
					}
				}
				LocationListWrapper locationListWrapper = TrackerUtils.createLocation("Select Location");
				locations.add(locationListWrapper);
			}
		}

		// At least two entries are needed. If every location is deleted, only "Select Location"
		// remains, this block is skipped, and the spinner is re-bound to that list. The two-placeholder case
		// also passes and is re-bound at position 0.
		if (locations.size() > 1) {
			ListItemAdapter locationListAdapter = new ListItemAdapter(activity, locations,true);
			binding.locationSpinner.setAdapter(locationListAdapter);
			// Position 0 is the first live location, or a placeholder in the empty case.
			binding.locationSpinner.setSelection(0);
			binding.locationSpinner.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(v!=null){
						// Closes the soft keyboard when the spinner is touched; returning false
						// lets the spinner still open.
						AppUtils2.hideKeyboardFromContext(activity);
					}
					return false;
				}
			});
			binding.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
					LocationListWrapper locationListWrapper = locations.get(position);
					// The picked entry's id becomes the current location, and an entry without an
					// id does not trigger a request.
					selectedLocationId = locations.get(position).getLocationId();
					if (selectedLocationId != null) {
						if(NetworkUtils.isNetworkConnected()) {
							Date today = Calendar.getInstance().getTime();
							// Timings load for the device's current date, not the day chosen on
							// the calendar.
							controller.loadAppointmentTimings(selectedDoctorId, selectedLocationId, new SimpleDateFormat("yyyy-MM-dd").format(today));
						}else{
							EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) activity, getString(R.string.no_internet_connection));
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}
			});
		} else {
			// With no usable location the selection is cleared, so later calendar changes send a
			// null location id.
			selectedLocationId = null;
			binding.locationSpinner.setAdapter(new ListItemAdapter(activity, locations, true));
		}
	}

	public final void showDoctors(DoctorListResult result) {

		doctors = new ArrayList<>();
		// Copies the server list. Placeholders are appended after it, so server entries keep their
		// positions.
		doctors.addAll(result.getDoctorList());


		DoctorListWrapper doctorListWrapper1 = new DoctorListWrapper();
		doctorListWrapper1.setFirstName("Select Doctor");
		doctors.add(doctorListWrapper1);

		// A size of 1 means the server list was empty, so "No Doctor Found" is added after "Select
		// Doctor" and the spinner is disabled.
		if (doctors.size() == 1) {

			DoctorListWrapper doctorListWrapper = new DoctorListWrapper();
			doctorListWrapper.setFirstName("No Doctor Found");
			doctors.add(doctorListWrapper);


			binding.doctorSpinner.setEnabled(false);

		} else {
			binding.doctorSpinner.setEnabled(true);
		}


		ListItemAdapter doctorListAdapter = new ListItemAdapter(activity, doctors,true);
		binding.doctorSpinner.setAdapter(doctorListAdapter);
		// Position 0 is the first server doctor when there is one.
		binding.doctorSpinner.setSelection(0);
		binding.doctorSpinner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(v!=null){
					AppUtils2.hideKeyboardFromContext(activity);
				}
				return false;
			}
		});

		binding.doctorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
				if( NetworkUtils.isNetworkConnected()) {
                    DoctorListWrapper doctorListWrapper = doctors.get(position);
                    // Placeholder entries carry only a first name, yet selecting one still starts
                    // a clinic request with that entry.
                    selectedDoctorId = doctors.get(position).getDoctorAssistantId();
                    controller.populateClinics(doctors.get(position));
                }else{
				    // When offline, the previous doctor choice is kept and only an alert is shown.
				    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) activity, getString(R.string.no_internet_connection));
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

	}
}
