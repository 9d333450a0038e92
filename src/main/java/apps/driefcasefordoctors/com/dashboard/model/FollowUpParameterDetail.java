/*
 * Holds one follow-up parameter: its ID, type, name and an int active flag, all set by the
 * constructor and changeable through setters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class FollowUpParameterDetail {

    private String ParameterID;
    private String ParameterType;
    private String ParameterName;
    /**
     * Kept as an int, not a boolean, so any value can be stored; the code here gives no meaning to
     * particular values.
     */
    private int IsActive;

    /**
     * Takes the name before the type, while the fields are declared type before name, so callers
     * must pass the arguments in this order.
     */
    public FollowUpParameterDetail(String parameterID, String parameterName, String parameterType, int isActive) {
        ParameterID = parameterID;
        ParameterName = parameterName;
        ParameterType = parameterType;
        IsActive = isActive;
    }

    public int getIsActive() {
        return IsActive;
    }

    public String getParameterID() {
        return ParameterID;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public String getParameterType() {
        return ParameterType;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }

    public void setParameterName(String parameterName) {
        ParameterName = parameterName;
    }

    public void setParameterType(String parameterType) {
        ParameterType = parameterType;
    }
}
