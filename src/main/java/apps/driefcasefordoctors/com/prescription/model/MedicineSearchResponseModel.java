/*
 * Models a medicine search reply: the shared response base plus one Result, which holds a
 * last-checked timestamp and a list of MedicinesList entries. Each entry keeps a medicine's IDs,
 * dose, unit, days, timing and food markers as strings, a composition that defaults to "", and
 * breakfast, lunch and dinner tablet totals as doubles that start at 0. Only the medicine name is
 * changed on the way through: it is uppercased both when set and when read. Result and
 * MedicinesList are inner, not static, classes, so each instance is tied to an enclosing response
 * object.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MedicineSearchResponseModel
    extends ResponseBaseModel
{



    /**
     * The field and its type share the name Result; Java keeps type names and variable names
     * apart, so the declarations still refer to the nested class.
     */
    private Result Result;

    public Result getResult ()
    {
        return Result;
    }

    public void setResult (Result Result)
    {
        this.Result = Result;
    }

    /**
     * As a non-static inner class, Result can only be created through an existing outer instance,
     * as in response.new Result(); the same holds for MedicinesList.
     */
    public class Result
    {
        private String LastCheckedDtm;

        /**
         * Starts null, so a Result whose list was never set returns null from getMedicinesList,
         * not an empty list.
         */
        private ArrayList<MedicinesList> MedicinesList;

        public String getLastCheckedDtm ()
        {
            return LastCheckedDtm;
        }

        public void setLastCheckedDtm (String LastCheckedDtm)
        {
            this.LastCheckedDtm = LastCheckedDtm;
        }

        public ArrayList<MedicinesList> getMedicinesList ()
        {
            return MedicinesList;
        }

        public void setMedicinesList (ArrayList<MedicinesList> MedicinesList)
        {
            this.MedicinesList = MedicinesList;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [MedicinesList = "+MedicinesList+", LastCheckedDtm = "+LastCheckedDtm+"]";
        }
    }

    public class MedicinesList
    {

        public String getTimeaday() {
            return Timeaday;
        }

        public void setTimeaday(String timeaday) {
            Timeaday = timeaday;
        }

        public String getFoundindoctor() {
            return Foundindoctor;
        }

        public void setFoundindoctor(String foundindoctor) {
            Foundindoctor = foundindoctor;
        }

        private String MedicineName;

        private String Dosage;

        private String Dosageunit;

        private String Eprescriptionmedicineid;

        private String Isbeforefood;

        private String Isliquid;

        private String Foundindoctor;

        private String MedicineId;

        private String Noofdays;

        private String Times;

        private String Totaltablets;

        private String Isafterfood;

        private String Timeaday;

        private String MedicineComposition="";

        /**
         * The three per-meal totals start at 0.0 and are independent of the Totaltablets string;
         * nothing here sums them into it.
         */
        private double TotalTabletsBreakfast=0;

        private double TotalTabletsLunch=0;

        private double TotalTabletsDinner=0;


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

        /**
         * Uppercases on every read, so a value placed in the field by any path other than the
         * setter still comes out uppercase; reading before a name is stored throws
         * NullPointerException because the field starts null, and toUpperCase uses the default
         * locale.
         */
        public String getMedicineName ()
        {
            return MedicineName.toUpperCase();
        }

        /**
         * Stores the name already uppercased, so "Paracetamol" is kept as "PARACETAMOL"; a null
         * argument throws NullPointerException.
         */
        public void setMedicineName (String MedicineName)
        {
            this.MedicineName = MedicineName.toUpperCase();
        }

        public String getDosage ()
        {
            return Dosage;
        }

        public void setDosage (String Dosage)
        {
            this.Dosage = Dosage;
        }

        public String getDosageunit ()
        {
            return Dosageunit;
        }

        public void setDosageunit (String Dosageunit)
        {
            this.Dosageunit = Dosageunit;
        }

        public String getEprescriptionmedicineid ()
        {
            return Eprescriptionmedicineid;
        }

        public void setEprescriptionmedicineid (String Eprescriptionmedicineid)
        {
            this.Eprescriptionmedicineid = Eprescriptionmedicineid;
        }

        public String getIsbeforefood ()
        {
            return Isbeforefood;
        }

        public void setIsbeforefood (String Isbeforefood)
        {
            this.Isbeforefood = Isbeforefood;
        }

        public String getIsliquid ()
        {
            return Isliquid;
        }

        public void setIsliquid (String Isliquid)
        {
            this.Isliquid = Isliquid;
        }

        public String getMedicineId ()
        {
            return MedicineId;
        }

        public void setMedicineId (String MedicineId)
        {
            this.MedicineId = MedicineId;
        }

        public String getNoofdays ()
        {
            return Noofdays;
        }

        public void setNoofdays (String Noofdays)
        {
            this.Noofdays = Noofdays;
        }

        public String getTimes ()
        {
            return Times;
        }

        public void setTimes (String Times)
        {
            this.Times = Times;
        }

        public String getTotaltablets ()
        {
            return Totaltablets;
        }

        public void setTotaltablets (String Totaltablets)
        {
            this.Totaltablets = Totaltablets;
        }

        public String getIsafterfood ()
        {
            return Isafterfood;
        }

        public void setIsafterfood (String Isafterfood)
        {
            this.Isafterfood = Isafterfood;
        }

        @Override
        public String toString()
        {
            // Reads the raw field rather than the getter, so a null name prints as "null" instead
            // of throwing; every field except the name is left out.
            return "ClassPojo [MedicineName = "+MedicineName+"]";
        }

        public String getMedicineComposition() {
            return MedicineComposition;
        }

        public void setMedicineComposition(String medicineComposition) {
            MedicineComposition = medicineComposition;
        }
    }
}
