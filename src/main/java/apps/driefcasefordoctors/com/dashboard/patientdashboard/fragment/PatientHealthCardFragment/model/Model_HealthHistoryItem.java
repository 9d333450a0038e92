/*
 * Pairs one date with one value, both kept as plain strings, for a single health history entry.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

public class Model_HealthHistoryItem {
    /**
     * These fields are public, so code can change them without going through the setters.
     */
    public String Date;
    public String Value;

    public String getDate()
    {
        return Date;
    }

    public String getValue() {
        return this.Value;
    }

    public void setDate(String Date)
    {
        this.Date = Date;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
