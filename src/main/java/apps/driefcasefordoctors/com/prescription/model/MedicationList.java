/*
 * Holds one medicine line of a prescription as a mutable bean: name, IDs, dose, unit, days, timing
 * and food markers and per-meal doses are all kept as strings, next to three per-meal booleans,
 * SOS and long-term flags and a per-day dosage map. Every method is a plain getter or setter, so
 * nothing is checked, converted or derived from one field to another. PrescriptionRequestModel
 * carries a list of these. Every string field starts null except the composition, and every flag
 * starts false.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.util.Hashtable;

public class MedicationList
{
    /**
     * AfterFood, BeforeFood, IsNew and IsLiquid are strings, not booleans, so whatever text a
     * caller stores is kept as given and no set of values is enforced.
     */
    private String AfterFood;

    private String LunchDosage;

    private String NoOfDays;

    private String TimeIntervalId;

    private String Times;

    private String MedicineName;

    private String Dosage;

    private String IsNew;

    private String DosageUnit;
    private String EprescriptionMedicineId;

    private String BeforeFood;

    private String IsLiquid;

    private String DinnerDosage;

    private String MedicineId;
    /**
     * Despite its prefix this is a single String holding one text value, not a collection.
     */
    private String lstDosageTimesList;
    private String BeakFastDosage;
    /**
     * Kept as text here, while the search response keeps breakfast, lunch and dinner tablet totals
     * as doubles, so moving a value between the two needs a conversion by the caller.
     */
    private String TotalTablets;

    /**
     * These per-meal flags are independent of the matching dosage strings; setting LunchDosage to
     * "1", for example, leaves isGiveLunchDosage false until setGiveLunchDosage(true) is called.
     */
    private boolean isGiveDinnerDosage;
    private boolean isGiveLunchDosage;
    private boolean isGiveBeakFastDosage;

    /**
     * Starts null, so the getter returns null until a map is set; as a Hashtable the map rejects
     * null keys and null values with NullPointerException.
     */
    private Hashtable<String, String> htMedicineDosagePerDay;
    


    private boolean isSOS;
    private boolean isLongTem;
    /**
     * Defaults to the empty string, unlike the other text fields, so getMedicineComposition
     * returns "" rather than null when it was never set.
     */
    private String medicineComposition="";

    public boolean isLongTem() {
        return isLongTem;
    }

    public void setLongTem(boolean longTem) {
        isLongTem = longTem;
    }

    public boolean isSOS() {
        return isSOS;
    }

    public void setSOS(boolean SOS) {
        isSOS = SOS;
    }

    public String getLstDosageTimesList() {
        return lstDosageTimesList;
    }

    public void setLstDosageTimesList(String lstDosageTimesList) {
        this.lstDosageTimesList = lstDosageTimesList;
    }

    public String getBeakFastDosage ()
    {
        return BeakFastDosage;
    }
    public boolean isGiveDinnerDosage() {
        return isGiveDinnerDosage;
    }

    public void setGiveDinnerDosage(boolean giveDinnerDosage) {
        isGiveDinnerDosage = giveDinnerDosage;
    }

    public boolean isGiveLunchDosage() {
        return isGiveLunchDosage;
    }

    public void setGiveLunchDosage(boolean giveLunchDosage) {
        isGiveLunchDosage = giveLunchDosage;
    }

    public boolean isGiveBeakFastDosage() {
        return isGiveBeakFastDosage;
    }

    public void setGiveBeakFastDosage(boolean giveBeakFastDosage) {
        isGiveBeakFastDosage = giveBeakFastDosage;
    }
    public void setBeakFastDosage (String BeakFastDosage)
    {
        this.BeakFastDosage = BeakFastDosage;
    }
    public String getTotalTablets ()
    {
        return TotalTablets;
    }

    public void setTotalTablets (String TotalTablets)
    {
        this.TotalTablets = TotalTablets;
    }

    public String getAfterFood ()
    {
        return AfterFood;
    }

    public void setAfterFood (String AfterFood)
    {
        this.AfterFood = AfterFood;
    }

    public String getLunchDosage ()
    {
        return LunchDosage;
    }

    public void setLunchDosage (String LunchDosage)
    {
        this.LunchDosage = LunchDosage;
    }

    public String getNoOfDays ()
    {
        return NoOfDays;
    }

    public void setNoOfDays (String NoOfDays)
    {
        this.NoOfDays = NoOfDays;
    }

    public String getTimeIntervalId ()
    {
        return TimeIntervalId;
    }

    public void setTimeIntervalId (String TimeIntervalId)
    {
        this.TimeIntervalId = TimeIntervalId;
    }

    public String getTimes ()
    {
        return Times;
    }

    public void setTimes (String Times)
    {
        this.Times = Times;
    }

    public String getMedicineName ()
    {
        return MedicineName;
    }

    public void setMedicineName (String MedicineName)
    {
        this.MedicineName = MedicineName;
    }

    public String getDosage ()
    {
        return Dosage;
    }

    public void setDosage (String Dosage)
    {
        this.Dosage = Dosage;
    }

    public String getIsNew ()
    {
        return IsNew;
    }

    public void setIsNew (String IsNew)
    {
        this.IsNew = IsNew;
    }

    public String getDosageUnit ()
    {
        return DosageUnit;
    }

    public void setDosageUnit (String DoasgeUnit)
    {
        this.DosageUnit = DoasgeUnit;
    }

    public String getEprescriptionMedicineId ()
    {
        return EprescriptionMedicineId;
    }

    public void setEprescriptionMedicineId (String EprescriptionMedicineId)
    {
        this.EprescriptionMedicineId = EprescriptionMedicineId;
    }

    public String getBeforeFood ()
    {
        return BeforeFood;
    }

    public void setBeforeFood (String BeforeFood)
    {
        this.BeforeFood = BeforeFood;
    }

    public String getIsLiquid ()
    {
        return IsLiquid;
    }

    public void setIsLiquid (String IsLiquid)
    {
        this.IsLiquid = IsLiquid;
    }

    public String getDinnerDosage ()
    {
        return DinnerDosage;
    }

    public void setDinnerDosage (String DinnerDosage)
    {
        this.DinnerDosage = DinnerDosage;
    }

    public Hashtable<String, String> getHtMedicineDosagePerDay() {
        return htMedicineDosagePerDay;
    }

    /**
     * Stores the caller's map itself, not a copy, so later puts or removes on that map show
     * through getHtMedicineDosagePerDay.
     */
    public void setHtMedicineDosagePerDay(Hashtable<String, String> htMedicineDosagePerDay) {
        this.htMedicineDosagePerDay = htMedicineDosagePerDay;
    }

    public String getMedicineId ()
    {
        return MedicineId;
    }

    public void setMedicineId (String MedicineId)
    {
        this.MedicineId = MedicineId;
    }

    @Override
    public String toString()
    {
        // Covers identity, dose, timing, food and total fields but leaves out the three per-meal
        // doses and flags, TimeIntervalId, the per-day map, SOS, long-term and composition; the
        // unit is labelled DoasgeUnit in the output, and null fields print as "null" without
        // throwing.
        return "ClassPojo [lstDosageTimesList = "+lstDosageTimesList+", TotalTablets = "+TotalTablets+", AfterFood = "+AfterFood+", IsNew = "+IsNew+", EprescriptionMedicineId = "+EprescriptionMedicineId+", Dosage = "+Dosage+", BeforeFood = "+BeforeFood+", IsLiquid = "+IsLiquid+", Times = "+Times+", MedicineId = "+MedicineId+", MedicineName = "+MedicineName+", NoOfDays = "+NoOfDays+" ,DoasgeUnit = "+DosageUnit+"]";
    }

    public String getMedicineComposition() {
        return medicineComposition;
    }

    public void setMedicineComposition(String medicineComposition) {
        this.medicineComposition = medicineComposition;
    }
}
