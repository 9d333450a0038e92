/*
 * Describes the response to a coupon check: the base response fields plus a wrapper holding one
 * CouponCodeId string. The string starts empty rather than null, while Result itself is null until
 * set.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseValidateCouponCode extends ResponseBaseModel
{


    public ValidateCouponCodeWrapper Result;

    public ValidateCouponCodeWrapper getResult()
    {
        return Result;
    }

    public void setResult(ValidateCouponCodeWrapper result)
    {
        Result = result;
    }

    /**
     * This is a non-static inner class, so a direct instance needs an enclosing
     * ResponseValidateCouponCode.
     */
    public class ValidateCouponCodeWrapper
    {
        String CouponCodeId = "";

        public String getCouponCodeId()
        {
            return CouponCodeId;
        }

        public void setCouponCodeId(String couponCodeId)
        {
            CouponCodeId = couponCodeId;
        }
    }

}
