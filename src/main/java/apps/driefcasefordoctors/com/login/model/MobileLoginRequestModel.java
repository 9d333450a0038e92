/*
 * Holds one public mobile number on top of the shared request base; it starts as an empty string,
 * not null.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MobileLoginRequestModel extends RequestBaseModel {

    public String MobileNo = "";

    public String getMobileNo()
    {
        return MobileNo;
    }


    public void setMobileNo(String MobileNo)
    {
        this.MobileNo=MobileNo;
    }
}
