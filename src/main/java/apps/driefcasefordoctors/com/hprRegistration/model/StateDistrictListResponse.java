/*
 * Models a reply that lists states, each with its districts. Result holds a wrapper, the wrapper
 * holds a list of stateDistricts, and each stateDistricts entry holds its own list of District
 * objects. Both lists start empty, so iterating a freshly built wrapper or state yields no items
 * instead of failing. Result itself stays null until set.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class StateDistrictListResponse extends ResponseBaseModel {

    public StateDistrictListWrapper Result;
    public class StateDistrictListWrapper {

        /**
         * setStateDistrictsList stores the given list itself, so later changes to that list show
         * up here. Passing null replaces the empty default with null.
         */
        public ArrayList<stateDistricts> stateDistrictsList = new ArrayList<stateDistricts>();

        public ArrayList<stateDistricts> getStateDistrictsList() {
            return stateDistrictsList;
        }

        public void setStateDistrictsList(ArrayList<stateDistricts> stateDistrictsList) {
            this.stateDistrictsList = stateDistrictsList;
        }


        public class stateDistricts {

            public String code = "";
            public String name = "";

            public ArrayList<District> districts = new ArrayList<District>();

            public String getCode() {
                return code;
            }

            public ArrayList<District> getDistricts() {
                return districts;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDistricts(ArrayList<District> districts) {
                this.districts = districts;
            }

            public void setName(String name) {
                this.name = name;
            }

        }


        /**
         * Declared beside stateDistricts in the wrapper rather than inside it, so creating one
         * needs a wrapper instance, not a state.
         */
        public class District {

            public String code = "";
            public String name = "";

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }

    public StateDistrictListWrapper getResult() {
        return Result;
    }

    public void setResult(StateDistrictListWrapper result) {
        Result = result;
    }
}
