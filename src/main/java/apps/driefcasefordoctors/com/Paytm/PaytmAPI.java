/*
 * Retrofit endpoints for the payment gateway; both calls return the raw body as a String. BASE_URL
 * is read from the JVM property driefcase.paytm.host and falls back to a fixed host when that
 * property is unset.
 */
package apps.driefcasefordoctors.com.Paytm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaytmAPI{

    String BASE_URL = System.getProperty("driefcase.paytm.host", "https://securegw.paytm.in/");

    @POST("theia/api/v1/initiateTransaction")
    Call<String> getTransactionToken(
            @Query("mid") String mid,
            @Query("orderId") String order_id,
            @Body RequestInitiateTransaction reqInitiateTransaction);

    @POST("order/status")
    Call<String> getTransactionStatus(@Body RequestTransactionStatus requestTransactionStatus);
}
