/*
 * Response whose result is a wrapper that declares no fields, so only the inherited response base
 * carries data.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CreateConfigurationPatientFormResponse extends ResponseBaseModel
{

    public CreateConfigurationPatientFormWrapper getResult() {
        return result;
    }

    public void setResult(CreateConfigurationPatientFormWrapper result) {
        this.result = result;
    }

    /**
     * Public, so callers can bypass the accessors; it is null until assigned.
     */
    public CreateConfigurationPatientFormWrapper result;

    public class CreateConfigurationPatientFormWrapper
    {
        public CreateConfigurationPatientFormWrapper()
        {
        }
    }
}
