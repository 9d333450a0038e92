/*
 * Registration requests: loading doctor specialities and checking a coupon code.
 */
package apps.driefcasefordoctors.com.register;

public interface RegisterAPI {

    void getDoctorSpecialities();

    void validateCouponCode(String couponCode);

}
