/*
 * Carries a recurring appointment booking: doctor, location and patient ids, a slot count, a date
 * range and seven per-weekday selection flags. It also holds two lists, one of sub-slot ids and
 * one of dates, plus the creator and content text. Every value except the two lists is a String,
 * including counts and flags, so numbers are held as text. Fields are public as well as behind
 * accessors, so a write by either route reaches the same value.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class InsertRecurringAppointmentRequest extends RequestBaseModel{

      public String DoctorId = "";
      public String LocationId = "";
      public String PatientId = "";
      /**
       * The slot count is kept as text and defaults to an empty string, not "0", unlike the flag
       * and date fields below.
       */
      public String NoOfSlotBook = "";
      /**
       * Both lists start empty. getSubslotIdList and getAppointmentDates return them as raw
       * ArrayList, so callers reading elements get Object and must cast to
       * RecurringAppointmentSubSlotIdModel or RecurringAppointmentDateModel.
       */
      public ArrayList<RecurringAppointmentSubSlotIdModel> SubslotIdList = new ArrayList<>();
      public ArrayList<RecurringAppointmentDateModel> AppointmentDates = new ArrayList<>();
      /**
       * IsRelative and IsFixed are independent strings that default to "0"; this class enforces no
       * relation between them.
       */
      public String IsRelative = "0";
      public String IsFixed = "0";
      /**
       * FromDate and ToDate also default to the string "0" rather than an empty string, so a
       * request built without setting them carries "0" for both. No ordering between them is
       * checked here.
       */
      public String FromDate = "0";
      public String ToDate = "0";
      /**
       * One string per weekday, Sunday through Saturday, each defaulting to "0". A caller marking
       * Monday and Thursday, for example, sets only those two and leaves the other five at their
       * default.
       */
      public String IsSundaySelect = "0";
      public String IsMondaySelect = "0";
      public String IsTuesdaySelect = "0";
      public String IsWednesdaySelect = "0";
      public String IsThursdaySelect = "0";
      public String IsFridaySelect = "0";
      public String IsSaturdaySelect = "0";
      public String CreatedBy = "";
      public String TimeSlotId = "";
      public String AppointmentDateTime = "";
      public String AppointmentContent = "";

    public String getAppointmentContent() {
        return AppointmentContent;
    }

    public String getAppointmentDateTime() {
        return AppointmentDateTime;
    }

    public ArrayList getAppointmentDates() {
        return AppointmentDates;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getIsFixed() {
        return IsFixed;
    }

    public String getIsFridaySelect() {
        return IsFridaySelect;
    }

    public String getIsMondaySelect() {
        return IsMondaySelect;
    }

    public String getIsRelative() {
        return IsRelative;
    }

    public String getIsSaturdaySelect() {
        return IsSaturdaySelect;
    }

    public String getIsSundaySelect() {
        return IsSundaySelect;
    }

    public String getIsThursdaySelect() {
        return IsThursdaySelect;
    }

    public String getIsTuesdaySelect() {
        return IsTuesdaySelect;
    }

    public String getIsWednesdaySelect() {
        return IsWednesdaySelect;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getNoOfSlotBook() {
        return NoOfSlotBook;
    }

    public String getPatientId() {
        return PatientId;
    }

    public ArrayList getSubslotIdList() {
        return SubslotIdList;
    }

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setAppointmentContent(String appointmentContent) {
        AppointmentContent = appointmentContent;
    }

    public void setAppointmentDateTime(String appointmentDateTime) {
        AppointmentDateTime = appointmentDateTime;
    }

    public void setAppointmentDates(ArrayList<RecurringAppointmentDateModel> appointmentDates) {
        AppointmentDates = appointmentDates;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setIsFixed(String isFixed) {
        IsFixed = isFixed;
    }

    public void setIsFridaySelect(String isFridaySelect) {
        IsFridaySelect = isFridaySelect;
    }

    public void setIsMondaySelect(String isMondaySelect) {
        IsMondaySelect = isMondaySelect;
    }

    public void setIsRelative(String isRelative) {
        IsRelative = isRelative;
    }

    public void setIsSaturdaySelect(String isSaturdaySelect) {
        IsSaturdaySelect = isSaturdaySelect;
    }

    public void setIsSundaySelect(String isSundaySelect) {
        IsSundaySelect = isSundaySelect;
    }

    public void setIsThursdaySelect(String isThursdaySelect) {
        IsThursdaySelect = isThursdaySelect;
    }

    public void setIsTuesdaySelect(String isTuesdaySelect) {
        IsTuesdaySelect = isTuesdaySelect;
    }

    public void setIsWednesdaySelect(String isWednesdaySelect) {
        IsWednesdaySelect = isWednesdaySelect;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setNoOfSlotBook(String noOfSlotBook) {
        NoOfSlotBook = noOfSlotBook;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    /**
     * Replaces the list reference, so a list the caller keeps and later changes is the same one
     * this request holds.
     */
    public void setSubslotIdList(ArrayList<RecurringAppointmentSubSlotIdModel> subslotIdList) {
        SubslotIdList = subslotIdList;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
