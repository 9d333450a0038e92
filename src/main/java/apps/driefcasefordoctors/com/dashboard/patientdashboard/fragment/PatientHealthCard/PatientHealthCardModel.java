/*
 * Holds one health card row as public strings with plain getters and setters: a parameter key, its
 * type and type id, the entered value, a comment, a timestamp string, and the detail and master
 * ids. NewAdapter picks its layout from HealthType and parses and rewrites HealthDetailValue, a
 * single text or "lower#upper" for other types. It also chooses the comment icon by whether
 * HealthDetailComment is blank and shows the delete icon by comparing HealthMasterId with a fixed
 * id string. None of these fields is checked for null, so a null type, value, comment or master id
 * throws once the adapter binds the row.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

public class PatientHealthCardModel {
    public String HealthDetailValue;
    public String HealthParameterKey;
    public String HealthTypeId;
    public String HealthType;
    public String HealthDetailId;
    public String HealthMasterId;
    public String HealthDetailComment;
    public String HealthDateTime;

    /**
     * The arguments come in a different order from the fields: healthType comes before
     * healthTypeId, date fills HealthDateTime, and healthDetailId comes last, so positional calls
     * must follow this signature.
     */
    public PatientHealthCardModel(String healthDetailValue, String healthParameterKey, String healthType, String healthTypeId, String healthMasterId, String healthDetailComment,String date, String healthDetailId) {

        this.HealthDetailValue = healthDetailValue;
        this.HealthParameterKey = healthParameterKey;
        this.HealthType=healthType;
        this.HealthTypeId=healthTypeId;
        this.HealthMasterId=healthMasterId;
        this.HealthDetailComment=healthDetailComment;
        this.HealthDateTime=date;
        this.HealthDetailId=healthDetailId;

    }

    public String getHealthDetailValue() {
        return HealthDetailValue;
    }

    public void setHealthDetailValue(String healthDetailValue) {
        HealthDetailValue = healthDetailValue;
    }

    public String getHealthParameterKey() {
        return HealthParameterKey;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public String getHealthTypeId() {
        return HealthTypeId;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    public String getHealthType() {
        return HealthType;
    }

    public void setHealthType(String healthType) {
        HealthType = healthType;
    }


    public String getHealthDetailId() {
        return HealthDetailId;
    }

    public void setHealthDetailId(String healthDetailId) {
        HealthDetailId = healthDetailId;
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
