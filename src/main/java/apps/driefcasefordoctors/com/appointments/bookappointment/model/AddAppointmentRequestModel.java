/*
 * Request body for booking an appointment, adding to RequestBaseModel's fields the slot, patient,
 * doctor, remark and teleconsulting values. A caller builds it through the setters, and only a few
 * values can be read back through getters. Several fields start as the empty string or a fixed id
 * rather than null, so they keep those values unless a setter replaces them.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.List;

public class AddAppointmentRequestModel extends RequestBaseModel {
    private String AppointmentDateTime;
    private String AppointmentId;
    /**
     * Starts as the empty string rather than null. setMasterDoctorid is the only member that
     * changes it, and no getter reads it back here.
     */
    private String MasterDoctorId = "";
    private String CreatedBy;
    /**
     * The setter stores the caller's list itself, without copying it. Later changes to that list
     * therefore show up in this request. Each SlotListObject carries one SubslotId.
     */
    private List<SlotListObject> SubslotIdList;
    /**
     * Held as text, unlike the int NoOfSlotBooked on a listed Appointment.
     */
    private String NoOfSlotBook;
    private String TimeSlotId;
    private String PatientId;
    private String DoctorAssistantId;
    private boolean IsDummyPatient;
    private String Remark;
    /**
     * Has a non-null default that stays unless setDoctorFormListId replaces it.
     */
    private String DoctorFormListId = "00000000-0000-0000-0000-000000000000";
    private boolean isTeleConsulting;
    private boolean isEnablePayment;
    /**
     * Held as a String that is empty until set. ResponseGetTeleconsultingSetting reports the
     * amount as an int, so copying it across needs a conversion.
     */
    private String TeleConsultingAmount = "";

    public String getTeleConsultingDescription() {
        return TeleConsultingDescription;
    }

    /**
     * Declared after its getter, which Java allows. It is empty until setTeleConsultingDescription
     * is called.
     */
    private String TeleConsultingDescription = "";

    public String getAppointmentId() {
        return AppointmentId;
    }

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public boolean getIsDummyPatient() {
        return IsDummyPatient;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTeleConsultingAmount() {
        return TeleConsultingAmount;
    }

    public void setAppointmentDateTime(String appointmentDateTime) {
        AppointmentDateTime = appointmentDateTime;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setTeleConsultingDescription(String teleConsultingDescription) {
        TeleConsultingDescription = teleConsultingDescription;
    }

    /**
     * The lowercase "id" in the name does not match the field, so a search for setMasterDoctorId
     * will not find this setter.
     */
    public void setMasterDoctorid(String masterDoctorId) {
        this.MasterDoctorId = masterDoctorId;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setSubslotIdList(List<SlotListObject> subslotIdList) {
        SubslotIdList = subslotIdList;
    }

    public void setNoOfSlotBook(String noOfSlotBook) {
        NoOfSlotBook = noOfSlotBook;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setIsDummyPatient(boolean isDummyPatient) {
        IsDummyPatient = isDummyPatient;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public boolean isTeleConsulting() {
        return isTeleConsulting;
    }

    public void setTeleConsulting(boolean teleConsulting) {
        this.isTeleConsulting = teleConsulting;
    }

    public void setTeleConsultingAmount(String teleConsultingAmount) {
        TeleConsultingAmount = teleConsultingAmount;
    }

    public boolean isEnablePayment() {
        return isEnablePayment;
    }

    public void setEnablePayment(boolean enablePayment) {
        this.isEnablePayment = enablePayment;
    }
}
