/*
 * Request that adds no fields and holds only what RequestBaseModel carries.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestDocumentTypeList extends RequestBaseModel {
}
