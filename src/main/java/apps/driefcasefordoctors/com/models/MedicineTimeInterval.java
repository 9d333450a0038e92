/*
 * Describes one medicine timing option as an id, a display name and a sort position, all set by
 * the single constructor. There is no no-argument constructor, and the setters can change each
 * value afterwards.
 */
package apps.driefcasefordoctors.com.models;

public class MedicineTimeInterval {

    public String ParameterID;
    public String ParameterName;
    public int SortOrder;

    public MedicineTimeInterval(String ParameterID, String ParameterName, int SortOrder) {
        this.ParameterID = ParameterID;
        this.ParameterName = ParameterName;
        this.SortOrder=SortOrder;
    }

    public String getParameterID() {
        return ParameterID;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }

    public void setParameterName(String parameterName) {
        ParameterName = parameterName;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
