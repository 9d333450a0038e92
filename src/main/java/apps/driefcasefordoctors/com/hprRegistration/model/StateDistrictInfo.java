/*
 * Holds one state, district and sub-district set, each level as a code with its name, in plain
 * public fields that the getters and setters read and write directly.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

public class StateDistrictInfo {

/**
 * No field has an initializer, so each holds whatever the constructor or a setter last stored,
 * null included.
 */
public String StateCode;
public String StateName;
public String DistrictCode;
public String DistrictName;
public String SubDistrictCode;
public String SubDistrictName;

    /**
     * The only constructor takes all six values as code-then-name pairs, from state down to
     * sub-district. Every argument is a String, so swapping two still compiles but silently
     * mislabels the data.
     */
    public StateDistrictInfo(String stateCode, String stateName, String districtCode, String districtName, String subDistrictCode, String subDistrictName) {
        StateCode = stateCode;
        StateName = stateName;
        DistrictCode = districtCode;
        DistrictName = districtName;
        SubDistrictCode = subDistrictCode;
        SubDistrictName = subDistrictName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getStateCode() {
        return StateCode;
    }

    public String getStateName() {
        return StateName;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setSubDistrictCode(String subDistrictCode) {
        SubDistrictCode = subDistrictCode;
    }

    public void setSubDistrictName(String subDistrictName) {
        SubDistrictName = subDistrictName;
    }
}
