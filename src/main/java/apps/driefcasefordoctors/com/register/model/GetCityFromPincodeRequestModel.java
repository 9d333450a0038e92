/*
 * Request body that adds a single pincode string to the shared request base fields; the pincode
 * stays null until setPincode is called.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetCityFromPincodeRequestModel extends RequestBaseModel {
    private String Pincode;

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }
}
