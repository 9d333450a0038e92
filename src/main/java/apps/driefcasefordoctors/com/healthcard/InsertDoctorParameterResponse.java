/*
 * Answer to the add call; the presenter reads only the message and error flag from
 * ResponseBaseModel. The field is named result in lowercase, so by default it binds to the key
 * result.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class InsertDoctorParameterResponse extends ResponseBaseModel{
    public InsertDoctorParameterResponseWrapper result;

    public InsertDoctorParameterResponseWrapper getResult() {
        return result;
    }

    public void setResult(InsertDoctorParameterResponseWrapper result) {
        this.result = result;
    }

    public class InsertDoctorParameterResponseWrapper{
        public InsertDoctorParameterResponseWrapper(){


        }

    }
}
