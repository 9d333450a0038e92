/*
 * Drives the appointment calendar tab. init builds five weeks of day cells, wires the search field
 * and the add and ad hoc buttons, then asks the presenter for doctors. Picking a doctor in the
 * spinner fetches that doctor's locations through LocationListCallback. A tapped day reads the
 * stored appointments for the current location and day, shows them, and asks the presenter for the
 * server's list. Row actions arrive through onResult, and deletions come back through
 * onAppointmentDeleted, which posts an EventAppointmentCount.
 */
package app.appointments;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks2.ConfirmListener;
import app.callbacks2.ResultCallback;
import app.databinding.MainScreenBinding;
import app.evravo.network.ApiClientProvider;
import app.util2.DateUtils;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointmentBookEvent;
import apps.driefcasefordoctors.com.appointments.listappointment.model.EventAppointmentCount;
import apps.driefcasefordoctors.com.appointments.new_appointment.AdHocAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The appointment calendar tab: doctor and location spinners, a strip of weeks to pick a day, and
 * the day's appointments (read back from SQLite after each api_appointment_list) with
 * edit/call/e-mail/cancel/detail actions. Written from its helpers in this package.
 */
public class AppointmentCalendarFragment extends BaseBindingFragment<MainScreenBinding> implements AppointmentView, ResultCallback {
    /**
     * Kept from init so later callbacks can reach the views.
     */
    MainScreenBinding binding;
    AppointmentPresenter presenter;
    DateAdapter calendarAdapter;
    /**
     * Replaced on each showAppointments, so the search watcher and the delete path use whichever
     * adapter is current.
     */
    AppointmentAdapter appointmentAdapter;
    /**
     * Five weeks of seven day cells, built once in init; showWeek bounds its row index by this
     * size.
     */
    ArrayList<ArrayList<LocationSelection>> weeks = new ArrayList<>();
    /**
     * Matched to the spinner by index; it becomes an empty list when the result carries none.
     */
    List<DoctorListWrapper> doctors = new ArrayList<>();
    /**
     * The last timing result handed to onTimingLoaded.
     */
    AppointmentTimingResult timingResult;
    /**
     * Starts as the application's doctor id and follows the doctor spinner; it is sent to the
     * booking screen.
     */
    String doctorAssistantId;
    /**
     * Starts empty; the buttons, day taps and booked events pass it on as it stands.
     */
    String locationId = "";
    // The picked day as yyyy-MM-dd, the form getAppointmentList and api_appointment_list take.
    String todayDate;
    /**
     * The last day picked; init also takes the month header from it.
     */
    Date selectedDate;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_appointment_list;
    }

    @Override
    public void init(MainScreenBinding binding) {
        this.binding = binding;
        // Registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new AppointmentPresenter(this);
        doctorAssistantId = EvraVoDoctorApplication.getDoctorId();
        selectedDate = Calendar.getInstance().getTime();
        // todayDate is in yyyy-MM-dd while the cells use dd-MM-yyyy; both come from the same
        // selectedDate.
        todayDate = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");

        // Five weeks from the start of this week, today selected.
        Calendar day = Calendar.getInstance();
        // Moves back to the locale's first day of the current week; on a Wednesday in a
        // Monday-first locale the first cell is this week's Monday.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        String today = DateUtils.formatDate(selectedDate, "dd-MM-yyyy");
        for (int w = 0; w < 5; w++) {
            ArrayList<LocationSelection> week = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                String date = DateUtils.formatDate(day.getTime(), "dd-MM-yyyy");
                // Cells are compared with today as dd-MM-yyyy strings, so exactly one of the 35
                // cells is selected, and it lies in the first week.
                week.add(new LocationSelection(date, date.equals(today)));
                // Adding a day rolls over month and year ends, for example 31-01 to 01-02.
                day.add(Calendar.DATE, 1);
            }
            weeks.add(week);
        }
        calendarAdapter = new DateAdapter(this, getActivity(), weeks);
        // The selected cell date is kept in dd-MM-yyyy form, the same form the booking screens
        // receive as SelectedDate.
        calendarAdapter.selectedDate = today;
        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.itemList.setAdapter(calendarAdapter);
        binding.headerText.setText(DateUtils.formatDate(selectedDate, "MMMM yyyy"));
        // The arrows step selectedRow by one week; showWeek ignores steps outside rows 0 to 4.
        binding.leftIcon.setOnClickListener(v -> showWeek(calendarAdapter.selectedRow - 1));
        binding.rightIcon.setOnClickListener(v -> showWeek(calendarAdapter.selectedRow + 1));

        // Starts with no rows; showAppointments replaces it once data arrives.
        appointmentAdapter = new AppointmentAdapter(getActivity(), 0, new ArrayList<>(), this, this);
        binding.swipeList.setAdapter(appointmentAdapter);
        binding.swipeList.setSwipeListener(this);
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field at each change, so typing always filters the adapter that is
                // current at that moment.
                appointmentAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.firstSpinner.setOnTouchListener(new HideKeyboardListener(this));
        binding.addButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecyclerAppointmentActivity.class);
            intent.putExtra("DoctorAssistantId", doctorAssistantId);
            intent.putExtra("LocationId", locationId);
            // Passes the cell date in dd-MM-yyyy form, not todayDate.
            intent.putExtra("SelectedDate", calendarAdapter.selectedDate);
            startActivity(intent);
        });
        binding.editButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AdHocAppointmentActivity.class);
            intent.putExtra("LocationId", locationId);
            intent.putExtra("flag", true);
            intent.putExtra("SelectedDate", calendarAdapter.selectedDate);
            startActivity(intent);
        });
        // Called last, so every view and adapter exists before any result comes back.
        presenter.loadDoctorsForTimeSlot();
    }

    private void showWeek(int row) {
        // Out-of-range rows are dropped, so pressing left on the first week does nothing.
        if (row < 0 || row >= weeks.size()) {
            return;
        }
        // Only the row index and the scroll change; the selected date stays as it was.
        calendarAdapter.selectedRow = row;
        binding.itemList.scrollToPosition(row);
    }

    /**
     * Fills the doctor spinner; picking a doctor loads that doctor's locations.
     */
    public void setupDoctorSpinner(DoctorListResult result) {
        // A null doctor list becomes empty, so the spinner shows no names and the loop below never
        // runs.
        doctors = result.getDoctorList() != null ? result.getDoctorList() : new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (DoctorListWrapper doctor : doctors) {
            names.add(doctor.getFullName());
        }
        binding.firstSpinner.setAdapter(new ListItemAdapter(getActivity(), names, true));
        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the doctor list are ignored, so the lookup never goes out of
                // range.
                if (position < doctors.size()) {
                    // The chosen doctor's id replaces the default before locations load, so the
                    // add button sends it.
                    doctorAssistantId = doctors.get(position).getDoctorAssistantId();
                    loadLocations(doctors.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    final void loadLocations(DoctorListWrapper doctor) {
        // Without a connection a message is shown and no loader is opened, so nothing is left to
        // dismiss.
        if (!NetworkUtils.isNetworkConnected()) {
            showMessage(R.string.no_network_connection);
            return;
        }
        LoaderDialog.getInstance(getActivity()).show();
        LocationRequestModel locationRequestModel = new LocationRequestModel();
        locationRequestModel.setDoctorAssistantId(doctor.getDoctorAssistantId());
        locationRequestModel.setMasterDoctorId(doctor.getMasterDoctorId());
        locationRequestModel.setLastCheckedDtm("");
        locationRequestModel.setCommandType("get_list_location");
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel);
        // The reply goes to LocationListCallback with the presenter and this doctor's id; the
        // loader shown above stays open until hideLoader runs.
        call.enqueue(new LocationListCallback(presenter, doctor.getDoctorAssistantId()));
    }

    /**
     * Shows what is stored for the location and day at once, then asks the server for the day.
     */
    final void refreshAppointments(String locationId, String forTheDate, ArrayList<Appointment> cached) {
        // The stored rows are shown first, so the list is not blank while the request runs.
        showAppointments(cached);
        presenter.loadAppointments(locationId, forTheDate);
    }

    /**
     * A day cell was tapped; the date comes as dd-MM-yyyy.
     */
    final void onDateSelected(String date) {
        // A date that does not parse leaves selectedDate, todayDate and the list unchanged.
        try {
            selectedDate = DateUtils.parseDate(date, "dd-MM-yyyy");
        } catch (Exception e) {
            return;
        }
        // Converted to yyyy-MM-dd before both the store read and the server request.
        todayDate = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
        refreshAppointments(locationId, todayDate, MessagesDataSource.getmMessageDataSourceInstance(getActivity()).getAppointmentList(locationId, todayDate));
    }

    final void onTimingLoaded(AppointmentTimingResult result) {
        timingResult = result;
    }

    final void showAppointments(ArrayList<Appointment> appointments) {
        // A fresh adapter starts unfiltered, so earlier search text is not applied until the field
        // changes again.
        appointmentAdapter = new AppointmentAdapter(getActivity(), 0, appointments, this, this);
        binding.swipeList.setAdapter(appointmentAdapter);
        boolean empty = true;
        for (Appointment appointment : appointments) {
            // Only rows of type 1 count; a list holding only other rows still shows the empty
            // view.
            if (appointment.getType() == 1) {
                empty = false;
            }
        }
        showEmptyView(empty);
    }

    final void showEmptyView(boolean empty) {
        binding.emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    final void onAppointmentDeleted(Appointment appointment, int position) {
        appointmentAdapter.removeAppointment(appointment);
        boolean empty = true;
        // Counts after the removal, so the empty check reflects only what is left.
        for (int i = 0; i < appointmentAdapter.getCount(); i++) {
            if (appointmentAdapter.getItemViewType(i) == 1) {
                empty = false;
            }
        }
        showEmptyView(empty);
        // No appointment left: the doctors' header rows go too, as for a day with none (a search's rows hold no header).
        if (empty && appointmentAdapter.getCount() > 0) {
            showAppointments(new ArrayList<>());
        }
        // Posted on every deletion, after the views are updated.
        EventBus.getDefault().post(new EventAppointmentCount());
    }

    /**
     * BookAppointmentActivity posts this once a booking is confirmed; the day shown is read anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointmentBooked(AppointmentBookEvent event) {
        refreshAppointments(locationId, todayDate, MessagesDataSource.getmMessageDataSourceInstance(getActivity()).getAppointmentList(locationId, todayDate));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the bus would keep delivering booking events to a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A long press on a row (SwipeListView) opens its actions.
     */
    public void onAppointmentClicked(int position) {
        binding.swipeList.openItem(position);
    }

    /**
     * Row actions from AppointmentAdapter, told apart by the id of the tapped view.
     */
    @Override
    public void onResult(Object obj, int position, int viewId) {
        // The cast requires every row action to come from an Appointment row.
        Appointment appointment = (Appointment) obj;
        switch (viewId) {
            case R.id.edit_action: {
                Intent intent = new Intent(getActivity(), RecyclerAppointmentActivity.class);
                // These extras come from the appointment itself, not from the spinner or calendar
                // selection.
                intent.putExtra("AppointmentId", appointment.getAppointmentId());
                intent.putExtra("TimeSlotId", appointment.getTimeSlotId());
                intent.putExtra("LocationId", appointment.getLocationId());
                intent.putExtra("DoctorName", appointment.getDoctorName());
                intent.putExtra("PatientId", appointment.getPatientId());
                intent.putExtra("AppointmentDateTime", appointment.getAppointmentDateTime());
                intent.putExtra("NoOfSlotBooked", appointment.getNoOfSlotBooked());
                intent.putExtra("Remark", appointment.getRemark());
                intent.putExtra("Email", appointment.getEmail());
                intent.putExtra("selectedDoctorId", appointment.getDoctorId());
                intent.putExtra("Editing", true);
                startActivity(intent);
                break;
            }
            case R.id.call_button:
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // and no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointment.getMobileNumber())));
                break;
            case R.id.email_button:
                // A mailto URI with ACTION_SENDTO limits the choice to mail apps.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + appointment.getEmail())));
                break;
            case R.id.appointment_cancel_button:
                // The value is trimmed before comparison, so " 1 " also marks a recurring
                // appointment and offers the All or Only this choice.
                if ("1".equals(appointment.getIsRecurringAppointment().trim())) {
                    new ConfirmForDeleteDialog(getActivity(), new ConfirmForDeleteDialog.CustomAlertDialogListener() {
                        @Override
                        public void onPositive() {
                            // The flag must be set before deleteAppointment2, which runs right
                            // after it in each branch.
                            presenter.setDeleteAllRecurring(true);
                            presenter.deleteAppointment2(appointment, position);
                        }

                        @Override
                        public void onNegative() {
                            // The negative choice still deletes the appointment, with
                            // deleteAllRecurring set to false.
                            presenter.setDeleteAllRecurring(false);
                            presenter.deleteAppointment2(appointment, position);
                        }
                    }, getString(R.string.text_attension), getString(R.string.txt_cancel_appointments), "All", "Only this", "").openDialog();
                } else {
                    // Non-recurring rows get a plain confirmation; declining it does nothing.
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.txt_cancel_appointments), new ConfirmListener() {
                        @Override
                        public void onPositive() {
                            presenter.setDeleteAllRecurring(false);
                            presenter.deleteAppointment2(appointment, position);
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                }
                break;
            case R.id.appointment_detail_button:
                // One alert shows name, date-time, phone and e-mail, one per line.
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), appointment.getPatientName() + "\n" + appointment.getAppointmentDateTime() + "\n" + appointment.getMobileNumber() + "\n" + appointment.getEmail());
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoader() {
        // Dismisses the loader instance that loadLocations shows.
        LoaderDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showMessage(int messageCode) {
        // messageCode is a string resource id, such as R.string.no_network_connection.
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(messageCode));
    }

    @Override
    public void showError(String msg) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), msg);
    }

    /**
     * Left empty; this screen takes no action for it.
     */
    @Override
    public void onPasswordChanged() {
    }
}
