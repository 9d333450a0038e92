package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to hrp_create_aadhaar_detail; only IsError and Message are read.
 */
public class CreateAadhaarDetailResponse extends ResponseBaseModel {
}
