/*
 * One appointment row in a list result. It holds ids for the appointment, doctor, master doctor,
 * slot, patient, assistant and location, along with the patient's contact and name details, the
 * slot count, role, type and status flags. All fields are independent: no member derives one field
 * from another, and every setter only assigns its own field. Object fields start null except
 * IsRecurringAppointment, which starts empty, and primitive fields start at 0 or false.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

public class Appointment {
    private String AppointmentId;
    private String AppointmentDateTime;
    private String DoctorId;
    private String MasterDoctorId;
    private String TimeSlotId;
    private String PatientId;
    private String DoctorAssistantId;
    private String Remark;
    private String MobileNumber;
    private String DoctorName;
    private String Email;
    /**
     * This is kept apart from FirstName and LastName. Setting those two does not update
     * PatientName, and setting PatientName does not update them.
     */
    private String PatientName;
    private String LocationId;
    /**
     * An int here, while the booking request sends its slot count as the String NoOfSlotBook.
     */
    private int NoOfSlotBooked;
    /**
     * Its accessors are named isDummyPatient and setDummyPatient. The booking request uses
     * getIsDummyPatient and setIsDummyPatient for a field of the same name.
     */
    private boolean IsDummyPatient;
    private String PatientProfile;
    /**
     * Exposed as isDeleted and setDeleted. It is false until set.
     */
    private boolean IsDeleted;
    /**
     * An int whose values have no meaning given in this class. It is 0 until set.
     */
    private int Role;
    private String FirstName;
    private String LastName;
    /**
     * This is the only field with a lowercase name. It is read through getType and is 0 until set.
     */
    private int type;
    /**
     * Text rather than a boolean, and it starts as the empty string. The delete request's
     * recurring flag is also a String.
     */
    private String IsRecurringAppointment  = "";

    public String getAppointmentDateTime() {
        return AppointmentDateTime;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getIsRecurringAppointment() {
        return IsRecurringAppointment;
    }

    public String getLastName() {
        return LastName;
    }

    public boolean isDummyPatient() {
        return IsDummyPatient;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public int getNoOfSlotBooked() {
        return NoOfSlotBooked;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public String getPatientProfile() {
        return PatientProfile;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRole() {
        return Role;
    }

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public int getType() {
        return type;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setAppointmentDateTime(String appointmentDateTime) {
        AppointmentDateTime = appointmentDateTime;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setDummyPatient(boolean dummyPatient) {
        IsDummyPatient = dummyPatient;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setIsRecurringAppointment(String isRecurringAppointment) {
        IsRecurringAppointment = isRecurringAppointment;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setNoOfSlotBooked(int noOfSlotBooked) {
        NoOfSlotBooked = noOfSlotBooked;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public void setPatientProfile(String patientProfile) {
        PatientProfile = patientProfile;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRole(int role) {
        Role = role;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
