/*
 * Response model whose Result wraps a list of vaccine entries, each holding a name and an id.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseGetAllVaccineList extends ResponseBaseModel {
    private VaccineListWrapper Result;

    public VaccineListWrapper getResult() {
        return Result;
    }

    public void setResult(VaccineListWrapper result) {
        Result = result;
    }

    public class VaccineListWrapper {

        /**
         * The list has no setter. It is public, starts empty, and its entries are read through
         * their public fields, which start null.
         */
        public ArrayList<VaccineList> VaccineList = new ArrayList<>();

        public ArrayList<VaccineList> getVaccineList() {
            return VaccineList;
        }

        public class VaccineList {
            public String Vaccine;
            public String VaccineId;
        }
    }
}
