/*
 * Callbacks the registration presenter uses to return results: the speciality list, a coupon error
 * message, and the accepted coupon's id.
 */
package apps.driefcasefordoctors.com.register;

import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;

import java.util.ArrayList;

public interface RegisterView {

    void getDoctorSpecialities(ArrayList<DoctorSpecialitiesModel> namesList);

    void showValidateMsg(String message);

    void setCouponCode(String couponCodeId);

}
