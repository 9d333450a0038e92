/*
 * Runs the registration screen's two server calls and reports the results to a RegisterView. Each
 * call checks connectivity, shows the shared loader, serialises a request tagged with its command
 * type, and enqueues it asynchronously. The response callback stops if dismissLoaderAndCheck
 * rejects the response, then parses the JSON body. It passes data to the view only when
 * RequestSigner accepts the response. Failures and offline starts both show the no-internet alert.
 * The alerts cast mContext to Activity, so the context given must be one.
 */
package apps.driefcasefordoctors.com.register;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.RequestGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.RequestValidateCouponCode;
import apps.driefcasefordoctors.com.register.model.ResponseGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.ResponseValidateCouponCode;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenterImpl implements RegisterAPI {

    RegisterView mView;
    Context mContext;

    public RegisterPresenterImpl(Context context, RegisterView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getDoctorSpecialities() {
        // Offline, no request is made and the loader is never shown.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestGetDoctorSpecialities request = new RequestGetDoctorSpecialities();
            request.setCommandType("get_doctor_specialities");
            // The client is built per call from the request's JSON, and the same request object is
            // sent to the endpoint.
            Call<String> call = ApiClientProvider
                    .newInstance()
                    .getClient(new Gson().toJson(request))
                    .getDoctorSpecialities(request);

            final String reqString = new Gson().toJson(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A false result ends handling here with the view unchanged.
                    if (!MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        return;
                    }
                    ResponseGetDoctorSpecialities data = new ResponseGetDoctorSpecialities();
                    data = new Gson().fromJson(response.body(), ResponseGetDoctorSpecialities.class);
                    // Parsing happens first, but the parsed data is used only when this
                    // verification passes; a failed check shows nothing.
                    boolean ver = new RequestSigner().verifyResponse(response, response.body());
                    if (ver) {
                        if (data.isError()) {
                            // A server-side error gets the same no-internet alert as a network
                            // failure, not the server's message.
                            MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContext);
                        } else {

                            ArrayList<DoctorSpecialitiesModel> models = new ArrayList<>();
                            // A placeholder with an empty id comes first, so the view's list is
                            // one longer than the server's: three specialities arrive as four
                            // entries, with "Select" at position 0.
                            models.add(new DoctorSpecialitiesModel("", "Select"));
                            for (int i = 0; i <data.getResult().getDoctorSpecialities().size(); i++) {
                                models.add(new DoctorSpecialitiesModel(data.getResult().getDoctorSpecialities().get(i).getDoctorSpecialityId(), data.getResult().getDoctorSpecialities().get(i).getSpeciality()));
                            }
                            mView.getDoctorSpecialities(models);
                        }
                    }
                }

                // On failure the loader is dismissed and the no-internet alert is shown.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContext);
        }
    }
    @Override
    public void validateCouponCode(String couponCode) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestValidateCouponCode request = new RequestValidateCouponCode();
            // The entered code goes into the request as given; no local check is made on it.
            request.setCommandType("validate_couponcode");
            request.setCouponCode(couponCode);
            Call<String> call = ApiClientProvider
                    .newInstance()
                    .getClient(new Gson().toJson(request))
                    .validateCouponCode(request);

            final String reqString = new Gson().toJson(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        return;
                    }
                    ResponseValidateCouponCode data = new ResponseValidateCouponCode();
                    data = new Gson().fromJson(response.body(), ResponseValidateCouponCode.class);
                    boolean ver = new RequestSigner().verifyResponse(response, response.body());
                    if (ver) {
                        if (data.isError()) {
                            // Unlike the specialities call, a coupon error shows the server's own
                            // message.
                            mView.showValidateMsg(data.getMessage());
                        } else {
                            // On success only the coupon id reaches the view.
                            mView.setCouponCode(data.getResult().getCouponCodeId());
                        }
                    }
                }

                // Same path as the specialities failure: dismiss the loader, then show the
                // no-internet alert.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContext);
        }
    }

}
