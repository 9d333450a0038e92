package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

/**
 * Flat holder for one tracker report entry, with the eight fields of the nested TrackerReportList
 * in the response models, as a top-level class that needs no enclosing instance. Values come in
 * through the single all-fields constructor and can be replaced by setters, and getters return
 * whatever was stored, null included.
 */
public class TrackerReportListModel {

    private String HealthDetailId;
    private String HealthMasterId;
    private String HealthTypeId;
    private String HealthType;
    private String HealthParameterKey;
    private String HealthDetailValue;
    private String HealthDetailComment;
    /**
     * One combined date-time string, where TrackerReportHistoryModel splits date and time in two;
     * it is stored as given, without parsing.
     */
    private String HealthDateTime;

    public void setHealthDateTime(String healthDateTime) {
        HealthDateTime = healthDateTime;
    }

    public void setHealthDetailComment(String healthDetailComment) {
        HealthDetailComment = healthDetailComment;
    }

    public void setHealthDetailId(String healthDetailId) {
        HealthDetailId = healthDetailId;
    }

    public void setHealthDetailValue(String healthDetailValue) {
        HealthDetailValue = healthDetailValue;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public void setHealthType(String healthType) {
        HealthType = healthType;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    public String getHealthDateTime() {
        return HealthDateTime;
    }
    public String getHealthDetailComment() {
        return HealthDetailComment;
    }
    public String getHealthDetailId() {
        return HealthDetailId;
    }
    public String getHealthDetailValue() {
        return HealthDetailValue;
    }
    public String getHealthMasterId() {
        return HealthMasterId;
    }
    public String getHealthParameterKey() {
        return HealthParameterKey;
    }
    public String getHealthType() {
        return HealthType;
    }
    public String getHealthTypeId() {
        return HealthTypeId;
    }

    /**
     * Parameter order follows field declaration order, with healthType fourth. Since every
     * parameter is a String, a swapped argument still compiles and lands in the wrong field.
     */
    public TrackerReportListModel(String healthDetailId, String healthMasterId, String healthTypeId, String healthType, String healthParameterKey, String healthDetailValue, String healthDetailComment, String healthDateTime) {
        HealthDetailId = healthDetailId;
        HealthMasterId = healthMasterId;
        HealthTypeId = healthTypeId;
        HealthType = healthType;
        HealthParameterKey = healthParameterKey;
        HealthDetailValue = healthDetailValue;
        HealthDetailComment = healthDetailComment;
        HealthDateTime = healthDateTime;
    }

}
