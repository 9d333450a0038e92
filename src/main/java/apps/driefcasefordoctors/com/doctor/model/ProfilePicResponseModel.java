/*
 * Adds no fields or methods to the shared response base class.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ProfilePicResponseModel extends ResponseBaseModel {
}
