/*
 * Drives the patient list screen: it syncs patients from the server into the local database, reads
 * them back for display, pages through stored rows, searches the server and deletes patients.
 * Network calls go through Retrofit's enqueue, and a reply's content is acted on only after
 * RequestSigner.verifyResponse passes. The sync path runs loadAllPatients, then storePatientList
 * and SavePatientListTask. That task's onPostExecute calls refreshPatientList, which runs
 * LoadPatientsTask to fill the shared patients field and hand it to the fragment. Most failure
 * paths of the sync also call refreshPatientList, so the screen falls back to rows already stored.
 */
package app.patientlist;

import android.os.Handler;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.DeletePatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.DeletePatientResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.ResponseHelper;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the patient list screen. Every path casts view to PatientListFragment, so the view
 * passed in must be that fragment. Any other PatientSearchResultView fails with ClassCastException on
 * first use.
 */
public final class PatientListPresenterImpl implements PatientListPresenter {
    PatientSearchResultView view;
    /**
     * Filled in place by LoadPatientsTask on a background thread, then passed to the fragment.
     * loadAllPatients swaps in a new empty list at the start of each sync.
     */
    ArrayList<PatientListResponseModel.PatientList> patients;
    /**
     * Written on a worker thread by countPatients and read in the UI-thread runnable it posts. It
     * keeps its previous value when the count cannot be read.
     */
    private int totalCount = 0;

    /**
     * The view is kept as given. A null view makes loadAllPatients and searchPatients do nothing,
     * while the other methods cast it without a check.
     */
    public PatientListPresenterImpl(PatientSearchResultView view) {
        this.view = view;
    }

    @Override
    public void loadAllPatients() {
        patients = new ArrayList<>();
        if (view != null) {
            // A failure to show the loader is caught so the sync still proceeds. fillInStackTrace
            // only records the stack; nothing is logged.
            try {
                LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).show();
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            if (NetworkUtils.isNetworkConnected()) {
                PatientListRequestModel patientListRequestModel = new PatientListRequestModel();
                patientListRequestModel.setCommandType("get_all_patient_list");
                patientListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getDoctorId());
                // The stored last-checked value is sent with each sync, and SavePatientListTask
                // replaces it with the one from each successful reply.
                patientListRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmPatientList());
                // The client is obtained with the request serialized to JSON, and the same model
                // is passed to getPatientList.
                Call<String> loginResponseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientListRequestModel)).getPatientList(patientListRequestModel);
                new Gson().toJson(patientListRequestModel);
                loginResponseCall.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                        ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);
                        t.fillInStackTrace();
                        // Even after a transport failure the list is reloaded from the database,
                        // so previously synced rows stay visible.
                        refreshPatientList();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String jsonString = response.toString();
                        if (response.isSuccessful()) {
                            PatientListResponseModel response1 = new PatientListResponseModel();
                            // The body is parsed before the signature check, but the parsed model
                            // is acted on only after verifyResponse passes.
                            response1 = new Gson().fromJson(response.body(), PatientListResponseModel.class);
                            RequestSigner signer = new RequestSigner();
                            // An unverified reply only dismisses the loader and shows
                            // verificationFailed. Unlike the other failures, it does not reload
                            // from the database.
                            if (signer.verifyResponse(response, response.body())) {
                                if (response1 != null) {
                                    if (!response1.isError()) {
                                        // Saving needs both isError false and error code 0. Any
                                        // other combination takes one of the two branches that
                                        // dismiss the loader, reload local rows and show the
                                        // server's message.
                                        if (response1.getErrorCode() == 0) {
                                            // The loader is not dismissed on this path;
                                            // storePatientList shows it again and hands off to
                                            // SavePatientListTask.
                                            storePatientList(response1);
                                        } else {
                                            LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                                            refreshPatientList();
                                            ((PatientListFragment) view).showError(response1.getMessage());
                                        }
                                    } else {
                                        LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                                        refreshPatientList();
                                        ((PatientListFragment) view).showError(response1.getMessage());
                                    }
                                }
                            } else {
                                LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                                ((PatientListFragment) view).showMessage(R.string.verificationFailed);
                            }
                        } else {
                            LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                            ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);
                            // A non-2xx HTTP status is handled like a transport failure: message,
                            // then reload from the database.
                            refreshPatientList();
                        }
                    }
                });
            } else {
                // Without a connection no request is made; stored rows are loaded and the user is
                // told there is no internet.
                refreshPatientList();
                LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                ((PatientListFragment) view).showMessage(R.string.noInternetConnection);
            }
        }
    }

    @Override
    public void searchPatients(String constarint) {
        if (view != null) {
            // Unlike loadAllPatients, showing the loader here is not wrapped in a try block.
            LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).show();
            if (NetworkUtils.isNetworkConnected()) {
                PatientSearchRequestModel patientSearchRequestModel = new PatientSearchRequestModel();
                patientSearchRequestModel.setCommandType("api_patient_search");
                // The assistant id field takes getDoctorId, while the master doctor id comes from
                // getMasterDoctorId.
                patientSearchRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                patientSearchRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

                // A numeric query is searched as a mobile number, anything else as an e-mail
                try {
                    long enterInput = Long.parseLong(constarint);
                    patientSearchRequestModel.setMobileNo(String.valueOf(enterInput));
                    patientSearchRequestModel.setEmail("");
                } catch (NumberFormatException e) {
                    patientSearchRequestModel.setEmail(constarint);
                    patientSearchRequestModel.setMobileNo("");
                } catch (Exception e) {
                    e.fillInStackTrace();
                    patientSearchRequestModel.setEmail(constarint);
                    patientSearchRequestModel.setMobileNo("");
                }
                // Same client pattern as the sync request: the serialized model builds the client,
                // and the model is sent with onSearchPatient.
                Call<String> loginResponseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientSearchRequestModel)).onSearchPatient(patientSearchRequestModel);
                new Gson().toJson(patientSearchRequestModel);
                loginResponseCall.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure only dismisses the loader and shows a message;
                        // search does not fall back to the database.
                        LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                        ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);

                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            PatientSearchResponseModel patientSearchResponseModel = new PatientSearchResponseModel();
                            patientSearchResponseModel = new Gson().fromJson(response.body(), PatientSearchResponseModel.class);
                            RequestSigner signer = new RequestSigner();
                            if (signer.verifyResponse(response, response.body())) {
                                if (patientSearchResponseModel != null) {
                                    if (!patientSearchResponseModel.isError()) {
                                        // The reply's master and member lists are flattened into
                                        // one list: each master row, then its members, then one
                                        // dummy row closing the group.
                                        ArrayList<PatientSearchResponseModel.MemberList> list = new ArrayList<>();

                                        // Worked example: masters A and B with members a1 of A and
                                        // b1 of B produce A, a1, dummy A, B, b1, dummy B. A member
                                        // whose getMemberOfUserId matches no master's userMemberId
                                        // is left out.
                                        for (int i = 0; i < patientSearchResponseModel.getResult().getMasterList().size(); i++) {
                                            // The id, e-mail and mobile are read through
                                            // ResponseHelper.getPatientAt for index i and reused
                                            // for the member rows and the dummy row.
                                            String userMemberId = ResponseHelper.getPatientAt(patientSearchResponseModel, i).getUserMemberId();
                                            String masterEmail = ResponseHelper.getPatientAt(patientSearchResponseModel, i).getEmail();
                                            String masterMobile = ResponseHelper.getPatientAt(patientSearchResponseModel, i).getMobileNumber();

                                            // The master row is copied field by field into a
                                            // MemberList so masters and members share one row
                                            // type.
                                            PatientSearchResponseModel.MemberList masterLit = new PatientSearchResponseModel.MemberList();
                                            masterLit.setFirstName(ResponseHelper.getPatientAt(patientSearchResponseModel, i).getFirstName());
                                            masterLit.setLastName(patientSearchResponseModel.getResult().getMasterList().get(i).getLastName());
                                            masterLit.setEmail(patientSearchResponseModel.getResult().getMasterList().get(i).getEmail());
                                            masterLit.setBirthDate(patientSearchResponseModel.getResult().getMasterList().get(i).getBirthDate());
                                            masterLit.setBloodGroup(patientSearchResponseModel.getResult().getMasterList().get(i).getBloodGroup());
                                            masterLit.setCTGender(patientSearchResponseModel.getResult().getMasterList().get(i).getCTGender());
                                            masterLit.setMobileNumber(patientSearchResponseModel.getResult().getMasterList().get(i).getMobileNumber());
                                            masterLit.setPatientProfile(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientProfile());
                                            masterLit.setUserMemberId(patientSearchResponseModel.getResult().getMasterList().get(i).getUserMemberId());
                                            masterLit.setMemberOfUserId(patientSearchResponseModel.getResult().getMasterList().get(i).getMemberOfUserId());
                                            masterLit.setPatient(patientSearchResponseModel.getResult().getMasterList().get(i).getIsPatient());
                                            masterLit.setPatientId(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientId());
                                            masterLit.setPatientProfile(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientProfile());
                                            masterLit.setIntegrated(patientSearchResponseModel.getResult().getMasterList().get(i).getIsIntegrated());
                                            // setMaster(true) marks this row as the group's
                                            // header.
                                            masterLit.setMaster(true);
                                            list.add(masterLit);
                                            ArrayList<PatientSearchResponseModel.MemberList> memberLists = new ArrayList<>();
                                            // Every member is checked against every master, so the
                                            // work grows as masters times members.
                                            for (int j = 0; j < patientSearchResponseModel.getResult().getMemberList().size(); j++) {
                                                if (userMemberId.equals(patientSearchResponseModel.getResult().getMemberList().get(j).getMemberOfUserId())) {
                                                    // Matching member objects from the reply are changed
                                                    // in place to carry the master's e-mail and mobile,
                                                    // then added directly rather than copied.
                                                    patientSearchResponseModel.getResult().getMemberList().get(j).setMasterEmail(masterEmail);
                                                    patientSearchResponseModel.getResult().getMemberList().get(j).setMasterMBNumber(masterMobile);
                                                    memberLists.add(patientSearchResponseModel.getResult().getMemberList().get(j));

                                                }
                                            }


                                            // The dummy row is added for every master, even one
                                            // with no members, and carries the master's id, e-mail
                                            // and mobile.
                                            PatientSearchResponseModel.MemberList item = new PatientSearchResponseModel.MemberList();
                                            item.setDummy(true);
                                            item.setMemberOfUserId(userMemberId);
                                            item.setMasterEmail(masterEmail);
                                            item.setMasterMBNumber(masterMobile);
                                            memberLists.add(item);
                                            list.addAll(memberLists);


                                        }
                                        ((PatientListFragment) view).showMultipleUsersDialog(list, patientSearchResponseModel.getMessage());
                                        LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                                    } else {
                                        LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                                        // Error code 101 gets the add-patient confirmation with
                                        // userNotRegistered; any other error shows the server's
                                        // message.
                                        if (patientSearchResponseModel.getErrorCode() == 101) {
                                            ((PatientListFragment) view).showAddPatientConfirmDialog(R.string.userNotRegistered);
                                        } else {
                                            ((PatientListFragment) view).showError(patientSearchResponseModel.getMessage());
                                        }


                                    }
                                }

                            } else {
                                ((PatientListFragment) view).showMessage(R.string.verificationFailed);
                                LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();

                            }


                        } else {
                            LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                            ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);
                        }

                    }
                });
            } else {
                LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).dismiss();
                ((PatientListFragment) view).showMessage(R.string.noInternetConnection);
            }
        }


    }

    /**
     * Shows the loader again, guarded as in loadAllPatients, then saves the reply off the main
     * thread. The reload happens when that task finishes.
     */
    private void storePatientList(PatientListResponseModel response) {
        try {
            LoaderDialog.getInstance(((PatientListFragment) view).getActivity()).show();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // The response is passed both to the constructor and to execute; doInBackground reads the
        // constructor field.
        new SavePatientListTask(this, response).execute(response);
    }

    /**
     * startLimit is handed unchanged to loadPatientList; resetPatients passes 1 for the first
     * page.
     */
    @Override
    public void loadPatientsFromDb( final int startLimit) {
        // The no-argument getInstance is used here, as in deletePatient2, instead of the form that
        // takes an activity.
        LoaderDialog.getInstance().show();
        // Each call creates a new single-thread executor for one database read.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
                if (messagesDataSource != null ) {
                    ArrayList<PatientListResponseModel.PatientList> list = messagesDataSource.loadPatientList(startLimit);
                    // Rows are delivered and the loader dismissed only while the fragment still
                    // has an activity.
                    if (((PatientListFragment) view).getActivity() != null) {
                        ((PatientListFragment) view).getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((PatientListFragment) view).addPatients(list);
                                LoaderDialog.getInstance().dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The server delete comes first. The local row is removed only after a verified reply with
     * isError false and error code 0.
     */
    @Override
    public void deletePatient2(PatientListResponseModel.PatientList patientList) {
        if (NetworkUtils.isNetworkConnected()) {
            DeletePatientRequestModel model = new DeletePatientRequestModel();
            model.setCommandType("delete_patient");
            model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            model.setPatientId(patientList.getPatientId());
            Call<String> loginResponseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).deletePatient(model);
            new Gson().toJson(model);
            loginResponseCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    new Gson().toJson(response.body());
                    if (response.isSuccessful()) {
                        DeletePatientResponseModel response1 = new DeletePatientResponseModel();
                        response1 = new Gson().fromJson(response.body(), DeletePatientResponseModel.class);
                        RequestSigner signer = new RequestSigner();
                        if (signer.verifyResponse(response, response.body())) {
                            if (response1 != null) {
                                if (!response1.isError()) {
                                    if (response1.getErrorCode() == 0) {
                                        // Remove the patient from the local database as well
                                        boolean[] deleted = new boolean[1];
                                        // new Handler() binds to the looper of the thread running
                                        // this callback, so the local delete runs later on that
                                        // same thread. The runnable writes its result into
                                        // deleted[0] and updates the view itself.
                                        new Handler().post(new DeletePatientRunnable(PatientListPresenterImpl.this, deleted, patientList));

                                    } else {
                                        // Both error shapes end the same way: the loader is
                                        // dismissed and the server's message is shown.
                                        LoaderDialog.getInstance().dismiss();
                                        ((PatientListFragment) view).showError(response1.getMessage());
                                    }
                                } else {
                                    LoaderDialog.getInstance().dismiss();
                                    ((PatientListFragment) view).showError(response1.getMessage());
                                }
                            }
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            ((PatientListFragment) view).showMessage(R.string.verificationFailed);
                        }
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        ((PatientListFragment) view).showMessage(R.string.somethingWentWrong);
                    }
                }
            });
        } else {
            // Offline, nothing is sent and the patient stays in the database.
            LoaderDialog.getInstance().dismiss();
            ((PatientListFragment) view).showMessage(R.string.noInternetConnection);
        }

    }

    @Override
    public void refreshPatientList() {
        // Each call starts a LoadPatientsTask on a new single-thread executor. It reloads the full
        // list because that constructor sets no query.
        Executors.newSingleThreadExecutor().execute(new LoadPatientsTask(this));
    }

    @Override
    public void resetPatients() {
        // Empties the rows the view shows and loads its first database page again.
        PatientListFragment fragment = (PatientListFragment) view;
        // The fragment's list and page counter are reset on the calling thread before the
        // background load starts.
        fragment.patients.clear();
        fragment.pageNumber = 1;
        loadPatientsFromDb(fragment.pageNumber);
    }

    @Override
    public void countPatients(){
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
                // The count is read only when both the data source and a doctor id are present.
                // Otherwise the previous totalCount, 0 on the first call, is sent to the view.
                if (messagesDataSource != null && EvraVoDoctorApplication.getDoctorId() != null){
                    totalCount = messagesDataSource.countTotalPatient();
                }
                // setTotalCount runs on the UI thread, and only while the fragment has an
                // activity.
                if(((PatientListFragment) view).getActivity() != null){
                    ((PatientListFragment) view).getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((PatientListFragment)view).setTotalCount(totalCount);
                        }
                    });
                }
            }
        });
    }
}
