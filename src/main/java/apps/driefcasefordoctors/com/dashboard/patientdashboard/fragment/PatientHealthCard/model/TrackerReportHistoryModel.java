package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

/**
 * Flat holder for one tracker history entry, with the same eight fields as the nested
 * TrackerReportHistoryList in the response models, but as a top-level class that needs no
 * enclosing instance. The only constructor takes every field in declaration order. There is no
 * empty constructor, so an instance is built by passing all eight strings, and setters may then
 * replace any of them one at a time.
 */
public class TrackerReportHistoryModel {

    private String HealthDetailId;
    private String HealthMasterId;
    private String HealthTypeId;
    private String HealthParameterKey;
    private String HealthDetailValue;
    private String HealthDetailComment;
    /**
     * Date and time are kept here as two separate strings, unlike TrackerReportListModel, which
     * holds one combined HealthDateTime; this class also has no HealthType field.
     */
    private String HealthDate;
    private String HealthTime;

    public void setHealthDate(String healthDate) {
        HealthDate = healthDate;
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

    public void setHealthTime(String healthTime) {
        HealthTime = healthTime;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    public String getHealthDate() {
        return HealthDate;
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
    public String getHealthTime() {
        return HealthTime;
    }
    public String getHealthTypeId() {
        return HealthTypeId;
    }

    /**
     * All eight parameters are Strings, so passing them in the wrong order still compiles and
     * silently stores values in the wrong fields. Keep call sites matched to this order.
     */
    public TrackerReportHistoryModel(String healthDetailId, String healthMasterId, String healthTypeId, String healthParameterKey, String healthDetailValue, String healthDetailComment, String healthDate, String healthTime) {
        HealthDetailId = healthDetailId;
        HealthMasterId = healthMasterId;
        HealthTypeId = healthTypeId;
        HealthParameterKey = healthParameterKey;
        HealthDetailValue = healthDetailValue;
        HealthDetailComment = healthDetailComment;
        HealthDate = healthDate;
        HealthTime = healthTime;
    }

}
