/*
 * Request body that carries two separate lists: one row per medicine dose line, and one row per
 * time-of-day entry. Both row types are non-static inner classes, so each row needs an enclosing
 * request, as in request.new PrescriptionUdtDetailsMedicationList(). Both lists start empty.
 * Callers can therefore get a list and add rows to it without calling a setter, or they can
 * replace the whole list with a setter. The two lists share MedicineId and MedicationDetailsID
 * field names, but nothing in this class checks that a times row matches a details row.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class SaveMedicationDetailRequestModel  extends RequestBaseModel {



    /**
     * Both lists are package-private and start as empty ArrayLists, so the getters return a list
     * rather than null until a setter passes null. The accessor names do not match these field
     * names.
     */
    ArrayList<PrescriptionUdtDetailsMedicationList> UDTDetails=new ArrayList<>();
    ArrayList<PrescriptionUdtTimesMedicationTimesList> UDTTimes=new ArrayList<>();

    /**
     * Inner rather than static, so an instance exists only through an enclosing request. Each row
     * describes one medicine line: dose, unit, days, food and liquid flags, and tablet counts.
     */
    public class PrescriptionUdtDetailsMedicationList{
        /**
         * Only TimeIntervalParameterId starts as an empty string; every other String here starts
         * as null. The per-meal tablet counts are Strings, while TotalTablets is a float, so any
         * caller that builds one from the others must convert between the two types.
         */
        public String MedicationDetailsID, MedicationID, TimeIntervalParameterId="", MedicineId,
                MedicineName, Dosage, DosageUnit, Times,MedicineComposition, CreatedUpdatedBy,
                TotalTabletsBreakfast, TotalTabletsLunch, TotalTabletsDinner;
        /**
         * These ints all start at 0, and no setter limits them. Nothing here keeps them to 0 or 1,
         * and nothing checks that IsBeforeFood and IsAfterFood exclude each other.
         */
        public int NoOfDays, IsBeforeFood, IsAfterFood, IsLiquid, IsNew, IsActive;
        /**
         * A float holds fractional totals exactly when they are halves or quarters. For example,
         * 1.5 tablets twice a day for 3 days gives exactly 9.0.
         */
        public float TotalTablets;

        public String getCreatedUpdatedBy() {
            return CreatedUpdatedBy;
        }

        public String getDosage() {
            return Dosage;
        }

        public String getDosageUnit() {
            return DosageUnit;
        }

        public int getIsActive() {
            return IsActive;
        }

        public int getIsAfterFood() {
            return IsAfterFood;
        }

        public int getIsBeforeFood() {
            return IsBeforeFood;
        }

        public int getIsLiquid() {
            return IsLiquid;
        }

        public int getIsNew() {
            return IsNew;
        }

        public String getMedicationDetailsID() {
            return MedicationDetailsID;
        }

        public String getMedicationID() {
            return MedicationID;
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
         * Returns an empty string, not null, when no interval was ever set, because of the field
         * initializer.
         */
        public String getTimeIntervalParameterId() {
            return TimeIntervalParameterId;
        }

        public String getTimes() {
            return Times;
        }

        /**
         * The type is float here, while MedicationModel keeps its total as a double, so copying
         * between them narrows the value.
         */
        public float getTotalTablets() {
            return TotalTablets;
        }

        public String getTotalTabletsBreakfast() {
            return TotalTabletsBreakfast;
        }

        public String getTotalTabletsDinner() {
            return TotalTabletsDinner;
        }

        public String getTotalTabletsLunch() {
            return TotalTabletsLunch;
        }

        public void setCreatedUpdatedBy(String createdUpdatedBy) {
            CreatedUpdatedBy = createdUpdatedBy;
        }

        public void setDosage(String dosage) {
            Dosage = dosage;
        }

        public void setDosageUnit(String dosageUnit) {
            DosageUnit = dosageUnit;
        }

        public void setIsActive(int isActive) {
            IsActive = isActive;
        }

        public void setIsAfterFood(int isAfterFood) {
            IsAfterFood = isAfterFood;
        }

        public void setIsBeforeFood(int isBeforeFood) {
            IsBeforeFood = isBeforeFood;
        }

        public void setIsLiquid(int isLiquid) {
            IsLiquid = isLiquid;
        }

        public void setIsNew(int isNew) {
            IsNew = isNew;
        }

        public void setMedicationDetailsID(String medicationDetailsID) {
            MedicationDetailsID = medicationDetailsID;
        }

        public void setMedicationID(String medicationID) {
            MedicationID = medicationID;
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

        public void setTimeIntervalParameterId(String timeIntervalParameterId) {
            TimeIntervalParameterId = timeIntervalParameterId;
        }

        public void setTimes(String times) {
            Times = times;
        }

        public void setTotalTablets(float totalTablets) {
            TotalTablets = totalTablets;
        }

        public void setTotalTabletsBreakfast(String totalTabletsBreakfast) {
            TotalTabletsBreakfast = totalTabletsBreakfast;
        }

        public void setTotalTabletsDinner(String totalTabletsDinner) {
            TotalTabletsDinner = totalTabletsDinner;
        }

        public void setTotalTabletsLunch(String totalTabletsLunch) {
            TotalTabletsLunch = totalTabletsLunch;
        }
    }

    /**
     * Inner class with one time-of-day entry for a medicine. TimeADay is an int that defaults to
     * 0, and the String ids start as null until they are set.
     */
    public class PrescriptionUdtTimesMedicationTimesList{
        public int TimeADay;
        public String MedicineTimesADayId, MedicineId, MedicationDetailsID, CreatedUpdatedBy;

        public String getCreatedUpdatedBy() {
            return CreatedUpdatedBy;
        }

        public String getMedicationDetailsID() {
            return MedicationDetailsID;
        }

        public String getMedicineId() {
            return MedicineId;
        }

        public String getMedicineTimesADayId() {
            return MedicineTimesADayId;
        }

        public int getTimeADay() {
            return TimeADay;
        }

        public void setCreatedUpdatedBy(String createdUpdatedBy) {
            CreatedUpdatedBy = createdUpdatedBy;
        }

        public void setMedicationDetailsID(String medicationDetailsID) {
            MedicationDetailsID = medicationDetailsID;
        }

        public void setMedicineId(String medicineId) {
            MedicineId = medicineId;
        }

        public void setMedicineTimesADayId(String medicineTimesADayId) {
            MedicineTimesADayId = medicineTimesADayId;
        }

        public void setTimeADay(int timeADay) {
            TimeADay = timeADay;
        }
    }
    /**
     * Stores the caller's list reference, so later changes to that list show up in this request.
     * Passing null makes the matching getter return null from then on.
     */
    public void setPrescriptionUdtDetailsMedicationList(ArrayList<PrescriptionUdtDetailsMedicationList> prescriptionUdtDetailsMedicationList) {
        UDTDetails = prescriptionUdtDetailsMedicationList;
    }

    /**
     * Like the details setter, this replaces the list reference, and any rows added earlier
     * through the getter are dropped.
     */
    public void setPrescriptionUdtTimesMedicationTimesList(ArrayList<PrescriptionUdtTimesMedicationTimesList> prescriptionUdtTimesMedicationTimesList) {
        UDTTimes = prescriptionUdtTimesMedicationTimesList;
    }

    /**
     * Returns the live list, so adding rows to the result changes this request directly.
     */
    public ArrayList<PrescriptionUdtDetailsMedicationList> getPrescriptionUdtDetailsMedicationList() {
        return UDTDetails;
    }

    public ArrayList<PrescriptionUdtTimesMedicationTimesList> getPrescriptionUdtTimesMedicationTimesList() {
        return UDTTimes;
    }
}
