/*
 * Declares a Retrofit service whose suspend functions each POST to a fixed path with an
 * Authorization header. Each returns the body as Response<String>, leaving parsing to callers. The
 * two verify endpoints, RegisterAadhaarGenerateVerifyOTP and RegisterAadhaarVerifyMobileOTP, take
 * the same ConfirmOTP_Model body.
 */
package apps.driefcasefordoctors.com.abdmapi

import apps.driefcasefordoctors.com.models.AadhaarGenerateOtpRequest
import apps.driefcasefordoctors.com.models.CheckHealthIdExists
import apps.driefcasefordoctors.com.models.ConfirmOTP_Model
import apps.driefcasefordoctors.com.models.SendOTPOnMobileRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

public interface iCmService {
  @POST("/LoadStates")
  public abstract suspend fun getState(@Header("Authorization") authToken: String):
      Response<String>

  /**
   * The state code travels in a StateCode header rather than in a request body.
   */
  @POST("/LoadDistricts")
  public abstract suspend fun getDistricts(@Header("Authorization") authToken: String,
      @Header("StateCode") stateCode: String): Response<String>

  @POST("/RegisterAadhaarGenerateOTP")
  public abstract suspend fun registerAadhaarGenerateOTP(@Header("Authorization") authToken:
      String,
      @Body requestModel: AadhaarGenerateOtpRequest): Response<String>

  @POST("/RegisterAadhaarGenerateVerifyOTP")
  public abstract suspend fun registerAadhaarGenerateVerifyOTP(@Header("Authorization") authToken:
      String,
      @Body requestModel: ConfirmOTP_Model): Response<String>

  @POST("/RegisterAadhaarCheckMobileAndGenerateOTP")
  public abstract suspend fun registerAadhaarCheckMobileAndGenerateOTP(@Header("Authorization") authToken:
      String,
      @Body requestModel: SendOTPOnMobileRequest): Response<String>

  @POST("/RegisterAadhaarVerifyMobileOTP")
  public abstract suspend fun registerAadhaarVerifyMobileOTP(@Header("Authorization") authToken:
      String,
      @Body requestModel: ConfirmOTP_Model): Response<String>

  /**
   * Because the return type is Response<String>, a non-2xx status does not throw; callers check
   * isSuccessful, as dismissLoaderAndCheck does.
   */
  @POST("/HealthIDExists")
  public abstract suspend fun isHealthIdExists(@Header("Authorization") authToken: String,
      @Body requestModel: CheckHealthIdExists): Response<String>
}
