/*
 * One health history entry: parameter key, value, type, type id, master id, comment and date-time,
 * all held as strings that start empty rather than null. The fields are public and also have
 * getters and setters. Both routes read and write the same storage, so callers may mix them.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

public class HistoryModel {


    public String HealthParameterKey = "";



    /**
     * The value is kept as text, so any numeric parsing or unit handling is left to callers.
     */
    public String HealthDetailValue = "";

    public String HealthType = "";

    public String HealthTypeId = "";

    public String HealthMasterId = "";

    public String HealthDetailComment = "";

    /**
     * Date and time are kept in one string; no format is checked or enforced here.
     */
    public String HealthDateTime = "";

    public String getHealthParameterKey() {
        return HealthParameterKey;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public String getHealthDetailValue() {
        return HealthDetailValue;
    }

    public void setHealthDetailValue(String healthDetailValue) {
        HealthDetailValue = healthDetailValue;
    }

    public String getHealthType() {
        return HealthType;
    }

    public void setHealthType(String healthType) {
        HealthType = healthType;
    }

    public String getHealthTypeId() {
        return HealthTypeId;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    public String getHealthDetailComment() {
        return HealthDetailComment;
    }

    public void setHealthDetailComment(String healthDetailComment) {
        HealthDetailComment = healthDetailComment;
    }

    public String getHealthDateTime() {
        return HealthDateTime;
    }

    public void setHealthDateTime(String healthDateTime) {
        HealthDateTime = healthDateTime;
    }
}
