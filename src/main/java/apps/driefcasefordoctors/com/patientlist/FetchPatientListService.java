/*
 * Background service that fetches the doctor's patient list as one page and reports back through a
 * ResultReceiver passed in the intent. It builds a request with the stored doctor id and
 * last-checked timestamp, sends it asynchronously and checks the response signature. It then
 * either hands the records to PatientListSaveTask or sends a result bundle. Every bundle uses code
 * 7777 and the keys isError, msg and isPulledAllRecords, and isPulledAllRecords is true only when
 * the page is empty or its last record's timestamp equals the stored one.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util2.AppUtils;

public class FetchPatientListService extends IntentService {

   /**
    * Each callback path replaces this with a new Bundle before sending, so no values carry over
    * from an earlier result.
    */
   Bundle resultBundle = null;
   /**
    * The caller must put a ResultReceiver in the intent under "receiver"; every callback path
    * sends to it without a null check.
    */
   ResultReceiver resultReceiver = null;

   public FetchPatientListService() {
      super("FetchPatientListService");

      int intent = AppUtils.NO_FLAGS;
   }

   /**
    * Returns as soon as the call is enqueued, so the outcome arrives later through the Callback
    * rather than from this method.
    */
   protected final void onHandleIntent(Intent intent) {
      int startLimit = intent.getIntExtra("startLimit",0);
      int endLimit = intent.getIntExtra("endLimit",0);
      this.resultReceiver = (ResultReceiver)intent.getParcelableExtra("receiver");
      final PatientListRequestModel request = new PatientListRequestModel();
      request.setCommandType("get_all_patient_list");
      request.setMasterDoctorId(EvraVoDoctorApplication.getDoctorId());
      request.setNewVersion(true);
      // Sends the timestamp stored after the previous fetch; onResponse replaces it when a page
      // brings a newer last record.
      request.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmPatientList());
      request.setStartLimit("0");
      request.setEndLimit("200");
      // The request must be fully set up before this line, because its JSON is passed to getClient
      // as well as the request object itself.
      Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getPatientList(request);
      String requestString = new Gson().toJson(request);
      AppUtils.logApiResponse(0, "Old API: " + "get_analysis_report_data Request", new Gson().toJson(request), "", "get_all_patient_list", "", "Request", "");
      call.enqueue(new Callback<String>() {
         // A network failure is reported as an error with isPulledAllRecords false, so the list is
         // not treated as complete.
         public final void onFailure(Call<String> call, Throwable throwable) {
            AppUtils.logToStream("" + "get_all_patient_list: Error: " + throwable.getMessage(), "");
            FetchPatientListService.this.resultBundle = new Bundle();
            FetchPatientListService.this.resultBundle.putBoolean("isError", true);
            FetchPatientListService.this.resultBundle.putString("msg", "Please check your internet connection");
            FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", false);
            FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
         }

         public final void onResponse(Call<String> call, Response<String> response) {
            // A non-2xx HTTP status gives the same error bundle as a failed signature check, and
            // the body is never parsed.
            if (!response.isSuccessful()) {
               FetchPatientListService.this.resultBundle = new Bundle();
               FetchPatientListService.this.resultBundle.putBoolean("isError", true);
               FetchPatientListService.this.resultBundle.putString("msg", "Unable to fetch patient list");
               FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", false);
               FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
            } else {
               PatientListResponseModel patientListResponseModel = new PatientListResponseModel();
               PatientListResponseModel responseModel = (new Gson().fromJson((String)response.body(), PatientListResponseModel.class));
               // The body is parsed before the signature check, but nothing is saved unless
               // verifyResponse passes; a failed check is reported as an error.
               boolean isAuthentic = (new RequestSigner()).verifyResponse(response, (String)response.body());
               if (!isAuthentic) {
                  FetchPatientListService.this.resultBundle = new Bundle();
                  FetchPatientListService.this.resultBundle.putBoolean("isError", true);
                  FetchPatientListService.this.resultBundle.putString("msg", "Unable to fetch patient list");
                  FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", false);
                  FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
                  return;
               }
               String responseString = new Gson().toJson(responseModel);

               AppUtils.logApiResponse(0, "Old API: " + "get_analysis_report_data Request", new Gson().toJson(request), new Gson().toJson(responseModel), "get_all_patient_list", "", "Response", "");
               // A signed response can still carry the server's error flag; its message is passed
               // through unchanged as msg.
               if (responseModel.isError()) {
                  FetchPatientListService.this.resultBundle = new Bundle();
                  FetchPatientListService.this.resultBundle.putBoolean("isError", true);
                  FetchPatientListService.this.resultBundle.putString("msg", responseModel.getMessage());
                  FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", false);
                  FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
               } else {
                  AppUtils.logToStream("" + "get_analysis_report_data: getPatientList().size()" + responseModel.getResult().getPatientList().size(), "");
                  // An empty list goes to the else branch below and is reported as fully fetched.
                  if (responseModel.getResult().getPatientList().size() > 0) {
                     // The last element's CreatedDtm becomes the new checkpoint, so the order of
                     // the list decides which timestamp is stored.
                     String createdDtm = responseModel.getResult().getPatientList().get(responseModel.getResult().getPatientList().size() - 1).getCreatedDtm();
                     String dtm = EvraVoDoctorApplication.getLastCheckedDtmPatientList().trim();
                     AppUtils.logApiResponse(0, "Old API: " + "get_analysis_report_data" + ": CreatedDtm: " + createdDtm.trim() + " | getPatientListLastCheckedDtm: " + EvraVoDoctorApplication.getLastCheckedDtmPatientList(), new Gson().toJson(request), new Gson().toJson(responseModel), "get_all_patient_list", "", "Response", "");
                     // Both sides are trimmed before comparing; for example, a stored "T1 " and a
                     // record "T1" count as equal, so nothing is saved and the caller is told that
                     // all records are fetched.
                     if (!EvraVoDoctorApplication.getLastCheckedDtmPatientList().trim().equals(createdDtm.trim())) {
                        // The untrimmed timestamp is stored before the save task starts,
                        // independent of how that task ends.
                        EvraVoDoctorApplication.setLastCheckedDtmPatientList(createdDtm);
                        // This path sends no bundle from this method; PatientListSaveTask receives
                        // the service, the response and the new timestamp.
                        PatientListSaveTask patientListSaveTask = new PatientListSaveTask(FetchPatientListService.this, responseModel, createdDtm);
                        patientListSaveTask.execute(new PatientListResponseModel[]{responseModel});
                     } else {
                        // The newest record matches the stored checkpoint, so the page holds
                        // nothing new and the result is success with isPulledAllRecords true.
                        AppUtils.logToStream("All records are fetched", "");
                        FetchPatientListService.this.resultBundle = new Bundle();
                        FetchPatientListService.this.resultBundle.putBoolean("isError", false);
                        FetchPatientListService.this.resultBundle.putString("msg", "All records are fetched");
                        FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", true);
                        FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
                     }
                  } else {
                     // An empty page is also reported as a successful, complete fetch.
                     AppUtils.logToStream("All records are fetched here", "");
                     FetchPatientListService.this.resultBundle = new Bundle();
                     FetchPatientListService.this.resultBundle.putBoolean("isError", false);
                     FetchPatientListService.this.resultBundle.putString("msg", "All records are fetched");
                     FetchPatientListService.this.resultBundle.putBoolean("isPulledAllRecords", true);
                     FetchPatientListService.this.resultReceiver.send(7777, FetchPatientListService.this.resultBundle);
                  }
               }
            }
         }
      });
   }

}
