/*
 * Standalone holder for one parameter entry: a string id, a string name and an integer sort order
 * that defaults to 0. Its fields match TimeIntervalResponse's ParameterDetail, but as a top-level
 * class it can be created without an enclosing wrapper.
 */
package apps.driefcasefordoctors.com.models;

public class TimerIntervalModel {

    public String ParameterID = "";
    public String ParameterName = "";
    public int SortOrder = 0;

    public String getParameterID() {
        return ParameterID;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public void setParameterName(String parameterName) {
        ParameterName = parameterName;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
