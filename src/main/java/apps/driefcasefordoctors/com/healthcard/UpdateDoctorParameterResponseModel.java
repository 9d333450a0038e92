/*
 * Answer to the update call; the presenter reads only the message and error flag. Result is
 * private, but Gson still fills it because it reads fields directly.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UpdateDoctorParameterResponseModel extends ResponseBaseModel {

    private UpdateDoctorParameterResponseWrapper Result;

    public UpdateDoctorParameterResponseWrapper getResult() {
        return Result;
    }

    public void setResult(UpdateDoctorParameterResponseWrapper result) {
        Result = result;
    }


    public class UpdateDoctorParameterResponseWrapper{
        public UpdateDoctorParameterResponseWrapper(){

        }
    }
}
