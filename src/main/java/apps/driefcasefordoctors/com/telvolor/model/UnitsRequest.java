/*
 * Adds no fields, so it carries only what RequestBaseModel holds.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UnitsRequest extends RequestBaseModel {
}
