/*
 * Runs three server calls for the clinical notes screen and hands their results to a
 * NotesFragment: it fetches the patient's last observation and tracker values, loads a saved
 * prescription in full, and submits a new clinical note. Each method first checks
 * NetworkUtils.isNetworkConnected(), builds a request from ids held by EvraVoDoctorApplication,
 * gets a Retrofit Call<String> from a fresh ApiClientProvider client, and enqueues it. Each reply
 * is parsed with Gson, checked with RequestSigner.verifyResponse, and then split on isError().
 * Results reach the screen through the presenter field cast to NotesFragment.
 * loadPrescriptionDetail also writes static fields on PrescriptionActivity, NotesFragment and
 * PrescriptionFragment.
 */
package app.prescription.callbacks;

import android.app.Activity;
import android.widget.Toast;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterRequest;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.PatientObservationTrackerParameterResponse;
import apps.driefcasefordoctors.com.models.PrescriptionDetailRequest;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ClinicalListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.InvestigationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.MedicationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TimeListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TrackerListModel;
import apps.driefcasefordoctors.com.prescription.model.ClincalNoteRequestModel;
import apps.driefcasefordoctors.com.prescription.model.ClinicalNoteResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.ui.PrescriptionFragment;
import app.reports.UiHelper;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds a single view reference given at construction and no other state, so every callback below
 * reports through that one presenter. The class is final and its constructor has package access,
 * so only code in this package can create one.
 */
public final class NotesRepository {

    /**
     * This is the only route back to the UI. Every callback casts it to NotesFragment before
     * calling showMessage, showError, getActivity or updateNotesText. loadPrescriptionDetail also
     * takes a NotesFragment argument, and it writes prescriptionId and calls populateFromServer on
     * that argument rather than on this field.
     */
    private ViewContract presenter;

    NotesRepository(ViewContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Asks the server for the patient's most recent observation and tracker parameter values with
     * the command "get_last_observation_param". It rebuilds both lists as note models and pushes
     * them, with the caller's trackers, into the fragment, which then rebuilds its notes text.
     * When offline, the method returns without sending anything and shows no message. The result
     * arrives later, in the callback.
     */
    public final void loadLastObservationParams(final Activity activity, ArrayList<TrackerListModel> trackers) {

        if (NetworkUtils.isNetworkConnected()) {

            PatientHealthParameterRequest request = new PatientHealthParameterRequest();
            // The command string chooses the server operation. The other two methods send
            // different command strings to different client methods.
            request.setCommandType("get_last_observation_param");
            request.setPatientId(EvraVoDoctorApplication.getPatientId());
            request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            // The assistant id is filled from getDoctorId(), the same value sent as the doctor id
            // on the line above.
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setNewVersion(true);
            request.setCallFromModuleId(1);

            // The request is serialized once for getClient and passed again as an object to
            // getPatientHealthParameter. Nothing goes over the network until enqueue below runs.
            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(AppUtils.getGson().toJson(request))
                    .getPatientHealthParameter(request);

            String requestStr = new Gson().toJson(request);

            // enqueue returns at once, so this method ends before either callback runs. Everything
            // after this point reads the activity and presenter as they are when the reply
            // arrives.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A single catch covers parsing, verification, list building and the fragment
                    // update. Any exception thrown there, such as a null result or null parameter
                    // list, is printed and dropped. In that case neither the toast nor the notes
                    // text changes.
                    try {

                        // A response that is not successful falls through every branch, so the
                        // user sees nothing. This differs from the other two methods, which route
                        // that case to onFailure.
                        if (response.isSuccessful()) {
                            String responseStr = new Gson().toJson(response.body());

                            PatientObservationTrackerParameterResponse responseModel = new PatientObservationTrackerParameterResponse();
                            // The body is already a JSON string, so Gson parses it straight into
                            // the response model before the signature is checked.
                            responseModel = AppUtils.getGson().fromJson(response.body(), PatientObservationTrackerParameterResponse.class);

                            // The parsed model is used only when verifyResponse returns true. When
                            // it returns false, the reply is ignored and nothing is shown.
                            if (new RequestSigner().verifyResponse(response, response.body())) {
                                // A server-side error shows the server's own message in an alert
                                // dialog. The fragment's lists stay as they were.
                                if (responseModel.isError()) {

                                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, responseModel.getMessage());
                                } else {

                                    // Fresh lists are built on every call. The fragment receives
                                    // new list objects and does not append to the ones it already
                                    // holds.
                                    ArrayList<ObservationListModel> observationsNewList = new ArrayList<>();
                                    ArrayList<TrackerListModel> trackersNewList = new ArrayList<>();

                                    // Each observation parameter is copied field by field. The
                                    // fifth constructor argument, which loadPrescriptionDetail
                                    // fills from isDeleted(), is always false here.
                                    for (int a = 0; a < responseModel.getResult().getObservationParamList().size(); a++) {
                                        observationsNewList.add(new ObservationListModel(
                                                responseModel.getResult().getObservationParamList().get(a).getObservationValuesID(),
                                                responseModel.getResult().getObservationParamList().get(a).getObservationMasterID(),
                                                responseModel.getResult().getObservationParamList().get(a).getObservationTitle(),
                                                responseModel.getResult().getObservationParamList().get(a).getObservationValues(),
                                                false,
                                                responseModel.getResult().getObservationParamList().get(a).getEPrescriptionID()
                                        ));
                                    }

                                    // Each tracker parameter becomes a TrackerListModel. The sixth
                                    // and eighth arguments, which loadPrescriptionDetail fills
                                    // with the health date-time and the ePrescription id, are
                                    // empty strings here because this reply does not supply them.
                                    for (int a = 0; a < responseModel.getResult().getTrackerParamList().size(); a++) {
                                        trackersNewList.add(new TrackerListModel(
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthDetailId(),
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthMasterId(),
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthTypeId(),
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthType(),
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthParameterValue(),
                                                "",
                                                responseModel.getResult().getTrackerParamList().get(a).getHealthParameterKey(),
                                                ""
                                        ));
                                    }

                                    // The toast appears only when both lists are empty. If either
                                    // list has entries, the fragment is updated. For example, 0
                                    // observations and 2 trackers still replace
                                    // observationsWithValue with an empty list.
                                    if (observationsNewList.size() == 0 && trackersNewList.size() == 0) {
                                        Toast.makeText(activity, "No Record Found", Toast.LENGTH_LONG).show();
                                    } else {
                                        // The presenter must be a NotesFragment, or this cast
                                        // throws. The throw is caught below, so nothing would be
                                        // shown. All three fields are assigned before
                                        // updateNotesText, so the text is built from the new lists
                                        // together. The trackers passed in are stored only when
                                        // some result came back.
                                        NotesFragment notesFragment = (NotesFragment) presenter;
                                        notesFragment.trackerList = trackers;
                                        notesFragment.trackersWithValue = trackersNewList;
                                        notesFragment.observationsWithValue = observationsNewList;
                                        notesFragment.updateNotesText();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // The stack trace goes to standard error, and the user gets no feedback
                        // from this path.
                        ex.printStackTrace();
                    }

                }

                // On a transport failure this callback does nothing, so no message appears and no
                // fragment state changes.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });

        }

    }

    /**
     * Loads a saved prescription, identified by the static PrescriptionActivity.documentId,
     * through "get_prescription_detail". It turns the result's clinical notes, observations,
     * trackers, investigations, medications, times and complaints into note models. It also sets
     * several static follow-up fields and passes everything to notesFragment.populateFromServer.
     * If offline it shows a network error alert. If the reply fails, is unsuccessful or does not
     * verify, it shows the generic error string.
     */
    public final void loadPrescriptionDetail(final NotesFragment notesFragment) {
        if (NetworkUtils.isNetworkConnected()) {

            // The loader is shown before the request is built. The error branch, the success
            // branch and onFailure each call dismiss, so every reply outcome dismisses it.
            LoaderDialog.getInstance().show();

            PrescriptionDetailRequest request = new PrescriptionDetailRequest();
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setPatientId(EvraVoDoctorApplication.getPatientId());
            // documentId is read from a static field at call time, so it must already hold the
            // document to load.
            request.setDocumentId(PrescriptionActivity.documentId);
            request.setCommandType("get_prescription_detail");

            String requestStr = new Gson().toJson(request);

            String logStr = "get_prescription_detail Request: " + new Gson().toJson(request);
            // The request JSON is logged against the current patient id before sending.
            AppUtils.logInfo(logStr, EvraVoDoctorApplication.getPatientId());

            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(AppUtils.getGson().toJson(request))
                    .getPrescriptionData(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> resp) {
                    Response<String> response = resp;
                    String responseStr = (String) UiHelper.dismissLoaderAndGetBody(response);

                    // The status code and raw body are logged before the success check, so failed
                    // replies are recorded as well.
                    AppUtils.logToStream("get_prescription_detail Response: " + response.code() + " | " + response.body(), EvraVoDoctorApplication.getPatientId());

                    // An unsuccessful status, or a reply that fails verifyResponse, both go to
                    // onFailure with a null Throwable. The user then sees the same generic error
                    // as a transport failure.
                    if (response.isSuccessful()) {

                        responseStr = new Gson().toJson(response.body());
                        ObservationResponseModel responseModel = new ObservationResponseModel();
                        responseModel = AppUtils.getGson().fromJson(response.body(), ObservationResponseModel.class);


                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // On a server error the loader is closed first, then the server's
                            // message is shown over the presenter's activity.
                            if (responseModel.isError()) {
                                LoaderDialog.getInstance().dismiss();
                                EvravoAlertDialog.getInstance().onShowAlertDialog(((NotesFragment) presenter).getActivity(), responseModel.getMessage());
                            } else {

                                new ArrayList<>();
                                new ArrayList<>();
                                ArrayList<ClinicalListModel> clinicalList = new ArrayList<>();
                                ArrayList<ObservationListModel> observationsList = new ArrayList<ObservationListModel>();
                                ArrayList<TrackerListModel> trackerList = new ArrayList<>();
                                ArrayList<InvestigationModel> investigationList = new ArrayList<>();
                                ArrayList<MedicationModel> medicationList = new ArrayList<>();
                                ArrayList<TimeListModel> timeList = new ArrayList<>();
                                // This list is filled from the same tracker entries as
                                // trackerList, one item per entry in the same order. The two lists
                                // therefore always have the same length.
                                ArrayList<PatientHealthCardModel> list = new ArrayList<>();

                                // isValid holds the result's ePrescription id. It is stored in the
                                // static PrescriptionActivity.ePrescriptionId here and on the
                                // fragment's prescriptionId further down.
                                String isValid = responseModel.getResult().getEPrescriptionId();
                                PrescriptionActivity.ePrescriptionId = isValid;

                                AppUtils.logToStream("get_prescription_detail Resp isValid: " + isValid, EvraVoDoctorApplication.getPatientId());
                                String size = "" + responseModel.getResult().getClinicalNoteList().size();
                                AppUtils.logToStream("get_prescription_detail Resp getClinicalNoteList().size(): " + size, EvraVoDoctorApplication.getPatientId());

                                // Each clinical note keeps its complaints, observation and
                                // diagnosis text plus extra info and the three AddToPatientInfo
                                // flags. The fragment can then restore both the text and whether
                                // each part was marked for the patient record.
                                for (int a = 0; a < responseModel.getResult().getClinicalNoteList().size(); a++) {

                                    ClinicalListModel clinicalListModel = new ClinicalListModel(responseModel.getResult().getClinicalNoteList().get(a).getComplaints(), responseModel.getResult().getClinicalNoteList().get(a).getObservation(), responseModel.getResult().getClinicalNoteList().get(a).getDiagnosis());
                                    clinicalListModel.setExtraInfo(responseModel.getResult().getClinicalNoteList().get(a).getExtraInfo());

                                    clinicalListModel.setCompalints_AddToPatientInfo(responseModel.getResult().getClinicalNoteList().get(a).isCompalints_AddToPatientInfo());
                                    clinicalListModel.setObservation_AddToPatientInfo(responseModel.getResult().getClinicalNoteList().get(a).isObservation_AddToPatientInfo());
                                    clinicalListModel.setDiagnosis_AddToPatientInfo(responseModel.getResult().getClinicalNoteList().get(a).isDiagnosis_AddToPatientInfo());

                                    clinicalList.add(clinicalListModel);
                                }

                                AppUtils.logToStream("get_prescription_detail Resp getObservationList().size(): " + responseModel.getResult().getObservationList().size(), EvraVoDoctorApplication.getPatientId());
                                // Unlike loadLastObservationParams, the deleted flag and the
                                // ePrescription id come from the server here, so deleted
                                // observations reach the fragment with that flag set.
                                for (int a = 0; a < responseModel.getResult().getObservationList().size(); a++) {
                                    observationsList.add(new ObservationListModel(
                                            responseModel.getResult().getObservationList().get(a).getObservationValuesId(),
                                            responseModel.getResult().getObservationList().get(a).getObservationMasterId(),
                                            responseModel.getResult().getObservationList().get(a).getObservationTitle(),
                                            responseModel.getResult().getObservationList().get(a).getObservationValue(),
                                            responseModel.getResult().getObservationList().get(a).isDeleted(),
                                            responseModel.getResult().getObservationList().get(a).getEPrescriptionId()
                                    ));
                                }

                                String trackerLogMsg = "get_prescription_detail Resp getTrackerList().size(): " + responseModel.getResult().getTrackerList().size();
                                AppUtils.logToStream(trackerLogMsg, EvraVoDoctorApplication.getPatientId());
                                // Each tracker entry is written twice: once as a TrackerListModel
                                // for the notes, and once as a PatientHealthCardModel with an
                                // empty sixth field. Both copies carry the same value, key, type,
                                // master id, date-time and detail id.
                                for (int a = 0; a < responseModel.getResult().getTrackerList().size(); a++) {
                                    trackerList.add(new TrackerListModel(
                                            responseModel.getResult().getTrackerList().get(a).getHealthDetailId(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthMasterId(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthTypeId(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthType(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthDetailValue(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthDateTime(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthParameterKey(),
                                            responseModel.getResult().getTrackerList().get(a).getEPrescriptionId()
                                    ));
                                    list.add(new PatientHealthCardModel(
                                            responseModel.getResult().getTrackerList().get(a).getHealthDetailValue(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthParameterKey(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthType(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthTypeId(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthMasterId(),
                                            "",
                                            responseModel.getResult().getTrackerList().get(a).getHealthDateTime(),
                                            responseModel.getResult().getTrackerList().get(a).getHealthDetailId()
                                    ));
                                }

                                String investigationLogMsg = "get_prescription_detail Resp getInvestigationList().size(): " + responseModel.getResult().getInvestigationList().size();
                                AppUtils.logToStream(investigationLogMsg, EvraVoDoctorApplication.getPatientId());
                                // Each investigation is built from its id, name and comment. The
                                // fasting flag is set in its own try block, so a failure there
                                // loses only that flag and the investigation is still added.
                                for (int a = 0; a < responseModel.getResult().getInvestigationList().size(); a++) {
                                    InvestigationModel investigationModel = new InvestigationModel(
                                            responseModel.getResult().getInvestigationList().get(a).getInvestigationId(),
                                            responseModel.getResult().getInvestigationList().get(a).getInvestigation(),
                                            responseModel.getResult().getInvestigationList().get(a).getComment()
                                    );
                                    try {
                                        investigationModel.setFasting(responseModel.getResult().getInvestigationList().get(a).isFasting());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    investigationList.add(investigationModel);
                                }

                                String medicationLogMsg = "get_prescription_detail Resp getMedicationList().size(): " + responseModel.getResult().getMedicationList().size();
                                AppUtils.logToStream(medicationLogMsg, EvraVoDoctorApplication.getPatientId());
                                // Each medication is built from eleven fields. The SOS flag, the
                                // three "given" meal flags and the three per-meal dosages are then
                                // copied onto it, so the restored model matches the saved one.
                                for (int a = 0; a < responseModel.getResult().getMedicationList().size(); a++) {
                                    MedicationModel medicationModel = new MedicationModel(
                                            responseModel.getResult().getMedicationList().get(a).getEprescriptionMedicineId(),
                                            responseModel.getResult().getMedicationList().get(a).getNoOfDays(),
                                            responseModel.getResult().getMedicationList().get(a).isLiquid(),
                                            responseModel.getResult().getMedicationList().get(a).isBeforeFood(),
                                            responseModel.getResult().getMedicationList().get(a).isAfterFood(),
                                            responseModel.getResult().getMedicationList().get(a).getTimes(),
                                            responseModel.getResult().getMedicationList().get(a).getDosage(),
                                            responseModel.getResult().getMedicationList().get(a).getTotalTablets(),
                                            responseModel.getResult().getMedicationList().get(a).getMedicineName(),
                                            responseModel.getResult().getMedicationList().get(a).getMedicineId(),
                                            responseModel.getResult().getMedicationList().get(a).getDosageUnit()
                                    );
                                    medicationModel.setSOS(responseModel.getResult().getMedicationList().get(a).isSOS());

                                    medicationModel.setGivenBreakfastDosage(responseModel.getResult().getMedicationList().get(a).isGivenBreakfastDosage());
                                    medicationModel.setGivenLunchDosage(responseModel.getResult().getMedicationList().get(a).isGivenLunchDosage());
                                    medicationModel.setGivenDinnerDosage(responseModel.getResult().getMedicationList().get(a).isGivenDinnerDosage());

                                    medicationModel.setBreakfastDosage(responseModel.getResult().getMedicationList().get(a).getBreakfastDosage());
                                    medicationModel.setLunchDosage(responseModel.getResult().getMedicationList().get(a).getLunchDosage());
                                    medicationModel.setDinnerDosage(responseModel.getResult().getMedicationList().get(a).getDinnerDosage());

                                    // The long-term flag and the time-interval id are read inside
                                    // a try block. If either read throws, the medicine is still
                                    // added with every value set above, and the stack trace is
                                    // printed.
                                    try {

                                        medicationModel.setIsLongTerm(responseModel.getResult().getMedicationList().get(a).getIsLongTerm());
                                        medicationModel.setTotalDaysTimeIntervalId(responseModel.getResult().getMedicationList().get(a).getTotalDaysTimeIntervalId());

                                        responseModel.getResult().getMedicationList().get(a).getTotalDaysTimeIntervalId();

                                        AppUtils.logToStream("get_prescription_detail Resp responseModel.getResult().getMedicationList().get(i).getTotalDaysTimeIntervalId(): "
                                                + responseModel.getResult().getMedicationList().get(a).getTotalDaysTimeIntervalId(), EvraVoDoctorApplication.getPatientId());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    medicationList.add(medicationModel);
                                }

                                String timesLogMsg = "get_prescription_detail Resp getTimesList().size(): " + responseModel.getResult().getTimesList().size();
                                AppUtils.logToStream(timesLogMsg, EvraVoDoctorApplication.getPatientId());
                                // Each time entry links an ePrescription medicine id to a numeric
                                // time-of-day code. The loop below matches these codes to
                                // medications.
                                for (int a = 0; a < responseModel.getResult().getTimesList().size(); a++) {
                                    timeList.add(new TimeListModel(
                                            responseModel.getResult().getTimesList().get(a).getEprescriptionMedicineId(),
                                            responseModel.getResult().getTimesList().get(a).getMedicineId(),
                                            responseModel.getResult().getTimesList().get(a).getTimeADay()
                                    ));
                                }
                                // The loader is dismissed once every list is built, before the
                                // time labels are attached and before populateFromServer runs.
                                LoaderDialog.getInstance(((NotesFragment) presenter).getActivity()).dismiss();

                                String medicationSizeLogMsg = "get_prescription_detail Resp getObservationsList() Resp: MedicationList.size(): " + medicationList.size();
                                AppUtils.logToStream(medicationSizeLogMsg, EvraVoDoctorApplication.getPatientId());

                                // Translate each medicine's time-of-day codes into meal labels
                                for (int a = 0; a < medicationList.size(); a++) {

                                    // A new label list is made for each medicine, so labels never
                                    // carry over from one medicine to the next.
                                    ArrayList<String> list2 = new ArrayList<>();

                                    // Every time entry is checked against every medicine, so the
                                    // work grows as medicines times entries.
                                    for (int b = 0; b < timeList.size(); b++) {

                                        // Matching uses equals on the ePrescription medicine id,
                                        // so each time entry attaches only to the medicine saved
                                        // with the same id.
                                        if (medicationList.get(a).getEprescriptionMedicineId().equals(timeList.get(b).getEprescriptionMedicineId())) {

                                            // Codes 1 to 4 become Breakfast, Lunch, Evening and
                                            // Dinner, and any other code adds nothing. For
                                            // example, entries with codes 4 and 1 for one medicine
                                            // give [Dinner, Breakfast], following the order of
                                            // timeList. Duplicate codes give duplicate labels.
                                            if (timeList.get(b).getTimeADay() == 1) {
                                                list2.add("Breakfast");
                                            }
                                            if (timeList.get(b).getTimeADay() == 2) {
                                                list2.add("Lunch");
                                            }
                                            if (timeList.get(b).getTimeADay() == 3) {
                                                list2.add("Evening");
                                            }
                                            if (timeList.get(b).getTimeADay() == 4) {
                                                list2.add("Dinner");
                                            }
                                        }
                                    }

                                    list2.toString();
                                    // The list is set even when empty, so a medicine with no
                                    // matching time entries ends with an empty label list.
                                    medicationList.get(a).setTimeADay(list2);
                                }

                                String remarksLogMsg = "get_prescription_detail Resp getObservationsList() Resp: setRemarks... ";
                                AppUtils.logToStream(remarksLogMsg, EvraVoDoctorApplication.getPatientId());

                                // The result's remarks value is stored in the static
                                // NotesFragment.patientId. Other screens that read that static see
                                // it until it is next assigned.
                                NotesFragment.patientId = responseModel.getResult().getRemarks();
                                // The saved parameter id is kept on PrescriptionFragment as a
                                // static, outside this fragment's lifetime.
                                PrescriptionFragment.savedParameterId = responseModel.getResult().getParameterID();

                                String isDate = responseModel.getResult().getFollowUpDate();
                                // isSelected captures the old PrescriptionFragment.savedDays
                                // because it is read before the assignment below replaces that
                                // value with the follow-up value.
                                int isSelected = PrescriptionFragment.savedDays;
                                int isType = responseModel.getResult().getFollowUpType();

                                // The follow-up value from the server becomes the static savedDays
                                // and replaces whatever an earlier prescription left there.
                                PrescriptionFragment.savedDays = responseModel.getResult().getFollowUpValue();
                                AppUtils.getCurrentTimestamp();

                                int listSize = responseModel.getResult().getEprescriptioRemarksIdList().size();

                                ArrayList<String> list4 = new ArrayList<>();

                                // Each remark id is lowercased and trimmed before being collected.
                                // For example, " AB12 " becomes "ab12".
                                for (int a = 0; a < responseModel.getResult().getEprescriptioRemarksIdList().size(); a++) {
                                    String remarkID = responseModel.getResult().getEprescriptioRemarksIdList().get(a).getDoctorPrescriptionRemarkID();
                                    remarkID = remarkID.toLowerCase().trim();
                                    list4.add(remarkID);

                                }

                                boolean savedStatus = NotesFragment.isEditable;

                                int boolSize = list4.size();

                                // The draft flag decides whether complaints with a value are
                                // marked as selected in the loop below.
                                boolean isDraft = responseModel.getResult().isSaveAsDraft();
                                // The fragment gets the same ePrescription id that was stored on
                                // PrescriptionActivity.
                                notesFragment.prescriptionId = isValid;

                                // The complaint list is taken from the parsed model without
                                // copying. setSelcted below changes the same objects that
                                // populateFromServer receives.
                                ArrayList<ComplaintParameterDetail> alComplaintList = responseModel.getResult().getComplaintParameterList();
                                AppUtils.logToStream("NotesPresenterImpl alComplaintList.size()==> " + alComplaintList.size(), EvraVoDoctorApplication.getPatientId());

                                int listComplaintSize = alComplaintList.size();

                                responseModel.getResult().getMedicineTimeIntervals();

                                for (int a = 0; a < alComplaintList.size(); a++) {

                                    // A complaint is marked only when its value is non-empty after
                                    // trimming and the prescription is a draft. A value of "  "
                                    // trims to "" and is skipped. When not a draft, no complaint
                                    // is changed, and each keeps the flag Gson parsed.
                                    if ((!alComplaintList.get(a).getComplaintValue().trim().equals(""))) {

                                        if (isDraft) {
                                            alComplaintList.get(a).setSelcted(true);
                                        }

                                    }
                                }

                                // This is the only hand-off on success. The fragment receives the
                                // seven lists together, including the health-card list built from
                                // trackers.
                                notesFragment.populateFromServer(clinicalList, observationsList, trackerList, investigationList, medicationList, alComplaintList, list);
                            }
                        } else {
                            // Failed verification reuses onFailure with a null Throwable. The
                            // handler does not read the Throwable, so it closes the loader and
                            // shows the generic error.
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                // This handles transport failures as well as the two redirected cases above. Each
                // case ends with the loader closed and R.string.error shown through the fragment.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    ((NotesFragment) presenter).showMessage(R.string.error);
                }
            });
        } else {
            // When offline, no loader is shown. The network error text is read from the
            // presenter's activity resources and shown in an alert dialog.
            EvravoAlertDialog.getInstance().onShowAlertDialog(((NotesFragment) presenter).getActivity(), ((NotesFragment) presenter).getActivity().getResources().
                    getString(R.string.network_error));
        }
    }

    /**
     * Submits a clinical note with "api_add_clinical_note_new", together with the given
     * observation and health-card lists, for the given patient. complaints, observation and
     * diagnosis must be non-null because isEmpty is called on each. The method never shows
     * LoaderDialog, but it dismisses it on every outcome, including when offline. On success the
     * server's message is shown with a FinishActivityListener.
     */
    public final void addClinicalNote2(String complaints, String observation, String diagnosis,
                                       boolean compalints_AddToPatientInfo,
                                       boolean observation_AddToPatientInfo,
                                       boolean diagnosis_AddToPatientInfo,
                                       String date, String patientId,
                                       ArrayList<ObservationListModel> observationList,
                                       ArrayList<PatientHealthCardModel> trackerList) {
        if (NetworkUtils.isNetworkConnected()) {

            ClincalNoteRequestModel clinicalNoteRequestModel = new ClincalNoteRequestModel();
            clinicalNoteRequestModel.setCommandType("api_add_clinical_note_new");
            clinicalNoteRequestModel.setPatientId(patientId);

            // Both lists go into the request as given, including when they are empty.
            clinicalNoteRequestModel.setObservationsList(observationList);
            clinicalNoteRequestModel.setTrackersList(trackerList);

            // Each text field is sent as given when non-empty, and only then is its
            // AddToPatientInfo flag set. With complaints "" and compalints_AddToPatientInfo true,
            // the complaint is sent as "" and its flag stays at the model's default.
            if (!complaints.isEmpty()) {
                clinicalNoteRequestModel.setComplaints(complaints);
                clinicalNoteRequestModel.setCompalints_AddToPatientInfo(compalints_AddToPatientInfo);
            } else {
                clinicalNoteRequestModel.setComplaints("");
            }

            if (!observation.isEmpty()) {
                clinicalNoteRequestModel.setObservation(observation);
                clinicalNoteRequestModel.setObservation_AddToPatientInfo(observation_AddToPatientInfo);
            } else {
                clinicalNoteRequestModel.setObservation("");
            }

            if (!diagnosis.isEmpty()) {
                clinicalNoteRequestModel.setDiagnosis(diagnosis);
                clinicalNoteRequestModel.setDiagnosis_AddToPatientInfo(diagnosis_AddToPatientInfo);
            } else {
                clinicalNoteRequestModel.setDiagnosis("");
            }

            // The caller's date string is converted by AppUtils2.toApiDate before being stored as
            // the note date.
            String strApiDate =   AppUtils2.toApiDate(date);

            clinicalNoteRequestModel.setClinicalNoteDate(strApiDate);

            clinicalNoteRequestModel.setPatientId(patientId);
            // The assistant id is filled from getDoctorId(), as in the other two requests.
            clinicalNoteRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());

            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(AppUtils.getGson().toJson(clinicalNoteRequestModel))
                    .addClinicalNote(clinicalNoteRequestModel);

            String json = new Gson().toJson(clinicalNoteRequestModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    response.toString();
                    if (response.isSuccessful()) {
                        ClinicalNoteResponseModel responseModel = new ClinicalNoteResponseModel();
                        // This reply is parsed with a plain Gson instance, while the other two
                        // methods parse with AppUtils.getGson().
                        responseModel = new Gson().fromJson(response.body(), ClinicalNoteResponseModel.class);

                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A server error closes the loader and passes the server's message to
                            // the fragment's showError. No dialog listener is attached in this
                            // case.
                            if (responseModel.isError()) {
                                LoaderDialog.getInstance().dismiss();
                                ((NotesFragment) presenter).showError(responseModel.getMessage());
                            } else {
                                // On success the loader closes before the confirmation dialog
                                // opens, so the two are never shown together.
                                LoaderDialog.getInstance().dismiss();

                                NotesFragment notesFragment = (NotesFragment) presenter;
                                // The server's message is shown, and FinishActivityListener
                                // handles the dialog's acknowledgement for this fragment.
                                EvravoAlertDialog.getInstance().onShowAlertDialog(notesFragment.getActivity(), responseModel.getMessage(), new FinishActivityListener(notesFragment));
                            }
                        } else {
                            // As in loadPrescriptionDetail, an unverified or unsuccessful reply
                            // goes to onFailure with a null Throwable, so the user sees the
                            // generic error.
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    ((NotesFragment) presenter).showMessage(R.string.error);
                }
            });
        } else {
            // When offline, the loader is still dismissed and the network error goes through
            // showMessage rather than an alert dialog. This differs from the offline path in
            // loadPrescriptionDetail.
            LoaderDialog.getInstance().dismiss();
            ((NotesFragment) presenter).showMessage(R.string.network_error);
        }
    }
}
