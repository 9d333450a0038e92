/*
 * Reply describing one medicine's dosing: Result points to a single inner wrapper with dose text,
 * unit, timing flags, tablet counts, day count and composition. Most fields are public and
 * defaulted, but the three per-meal tablet counts are private and can only be reached through
 * their getters and setters. No method computes or cross-checks values, so the total tablet count
 * and the per-meal counts are stored independently.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class MedicineDetailResponse extends ResponseBaseModel {

    /**
     * Null until setResult runs or the field is assigned directly; getResult() then returns null.
     */
    public MedicineDetailWrapper Result;

    public MedicineDetailWrapper getResult() {
        return Result;
    }

    public void setResult(MedicineDetailWrapper result) {
        Result = result;
    }

    public class MedicineDetailWrapper {

        public String Dosage = "";

        /**
         * Text fields such as this one default to empty and are stored as given, with no parsing.
         */
        public String Timeaday = "";

        /**
         * Boolean flags default to false. Isbeforefood and Isafterfood are separate fields, so
         * nothing here stops both being true or both being false.
         */
        public boolean Isliquid;

        public boolean Foundindoctor;

        public String Eprescriptionmedicineid = "";

        public String Dosageunit = "";

        public boolean Isbeforefood;

        public boolean Isafterfood;

        public String Times = "";

        /**
         * Stored as a double, so fractional counts such as 1.5 fit; defaults to 0.
         */
        public double Totaltablets;

        /**
         * Unlike the boolean flags above, these two markers are ints defaulting to 0, with no
         * limit on their values.
         */
        public int IsLongTerm;

        public int IsSOS;

        /**
         * Number of days as an int defaulting to 0; nothing here multiplies it into Totaltablets.
         */
        public int Noofdays;

        public String MedicineComposition = "";

        /**
         * Private, unlike the other fields, so code that reads fields directly by name cannot
         * reach it; use getTotalTabletsBreakfast and setTotalTabletsBreakfast instead. The lunch
         * and dinner counts below follow the same rule.
         */
        private double TotalTabletsBreakfast = 0.0;

        private double TotalTabletsLunch = 0.0;

        private double TotalTabletsDinner = 0.0;

        public double getTotalTabletsBreakfast() {
            return TotalTabletsBreakfast;
        }

        public void setTotalTabletsBreakfast(double totalTabletsBreakfast) {
            TotalTabletsBreakfast = totalTabletsBreakfast;
        }

        public double getTotalTabletsDinner() {
            return TotalTabletsDinner;
        }

        public void setTotalTabletsDinner(double totalTabletsDinner) {
            TotalTabletsDinner = totalTabletsDinner;
        }

        public double getTotalTabletsLunch() {
            return TotalTabletsLunch;
        }

        public void setTotalTabletsLunch(double totalTabletsLunch) {
            TotalTabletsLunch = totalTabletsLunch;
        }

        public String getDosage() {
            return Dosage;
        }

        public String getDosageunit() {
            return Dosageunit;
        }

        public String getEprescriptionmedicineid() {
            return Eprescriptionmedicineid;
        }

        public int getIsLongTerm() {
            return IsLongTerm;
        }

        public int getIsSOS() {
            return IsSOS;
        }

        public String getMedicineComposition() {
            return MedicineComposition;
        }

        public int getNoofdays() {
            return Noofdays;
        }

        public String getTimeaday() {
            return Timeaday;
        }

        public String getTimes() {
            return Times;
        }

        public double getTotaltablets() {
            return Totaltablets;
        }

        public boolean isFoundindoctor() {
            return Foundindoctor;
        }

        /**
         * Getter names repeat the Is of the field, giving isIsafterfood, so callers must use the
         * doubled form.
         */
        public boolean isIsafterfood() {
            return Isafterfood;
        }

        public boolean isIsbeforefood() {
            return Isbeforefood;
        }

        public boolean isIsliquid() {
            return Isliquid;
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

        public void setFoundindoctor(boolean foundindoctor) {
            Foundindoctor = foundindoctor;
        }

        public void setIsLongTerm(int isLongTerm) {
            IsLongTerm = isLongTerm;
        }

        public void setIsSOS(int isSOS) {
            IsSOS = isSOS;
        }

        public void setIsafterfood(boolean isafterfood) {
            Isafterfood = isafterfood;
        }

        public void setIsbeforefood(boolean isbeforefood) {
            Isbeforefood = isbeforefood;
        }

        public void setIsliquid(boolean isliquid) {
            Isliquid = isliquid;
        }

        public void setMedicineComposition(String medicineComposition) {
            MedicineComposition = medicineComposition;
        }

        public void setNoofdays(int noofdays) {
            Noofdays = noofdays;
        }

        public void setTimeaday(String timeaday) {
            Timeaday = timeaday;
        }

        public void setTimes(String times) {
            Times = times;
        }

        public void setTotaltablets(double totaltablets) {
            Totaltablets = totaltablets;
        }
    }
}
