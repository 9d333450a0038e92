/*
 * Holds one health entry as a numeric type code, a name and a value string; lists of it travel in
 * HealthResult and PatientAddHealthRequest.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

public class PatientHealthModel {
    /**
     * An int, so it reads 0 when never set, while the two string fields read null.
     */
    private int HealthType;
    private String HealthTypeName;
    private String HealthTypeValue;

    public int getHealthType() {
        return HealthType;
    }

    public String getHealthTypeName() {
        return HealthTypeName;
    }

    public String getHealthTypeValue() {
        return HealthTypeValue;
    }

    public void setHealthType(int healthType) {
        HealthType = healthType;
    }

    public void setHealthTypeName(String healthTypeName) {
        HealthTypeName = healthTypeName;
    }

    public void setHealthTypeValue(String healthTypeValue) {
        HealthTypeValue = healthTypeValue;
    }
}
