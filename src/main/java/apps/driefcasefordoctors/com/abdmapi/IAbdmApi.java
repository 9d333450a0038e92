/*
 * Retrofit interface for four POST endpoints, each returning the raw response body as a String.
 * The three registration calls also take an Authorization header value; the auth-token call sends
 * only its JSON body.
 */
package apps.driefcasefordoctors.com.abdmapi;

import apps.driefcasefordoctors.com.models.CheckHealthIdExists;
import apps.driefcasefordoctors.com.models.ConfirmOTP_Model;
import apps.driefcasefordoctors.com.models.GetAuthTokenRequest;
import apps.driefcasefordoctors.com.models.SendOTPOnMobileRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method only builds a Call; nothing is sent until the caller executes or enqueues it.
 */
public interface IAbdmApi {

    //send OTP On Mobile
    @POST("/RegisterGenerateOTP")
    Call<String> sendOTP(@Header("Authorization") String auth,
                         @Body SendOTPOnMobileRequest otp);

    @POST("/RegisterVerifyOTP") //confirmOTP
    Call<String> verifyOTP(@Header("Authorization") String auth,
                           @Body ConfirmOTP_Model otp);

    /**
     * Asks whether a health ID exists; the body parameter is named otp but carries a
     * CheckHealthIdExists model.
     */
    @POST("/HealthIDExists")
    Call<String> isHealthIdExists(@Header("Authorization") String auth,
                                  @Body CheckHealthIdExists otp);

    //Generate Auth Token
    @POST("/get/auth/token")
    Call<String> getAuthenticationToken(@Body GetAuthTokenRequest token);
}
