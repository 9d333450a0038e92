/*
 * Holds one date string and one time string as a pair, the same two fields as the nested date-time
 * entry in the tracker report responses.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

public class TrackerDateTimeModel {
    private String HealthDate;
    private String HealthTime;

    public String getHealthDate() {
        return HealthDate;
    }

    public String getHealthTime() {
        return HealthTime;
    }

    public void setHealthDate(String healthDate) {
        HealthDate = healthDate;
    }

    public void setHealthTime(String healthTime) {
        HealthTime = healthTime;
    }

    /**
     * Both values are stored exactly as given, with no parsing, format check or null check.
     */
    public TrackerDateTimeModel(String healthDate, String healthTime) {
        HealthDate = healthDate;
        HealthTime = healthTime;
    }
}
