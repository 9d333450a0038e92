/*
 * Serializable model of one medicine line on a prescription. It holds the name, dosage and unit,
 * day and dose counts, total tablets, times of day, and food and liquid flags, plus SOS, long-term
 * and new-entry flags, a sort index, a time interval id and an optional per-day dosage table. The
 * two constructors fill different subsets of fields, and everything else is set through setters
 * afterwards. Only medicineComposition has a non-null default.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public class Medication implements Serializable {
    /**
     * False unless setSOS(true) is called; neither constructor sets it.
     */
    private boolean isSOS;

    public boolean isSOS() {
        return isSOS;
    }

    public void setSOS(boolean isSOS) {
        this.isSOS = isSOS;
    }

    private String medicineName;
    private String dosage;
    private String dosageUnit;
    /**
     * Counts such as days, times and total tablets are kept as strings, so any arithmetic needs
     * parsing by the caller.
     */
    private String no_of_days;
    private String totalTablets;
    private String no_of_times;
    private String medicineID;
    private String TimeIntervalId;
    /**
     * The only string with a default: empty rather than null.
     */
    private String medicineComposition = "";
    private String timeOfPrescription;
    /**
     * Stored as the caller's list reference, not a copy, so changes the caller makes later are
     * visible here.
     */
    private ArrayList<String> timeofDay;
    private boolean isAfterFood;
    private boolean isBeforeFood;
    private boolean isLongTem;
    private boolean isLiquid;
    private boolean isAddedNew;
    private int sortIndex;

    /**
     * Returns the stored table itself, so edits to it change this medication.
     */
    public Hashtable<String, String> getHtMedicineDosagePerDay() {
        return htMedicineDosagePerDay;
    }

    public void setHtMedicineDosagePerDay(Hashtable<String, String> htMedicineDosagePerDay) {
        this.htMedicineDosagePerDay = htMedicineDosagePerDay;
    }

    /**
     * Null until setHtMedicineDosagePerDay runs; no constructor fills it.
     */
    private Hashtable<String, String> htMedicineDosagePerDay;

    /**
     * Leaves every field at its default, for callers that fill values through setters.
     */
    public Medication() {
    }

    /**
     * Fills the timing, dosage and food fields only; medicineID, dosageUnit and isAddedNew stay
     * null or false. Note the argument order: no_of_times and totalTablets come last here, after
     * the booleans.
     */
    public Medication(String timeOfPres, String medName, String medDosage,
                      String medNoOfDays, ArrayList<String> medTimings,
                      boolean isLiquid, boolean isBeforeFood, boolean isAfterFood,
                      String no_of_times, String totalTablets) {

        this.timeOfPrescription = timeOfPres;
        this.medicineName = medName;
        this.dosage = medDosage;
        this.no_of_times = no_of_times;
        this.no_of_days = medNoOfDays;
        this.totalTablets = totalTablets;
        this.timeofDay = medTimings;
        this.isLiquid = isLiquid;
        this.isBeforeFood = isBeforeFood;
        this.isAfterFood = isAfterFood;
    }

    /**
     * Also sets medicineID, dosageUnit and isAddedNew. Here totalTablets and no_of_times come
     * before medTimings, the reverse of the other constructor's order. Because both are strings,
     * swapped arguments still compile. Neither constructor sets isSOS, isLongTem, sortIndex,
     * TimeIntervalId or the dosage table.
     */
    public Medication(String timeOfPres, String medName, String medDosage,
                      String medNoOfDays, String totalTablets, String no_of_times, ArrayList<String> medTimings,
                      boolean isLiquid, boolean isBeforeFood, boolean isAfterFood,
                      String medicineID, String dosageUnit, boolean IsAddedNew) {

        this.timeOfPrescription = timeOfPres;
        this.medicineName = medName;
        this.dosage = medDosage;
        this.no_of_days = medNoOfDays;
        this.totalTablets = totalTablets;
        this.no_of_times = no_of_times;
        this.timeofDay = medTimings;
        this.isLiquid = isLiquid;
        this.isBeforeFood = isBeforeFood;
        this.isAfterFood = isAfterFood;
        this.medicineID = medicineID;
        this.dosageUnit = dosageUnit;
        this.isAddedNew = IsAddedNew;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public String getMedicineComposition() {
        return medicineComposition;
    }

    public String getMedicineID() {
        return medicineID;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getNo_of_days() {
        return no_of_days;
    }

    public String getNo_of_times() {
        return no_of_times;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTimeIntervalId() {
        return TimeIntervalId;
    }

    public String getTimeOfPrescription() {
        return timeOfPrescription;
    }

    public ArrayList<String> getTimeofDay() {
        return timeofDay;
    }

    public String getTotalTablets() {
        return totalTablets;
    }

    public boolean isAddedNew() {
        return isAddedNew;
    }

    public boolean isAfterFood() {
        return isAfterFood;
    }

    public boolean isBeforeFood() {
        return isBeforeFood;
    }

    public boolean isLiquid() {
        return isLiquid;
    }

    public boolean isLongTem() {
        return isLongTem;
    }

    public void setAddedNew(boolean isAddedNew) {
        this.isAddedNew = isAddedNew;
    }

    public void setAfterFood(boolean isAfterFood) {
        this.isAfterFood = isAfterFood;
    }

    public void setBeforeFood(boolean isBeforeFood) {
        this.isBeforeFood = isBeforeFood;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public void setLiquid(boolean isLiquid) {
        this.isLiquid = isLiquid;
    }

    public void setLongTem(boolean isLongTem) {
        this.isLongTem = isLongTem;
    }

    public void setMedicineComposition(String medicineComposition) {
        this.medicineComposition = medicineComposition;
    }

    public void setMedicineID(String medicineID) {
        this.medicineID = medicineID;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public void setNo_of_times(String no_of_times) {
        this.no_of_times = no_of_times;
    }

    /**
     * No range check; any int is stored.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * TimeIntervalId is null until set here.
     */
    public void setTimeIntervalId(String timeIntervalId) {
        TimeIntervalId = timeIntervalId;
    }

    public void setTimeOfPrescription(String timeOfPrescription) {
        this.timeOfPrescription = timeOfPrescription;
    }

    /**
     * Keeps the given list reference; passing null makes getTimeofDay return null.
     */
    public void setTimeofDay(ArrayList<String> timeofDay) {
        this.timeofDay = timeofDay;
    }

    public void setTotalTablets(String totalTablets) {
        this.totalTablets = totalTablets;
    }
}
