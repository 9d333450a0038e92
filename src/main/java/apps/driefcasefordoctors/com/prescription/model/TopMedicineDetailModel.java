/*
 * Plain holder for one medicine line with the same fields as TopMedicineResponse's
 * MedicineDetails, plus an int id and a selection flag. No shared type or constructor joins the
 * two, so moving data between them means copying each field through its accessors. Strings start
 * empty, numbers zero and flags false.
 */
package apps.driefcasefordoctors.com.prescription.model;

public class TopMedicineDetailModel {


    /**
     * id
     */
    int id;

    /**
     * isSelected
     */
    boolean isSelected;

    /**
     * Reports the isSelected flag, which starts false; the field and getter share one name while
     * the setter is setSelected, so look for both names when renaming.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * EprescriptionMedicineId
     */
    String EprescriptionMedicineId = "";

    /**
     * MedicineId
     */
    String MedicineId = "";

    /**
     * NoOfDays
     */
    int NoOfDays = 0;

    /**
     * IsLiquid
     */
    boolean IsLiquid = false;

    /**
     * IsBeforeFood
     */
    boolean IsBeforeFood = false;

    /**
     * IsAfterFood
     */
    boolean IsAfterFood = false;

    /**
     * Times
     */
    String Times = "";

    /**
     * Dosage
     */
    String Dosage = "";

    /**
     * TotalTablets
     */
    double TotalTablets = 0;

    /**
     * EprescriptionId
     */
    String EprescriptionId = "";

    /**
     * DosageUnit
     */
    String DosageUnit = "";

    /**
     * MedicineName
     */
    String MedicineName = "";

    /**
     * PrescribedCounter
     */
    int PrescribedCounter = 0;

    /**
     * MedicineComposition
     */
    String MedicineComposition = "";

    public String getDosage() {
        return Dosage;
    }

    public String getDosageUnit() {
        return DosageUnit;
    }

    public String getEprescriptionId() {
        return EprescriptionId;
    }

    public String getEprescriptionMedicineId() {
        return EprescriptionMedicineId;
    }

    /**
     * Returns the int id, which starts at 0 and is separate from the string ids; nothing here
     * assigns or checks it, so its uniqueness rests on the callers of setId.
     */
    public int getId() {
        return id;
    }

    public String getMedicineComposition() {
        return MedicineComposition;
    }

    public String getMedicineId() {
        return MedicineId;
    }

    public String getMedicineName() {
        return MedicineName;
    }

    public int getNoOfDays() {
        return NoOfDays;
    }

    /**
     * PrescribedCounter starts at 0 and is only stored and returned here; no method increments it.
     */
    public int getPrescribedCounter() {
        return PrescribedCounter;
    }

    public String getTimes() {
        return Times;
    }

    /**
     * TotalTablets is a double, so a fractional count such as 1.5 is kept as given; nothing here
     * derives it from Dosage, Times or NoOfDays.
     */
    public double getTotalTablets() {
        return TotalTablets;
    }

    /**
     * IsBeforeFood and IsAfterFood are separate flags with no check between them, so both, either
     * or neither may be true.
     */
    public boolean isAfterFood() {
        return IsAfterFood;
    }

    public boolean isBeforeFood() {
        return IsBeforeFood;
    }

    public boolean isLiquid() {
        return IsLiquid;
    }

    public void setAfterFood(boolean afterFood) {
        IsAfterFood = afterFood;
    }

    public void setBeforeFood(boolean beforeFood) {
        IsBeforeFood = beforeFood;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        DosageUnit = dosageUnit;
    }

    public void setEprescriptionId(String eprescriptionId) {
        EprescriptionId = eprescriptionId;
    }

    public void setEprescriptionMedicineId(String eprescriptionMedicineId) {
        EprescriptionMedicineId = eprescriptionMedicineId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiquid(boolean liquid) {
        IsLiquid = liquid;
    }

    public void setMedicineComposition(String medicineComposition) {
        MedicineComposition = medicineComposition;
    }

    public void setMedicineId(String medicineId) {
        MedicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        MedicineName = medicineName;
    }

    public void setNoOfDays(int noOfDays) {
        NoOfDays = noOfDays;
    }

    public void setPrescribedCounter(int prescribedCounter) {
        PrescribedCounter = prescribedCounter;
    }

    public void setTimes(String times) {
        Times = times;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into TotalTablets.
     */
    public void setTotalTablets(double totalTables) {
        TotalTablets = totalTables;
    }

}
