/*
 * Reacts to a typed slot count on the recurring appointment screen by choosing that many
 * consecutive sub-slots, starting at the selected time. It first checks the selected time and,
 * when secondRadio is checked, the to-date, the date order and the weekdays, clearing the input on
 * any failure. It then fills selectedSubSlots from subSlots and passes the run, plus the slot
 * after it, to buildAppointmentSummary. It warns instead when a slot is allocated or the run
 * passes the end of the list.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.DateUtils;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;

import java.util.ArrayList;

final class SlotCountWatcher implements TextWatcher {
    final RecurringAppointmentActivity activity;
    public final void afterTextChanged(Editable s) {

        try {
            // Blank text is ignored. This also stops the re-entry caused by the setText("") calls
            // below, which fire this watcher again.
            if (!s.toString().trim().isEmpty()) {
                int selectedSlotTime = 0;
                ArrayList<SubSlotListWrapper> successiveSubslotsList;
                if (!this.activity.isRelative()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "please select time slot greater than current time");

                    return;
                }
                if (this.activity.binding.secondRadio.isChecked()) {
                    if (this.activity.binding.headerText.getText().toString().trim().equals("")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "Please Select To Date");
                        this.activity.binding.inputText.setText("");
                        return;
                    } else if (!this.activity.binding.titleText.getText().toString().trim().equals("") && !this.activity.binding.headerText.getText().toString().trim().equals("") && DateUtils.parseDate(this.activity.binding.titleText.getText().toString().trim(), "dd-MM-yyyy").compareTo(DateUtils.parseDate(this.activity.binding.headerText.getText().toString().trim(), "dd-MM-yyyy")) > 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "FromDate must be less than ToDate");
                        this.activity.binding.inputText.setText("");
                        return;
                    } else if (this.activity.selectedWeekDays.size() == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "Select weekday(s)");
                        this.activity.binding.inputText.setText("");
                        return;
                    }
                }
                // A fresh list is made before the count is read, so a zero or negative count
                // leaves selectedSubSlots empty.
                this.activity.selectedSubSlots = new ArrayList();
                if (Integer.parseInt(s.toString()) > 0) {
                    // start from the slot matching the selected time
                    int iIndex = 0;
                    // If no fromTime matches selectedTime, ignoring case, the run starts at index
                    // 0.
                    while (iIndex < this.activity.subSlots.size()) {
                        if (((SubSlotListWrapper) this.activity.subSlots.get(iIndex)).getFromTime().trim().equalsIgnoreCase(this.activity.selectedTime.trim())) {
                            selectedSlotTime = iIndex;
                            break;
                        }
                        iIndex++;
                    }
                }else {
                    return;
                }

                // Example: subSlots 10:00AM, 10:15AM, 10:30AM and 10:45AM with 10:15AM selected
                // give a start of 1. A count of 2 gives endIndex 3 and selects indices 1 and 2. A
                // count of 4 gives 5, which is above the size, so it is rejected.
                int endIndex = Integer.parseInt(s.toString()) + selectedSlotTime;
                successiveSubslotsList = new ArrayList<>();

                if (endIndex <= this.activity.subSlots.size()) {
                    SubSlotListWrapper slot = null;
                    int index = selectedSlotTime;
                    while (index < endIndex) {
                        slot = (SubSlotListWrapper) this.activity.subSlots.get(index);
                        // One allocated slot discards the whole run, so no summary is built for a
                        // partial selection.
                        if (slot.isAllocated()) {
                            this.activity.selectedSubSlots.clear();
                            successiveSubslotsList.clear();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "Appointment Slot " + slot.getFromTime() + " is full");
                            break;
                        }

                        this.activity.selectedSubSlots.add(slot);

                        successiveSubslotsList.add(slot);
                        index++;
                    }
                    if (this.activity.selectedSubSlots.size() > 0)
                    {


                            // The slot just past the run, index 3 in the example, goes to the
                            // summary but not into selectedSubSlots. A run that ends at the end of
                            // the list has no such slot.
                            if (endIndex < this.activity.subSlots.size()) {
                                slot = (SubSlotListWrapper) this.activity.subSlots.get(endIndex);
                                successiveSubslotsList.add(slot);
                            }
                            this.activity.buildAppointmentSummary(successiveSubslotsList);


                    }
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.activity, "Selected Time is greater than Doctor Appointment Time");
                    this.activity.binding.tertiaryText.setText("");
                    this.activity.binding.inputText.setText("");
                }
                this.activity.selectedSubSlots.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    SlotCountWatcher(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
