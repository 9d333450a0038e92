/*
 * Request with no fields of its own; only the base request fields are sent.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SalutationsRequestModel extends RequestBaseModel
{
}
