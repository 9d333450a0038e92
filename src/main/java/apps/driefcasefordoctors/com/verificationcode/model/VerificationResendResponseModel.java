package apps.driefcasefordoctors.com.verificationcode.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to send_verification_code; only the shared status fields are read.
 */
public class VerificationResendResponseModel extends ResponseBaseModel {
}
