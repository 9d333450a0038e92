/*
 * Handles the get_all_observations response. Once the loader check accepts it, the body is parsed,
 * logged and its signature verified, and each server list is then turned into note models appended
 * to six lists the caller passed in. Medications get meal labels by matching against the time
 * list, and static fields on NotesFragment and PrescriptionFragment take the remarks, parameter
 * and follow-up values. The filled lists then go to NotesFragment.populateNotes, so results travel
 * through the shared lists rather than a return value. In edit mode the callback finally asks the
 * NotesRepository to load the prescription detail for the same fragment.
 */
package app.prescription.callbacks;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ClinicalListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.InvestigationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.MedicationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TimeListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TrackerListModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.ui.MiscUtilsKt;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.prescription.ui.PrescriptionFragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ObservationsResponseCallback implements Callback<String> {
    final NotesRepository NotesRepository;
    /**
     * The request model that produced this call; it is used only to log the request next to the
     * parsed response.
     */
    final ObservationRequestModel arrayList;
    /**
     * Raw lists owned by the caller and appended to in place, never cleared, so anything they
     * already hold stays ahead of the new entries. The meal-label loop casts medications to
     * MedicationModel and timeList to TimeListModel, so any other element type there throws
     * ClassCastException.
     */
    final ArrayList clinicalNotes;
    final ArrayList observationValues;
    final ArrayList trackers;
    final ArrayList investigations;
    final ArrayList medications;
    final ArrayList timeList;
    final NotesFragment notesFragment;
    final Activity context;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Everything below, including the edit-mode detail load at the end, runs only when
        // MiscUtilsKt.dismissLoaderAndCheck accepts the response.
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            AppUtils.getCurrentTimestamp();

            String currentDataJsn1 = new Gson().toJson(response.body());

            String currentDataJsn = new Gson().toJson(response.body());

            ObservationResponseModel observationResponseModel = new ObservationResponseModel();
            // Parsing happens before the signature check, and nothing here catches a Gson parse
            // exception.
            observationResponseModel = AppUtils.getGson().fromJson(response.body(), ObservationResponseModel.class);

            String currentRequest = new Gson().toJson(arrayList);
            String currentData = new Gson().toJson(observationResponseModel);
            // Logs the status code, the request serialized from the model and the parsed response
            // re-serialized, keyed by the current patient id.
            AppUtils.logApiResponse(response.code(), "Old API: get_all_observations Response", currentRequest, currentData, "get_all_observations", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            // The start marker is written in its own try, so a logging failure cannot stop the
            // response from being processed.
            try {
                String fileWrite = "start get_all_observations" + " Response: " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                AppUtils.logToStream(fileWrite, EvraVoDoctorApplication.getPatientId());
            } catch (Exception e) {

            }
            RequestSigner requestSigner = new RequestSigner();
            // When verification fails, no lists are filled and populateNotes is not called, but
            // the end marker and the edit-mode detail load below still run.
            boolean validResponse = requestSigner.verifyResponse(response, response.body());


            AppUtils.getCurrentTimestamp();
            if (validResponse) {
                // These empty lists are what populateNotes receives when the server reports an
                // error, because the assignments from the result happen only in the success
                // branch.
                ArrayList<ComplaintParameterDetail> complaintParameterLists = new ArrayList<ComplaintParameterDetail>();
                ArrayList<MedicineTimeInterval> complaintParameterttimeLists = new ArrayList<MedicineTimeInterval>();
                if (observationResponseModel.isError()) {
                    // The server's message is shown, and execution still continues past this
                    // if/else to the populateNotes call below.
                    EvravoAlertDialog.getInstance().onShowAlertDialog(context, observationResponseModel.getMessage());
                } else {
                    // Kept in a local and written to the fragment only after all lists are built.
                    String prescriptionId = observationResponseModel.getResult().getEPrescriptionId();

                    AppUtils.getCurrentTimestamp();
                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getClinicalNoteList().size();
                    // Each clinical note becomes one ClinicalListModel built from complaints,
                    // observation and diagnosis, with the extra info set afterwards because the
                    // constructor does not take it.
                    for (int i = 0; i < observationResponseModel.getResult().getClinicalNoteList().size(); i++) {
                        ClinicalListModel cnm = new ClinicalListModel(
                                observationResponseModel.getResult().getClinicalNoteList().get(i).getComplaints(),
                                observationResponseModel.getResult().getClinicalNoteList().get(i).getObservation(),
                                observationResponseModel.getResult().getClinicalNoteList().get(i).getDiagnosis());
                        cnm.setExtraInfo(observationResponseModel.getResult().getClinicalNoteList().get(i).getExtraInfo());
                        this.clinicalNotes.add(cnm);

                    }
                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getObservationList().size();
                    for (int i = 0; i < observationResponseModel.getResult().getObservationList().size(); i++) {
                        // Argument order is values id, master id, title, value, deleted flag and
                        // e-prescription id; the deleted flag is copied as-is, so deleted
                        // observations are added too.
                        ObservationListModel obs = new ObservationListModel(observationResponseModel.getResult().getObservationList().get(i).getObservationValuesId(),
                                observationResponseModel.getResult().getObservationList().get(i).getObservationMasterId(),
                                observationResponseModel.getResult().getObservationList().get(i).getObservationTitle(),
                                observationResponseModel.getResult().getObservationList().get(i).getObservationValue(),
                                observationResponseModel.getResult().getObservationList().get(i).isDeleted(),
                                observationResponseModel.getResult().getObservationList().get(i).getEPrescriptionId());

                        this.observationValues.add(obs);

                    }

                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getTrackerList().size();
                    for (int i = 0; i < observationResponseModel.getResult().getTrackerList().size(); i++) {
                        // TrackerUtils.getTracker is called once per field, eight times per entry,
                        // and each result is cast to the nested response TrackerListModel. Unlike
                        // HealthTrackerCallback, the last argument carries the real e-prescription
                        // id.
                        TrackerListModel tlm = new TrackerListModel(((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthDetailId(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthMasterId(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthTypeId(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthType(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthDetailValue(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthDateTime(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getHealthParameterKey(),
                                ((ObservationResponseModel.EPrescriptionWrapper.TrackerListModel) TrackerUtils.getTracker(observationResponseModel, i)).getEPrescriptionId());

                        this.trackers.add(tlm);

                    }

                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getInvestigationList().size();
                    for (int i = 0; i < observationResponseModel.getResult().getInvestigationList().size(); i++) {
                        InvestigationModel im = new InvestigationModel(observationResponseModel.getResult().getInvestigationList().get(i).getInvestigationId(),
                                observationResponseModel.getResult().getInvestigationList().get(i).getInvestigation(),
                                observationResponseModel.getResult().getInvestigationList().get(i).getComment());
                        // Fasting is set in its own try, so if reading it fails, the investigation
                        // is still added.
                        try {
                            im.setFasting(observationResponseModel.getResult().getInvestigationList().get(i).isFasting());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        this.investigations.add(im);
                    }

                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getMedicationList().size();
                    for (int i = 0; i < observationResponseModel.getResult().getMedicationList().size(); i++) {
                        // The constructor takes the core dosing fields; the SOS flag, the per-meal
                        // given flags and the per-meal dosages are copied with setters just after.
                        MedicationModel mm1 = new MedicationModel(observationResponseModel.getResult().getMedicationList().get(i).getEprescriptionMedicineId(),
                                observationResponseModel.getResult().getMedicationList().get(i).getNoOfDays(),
                                observationResponseModel.getResult().getMedicationList().get(i).isLiquid(),
                                observationResponseModel.getResult().getMedicationList().get(i).isBeforeFood(),
                                observationResponseModel.getResult().getMedicationList().get(i).isAfterFood(),
                                observationResponseModel.getResult().getMedicationList().get(i).getTimes(),
                                observationResponseModel.getResult().getMedicationList().get(i).getDosage(),
                                observationResponseModel.getResult().getMedicationList().get(i).getTotalTablets(),
                                observationResponseModel.getResult().getMedicationList().get(i).getMedicineName(),
                                observationResponseModel.getResult().getMedicationList().get(i).getMedicineId(),
                                observationResponseModel.getResult().getMedicationList().get(i).getDosageUnit());
                        mm1.setSOS(observationResponseModel.getResult().getMedicationList().get(i).isSOS());
                        mm1.setGivenBreakfastDosage(observationResponseModel.getResult().getMedicationList().get(i).isGivenBreakfastDosage());
                        mm1.setGivenLunchDosage(observationResponseModel.getResult().getMedicationList().get(i).isGivenLunchDosage());
                        mm1.setGivenDinnerDosage(observationResponseModel.getResult().getMedicationList().get(i).isGivenDinnerDosage());
                        mm1.setBreakfastDosage(observationResponseModel.getResult().getMedicationList().get(i).getBreakfastDosage());
                        mm1.setLunchDosage(observationResponseModel.getResult().getMedicationList().get(i).getLunchDosage());
                        mm1.setDinnerDosage(observationResponseModel.getResult().getMedicationList().get(i).getDinnerDosage());
                        // Long-term and interval id share one try. If the long-term read throws,
                        // the interval id is skipped as well, but the medication is still added.
                        try {
                            mm1.setIsLongTerm(observationResponseModel.getResult().getMedicationList().get(i).getIsLongTerm());
                            mm1.setTotalDaysTimeIntervalId(observationResponseModel.getResult().getMedicationList().get(i).getTotalDaysTimeIntervalId());
                            observationResponseModel.getResult().getMedicationList().get(i).getTotalDaysTimeIntervalId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        this.medications.add(mm1);
                    }

                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getTimesList().size();
                    for (int i = 0; i < observationResponseModel.getResult().getTimesList().size(); i++) {
                        // One row per medicine-time pairing: e-prescription medicine id, medicine
                        // id and a numeric time-of-day code. A medication can own several rows.
                        TimeListModel tlm = new TimeListModel(observationResponseModel.getResult().getTimesList().get(i).getEprescriptionMedicineId(),
                                observationResponseModel.getResult().getTimesList().get(i).getMedicineId(),
                                observationResponseModel.getResult().getTimesList().get(i).getTimeADay());

                        timeList.add(tlm);
                    }

                    AppUtils.getCurrentTimestamp();
                    // The loader is closed here, before meal mapping and populateNotes; onFailure
                    // is the other place this callback closes it.
                    LoaderDialog.getInstance(context).dismiss();

                    AppUtils.getCurrentTimestamp();
                    medications.size();
                    // Map each medication's time-of-day codes (1-4) to meal labels
                    for (int ck = 0; ck < medications.size(); ck++) {
                        // Rows are matched by e-prescription medicine id and keep timeList order.
                        // For medication A with rows (A,1), (B,2), (A,4), the result is
                        // [Breakfast, Dinner]. Codes outside 1 to 4 add nothing, and a repeated
                        // code repeats its label. equals is called on the medication's id, so that
                        // id must not be null.
                        ArrayList<String> timesADay = new ArrayList<String>();
                        for (int cl = 0; cl < timeList.size(); cl++) {
                            if (((MedicationModel) (medications.get(ck))).getEprescriptionMedicineId().equals(((TimeListModel) timeList.get(cl)).getEprescriptionMedicineId())) {
                                if (((TimeListModel) timeList.get(cl)).getTimeADay() == 1) {
                                    timesADay.add("Breakfast");
                                }
                                if (((TimeListModel) timeList.get(cl)).getTimeADay() == 2) {
                                    timesADay.add("Lunch");
                                }
                                if (((TimeListModel) timeList.get(cl)).getTimeADay() == 3) {
                                    timesADay.add("Evening");
                                }
                                if (((TimeListModel) timeList.get(cl)).getTimeADay() == 4) {
                                    timesADay.add("Dinner");
                                }
                            }
                        }
                        timesADay.toString();
                        ((MedicationModel) medications.get(ck)).setTimeADay(timesADay);
                    }

                    AppUtils.getCurrentTimestamp();

                    // These are static fields shared across instances, and each load overwrites
                    // them; NotesFragment.patientId receives the result's remarks value.
                    NotesFragment.patientId = observationResponseModel.getResult().getRemarks();
                    PrescriptionFragment.savedParameterId = observationResponseModel.getResult().getParameterID();
                    observationResponseModel.getResult().getFollowUpDate();
                    int previousTime = PrescriptionFragment.savedDays;
                    observationResponseModel.getResult().getFollowUpType();
                    // The follow-up value from the result replaces the static day count that
                    // PrescriptionFragment holds.
                    PrescriptionFragment.savedDays = observationResponseModel.getResult().getFollowUpValue();

                    AppUtils.getCurrentTimestamp();
                    observationResponseModel.getResult().getEprescriptioRemarksIdList().size();
                    ArrayList<String> eprescriptioRemarksIdList = new ArrayList<>();
                    for (int i = 0; i < observationResponseModel.getResult().getEprescriptioRemarksIdList().size(); i++) {

                        // Each remark id is lowercased and trimmed, and it must not be null.
                        eprescriptioRemarksIdList.add(observationResponseModel.getResult().getEprescriptioRemarksIdList().get(i).getDoctorPrescriptionRemarkID().toLowerCase().trim());
                    }
                    boolean editPresc = NotesFragment.isEditable;
                    int sizes = eprescriptioRemarksIdList.size();
                    boolean saveDraft = observationResponseModel.getResult().isSaveAsDraft();

                    this.notesFragment.prescriptionId = prescriptionId;
                    // Both lists are replaced by the server's lists. Only the complaint list is
                    // null-checked here; the time-interval list is passed on as received.
                    complaintParameterLists = observationResponseModel.getResult().getComplaintParameterList();
                    complaintParameterttimeLists = observationResponseModel.getResult().getMedicineTimeIntervals();
                    if (complaintParameterLists != null) {
                        for (int ji = 0; ji < complaintParameterLists.size(); ji++) {
                            // A complaint is marked selected only when its value is non-blank and
                            // the prescription is a draft. With draft on, "120" is selected and "
                            // " is not; with draft off, nothing is marked. A null value throws on
                            // trim.
                            if (!complaintParameterLists.get(ji).getComplaintValue().trim().equals("")) {
                                if (saveDraft == true) {
                                    complaintParameterLists.get(ji).setSelcted(true);
                                }
                            }
                        }
                    }
                }
                // Worked out again with a null guard because this point is also reached for error
                // responses, where the result may be null.
                boolean saveAsDraft = false;
                if (observationResponseModel.getResult() != null) {
                    saveAsDraft = observationResponseModel.getResult().isSaveAsDraft();
                }

                // The extra-field flag is false whenever the result is null.
                EvraVoDoctorApplication.setShowExtraField(observationResponseModel.getResult() != null && observationResponseModel.getResult().isExtraFieldShareWithPatient());
                AppUtils.getCurrentTimestamp();
                // The fragment receives the same list objects the caller passed in, now filled.
                // For an error response they hold no entries from this call.
                this.notesFragment.populateNotes(this.clinicalNotes, this.observationValues, this.trackers, this.investigations, this.medications, complaintParameterLists, complaintParameterttimeLists, saveAsDraft);
            }
            try {
                // End marker, written whether or not verification passed.
                String fileWrite = "End get_all_observations" + " Response: " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                AppUtils.logToStream(fileWrite, EvraVoDoctorApplication.getPatientId());
            } catch (Exception e) {

            }
            // Depends only on the static edit flag, so the detail load runs even for unverified or
            // error responses, though still only inside the loader-check gate.
            if (PrescriptionActivity.editPrescription) {
                this.NotesRepository.loadPrescriptionDetail(this.notesFragment);
            }
        }

    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Only the loader is closed; the lists stay untouched and populateNotes is not called.
        LoaderDialog.getInstance(this.context).dismiss();
    }

    ObservationsResponseCallback(NotesRepository notesRepository,
                                 ObservationRequestModel requestModel,
                                 Activity activity,
                                 ArrayList clinicalNotes,
                                 ArrayList observationValues,
                                 ArrayList trackers,
                                 ArrayList investigations,
                                 ArrayList medications,
                                 ArrayList timeList,
                                 NotesFragment notesFragment) {
        this.NotesRepository = notesRepository;
        // The request model is stored in the field named arrayList.
        this.arrayList = requestModel;
        this.context = activity;
        this.clinicalNotes = clinicalNotes;
        this.observationValues = observationValues;
        this.trackers = trackers;
        this.investigations = investigations;
        this.medications = medications;
        this.timeList = timeList;
        this.notesFragment = notesFragment;
    }
}
