/*
 * Wraps a request id and an Aadhaar profile in a nested Result. The profile holds name, gender,
 * birthdate, email and pincode. Every getter just returns its field, with no checks or conversion.
 * Result and profile have no defaults and stay null until set, while requestId starts as an empty
 * string. Both nested classes are inner, non-static classes of the response.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to get_hpr_aadhar_otp_verify: the request id and the Aadhaar profile that pre-fills
 * registration.
 */
public class VerifyAadhaarOtpResponse extends ResponseBaseModel {

    public VerifyAadhaarOtpResult Result;

    public VerifyAadhaarOtpResult getResult() {
        return Result;
    }

    public class VerifyAadhaarOtpResult {
        public String requestId = "";
        public AadhaarProfile profile;

        public String getRequestId() {
            return requestId;
        }

        public AadhaarProfile getProfile() {
            return profile;
        }
    }

    public class AadhaarProfile {
        public String name;
        public String gender;
        /**
         * Kept as the string received; nothing here parses or checks its format.
         */
        public String birthdate;
        public String email;
        public String pincode;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getEmail() {
            return email;
        }

        public String getPincode() {
            return pincode;
        }
    }
}
