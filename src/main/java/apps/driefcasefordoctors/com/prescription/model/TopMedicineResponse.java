/*
 * Response whose Result wraps two lists: TopMedicinesList of MedicineDetails entries and
 * TopMedicineTimeList of MedicineTimeDetails entries. Both entry types carry
 * EprescriptionMedicineId and MedicineId, and no code here links the lists, so matching a medicine
 * to its time rows means joining on those ids. Result has no initializer and is null until set.
 * Both lists start empty, and every string field starts empty, every number zero and every flag
 * false.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class TopMedicineResponse extends ResponseBaseModel {

    /**
     * TopMedicineWrapper and its two nested classes are all non-static inner classes, so a
     * MedicineDetails or MedicineTimeDetails instance needs an enclosing wrapper, which in turn
     * needs an enclosing response.
     */
    public class TopMedicineWrapper {


        /**
         * Same fields as TopMedicineDetailModel minus its int id and selection flag; converting
         * between the two means copying each field through the accessors.
         */
        public class MedicineDetails {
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

            /**
             * EprescriptionMedicineId and EprescriptionId are separate strings; both start empty
             * and neither is checked against the other.
             */
            public String getEprescriptionMedicineId() {
                return EprescriptionMedicineId;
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

            /**
             * NoOfDays is an int starting at 0; the setter accepts any int, including zero or
             * negative values.
             */
            public int getNoOfDays() {
                return NoOfDays;
            }

            /**
             * PrescribedCounter is only stored and returned; no method here increments it.
             */
            public int getPrescribedCounter() {
                return PrescribedCounter;
            }

            /**
             * Times is a string, while MedicineTimeDetails carries TimeADay as an int; nothing
             * here converts between them.
             */
            public String getTimes() {
                return Times;
            }

            /**
             * TotalTablets is a double, so a value such as 1.5 survives; it is stored as given and
             * never computed here from Dosage, Times or NoOfDays.
             */
            public double getTotalTablets() {
                return TotalTablets;
            }

            /**
             * IsBeforeFood and IsAfterFood are independent flags; nothing here stops both being
             * true or forces one of them.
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

            public void setTotalTablets(double totalTablets) {
                TotalTablets = totalTablets;
            }


        }

        /**
         * TopMedicinesList
         */
        ArrayList<MedicineDetails> TopMedicinesList = new ArrayList<>();

        /**
         * Each MedicineTimeDetails row carries its own MedicineTimesADayId plus
         * EprescriptionMedicineId and MedicineId, the same id fields MedicineDetails has; nothing
         * limits how many rows share one id.
         */
        public class MedicineTimeDetails {

            /**
             * MedicineTimesADayId
             */
            String MedicineTimesADayId = "";

            /**
             * EprescriptionMedicineId
             */
            String EprescriptionMedicineId = "";

            /**
             * MedicineId
             */
            String MedicineId = "";

            /**
             * TimeADay
             */
            int TimeADay = 0;

            public String getEprescriptionMedicineId() {
                return EprescriptionMedicineId;
            }

            public String getMedicineId() {
                return MedicineId;
            }

            public String getMedicineTimesADayId() {
                return MedicineTimesADayId;
            }

            /**
             * TimeADay is an int starting at 0; the setter accepts any int.
             */
            public int getTimeADay() {
                return TimeADay;
            }

            public void setEprescriptionMedicineId(String eprescriptionMedicineId) {
                EprescriptionMedicineId = eprescriptionMedicineId;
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
         * TopMedicineTimeList
         */
        ArrayList<MedicineTimeDetails> TopMedicineTimeList = new ArrayList<>();

        /**
         * Both list getters return the live lists, so changes by the caller alter this wrapper;
         * the setters replace the reference without copying and can store null.
         */
        public ArrayList<MedicineTimeDetails> getTopMedicineTimeList() {
            return TopMedicineTimeList;
        }

        public ArrayList<MedicineDetails> getTopMedicinesList() {
            return TopMedicinesList;
        }

        public void setTopMedicineTimeList(ArrayList<MedicineTimeDetails> topMedicineTimeList) {
            TopMedicineTimeList = topMedicineTimeList;
        }

        public void setTopMedicinesList(ArrayList<MedicineDetails> topMedicinesList) {
            TopMedicinesList = topMedicinesList;
        }
    }

    public TopMedicineWrapper Result;

    /**
     * Null unless setResult was called or the field, which is public, was assigned directly.
     */
    public TopMedicineWrapper getResult() {
        return Result;
    }

    public void setResult(TopMedicineWrapper result) {
        Result = result;
    }

}
