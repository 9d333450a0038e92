/*
 * Request with no fields of its own, so it sends only what RequestBaseModel holds; its constructor
 * just runs the base constructor.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetDoctorSpecialities extends RequestBaseModel
{

    public RequestGetDoctorSpecialities()
    {
        super();

    }
}
