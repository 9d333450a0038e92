/*
 * Drives the server calls behind the patient documents screen. Each network method first checks
 * NetworkUtils.isNetworkConnected, builds a command-typed request model, sends it asynchronously
 * with Retrofit, parses the string reply with Gson, and in most handlers acts only after
 * RequestSigner.verifyResponse accepts the raw response. Results go back by casting view, or a
 * callback argument, to PatientDocumentsFragment, so both must be that fragment. The documents
 * list is shared state: document loads and shares refill it, and openClinicalNotes reads it. Some
 * flows chain into one another: fetchTorneViaRefNumber can go on to fetchExistingCarecontexts, and
 * checkTorneviaLinkStatus hands control to the fragment's pollLinkStatus while leaving the loader
 * showing.
 */
package app.tornevia;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.dashboard.model.RequestDocumentName;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetPatientUserDetailId;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetRTCtoken;
import apps.driefcasefordoctors.com.dashboard.model.ResponseDocumentName;
import apps.driefcasefordoctors.com.dashboard.model.ResponseGetPatientUserDetailId;
import apps.driefcasefordoctors.com.dashboard.model.ResponseGetRTCtoken;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PlayVideoFileActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.ClinicalNoteObservationRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.ClinicalNoteObservationResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DeleteDocumentRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DeleteDocumentResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentList;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.GetDocumentListRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.GetDocumentListResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.SendDocumentsRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.SendDocumentsResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.GetDoctorTeleconsultingStatusRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.GetDoctorTeleconsultingStatusResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PaytmPaymentLinkRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PaytmPaymentLinkResponse;
import apps.driefcasefordoctors.com.dialogs.ClinicalNotesDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionResponseModel;
import apps.driefcasefordoctors.com.hrp.model.ErrorModel;
import apps.driefcasefordoctors.com.hrp.model.InsertLinkedTorneviaRequest;
import apps.driefcasefordoctors.com.hrp.model.InsertLinkedTorneviaResponse;
import apps.driefcasefordoctors.com.models.AddTorneviaRequest;
import apps.driefcasefordoctors.com.models.AddTorneviaResponse;
import apps.driefcasefordoctors.com.models.AddDocumentIntoExistingTornevia;
import apps.driefcasefordoctors.com.models.AddDocumentIntoExistingTorneviaResponse;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberRequest;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberResponse;
import apps.driefcasefordoctors.com.models.TorneviaLinkStatusRequest;
import apps.driefcasefordoctors.com.models.TorneviaLinkStatusResponse;
import apps.driefcasefordoctors.com.models.ExistingTorneviaRequestModel;
import apps.driefcasefordoctors.com.models.ExistingTorneviaResponseModel;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.register.model.SalutationsRequestModel;
import apps.driefcasefordoctors.com.register.model.SalutationsResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Implements TorneViaApi. It has no lifecycle hooks of its own, so the owning fragment creates it,
 * keeps it, and calls the fetch and action methods. Only fetchDocumentList and shareDocument
 * refresh the documents list directly; the other methods report back through fragment callbacks.
 */
public final class TorneViaPresenter implements TorneViaApi {
      /**
       * Screen that receives every result. Each callback casts it to PatientDocumentsFragment, so
       * any other TorneViaView implementation throws ClassCastException on the first result.
       * deleteDocuments, fetchDocumentList, fetchPermissions and shareDocument return early when
       * it is null. The other methods do not check it.
       */
      TorneViaView view;
      /**
       * Working copy of the patient's documents. It is always cleared and refilled in place and
       * never replaced, so a reference the fragment holds to it sees each reload. Offline loads
       * and successful shares refill it on the main thread.
       */
      ArrayList<DocumentModel> documents = new ArrayList<>();
      int selectedIndex = 0;

      /**
       * Package-private, so only code in app.tornevia can build a presenter. The view is kept for
       * the presenter's whole life and is never cleared here.
       */
      TorneViaPresenter(TorneViaView view) {
            this.view = view;
      }

      /**
       * Passes the given list straight to the fragment without storing it in documents, so
       * openClinicalNotes does not see lists shown this way.
       */
      public void showDocuments(ArrayList<DocumentModel> documents) {
            ((PatientDocumentsFragment) view).showDocuments(documents);
      }

      /**
       * Requests a new care context. The new care-context id from the result and the request's own
       * reference number go to onTorneviaLinkPending, so the request must carry that reference
       * number.
       */
      public void addTornevia2(AddTorneviaRequest request, TorneViaCallback cb) {
            // Offline, no request is made and the generic error is shown at once. The loader is
            // never shown in that case, so nothing needs dismissing.
            if (NetworkUtils.isNetworkConnected()) {
                  // The loader stays up until onResponse or onFailure dismisses it. Both callbacks
                  // dismiss it first, so every outcome of the call hides it.
                  LoaderDialog.getInstance().show();
                  String reqData = new Gson().toJson(request);
                  // The Request log uses code 0, which takes logApiCall's plain INFO path with an
                  // empty response string.
                  logApiCall(0, "Old Api: add_tornevia", new Gson().toJson(request), "",
                          "add_tornevia", EvraVoDoctorApplication.getPatientId(), "Request");
                  // getClient receives the same JSON that becomes the request body. Each call
                  // builds a new provider and client.
                  Call<String> callAddTornevia = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(request)).addTornevia(request);
                  // enqueue returns immediately. With Retrofit on Android the callbacks arrive on
                  // the main thread, which is why they can touch the loader and the fragment
                  // directly.
                  callAddTornevia.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              // Dismissing before any parsing means that a parse failure caught
                              // below still clears the loader.
                              LoaderDialog.getInstance().dismiss();
                              try {

                                    String data = response.body();
                                    int status = response.code();
                                    // A non-2xx status does nothing more here: no message and no
                                    // callback. The loader is already gone, so the user sees only
                                    // the loader closing.
                                    if (response.isSuccessful()) {

                                          // The empty instance is replaced by Gson's result
                                          // straight away. If the body is null, fromJson returns
                                          // null and the isError call below throws into the catch.
                                          AddTorneviaResponse responseBody = new AddTorneviaResponse();
                                          responseBody = new Gson()
                                                  .fromJson(response.body(),
                                                          AddTorneviaResponse.class);

                                          // Logged with code 0 again, so the Response entry also
                                          // goes down the INFO branch whatever the HTTP status
                                          // was.
                                          logApiCall(0, "Old Api: add_tornevia", new Gson().toJson(request),
                                                  new Gson().toJson(responseBody), "add_tornevia",
                                                  EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          // Nothing is shown unless the signature check passes. A
                                          // rejected response ends silently, with the loader
                                          // already dismissed.
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                // On a server error the server's message is shown.
                                                // On success, cb must be the
                                                // PatientDocumentsFragment; otherwise the cast
                                                // throws and the empty catch below ends the handler.
                                                if(responseBody.isError()) {
                                                      ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                } else {
                                                      ((PatientDocumentsFragment) cb).onTorneviaLinkPending(responseBody.getResult()
                                                              .getTorneViaId(), request.getTorneViaReferenceNumber());
                                                }


                                          }
                                    }
                              } catch (Exception e) {
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              // Transport failures such as no route or a timeout show the generic
                              // error through view, not through cb.
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }

      }

      /**
       * Adds a document to a care context that already exists. It follows the same loader and
       * logging pattern as addTornevia2, but the whole parsed body goes to
       * onDocumentAddedToTornevia without an isError check, so the fragment must read the error
       * flag itself.
       */
      public void addDocumentIntoExistingTornevia2(TorneViaCallback cb, AddDocumentIntoExistingTornevia reqModal) {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();
                  // The call object is only built here. Logging it before enqueue keeps the
                  // Request entry ahead of the Response entry in the log.
                  Call<String> callApi = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(reqModal)).addDocumentIntoExistingTornevia(reqModal);
                  logApiCall(0, "Old Api: add_document_into_existing_tornevia", new Gson().toJson(reqModal), "",
                          "add_document_into_existing_tornevia", EvraVoDoctorApplication.getPatientId(), "Request");
                  callApi.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              LoaderDialog.getInstance().dismiss();
                              try {

                                    String data = response.body();
                                    int status = response.code();
                                    if (response.isSuccessful()) {

                                          AddDocumentIntoExistingTorneviaResponse responseBody = new AddDocumentIntoExistingTorneviaResponse();
                                          responseBody = new Gson()
                                                  .fromJson(response.body(),
                                                          AddDocumentIntoExistingTorneviaResponse.class);

                                          logApiCall(0, "Old Api: add_document_into_existing_tornevia", new Gson().toJson(reqModal), new Gson().toJson(responseBody),
                                                  "add_document_into_existing_tornevia", EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          // Only a verified response reaches the callback. Any
                                          // exception, including a failed cast of cb, is printed
                                          // and dropped, and the loader stays dismissed.
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                ((PatientDocumentsFragment) cb).onDocumentAddedToTornevia(responseBody);
                                          }
                                    }
                              } catch (Exception e) {
                                    // The stack trace is the only trace of a failure here. The
                                    // fragment gets no callback, so the screen stays as it was.
                                    e.printStackTrace();
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }

                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }
      }

      /**
       * Deletes the given documents for a patient with the delete_document command. It uses no
       * loader and writes no log. The int type goes out as text, for example 3 becomes "3".
       */
      public void deleteDocuments(String patientId, ArrayList<DocumentList> documentList, int type) {
            // Returns before the network check, so a detached presenter sends nothing and shows
            // nothing.
            if (view == null) return;
            if (NetworkUtils.isNetworkConnected()) {
                  DeleteDocumentRequestModel requestBody = new DeleteDocumentRequestModel();
                  requestBody.setCommandType("delete_document");
                  requestBody.setPatientId(patientId);
                  requestBody.setDocumentList(documentList);
                  requestBody.setType(Integer.toString(type));

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestBody)).deleteDocument(requestBody);
                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              // Non-2xx replies are ignored. There is no try block here, so a null
                              // body that makes the parsed model null throws inside the Retrofit
                              // callback.
                              if (response.isSuccessful()) {

                                    DeleteDocumentResponseModel responseBody = new DeleteDocumentResponseModel();
                                    responseBody = new Gson()
                                            .fromJson(response.body(),
                                                    DeleteDocumentResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          // Both branches show the server message. Only success
                                          // then calls onDocumentDeleted, which lets the fragment
                                          // reload or update its list.
                                          if(responseBody.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                          } else {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                ((PatientDocumentsFragment) view).onDocumentDeleted();
                                          }

                                    }
                              }
                        }

                        // Network failures go to onRequestFailed, not showGenericError, so the
                        // fragment decides how to show them.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              ((PatientDocumentsFragment) view).onRequestFailed();
                        }

                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }
      }

      /**
       * Loads all documents for a patient. Online, a verified success goes to saveDocumentList,
       * which stores the result locally off the main thread. Offline, the list is rebuilt from the
       * local store and shown at once.
       */
      public void fetchDocumentList(String patientId) {
            if (view == null) return;
            if (NetworkUtils.isNetworkConnected()) {
                  GetDocumentListRequestModel requestModal = new GetDocumentListRequestModel();
                  requestModal.setCommandType("api_get_all_documents");
                  requestModal.setPatientId(patientId);
                  requestModal.setLastCheckedDtm("");

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestModal)).getDocumentList(requestModal);
                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (response.isSuccessful()) {

                                    GetDocumentListResponseModel responseBody = new GetDocumentListResponseModel();
                                    responseBody = new Gson()
                                            .fromJson(response.body(),
                                                    GetDocumentListResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    // Verification comes before the isError check, so an
                                    // unverified reply neither shows a message nor touches stored
                                    // data.
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if(responseBody.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                          } else {
                                                // The local rows for this patient are replaced only
                                                // on a verified success, so a failed fetch leaves
                                                // the cached documents as they were.
                                                saveDocumentList(patientId, responseBody);
                                          }

                                    }
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              ((PatientDocumentsFragment) view).onRequestFailed();
                        }

                  });
            } else {
                  // Refilling in place keeps the same list object the fragment may already be
                  // showing. The cache query uses the patientId argument.
                  documents.clear();
                  documents.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                          .getInstance()).getDocumentList(patientId));
                  ((PatientDocumentsFragment) view).showDocuments(documents);
            }
      }

      /**
       * Reloads the permission list for the current doctor id and caches it locally. The fragment
       * always receives the list read back from the local store, not the parsed response, so
       * online and offline results have the same source.
       */
      public void fetchPermissions() {
            if (view == null) return;
            if (NetworkUtils.isNetworkConnected()) {
                  PermissionRequestModel requestModal = new PermissionRequestModel();
                  requestModal.setCommandType("api_get_all_permission");
                  requestModal.setLastCheckedDtm("");
                  // The id comes from the application's current doctor, so this call takes no
                  // arguments and follows whoever is signed in.
                  requestModal.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestModal)).getAllPermission(requestModal);
                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (response.isSuccessful()) {

                                    PermissionResponseModel responseBody = new PermissionResponseModel();
                                    responseBody = new Gson()
                                            .fromJson(response.body(),
                                                    PermissionResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if(responseBody.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                          } else {
                                                // Delete-all runs before insert, so the cache ends
                                                // up holding exactly the server's list with no
                                                // leftover rows. The read-back then returns what was
                                                // stored.
                                                MessagesDataSource
                                                        .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                                .getInstance()).deleteAllAssignPermissionList();
                                                MessagesDataSource
                                                        .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                                .getInstance()).addPermissionList(responseBody.getResult()
                                                        .getLstPermission());
                                                ArrayList<PermissionModel> permission = MessagesDataSource
                                                        .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                                .getInstance()).getPermissionList();
                                                ((PatientDocumentsFragment) view).onPermissionsReceived(permission);
                                          }

                                    }
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              ((PatientDocumentsFragment) view).onRequestFailed();
                        }

                  });

            } else {
                  // Offline, the fragment still gets a list: whatever the last successful fetch
                  // cached, which may be empty if there was none.
                  ArrayList<PermissionModel> permission = MessagesDataSource
                          .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                  .getInstance()).getPermissionList();
                  ((PatientDocumentsFragment) view).onPermissionsReceived(permission);
            }
      }



      /**
       * Shares one document of a patient on behalf of the current doctor. On a verified success it
       * marks the document's sync flag in the local store and reloads the documents list so the
       * screen shows the change.
       */
      public void shareDocument(String documentId, String patientId) {
            if (view == null) return;
            if (NetworkUtils.isNetworkConnected()) {
                  SendDocumentsRequestModel sendDocumentsRequestModel = new SendDocumentsRequestModel();
                  sendDocumentsRequestModel.setCommandType("api_document_share");
                  sendDocumentsRequestModel.setPatientId(patientId);
                  sendDocumentsRequestModel.setDocumentId(documentId);
                  sendDocumentsRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(sendDocumentsRequestModel)).sendDocument(sendDocumentsRequestModel);
                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (response.isSuccessful()) {

                                    SendDocumentsResponseModel responseBody = new SendDocumentsResponseModel();
                                    responseBody = new Gson()
                                            .fromJson(response.body(),
                                                    SendDocumentsResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    // A failed check shows nothing and leaves the sync flag and
                                    // the list unchanged.
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if(responseBody.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                          } else {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                // The local flag changes only after the server
                                                // confirms the share, so an offline or failed share
                                                // leaves the document unmarked.
                                                MessagesDataSource
                                                        .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                                .getInstance())
                                                        .updateDocumentSyncFlag(documentId);
                                                // The reload uses the application's current patient
                                                // id, not the patientId argument. The two must match
                                                // for the refreshed list to be the same patient's.
                                                documents.clear();
                                                documents.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                        .getInstance()).getDocumentList(EvraVoDoctorApplication
                                                        .getPatientId()));
                                                ((PatientDocumentsFragment) view).showDocuments(documents);

                                          }

                                    }
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              ((PatientDocumentsFragment) view).onRequestFailed();

                        }

                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }


      }

      /**
       * Writes one API log entry through AppUtils.logMessage, always at level INFO. The patient id
       * logged is read from the application, not from the patientId argument.
       */
      public void logApiCall(int responseCode, String apiName, String requestData, String responseData,
                             String oldApiName, String patientId, String requestType) {
            try {
                  // Code 0 stands for the Request entries and for callers that pass 0 on
                  // responses. Both 0 and 200 log the response data unchanged.
                  if (responseCode == 200 || responseCode == 0) {
                        AppUtils.logMessage(apiName, "INFO", EvraVoDoctorApplication.getMasterDoctorId(),
                                EvraVoDoctorApplication.getPatientId(), oldApiName, requestType, requestData, responseData);
                  } else {
                  
                        // The default is replaced in each of the three branches below, so it is
                        // never logged.
                        ErrorModel errorModel = new ErrorModel("0", "");

                        // The response data becomes a small error JSON. For example, code 401 logs
                        // code "401" with message "UnAuthorized", 500 logs "Internal server
                        // error", and 404 with data "x" logs code "404" with message "x".
                        if (responseCode == 401) {
                              errorModel = new ErrorModel("401", "UnAuthorized");
                        } else if (responseCode == 500) {
                              errorModel = new ErrorModel("500", "Internal server error");
                        } else {
                              errorModel = new ErrorModel(responseCode + "", responseData);
                        }


                        AppUtils.logMessage(apiName, "INFO", EvraVoDoctorApplication.getMasterDoctorId(),
                                EvraVoDoctorApplication.getPatientId(), oldApiName, requestType, requestData,
                                new Gson().toJson(errorModel));

                  }
            } catch (Exception e) {
                  // A logging failure is printed and never thrown, so the calling request flow
                  // goes on.
                  e.printStackTrace();
            }
      }

      /**
       * Checks once whether a care context link is done. Offline it does nothing at all: no
       * loader, no error, no callback. The request object is passed back to pollLinkStatus so the
       * fragment can repeat the same check.
       */
      public void checkTorneviaLinkStatus (TorneviaLinkStatusRequest request, TorneViaCallback cb) {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();
                  String reqData = new Gson().toJson(request);
                  logApiCall(0, "Old Api: check_tornevia_link_status", new Gson().toJson(request), "",
                          "check_tornevia_link_status", EvraVoDoctorApplication.getPatientId(), "Request");
                  Call<String> callAddTornevia = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(request)).checkTorneViaLinkStatus(request);
                  callAddTornevia.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              try {

                                    String data = response.body();
                                    int status = response.code();
                                    if (response.isSuccessful()) {

                                          TorneviaLinkStatusResponse responseBody = new TorneviaLinkStatusResponse();
                                          responseBody = new Gson()
                                                  .fromJson(response.body(),
                                                          TorneviaLinkStatusResponse.class);

                                          // Unlike the add calls, this one passes the real HTTP
                                          // code. Inside isSuccessful a 200 logs plainly, but
                                          // another 2xx such as 201 takes the error-model branch,
                                          // where the serialized response becomes the message.
                                          logApiCall(response.code(), "Old Api: check_tornevia_link_status",
                                                  new Gson().toJson(request), new Gson().toJson(responseBody),
                                                  "check_tornevia_link_status",
                                                  EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                // Only a verified reply without a server error
                                                // reaches the fragment, which receives the request
                                                // and the linked flag for its next poll.
                                                if (!responseBody.isError()) {
                                                      ((PatientDocumentsFragment) cb).pollLinkStatus(request, responseBody.getResult().isLinked());
                                                      // Returning skips the dismiss below, so the loader
                                                      // keeps showing while the fragment goes on polling;
                                                      // pollLinkStatus has to dismiss it when polling
                                                      // ends.
                                                      return;
                                                }
                                          }
                                    }
                              } catch (Exception e) {
                                    e.printStackTrace();
                              }
                              // Reached on a non-2xx reply, a failed check, a server error, or a
                              // caught exception, so every path that does not continue polling
                              // hides the loader.
                              LoaderDialog.getInstance().dismiss();
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              // A transport failure just hides the loader. The fragment gets no
                              // callback, so polling stops here.
                              LoaderDialog.getInstance().dismiss();
                        }
                  });
            }
      }

      /**
       * Loads the salutation list and passes it to setSalutations. The loader is not shown here,
       * but the offline and failure paths dismiss it.
       */
      public void fetchSalutations() {
            if (NetworkUtils.isNetworkConnected()) {
                  SalutationsRequestModel salutationsRequestModel = new SalutationsRequestModel();
                  salutationsRequestModel.setCommandType("get_all_salutations");

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(salutationsRequestModel)).getSalutationsList(salutationsRequestModel);
                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              // The rest of the handler runs only when MiscUtilsKt.dismissLoaderAndCheck
                              // returns true for this response.
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    SalutationsResponseModel responseBody = new SalutationsResponseModel();
                                    responseBody = new Gson()
                                            .fromJson(response.body(),
                                                    SalutationsResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {

                                          // Gson returns null for a null body, so this guard skips
                                          // the whole branch instead of throwing; getResult and
                                          // getSalutationList are still assumed to be present.
                                          if (responseBody != null) {

                                                if (!responseBody.isError()) {
                                                      // Each entry is copied into a new SalutationModel
                                                      // made of its id and title, keeping server order. An
                                                      // empty server list gives an empty list to the
                                                      // fragment.
                                                      ArrayList<SalutationModel> salutationModelArrayList = new ArrayList<>();

                                                      int i = 0;
                                                      while (i < responseBody.getResult().getSalutationList().size()) {
                                                            salutationModelArrayList.add(new SalutationModel(responseBody.getResult().getSalutationList().get(i).getSalutationID(), responseBody.getResult().getSalutationList().get(i).getSalutationTitle()));
                                                            i++;
                                                      }
                                                      ((PatientDocumentsFragment) view).setSalutations(salutationModelArrayList);
                                                } else {
                                                      ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                }
                                          }

                                    }
                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }

                  });

            } else {
                  // Dismissing here also closes a loader that a caller showed before calling.
                  LoaderDialog.getInstance().dismiss();
                  ((PatientDocumentsFragment) view).showGenericError();
            }

      }

      /**
       * Requests a reference number for the documents in requestBody. On a verified success the
       * fragment gets the whole parsed response, and a single-document request also triggers a
       * lookup of existing care contexts that document could join.
       */
      public void fetchTorneViaRefNumber(TorneViaRefNumberRequest requestBody, TorneViaCallback cb) {

            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();
                  String reqData = new Gson().toJson(requestBody);
                  logApiCall(0, "Old Api: get_tornevia_referance_number ",
                          new Gson().toJson(requestBody), "", "get_tornevia_referance_number",
                          EvraVoDoctorApplication.getPatientId(), "Request");
                  Call<String> callTorneViaRef = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestBody)).getTorneViaReferanceNUmber(requestBody);
                  callTorneViaRef.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              // Dismissed before parsing, so the chained fetchExistingCarecontexts
                              // below runs without the loader.
                              LoaderDialog.getInstance().dismiss();
                              try {

                                    String data = response.body();
                                    int errorCode = response.code();
                                    if (response.isSuccessful()) {

                                          TorneViaRefNumberResponse responseBody = new TorneViaRefNumberResponse();
                                          responseBody = new Gson()
                                                  .fromJson(response.body(),
                                                          TorneViaRefNumberResponse.class);

                                          // Passes the real status, so a 200 logs plainly and any
                                          // other 2xx goes through logApiCall's error-model
                                          // branch.
                                          logApiCall(response.code(), "Old Api: get_tornevia_referance_number ",
                                                  new Gson().toJson(requestBody), new Gson().toJson(responseBody),
                                                  "get_tornevia_referance_number",
                                                  EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                if(responseBody.isError()) {
                                                      ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                } else {
                                                      String jsonFile = new Gson().toJson(responseBody);
                                                      ((PatientDocumentsFragment) cb).onTorneViaReferenceReceived(responseBody);
                                                      // With exactly one document the lookup runs. With
                                                      // zero, or two or more, it does not. A null document
                                                      // list throws into the catch after
                                                      // onTorneViaReferenceReceived has already run.
                                                      if(requestBody.getDocumentList().size() == 1) {
                                                            // The same cb goes on, so relinkTorneVia reaches the
                                                            // fragment that started this flow. The document type
                                                            // id comes from the request, not from each document.
                                                            TorneViaPresenter.this.fetchExistingCarecontexts(cb, requestBody.getDocumentList().get(0)
                                                                    .getDocumentId(), requestBody.getDocumentTypeId());
                                                      }

                                                }


                                          }
                                    }
                              } catch (Exception e) {
                                    e.printStackTrace();
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }

      }

      /**
       * Replaces the stored documents for a patient on a background thread. The delete happens
       * before DocumentListRunnable runs, so the store holds only the new list once it finishes.
       */
      private void saveDocumentList(final String patientId,
                                  final GetDocumentListResponseModel getDocumentListResponseModel) {
            // Shown on the calling main thread. It is not dismissed in this method, so
            // DocumentListRunnable must close it when the list is ready.
            LoaderDialog.getInstance().show();
            // A new single-thread executor is made for each call, so two quick reloads may run
            // their deletes and inserts at the same time on separate threads.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                  @Override
                  public void run() {
                        // Deletes this patient's document rows before DocumentListRunnable works
                        // from the response, so nothing stale is left in the store.
                        MessagesDataSource
                                .getmMessageDataSourceInstance(EvraVoDoctorApplication
                                        .getInstance())
                                .deleteAllDocumentData(patientId);
                        // The shared documents list is cleared and refilled on the executor
                        // thread; the fragment gets it on the UI thread.
                        new DocumentListRunnable(TorneViaPresenter.this, getDocumentListResponseModel, patientId).run();
                  }

            });
            // shutdown lets the one queued task finish and then lets the thread end. It does not
            // wait, so this method returns before the save is done.
            executor.shutdown();
      }

      /**
       * Loads the observations and trackers of one clinical note and opens them in a
       * ClinicalNotesDialog on the fragment's activity. Offline, server errors, failed checks and
       * transport failures all end with nothing shown.
       */
      public void showClinicalNotes(DocumentModel document) {
            if (NetworkUtils.isNetworkConnected()) {
                  ClinicalNoteObservationRequestModel requestModel = new ClinicalNoteObservationRequestModel();
                  requestModel.setCommandType("get_clinical_note_observation");
                  requestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
                  requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                  // The document's own id is sent as the clinical note id, so the document passed
                  // must be a clinical note entry such as the type 2 one openClinicalNotes picks.
                  requestModel.setClinicalNoteId(document.getId());
                  requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

                  String request = new Gson().toJson(requestModel);
                  int logLevel = AppUtils.logLevel;


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestModel)).getClinicalObservation(requestModel);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              if (response.isSuccessful()) {
                                    ClinicalNoteObservationResponseModel responseModel = new ClinicalNoteObservationResponseModel();
                                    responseModel = new Gson().fromJson(response.body(),
                                            ClinicalNoteObservationResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          // Only a verified, error-free reply opens the dialog.
                                          // There is no message for the other cases.
                                          if (!responseModel.isError()) {
                                                PatientDocumentsFragment fragment = (PatientDocumentsFragment) view;
                                                document.getId();
                                                // The fragment is passed both as context owner and
                                                // as the dialog's partner, along with the original
                                                // document, so the dialog can act on that note.
                                                new ClinicalNotesDialog(fragment.getActivity(), fragment, document,
                                                        responseModel.getResult().getObservationsList(),
                                                        responseModel.getResult().getTrackerList()).openDialog();
                                          }

                                    }
                              }

                        }

                        // Left empty: a failed request neither shows an error nor changes any
                        // state.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                        }
                  });
            }

      }

      /**
       * Opens the clinical notes of the first notes document (type 2) in the loaded list, if any.
       */
      public void openClinicalNotes() {
            // Searches documents as last loaded by fetchDocumentList, saveDocumentList or
            // shareDocument. Before any load finishes the list is empty and nothing opens.
            for (DocumentModel document : documents) {
                  if (document.getType() == 2) {
                        showClinicalNotes(document);
                        return;
                  }
            }
      }

      /**
       * Loads the profile of the doctor or assistant for this account and passes it to
       * loadDoctorTitle. The loader is shown here and, on a response, handled by
       * dismissLoaderAndCheck.
       */
      public void fetchDoctorAssistant() {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();
                  DoctorAssistantRequestModel requestModal = new DoctorAssistantRequestModel();
                  requestModal.setCommandType("api_get_by_doctorassistantid");
                  // Role "3" uses the master doctor's id, so an account with that role loads its
                  // master doctor's profile. Every other role, including a null role, uses its own
                  // doctor id.
                  if("3".equals(EvraVoDoctorApplication.getRole())) {
                        requestModal.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                  } else {
                        requestModal.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                  }



                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestModal)).getDoctorAssistantById(requestModal);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              // On a reply, whether the rest of the handler runs depends on
                              // dismissLoaderAndCheck. onFailure does not dismiss the loader and
                              // only calls onRequestFailed.
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    DoctorAssistantResponseModel responseModal = new DoctorAssistantResponseModel();
                                    responseModal = new Gson().fromJson(response.body(),
                                            DoctorAssistantResponseModel.class);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if (responseModal.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseModal.getMessage());
                                          } else {
                                                // The whole result object goes to the fragment,
                                                // which picks out the title fields it needs.
                                                DoctorAssistantResult doctorAssistantResult = responseModal.getResult();
                                                ((PatientDocumentsFragment) view).loadDoctorTitle(doctorAssistantResult);
                                          }
                                    }


                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              ((PatientDocumentsFragment) view).onRequestFailed();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();

            }
      }

      /**
       * Looks up the video files attached to a document and opens a player for each one. No loader
       * is used, and transport failures are ignored.
       */
      public void playDocumentVideo(String documentId) {
            if (NetworkUtils.isNetworkConnected()) {
                  RequestDocumentName requestDocumentName = new RequestDocumentName();
                  requestDocumentName.setCommandType("get_document_by_documentId");
                  requestDocumentName.setDocumentId(documentId);
                  requestDocumentName.setPatientId(EvraVoDoctorApplication.getPatientId());

                  String request = new Gson().toJson(requestDocumentName);
                  int logLevel = AppUtils.logLevel;


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestDocumentName)).getDocumentName(requestDocumentName);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              // response is checked for null as well as for success before
                              // parsing.
                              if (response != null && response.isSuccessful()) {
                                    ResponseDocumentName responseDocumentName = new ResponseDocumentName();
                                    responseDocumentName = new Gson().fromJson(response.body(),
                                            ResponseDocumentName.class);

                                    String finalResult = new Gson().toJson(responseDocumentName);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if(responseDocumentName.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseDocumentName.getMessage());
                                          }else {
                                                // Starts one PlayVideoFileActivity per entry, in
                                                // list order. With two files, two activities are
                                                // started and the second ends on top. With an empty
                                                // list nothing opens.
                                                for(int i=0;i<responseDocumentName.getResult().getVideoDocumentList().size();i++){
                                                String desc= responseDocumentName.getResult().getVideoDocumentList().get(i).getFileName();
                                                Fragment fragment = (PatientDocumentsFragment) view;
                                                Intent intent = new Intent(fragment.getActivity(), PlayVideoFileActivity.class);
                                                // The player reads the file name from the "docName"
                                                // extra, so that key must match what
                                                // PlayVideoFileActivity reads.
                                                intent.putExtra("docName", responseDocumentName.getResult().getVideoDocumentList().get(i).getFileName());
                                                fragment.startActivity(intent);
                                          }
                                          }

                                    }


                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }
      }

      /**
       * Fetches the care contexts the patient already has for one document and type. Offline
       * nothing happens, and transport failures and non-2xx replies call nothing either, so the
       * fragment must not wait on relinkTorneVia after those.
       */
      public void fetchExistingCarecontexts(TorneViaCallback cb, String documentId, String documentTypeId) {
            if (NetworkUtils.isNetworkConnected()) {
                  ExistingTorneviaRequestModel existingTorneviaRequestModel = new ExistingTorneviaRequestModel();
                  // The patient comes from the application's current patient, not from a
                  // parameter, so it must be set before this runs.
                  existingTorneviaRequestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
                  existingTorneviaRequestModel.setDocumentId(documentId);
                  existingTorneviaRequestModel.setDocumentTypeId(documentTypeId);
                  existingTorneviaRequestModel.setCommandType("get_patient_existing_tornevia");

                  String request = new Gson().toJson(existingTorneviaRequestModel);
                  logApiCall(0, "Old Api: get_patient_existing_tornevia", new Gson().toJson(existingTorneviaRequestModel), "",
                          "get_patient_existing_tornevia", EvraVoDoctorApplication.getPatientId(), "Request");


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(existingTorneviaRequestModel))
                          .getExistingTornevia(existingTorneviaRequestModel);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              try {

                                    String data = response.body();
                                    int status = response.code();
                                    if (response.isSuccessful()) {

                                          ExistingTorneviaResponseModel responseModel = new ExistingTorneviaResponseModel();
                                          responseModel = new Gson()
                                                  .fromJson(response.body(),
                                                          ExistingTorneviaResponseModel.class);

                                          // Logs the real status code, so only a 200 takes
                                          // logApiCall's plain branch.
                                          logApiCall(response.code(), "Old Api: get_patient_existing_tornevia",
                                                  new Gson().toJson(existingTorneviaRequestModel), new Gson().toJson(responseModel),
                                                  "get_patient_existing_tornevia",
                                                  EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                // relinkTorneVia receives the list on success and
                                                // null on a server error or failed verification, so
                                                // it must accept null. Non-2xx responses and
                                                // exceptions call nothing.
                                                if (!responseModel.isError()) {
                                                      ((PatientDocumentsFragment) cb).relinkTorneVia(responseModel.getResult().getTorneViaList());

                                                } else {
                                                      ((PatientDocumentsFragment) cb).relinkTorneVia(null);
                                                }
                                          }
                                          else {
                                                ((PatientDocumentsFragment) cb).relinkTorneVia(null);
                                          }
                                    }
                              } catch (Exception e) {
                                    e.printStackTrace();
                              }
                        }

                        // Left empty: the fragment gets no relinkTorneVia call for a transport
                        // failure.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                        }

                  });
            }
      }

      /**
       * Reads whether teleconsulting is allowed for the given id, and at what amount, and passes
       * both to setTorneViaSelection.
       */
      public void fetchTeleconsultingStatus(String doctorAssistantId) {
            // Shows the loader and sends the id exactly as given, so callers choose between doctor
            // and master doctor ids.
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();

                  GetDoctorTeleconsultingStatusRequest requestModel = new GetDoctorTeleconsultingStatusRequest();
                  requestModel.setCommandType("get_teleconsulting_status");
                  requestModel.setDoctorAssistantId(doctorAssistantId);

                  String request = new Gson().toJson(requestModel);
                  int logLevel = AppUtils.logLevel;

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestModel)).getDoctorTeleconsultingStatus(requestModel);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              // Once dismissLoaderAndCheck allows it, a verified reply either sets
                              // the selection or handles the server error.
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    GetDoctorTeleconsultingStatusResponse responseModel = new GetDoctorTeleconsultingStatusResponse();
                                    responseModel = new Gson()
                                            .fromJson(response.body(), GetDoctorTeleconsultingStatusResponse.class);

                                    String responsebody = new Gson().toJson(responseModel);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if (responseModel.isError()) {
                                                // A server error whose trimmed message contains
                                                // "Unauthorized access" (same case) shows nothing;
                                                // any other message is shown. A null message would
                                                // throw on trim.
                                                if(responseModel.getMessage().trim().indexOf("Unauthorized access") == -1) {
                                                      ((PatientDocumentsFragment) view).showErrorMessage(responseModel.getMessage());
                                                }


                                          } else {

                                                ((PatientDocumentsFragment) view).setTorneViaSelection(responseModel.getResult().isAllowTeleConsulting(),
                                                        responseModel.getResult().getTeleConsultingAmount());
                                          }
                                    }
                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();

            }
      }

      /**
       * Requests a channel token for a room and user and hands it to the fragment's fetchAwsKeys.
       * The loader is shown here; transport failures dismiss it and show the generic error.
       */
      public void fetchRtcToken(String RoomName, String userId) {

            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();

                  RequestGetRTCtoken requstgetrtctoken = new RequestGetRTCtoken();
                  requstgetrtctoken.setCommandType("get_agora_token");
                  requstgetrtctoken.setChannelName(RoomName);
                  // The user id is sent as given; the token is issued for this channel and user
                  // pair.
                  requstgetrtctoken.setUserId(userId);

                  // Token lifetime of 24 hours.
                  requstgetrtctoken.setTokenExpiredTimeInSecond(86400);

                  String request = new Gson().toJson(requstgetrtctoken);

                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requstgetrtctoken)).getRTCtoken(requstgetrtctoken);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    ResponseGetRTCtoken responseModel = new ResponseGetRTCtoken();
                                    responseModel = new Gson().fromJson(response.body(), ResponseGetRTCtoken.class);

                                    String responsebody = new Gson().toJson(responseModel);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if (responseModel.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseModel.getMessage());


                                          } else {
                                                // tokenRes is read but not used below; token is the
                                                // value that gets rewritten.
                                                String tokenRes = responseModel.getResult().getToken();
                                                String token = responseModel.getResult().getToken();
                                                // replace swaps every "|", not only the first, so
                                                // "ab|cd|e" becomes "ab+cd+e". A token with no "|"
                                                // is passed on unchanged.
                                                if (token.indexOf("|") != -1) {
                                                      token = token.replace("|", "+");
                                                }

                                                ((PatientDocumentsFragment) view).fetchAwsKeys(token);


                                          }
                                    }
                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();

            }
      }

      /**
       * Looks up the current patient's user detail id and starts the video channel with it. It
       * pairs with fetchRtcToken in the call flow the fragment drives.
       */
      public void fetchPatientUserDetailId() {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();

                  RequestGetPatientUserDetailId requestGetPatientUserDetailId = new RequestGetPatientUserDetailId();
                  requestGetPatientUserDetailId.setCommandType("get_patient_userdetailid");
                  requestGetPatientUserDetailId.setPatientId(EvraVoDoctorApplication.getPatientId());

                  String request = new Gson().toJson(requestGetPatientUserDetailId);
                  int logLevel = AppUtils.logLevel;


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(requestGetPatientUserDetailId))
                          .getPatientUserDetailId(requestGetPatientUserDetailId);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    ResponseGetPatientUserDetailId responseModel = new ResponseGetPatientUserDetailId();
                                    responseModel = new Gson().fromJson(response.body(), ResponseGetPatientUserDetailId.class);

                                    String responsebody = new Gson().toJson(responseModel);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          if (responseModel.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseModel.getMessage());


                                          } else {

                                                // The id goes to startVideoChannel as the string the
                                                // server returned, with no check for empty or null.
                                                String UserDetailIdStr = responseModel.getResult().getUserDetailId();

                                                ((PatientDocumentsFragment) view).startVideoChannel(UserDetailIdStr);



                                          }
                                    }
                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();

            }
      }

      /**
       * Records a link between the patient's documents and an existing care context. It follows
       * the same loader and logging pattern as addTornevia2, and on success only onLinkSucceeded
       * is called, with nothing from the result.
       */
      public void insertLinkedTornevia2(TorneViaCallback cb, InsertLinkedTorneviaRequest reqModal) {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();
                  // The call is built before the Request log; enqueue comes later, so both log
                  // entries still come out in order.
                  Call<String> callApi = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(reqModal)).insertLinkedTornevia(reqModal);
                  logApiCall(0, "Old Api: insert_linked_tornevia", new Gson().toJson(reqModal), "",
                          "insert_linked_tornevia", EvraVoDoctorApplication.getPatientId(), "Request");
                  callApi.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                              // Dismissed before parsing so that caught exceptions and rejected
                              // replies still hide the loader.
                              LoaderDialog.getInstance().dismiss();
                              try {

                                    String data = response.body();
                                    int status = response.code();
                                    if (response.isSuccessful()) {

                                          InsertLinkedTorneviaResponse responseBody = new InsertLinkedTorneviaResponse();
                                          responseBody = new Gson()
                                                  .fromJson(response.body(),
                                                          InsertLinkedTorneviaResponse.class);

                                          // Logged with code 0, so this Response entry always
                                          // takes logApiCall's plain branch.
                                          logApiCall(0, "Old Api: insert_linked_tornevia", new Gson().toJson(reqModal),
                                                  new Gson().toJson(responseBody),
                                                  "insert_linked_tornevia", EvraVoDoctorApplication.getPatientId(), "Response");



                                          RequestSigner requestSigner = new RequestSigner();
                                          if (requestSigner.verifyResponse(response, response.body())) {
                                                // A server error shows its message through view.
                                                // Success goes through cb, which must be the
                                                // fragment or the cast throws into the catch.
                                                if(responseBody.isError()) {
                                                      ((PatientDocumentsFragment) view).showErrorMessage(responseBody.getMessage());
                                                } else {
                                                      responseBody.getResult().getTorneViaId();
                                                      ((PatientDocumentsFragment) cb).onLinkSucceeded();
                                                }



                                          }
                                    }
                              } catch (Exception e) {
                                    // Prints the failure; the fragment gets no callback and the
                                    // loader is already gone.
                                    e.printStackTrace();
                              }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();
            }
      }

      /**
       * Asks the server to send the patient a payment link with the given amount, invoice, expiry
       * and contact details. sendSMS and sendEmail are passed through as text, so the caller
       * decides their format.
       */
      public void sendPaytmPaymentLink(String txtPaymentLinkAmount, String invoiceId,
                                       String expDate, String patientName, String patientMobileNo,
                                       String patientEmail, String sendSMS, String sendEmail, String patientAddress) {
            if (NetworkUtils.isNetworkConnected()) {
                  LoaderDialog.getInstance().show();

                  PaytmPaymentLinkRequest paymentLinkRequest = new PaytmPaymentLinkRequest();
                  paymentLinkRequest.setCommandType("send_paytm_payment_link");
                  // The link description carries the patientAddress argument; type and name are
                  // sent empty.
                  paymentLinkRequest.setLinkDescription(patientAddress);
                  paymentLinkRequest.setLinkType("");
                  paymentLinkRequest.setLinkName("");
                  paymentLinkRequest.setAmount(txtPaymentLinkAmount);
                  paymentLinkRequest.setExpiryDate(expDate);
                  paymentLinkRequest.setSendSms(sendSMS);
                  paymentLinkRequest.setSendEmail(sendEmail);
                  paymentLinkRequest.setCustomerName(patientName);
                  paymentLinkRequest.setCustomerEmail(patientEmail);
                  paymentLinkRequest.setCustomerMobile(patientMobileNo);
                  paymentLinkRequest.setInvoiceId(invoiceId);
                  // The doctor's name is first name, one space, then last name, for example "Asha"
                  // and "Rao" give "Asha Rao".
                  paymentLinkRequest.setDoctorName(EvraVoDoctorApplication.getFirstName()+" "+EvraVoDoctorApplication.getLastName());
                  paymentLinkRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
                  // The master doctor's id is sent, so an assistant's link is made under the
                  // master doctor.
                  paymentLinkRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());

                  String request = new Gson().toJson(paymentLinkRequest);


                  Call<String> responseModalCall = ApiClientProvider.newInstance()
                          .getClient(new Gson().toJson(paymentLinkRequest)).paytmPaymentLink(paymentLinkRequest);

                  responseModalCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                              if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                    PaytmPaymentLinkResponse responseModel = new PaytmPaymentLinkResponse();
                                    responseModel = new Gson().fromJson(response.body(), PaytmPaymentLinkResponse.class);

                                    String responsebody = new Gson().toJson(responseModel);

                                    RequestSigner requestSigner = new RequestSigner();
                                    if (requestSigner.verifyResponse(response, response.body())) {
                                          // Both branches show the server message, so the same
                                          // call reports success and failure; the caller gets no
                                          // other signal.
                                          if (responseModel.isError()) {
                                                ((PatientDocumentsFragment) view).showErrorMessage(responseModel.getMessage());


                                          } else {

                                                ((PatientDocumentsFragment) view).showErrorMessage(responseModel.getMessage());



                                          }
                                    }
                              }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                              // A transport failure hides the loader and shows the generic error;
                              // no message from the server is available then.
                              LoaderDialog.getInstance().dismiss();
                              ((PatientDocumentsFragment) view).showGenericError();
                        }
                  });
            } else {
                  ((PatientDocumentsFragment) view).showGenericError();

            }
      }


}
