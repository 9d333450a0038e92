/*
 * Serializable record of one prescribed medicine with its details in string form: ids, name,
 * dosage and unit, food and liquid flags, day and time counts, totals, a sort index and per-meal
 * tablet counts. The name is upper-cased on the way in and again on the way out, and a per-day
 * dosage table can be attached. Strings other than TimeIntervalId and MedicineComposition start as
 * null.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;
import java.util.Hashtable;

public class ImplMedicineDetails implements Serializable {

    /**
     * Dosage, counts and yes/no flags below are all strings, so any parsing or numeric checks
     * happen outside this class.
     */
    private String Dosage;
    private String Dosageunit;
    private String Eprescriptionmedicineid;
    private String Foundindoctor;
    private String GuID;
    private String Isafterfood;
    private String Isbeforefood;
    private String Isliquid;
    private String MedicineId;
    private String MedicineName;
    private String Noofdays;
    private String Timeaday;
    private String Times;
    private String Totaltablets;
    /**
     * Plain int with no range check; it is 0 until setSortIndex is called.
     */
    private int SortIndex;
    /**
     * These two start as empty strings, so their getters never return null unless a setter is
     * given null.
     */
    private String TimeIntervalId = "";
    private String MedicineComposition = "";
    /**
     * Per-meal counts are doubles so fractions fit, for example 0.5 for half a tablet at
     * breakfast; each starts at 0.
     */
    private double TotalTabletsBreakfast = 0;
    private double TotalTabletsLunch = 0;
    private double TotalTabletsDinner = 0;

    /**
     * Stays null until setHtMedicineDosagePerDay runs; as a Hashtable it accepts no null keys or
     * values and synchronizes every call.
     */
    private Hashtable<String, String> htMedicineDosagePerDay;

    /**
     * False until setAddNew(true) is called.
     */
    private boolean isAddNew;

    public String getDosage() {
        return Dosage;
    }

    public String getDosageunit() {
        return Dosageunit;
    }

    public String getEprescriptionmedicineid() {
        return Eprescriptionmedicineid;
    }

    public String getFoundindoctor() {
        return Foundindoctor;
    }

    public String getGuID() {
        return GuID;
    }

    /**
     * Returns the stored table itself, so edits to it change this object.
     */
    public Hashtable<String, String> getHtMedicineDosagePerDay() {
        return htMedicineDosagePerDay;
    }

    public String getIsafterfood() {
        return Isafterfood;
    }

    public String getIsbeforefood() {
        return Isbeforefood;
    }

    public String getIsliquid() {
        return Isliquid;
    }

    public String getMedicineComposition() {
        return MedicineComposition;
    }

    public String getMedicineId() {
        return MedicineId;
    }

    /**
     * Throws NullPointerException if no name was set, since toUpperCase runs on the stored value;
     * upper-casing again changes nothing because the setter already did it.
     */
    public String getMedicineName() {
        return MedicineName.toUpperCase();
    }

    public String getNoofdays() {
        return Noofdays;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public String getTimeIntervalId() {
        return TimeIntervalId;
    }

    public String getTimeaday() {
        return Timeaday;
    }

    public String getTimes() {
        return Times;
    }

    public double getTotalTabletsBreakfast() {
        return TotalTabletsBreakfast;
    }

    public double getTotalTabletsDinner() {
        return TotalTabletsDinner;
    }

    public double getTotalTabletsLunch() {
        return TotalTabletsLunch;
    }

    /**
     * Totaltablets is a string kept apart from the three per-meal double counts.
     */
    public String getTotaltablets() {
        return Totaltablets;
    }

    public boolean isAddNew() {
        return isAddNew;
    }

    public void setAddNew(boolean isAddNew) {
        this.isAddNew = isAddNew;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public void setDosageunit(String dosageunit) {
        Dosageunit = dosageunit;
    }

    public void setEprescriptionmedicineid(String eprescriptionmedicineid) {
        Eprescriptionmedicineid = eprescriptionmedicineid;
    }

    public void setFoundindoctor(String foundindoctor) {
        Foundindoctor = foundindoctor;
    }

    public void setGuID(String guID) {
        GuID = guID;
    }

    public void setHtMedicineDosagePerDay(Hashtable<String, String> htMedicineDosagePerDay) {
        this.htMedicineDosagePerDay = htMedicineDosagePerDay;
    }

    public void setIsafterfood(String isafterfood) {
        Isafterfood = isafterfood;
    }

    public void setIsbeforefood(String isbeforefood) {
        Isbeforefood = isbeforefood;
    }

    public void setIsliquid(String isliquid) {
        Isliquid = isliquid;
    }

    public void setMedicineComposition(String medicineComposition) {
        MedicineComposition = medicineComposition;
    }

    public void setMedicineId(String medicineId) {
        MedicineId = medicineId;
    }

    /**
     * Stores the name upper-cased, so "paracetamol" is kept as "PARACETAMOL"; a null argument
     * throws NullPointerException.
     */
    public void setMedicineName(String medicineName) {
        MedicineName = medicineName.toUpperCase();
    }

    public void setNoofdays(String noofdays) {
        Noofdays = noofdays;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }

    public void setTimeIntervalId(String timeIntervalId) {
        TimeIntervalId = timeIntervalId;
    }

    public void setTimeaday(String timeaday) {
        Timeaday = timeaday;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public void setTotalTabletsBreakfast(double totalTabletsBreakfast) {
        TotalTabletsBreakfast = totalTabletsBreakfast;
    }

    public void setTotalTabletsDinner(double totalTabletsDinner) {
        TotalTabletsDinner = totalTabletsDinner;
    }

    public void setTotalTabletsLunch(double totalTabletsLunch) {
        TotalTabletsLunch = totalTabletsLunch;
    }

    public void setTotaltablets(String totaltablets) {
        Totaltablets = totaltablets;
    }
}
