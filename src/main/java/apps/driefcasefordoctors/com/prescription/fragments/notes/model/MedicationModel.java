/*
 * Holds one medicine line of a prescription. The constructor fills the id, days, liquid and food
 * flags, times, dose, total tablets, name, medicine id and unit. The per-meal doses, the
 * given-dose flags, IsSOS, IsLongTerm and the TimeADay list are set only through their setters.
 * This model keeps booleans and a double total, while the medication save request row uses ints
 * and a float for the same ideas. Any code that copies between the two must convert them.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import java.util.ArrayList;

public class MedicationModel {
    private int NoOfDays;
    /**
     * Booleans default to false. The constructor sets only IsLiquid, IsBeforeFood and IsAfterFood;
     * IsSOS and the three IsGiven flags stay false until their setters run.
     */
    private boolean IsLiquid, IsBeforeFood, IsAfterFood,IsSOS,IsGivenBreakfastDosage,IsGivenLunchDosage,IsGivenDinnerDosage;
    /**
     * BreakfastDosage, LunchDosage and DinnerDosage are not constructor parameters, so they stay
     * null until set. The other Strings take the constructor arguments as given.
     */
    private String EprescriptionMedicineId, Times, Dosage, MedicineName, MedicineId, DosageUnit, BreakfastDosage, LunchDosage, DinnerDosage;
    /**
     * Starts as an empty string rather than null. It is public and is reached through the
     * TotalDays-named accessors, which do not match the field name.
     */
    public String TimeIntervalId="";
    /**
     * The total is stored as a double. For example, 0.5 tablet three times a day for 5 days gives
     * 7.5, which a double holds exactly.
     */
    private double TotalTablets;
    /**
     * Public int that defaults to 0. Nothing here restricts its values.
     */
    public int IsLongTerm;
    /**
     * Stays null until setTimeADay is called, so getTimeADay can return null.
     */
    private ArrayList<String> TimeADay;

    /**
     * Assigns each argument directly with no checks, so nulls and a zero or negative noOfDays or
     * totalTablets are all kept as given.
     */
    public MedicationModel(String eprescriptionMedicineId, int noOfDays, boolean isLiquid, boolean isBeforeFood, boolean isAfterFood,
                           String times, String dosage, double totalTablets, String medicineName, String medicineId, String dosageUnit) {
        EprescriptionMedicineId = eprescriptionMedicineId;
        NoOfDays = noOfDays;
        IsLiquid = isLiquid;
        IsBeforeFood = isBeforeFood;
        IsAfterFood = isAfterFood;
        Times = times;
        Dosage = dosage;
        TotalTablets = totalTablets;
        MedicineName = medicineName;
        MedicineId = medicineId;
        DosageUnit = dosageUnit;
    }

    public String getBreakfastDosage() {
        return BreakfastDosage;
    }

    public String getDinnerDosage() {
        return DinnerDosage;
    }

    public String getDosage() {
        return Dosage;
    }

    public String getDosageUnit() {
        return DosageUnit;
    }

    public String getEprescriptionMedicineId() {
        return EprescriptionMedicineId;
    }

    public int getIsLongTerm() {
        return IsLongTerm;
    }

    public String getLunchDosage() {
        return LunchDosage;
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

    public ArrayList<String> getTimeADay() {
        return TimeADay;
    }

    public String getTimes() {
        return Times;
    }

    /**
     * Reads TimeIntervalId; it returns an empty string, not null, if no setter has run.
     */
    public String getTotalDaysTimeIntervalId() {
        return TimeIntervalId;
    }

    public double getTotalTablets() {
        return TotalTablets;
    }

    public boolean isAfterFood() {
        return IsAfterFood;
    }

    public boolean isBeforeFood() {
        return IsBeforeFood;
    }

    public boolean isGivenBreakfastDosage() {
        return IsGivenBreakfastDosage;
    }

    public boolean isGivenDinnerDosage() {
        return IsGivenDinnerDosage;
    }

    public boolean isGivenLunchDosage() {
        return IsGivenLunchDosage;
    }

    public boolean isLiquid() {
        return IsLiquid;
    }

    public boolean isSOS() {
        return IsSOS;
    }

    public void setAfterFood(boolean afterFood) {
        IsAfterFood = afterFood;
    }

    public void setBeforeFood(boolean beforeFood) {
        IsBeforeFood = beforeFood;
    }

    public void setBreakfastDosage(String breakfastDosage) {
        BreakfastDosage = breakfastDosage;
    }

    public void setDinnerDosage(String dinnerDosage) {
        DinnerDosage = dinnerDosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        DosageUnit = dosageUnit;
    }

    public void setEprescriptionMedicineId(String eprescriptionMedicineId) {
        EprescriptionMedicineId = eprescriptionMedicineId;
    }

    public void setGivenBreakfastDosage(boolean givenBreakfastDosage) {
        IsGivenBreakfastDosage = givenBreakfastDosage;
    }

    public void setGivenDinnerDosage(boolean givenDinnerDosage) {
        IsGivenDinnerDosage = givenDinnerDosage;
    }

    public void setGivenLunchDosage(boolean givenLunchDosage) {
        IsGivenLunchDosage = givenLunchDosage;
    }

    public void setIsLongTerm(int isLongTerm) {
        IsLongTerm = isLongTerm;
    }

    public void setLiquid(boolean liquid) {
        IsLiquid = liquid;
    }

    public void setLunchDosage(String lunchDosage) {
        LunchDosage = lunchDosage;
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

    public void setSOS(boolean SOS) {
        IsSOS = SOS;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through
     * getTimeADay.
     */
    public void setTimeADay(ArrayList<String> timeADay) {
        TimeADay = timeADay;
    }

    public void setTimes(String times) {
        Times = times;
    }

    /**
     * Writes TimeIntervalId; passing null here replaces the empty-string default with null.
     */
    public void setTotalDaysTimeIntervalId(String totalDaysTimeIntervalId) {
        TimeIntervalId = totalDaysTimeIntervalId;
    }

    public void setTotalTablets(double totalTablets) {
        TotalTablets = totalTablets;
    }
}
