/*
 * Receives results for registration without HPR: city, district and state from a postal code,
 * salutation and speciality lists, coupon outcomes, and the registration response for an alert.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.RegisterResponseModel;
import apps.driefcasefordoctors.com.register.model.SalutationModel;

import java.util.ArrayList;

public interface IRegsiterWithoutHprView {
    void setCity(String cityName, String districtName, String stateName);

    void setSalutationsList(ArrayList<SalutationModel> salutationModels);

    void getDoctorSpecialities(ArrayList<DoctorSpecialitiesModel> doctorSpecialitiesModels);

    void showCoupenCodeErrorMsg(String msg);

    void setCouponCode(String couponCode);

    void onShowAlertDialog(String msg, RegisterResponseModel registerResponseModel);
}
