/*
 * Declares three Retrofit POST calls, each sending its model as the request body and returning the
 * raw response text as a String.
 */
package apps.driefcasefordoctors.com.hrp.api;

import apps.driefcasefordoctors.com.hrp.model.DeleteAccountRequest;
import apps.driefcasefordoctors.com.hrp.model.SearchMobileNumberRequest;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IHrpEndpoint {
    /**
     * Read once from a system property when the interface is initialized, with a fallback that
     * ends in '/' as Retrofit requires. The paths below begin with '/', so they resolve against
     * the host root.
     */
    String BaseUrl = System.getProperty("driefcase.records-service.host", "https://api.records-service.example/");

    @POST("/SearchMobileNumber")
    Call<String> searchMobileNumber(@Body SearchMobileNumberRequest model);

    @POST("/SearchPatientByABHA")
    Call<String> searchPatientByABHAAddress(@Body SearchPatientByABHAModel model);

    @POST("/addaccountdeleterequest")
    Call<String> deleteAccountRequest(@Body DeleteAccountRequest model);
}
