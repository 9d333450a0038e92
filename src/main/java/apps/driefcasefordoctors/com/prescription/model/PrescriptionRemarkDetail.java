/*
 * Wraps one remark ID for a prescription's remark list; because the only constructor takes that
 * ID, there is no no-argument constructor, and the field is also public.
 */
package apps.driefcasefordoctors.com.prescription.model;

public class PrescriptionRemarkDetail {
    public PrescriptionRemarkDetail(String doctorPrescriptionRemarkID) {
        DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
    }



    public String getDoctorPrescriptionRemarkID() {
        return DoctorPrescriptionRemarkID;
    }

    public void setDoctorPrescriptionRemarkID(String doctorPrescriptionRemarkID) {
        DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
    }

    public String DoctorPrescriptionRemarkID;


}
