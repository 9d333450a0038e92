/*
 * One health-card row, held in the activity's list and sent back through SortOrderRequestModel in
 * HealthMasterList. Gson writes field names as keys by default, so parameterName, paramatertype,
 * HealthMasterId and SortOrder are also the JSON keys of that list.
 */
package apps.driefcasefordoctors.com.healthcard;

public class HeathCardModel {

    public String parameterName,paramatertype,HealthMasterId;
    public int SortOrder;

    /**
     * Arguments come in the order name, type, master id, sort order, which is the order the
     * presenter passes them.
     */
    public HeathCardModel(String parameterName, String paramatertype, String masterid, int
            sortOrder){

        this.parameterName = parameterName;
        this.paramatertype = paramatertype;
        this.HealthMasterId = masterid;
        this.SortOrder = sortOrder;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public String getParamatertype() {
        return paramatertype;
    }

    public String getParameterName() {
        return parameterName;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    public void setParamatertype(String paramatertype) {
        this.paramatertype = paramatertype;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
