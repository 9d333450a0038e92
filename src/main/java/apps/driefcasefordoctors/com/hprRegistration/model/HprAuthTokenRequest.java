/*
 * Request type that adds no fields of its own, carrying only what RequestBaseModel holds.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class HprAuthTokenRequest extends RequestBaseModel {

}
