/*
 * Models the response to a master list request: the base response gains one Result holding a list
 * of master entries, each with an id, a name and integer active and deleted flags. Result and the
 * entry type are non-static inner classes, so building one in code needs an enclosing instance.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public  class GetInvestMedicMasterResponseModel extends ResponseBaseModel {

    /**
     * The getter returns null until a Result is set.
     */
    private  Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }




    public class Result {

        /**
         * Starts empty, so the getter returns a non-null list unless the setter stores null.
         */
        ArrayList<PrescriptionSettingMasterList> prescriptionSettingMasterLists = new ArrayList<>();

        public ArrayList<PrescriptionSettingMasterList> getPrescriptionSettingMasterLists() {
            return prescriptionSettingMasterLists;
        }

        public void setPrescriptionSettingMasterLists(ArrayList<PrescriptionSettingMasterList> prescriptionSettingMasterLists) {
            this.prescriptionSettingMasterLists = prescriptionSettingMasterLists;
        }

        public class PrescriptionSettingMasterList {

            public String Id;
            /**
             * IsActive and IsDeleted are integers rather than booleans.
             */
            public int IsActive;
            public int IsDeleted;
            public String Name;

            public String getId() {
                return Id;
            }

            public int getIsActive() {
                return IsActive;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public void setId(String id) {
                Id = id;
            }

            public void setIsActive(int isActive) {
                IsActive = isActive;
            }

            public void setIsDeleted(int isDeleted) {
                IsDeleted = isDeleted;
            }

            public void setName(String name) {
                Name = name;
            }
        }
    }

}
