/*
 * Models the response to a medication list request: the base response is extended with one Result
 * holding two lists, one of medication detail entries and one of times-a-day entries. Each entry
 * type exposes public fields plus plain getters and setters over the same fields. Result and both
 * entry types are non-static inner classes, so constructing one in code needs an enclosing
 * instance. The field names line up with what the medication save listener fills on its request
 * entries.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public  class GetMedicationListResponseModel extends ResponseBaseModel {

    /**
     * The field and its type share the name Result; the getter returns null until a Result is set.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    /**
     * Groups the two lists that the medication list call returns.
     */
    public class Result {

        /**
         * Both lists start empty, so their getters return non-null lists unless a setter stores
         * null.
         */
        ArrayList<PrescriptionSettingDetailMedicationList> prescriptionSettingDetailMedicationLists = new ArrayList<>();
        ArrayList<PrescriptionSettingMedicationTimesList> prescriptionSettingMedicationTimesLists = new ArrayList<>();

        public ArrayList<PrescriptionSettingDetailMedicationList> getPrescriptionSettingDetailMedicationLists() {
            return prescriptionSettingDetailMedicationLists;
        }

        public ArrayList<PrescriptionSettingMedicationTimesList> getPrescriptionSettingMedicationTimesLists() {
            return prescriptionSettingMedicationTimesLists;
        }

        public void setPrescriptionSettingDetailMedicationLists(ArrayList<PrescriptionSettingDetailMedicationList> prescriptionSettingDetailMedicationLists) {
            this.prescriptionSettingDetailMedicationLists = prescriptionSettingDetailMedicationLists;
        }

        public void setPrescriptionSettingMedicationTimesLists(ArrayList<PrescriptionSettingMedicationTimesList> prescriptionSettingMedicationTimesLists) {
            this.prescriptionSettingMedicationTimesLists = prescriptionSettingMedicationTimesLists;
        }

        /**
         * One configured medication: dosage and times are kept as text, while day and tablet
         * counts are numbers.
         */
        public class PrescriptionSettingDetailMedicationList {

            public String Dosage;
            public String DosageUnit;
            /**
             * The Is-prefixed fields are integers, matching the 0/1 values the save listener sends
             * for its flags.
             */
            public int IsActive;
            public int IsAfterFood;
            public int IsBeforeFood;
            public int IsDeleted;
            public int IsLiquid;
            public int IsLongTerm;
            public String MedicationDetailsID;
            public String MedicationID;
            /**
             * Starts as empty text rather than null, unlike the other string fields.
             */
            public String MedicineComposition = "";
            public String MedicineId;
            public String MedicineName;
            /**
             * Whole days; the save listener only sends this after checking it parses as an int of
             * at least 1.
             */
            public int NoOfDays;
            /**
             * Named TimeIntervalId here, while the save listener sets the interval through
             * setTimeIntervalParameterId on its request.
             */
            public String TimeIntervalId;
            /**
             * Kept as text, since the listener sends the times field without parsing it.
             */
            public String Times;
            /**
             * Total count as a double; the listener computes it as a float and sends 0 for
             * liquids.
             */
            public double TotalTablets;


            /**
             * The per-meal totals are doubles here, while the listener sends them as trimmed text.
             */
            public double TotalTabletsBreakfast;
            public double TotalTabletsDinner;
            public double TotalTabletsLunch;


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

            public int getIsDeleted() {
                return IsDeleted;
            }

            public int getIsLiquid() {
                return IsLiquid;
            }

            public int getIsLongTerm() {
                return IsLongTerm;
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

            public String getTimeIntervalId() {
                return TimeIntervalId;
            }

            public String getTimes() {
                return Times;
            }

            /**
             * Returns the stored total unchanged; no rounding is applied, so fractional counts
             * such as 12.5 come back as they are.
             */
            public double getTotalTablets() {
                return TotalTablets;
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

            public void setIsDeleted(int isDeleted) {
                IsDeleted = isDeleted;
            }

            public void setIsLiquid(int isLiquid) {
                IsLiquid = isLiquid;
            }

            public void setIsLongTerm(int isLongTerm) {
                IsLongTerm = isLongTerm;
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

            public void setTimeIntervalId(String timeIntervalId) {
                TimeIntervalId = timeIntervalId;
            }

            public void setTimes(String times) {
                Times = times;
            }

            public void setTotalTablets(double totalTablets) {
                TotalTablets = totalTablets;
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
        }

        /**
         * One times-a-day entry, linked to a medication detail through MedicationDetailsID and
         * MedicineId.
         */
        public class PrescriptionSettingMedicationTimesList {

            public int IsDeleted;
            public String MedicationDetailsID;
            public String MedicineId;
            /**
             * The save listener sends the all-zero identifier string for this id on every entry it
             * builds.
             */
            public String MedicineTimesADayId;
            /**
             * Doses per day; the save listener's checkboxes produce 1, 2 or 4.
             */
            public int TimeADay;

            public int getIsDeleted() {
                return IsDeleted;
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

            public void setIsDeleted(int isDeleted) {
                IsDeleted = isDeleted;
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
    }

}
