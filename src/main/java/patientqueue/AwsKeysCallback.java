/*
 * Stores the AWS access key, AWS secret key and server type from the server's reply in
 * application-wide fields on EvraVoDoctorApplication. All three are cleared to empty strings when
 * the reply's status reads ERR. A non-2xx reply or a network failure leaves whatever values were
 * stored before.
 */
package patientqueue;

import apps.driefcasefordoctors.com.models.AwsKeysResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AwsKeysCallback implements Callback<String> {
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        response.body();
        response.code();
        if (response.isSuccessful()) {
            AwsKeysResponse awsKeysResponse = new AwsKeysResponse();
            awsKeysResponse = new Gson().fromJson(response.body(), AwsKeysResponse.class);
            new Gson().toJson(awsKeysResponse);
            // Status is trimmed and upper-cased before the comparison, so " err" also counts as
            // ERR. A null status would throw NullPointerException here.
            if (awsKeysResponse.getStatus().trim().toUpperCase().equals("ERR")) {
                EvraVoDoctorApplication.setAwsAccessKey("");
                EvraVoDoctorApplication.setAwsSecretKey("");
                EvraVoDoctorApplication.setServerType("");
            } else {
                EvraVoDoctorApplication.setAwsAccessKey(awsKeysResponse.getKey());
                EvraVoDoctorApplication.setAwsSecretKey(awsKeysResponse.getValue());
                EvraVoDoctorApplication.setServerType(awsKeysResponse.getServer());
                EvraVoDoctorApplication.getAwsAccessKey();
                EvraVoDoctorApplication.getAwsSecretKey();
            }
        }
    }

    /**
     * Failure is ignored, so any previously stored keys remain in use.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable th) {
    }
}
