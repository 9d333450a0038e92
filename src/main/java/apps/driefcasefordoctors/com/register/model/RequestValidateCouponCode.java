/*
 * Request that adds one coupon code string to the base fields. The code starts as an empty string,
 * so getCouponCode returns "" rather than null until it is set.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestValidateCouponCode extends RequestBaseModel
{


    String CouponCode = "";


    public String getCouponCode()
    {
        return CouponCode;
    }

    public void setCouponCode(String couponCode)
    {
        CouponCode = couponCode;
    }
}
