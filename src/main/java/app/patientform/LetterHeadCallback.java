/*
 * Handles the letterhead reply for a FormDataLoader and then starts the doctor form list request.
 * When the response is signed correctly and carries no error, it replaces the loader's
 * doctorInfoList and clinicInfoList with one model per doctor and per clinic location. It takes
 * the logo from the first doctor entry and stores that value in the fragment's formId. Any
 * response that passes dismissAndCheckSuccess then sends get_doctor_form_list for the master
 * doctor, handled by DoctorFormListCallback; on a transport failure only the loader is dismissed.
 */
package app.patientform;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util.MiscUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    /**
     * owner holds the lists, logo and view that this callback updates.
     */
    final class LetterHeadCallback implements Callback<String>{
        final FormDataLoader owner;
        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        @Override
        public final void onFailure(Call<String> call, Throwable t) {
            // On a transport failure only the loader closes; the form list request is never sent.
            LoaderDialog.getInstance((Activity) this.owner.context).dismiss();
        }

        /**
         * Invoked for a received HTTP response.
         * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         * Call {@link Response#isSuccessful()} to determine if the response indicates success.
         */
        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            // Gate for the whole method: a false result skips both the letterhead update and the
            // form list request.
            if(MiscUtils.dismissAndCheckSuccess((Activity) this.owner.context, response)){

                LetterHeadInfoResponse letterHeadInfoResponse = new LetterHeadInfoResponse();
                letterHeadInfoResponse = (LetterHeadInfoResponse) new Gson().fromJson(response.body(), LetterHeadInfoResponse.class);
                new Gson().toJson(letterHeadInfoResponse);

                // The lists change only when the signature verifies and isError is false;
                // otherwise they keep their previous contents.
                boolean isValid = new RequestSigner().verifyResponse(response, response.body());
                if (isValid) {
                    if(!letterHeadInfoResponse.isError()){
                        // A new list replaces the old one, so doctors from an earlier reply are
                        // not kept.
                        this.owner.doctorInfoList = new ArrayList<>();

                        for(int i = 0; i < letterHeadInfoResponse.getResult().getDoctorInfoForLetterHeadList().size(); i++){
                            // Only index 0 supplies the logo; an empty doctor list leaves logoUrl
                            // unchanged.
                            if(i == 0){
                                this.owner.logoUrl = ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getLogo();
                            }
                            // Each constructor argument comes from the i-th doctor entry through
                            // UiHelper.getDoctorInfoAt, which is called once per field.
                            LetterHeadDoctorInfoModel model = new LetterHeadDoctorInfoModel(
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorId(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorName(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDegree(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getTitle(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMedicalCouncilCode(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getRegistration(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMobileNo(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getEmail()
                            );
                            this.owner.doctorInfoList.add(model);
                        }

                        // Replaced in the same way as the doctor list, with one model per clinic
                        // location.
                        this.owner.clinicInfoList = new ArrayList<>();

                        for(int i = 0; i < letterHeadInfoResponse.getResult().getClinicLocationInfoList().size(); i++){

                            // Each argument comes from the i-th location through clinicLocationAt.
                            LetterHeadClinicInfoModel model = new LetterHeadClinicInfoModel(

                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getLocationId(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getLocationName(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getAddress1(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getAddress2(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getAddress3(),
                                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse,i)).getMobileNo()
                            );

                            this.owner.clinicInfoList.add(model);
                        }

                        FormDataLoader loader = this.owner;
                        String logoUrl = loader.logoUrl;
                        // If at least one doctor was parsed and the view is null, these checks
                        // throw NullPointerException.
                        if(loader.doctorInfoList.size() > 0){
                            Objects.requireNonNull(this.owner.view);
                            Objects.requireNonNull(this.owner.view);
                        }

                        // The fragment's formId receives the logo value, which is still empty if
                        // no reply so far has listed a doctor.
                        FormDataLoader currentLoader = this.owner;
                        FollowupQuestionCallback callback = currentLoader.view;
                        String currentLogoUrl = currentLoader.logoUrl;
                        ((PatientFormFragment)callback).formId = currentLogoUrl;
                    }
                }

                    // Runs whether or not the signature and error checks passed, so the form list
                    // is requested after every reply that dismissAndCheckSuccess accepts; the
                    // loader is shown on the fragment's context.
                    PatientFormFragment fragment = (PatientFormFragment)this.owner.view;
                    LoaderDialog.getInstance((Activity) fragment.context).show();
                    DoctorFormListRequest request1 = new DoctorFormListRequest();
                    request1.setCommandType("get_doctor_form_list");
                    request1.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    // getClient receives the same JSON that is sent as the request.
                    Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(request1)).getDoctorFormList(request1);
                    String response1 = new Gson().toJson(request1);
                    // DoctorFormListCallback is given the fragment, not this loader.
                    call1.enqueue(new DoctorFormListCallback(fragment));
                }
            }

        /**
         * owner is the loader whose fields and view are read and written by onResponse.
         */
        LetterHeadCallback(FormDataLoader owner) {
            this.owner = owner;
        }
    }
