/*
 * Holds one doctor's letterhead details as strings: id, name, degree, title, medical council code,
 * registration, phone and email. The only constructor takes all eight in that fixed order, so
 * swapping two adjacent string arguments still compiles but stores them in the wrong fields.
 * Fields are package-private with no defaults, so every value comes from the constructor or a
 * setter.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class LetterHeadDoctorInfoModel {

    String DoctorId;
    String DoctorName;
    String Degree;
    String Title;
    String MedicalCouncilCode;
    String Registration;
    String MobileNo;
    String Email;

    /**
     * Each argument is stored unchanged, with no null check, trimming or formatting, so values
     * appear exactly as passed. A null email, for example, stays null until setEmail replaces it.
     */
    public LetterHeadDoctorInfoModel(String doctorId, String doctorName, String degree,
                                     String title, String medicalCouncilCode, String registration,
                                     String mobileNo, String email) {
        DoctorId = doctorId;
        DoctorName = doctorName;
        Degree = degree;
        Title = title;
        MedicalCouncilCode = medicalCouncilCode;
        Registration = registration;
        MobileNo = mobileNo;
        Email = email;
    }

    public String getDegree() {
        return Degree;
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

    public String getMedicalCouncilCode() {
        return MedicalCouncilCode;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getRegistration() {
        return Registration;
    }

    public String getTitle() {
        return Title;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setMedicalCouncilCode(String medicalCouncilCode) {
        MedicalCouncilCode = medicalCouncilCode;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setRegistration(String registration) {
        Registration = registration;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
