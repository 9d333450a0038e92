/*
 * Wraps the sub-district list in a nested Result object. Result has no default, so it stays null
 * until set. The wrapper's list starts as an empty ArrayList when the wrapper is built by its
 * constructor. Its getter returns that same list object.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

/**
 * Sub-districts of one district (get_sub_districts), each a code and a name.
 */
public class SubDistrictListResponse extends ResponseBaseModel {

    public SubDistrictListWrapper Result;

    public class SubDistrictListWrapper {

        public ArrayList<CodeNameModel> subDistrictsList = new ArrayList<CodeNameModel>();

        public ArrayList<CodeNameModel> getSubDistrictsList() {
            return subDistrictsList;
        }
    }

    public SubDistrictListWrapper getResult() {
        return Result;
    }
}
