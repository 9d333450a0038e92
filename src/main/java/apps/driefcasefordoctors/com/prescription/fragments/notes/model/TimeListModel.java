/*
 * Holds how many times a day one medicine is to be taken, keyed by the prescription-medicine ID
 * and the medicine ID. The constructor sets every field, and the setters replace them one at a
 * time.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class TimeListModel {

    private String EprescriptionMedicineId;
    private String MedicineId;
    /**
     * Stored as a byte, so it holds -128 to 127. A caller that casts a larger int wraps around;
     * for example, (byte) 200 becomes -56.
     */
    private byte TimeADay;

    public TimeListModel(String eprescriptionMedicineId, String medicineId, byte timeADay) {
        EprescriptionMedicineId = eprescriptionMedicineId;
        MedicineId = medicineId;
        TimeADay = timeADay;
    }

    public String getEprescriptionMedicineId() {
        return EprescriptionMedicineId;
    }

    public String getMedicineId() {
        return MedicineId;
    }

    public byte getTimeADay() {
        return TimeADay;
    }

    public void setEprescriptionMedicineId(String eprescriptionMedicineId) {
        EprescriptionMedicineId = eprescriptionMedicineId;
    }

    public void setMedicineId(String medicineId) {
        MedicineId = medicineId;
    }

    public void setTimeADay(byte timeADay) {
        TimeADay = timeADay;
    }
}
