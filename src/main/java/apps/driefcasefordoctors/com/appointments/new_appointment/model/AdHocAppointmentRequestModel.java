/*
 * Mutable holder, extending RequestBaseModel, with ten fields: a date, creator, patient, location
 * and doctor assistant IDs, a from/to time pair, a day-of-week number, a slot flag and a maximum
 * head count. Only getters and setters exist, with no validation, so values are stored as given.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AdHocAppointmentRequestModel extends RequestBaseModel {
    /**
     * Gson writes each field under its exact Java name by default, so these capitalized names are
     * the JSON keys; renaming a field changes the key sent.
     */
    private String AdHocAppointmentDate;
    private String CreatedBy;
    /**
     * Plain int with no range check; it stays 0 if never set.
     */
    private int DayOfWeek;
    private String DoctorAssistantId;
    private String FromTime;
    /**
     * Flag held as an int rather than a boolean, so any integer is accepted and the default is 0.
     */
    private int IsAdHocDateSlot;
    private String LocationId;
    /**
     * Defaults to 0 when never set; negative values are not rejected.
     */
    private int MaxNoOfPeople;
    private String PatientId;
    private String ToTime;

    public String getAdHocAppointmentDate() {
        return this.AdHocAppointmentDate;
    }

    public String getCreatedBy() {
        return this.CreatedBy;
    }

    public int getDayOfWeek() {
        return this.DayOfWeek;
    }

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getFromTime() {
        return this.FromTime;
    }

    public int getIsAdHocDateSlot() {
        return this.IsAdHocDateSlot;
    }

    public String getLocationId() {
        return this.LocationId;
    }

    public int getMaxNoOfPeople() {
        return this.MaxNoOfPeople;
    }

    public String getPatientId() {
        return this.PatientId;
    }

    public String getToTime() {
        return this.ToTime;
    }

    public void setAdHocAppointmentDate(String adHocAppointmentDate) {
        this.AdHocAppointmentDate = adHocAppointmentDate;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.DayOfWeek = dayOfWeek;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }

    public void setFromTime(String fromTime) {
        this.FromTime = fromTime;
    }

    public void setIsAdHocDateSlot(int isAdHocDateSlot) {
        this.IsAdHocDateSlot = isAdHocDateSlot;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public void setMaxNoOfPeople(int maxNoOfPeople) {
        this.MaxNoOfPeople = maxNoOfPeople;
    }

    public void setPatientId(String patientId) {
        this.PatientId = patientId;
    }

    public void setToTime(String toTime) {
        this.ToTime = toTime;
    }
}
