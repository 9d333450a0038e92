/*
 * Declares no fields of its own; replies are read through ResponseBaseModel.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteAssistantResponseModel extends ResponseBaseModel {
}
