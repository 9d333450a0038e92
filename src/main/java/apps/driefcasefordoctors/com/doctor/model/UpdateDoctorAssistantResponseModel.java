/*
 * Wraps the update reply's Result in the shared response base. Result is an inner class carrying
 * the master doctor id, a numeric role and a profile picture string.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UpdateDoctorAssistantResponseModel extends ResponseBaseModel {
    /**
     * The field and its type share the name Result; in type positions Java resolves the name to
     * the inner class.
     */
    private Result Result;

    public apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantResponseModel.Result getResult() {
        return Result;
    }

    public void setResult(apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantResponseModel.Result result) {
        Result = result;
    }
    /**
     * Declared non-static, so building one directly needs an enclosing
     * UpdateDoctorAssistantResponseModel instance.
     */
    public class Result{
        private String MasterDoctorId;
        /**
         * An int here, unlike the String role sent in the update request.
         */
        private int Role;
        private String ProfilePic;

        public String getMasterDoctorId() {
            return MasterDoctorId;
        }
        public int getRole() {
            return Role;
        }
        public String getProfilePic() { return ProfilePic; }

        public void setMasterDoctorId(String masterDoctorId) {
            MasterDoctorId = masterDoctorId;
        }
        public void setProfilePic(String profilePic) { ProfilePic = profilePic; }
        public void setRole(int role) {
            Role = role;
        }
    }
}
