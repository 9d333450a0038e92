/*
 * Registers handlers on an ApiServer for the prescription screens and keeps what they save in
 * insertion-ordered maps on the instance registered last. Saving a prescription, as a draft or
 * final, goes through keep, which stores a copy under its EPrescriptionId and records its
 * complaints as complaint parameters. The final save also renders a PDF with iText, keeps it under
 * prescriptions/PatientId/id.pdf, and PUTs it to the driefcase.s3.endpoint system property when
 * that property starts with "http". The read handlers build their answers from these stored maps.
 * Health-card values are read from DashboardCommands.current, so that instance must exist before
 * lastObservations or prescriptionDetail runs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's prescription commands (PrescriptionActivity and its Notes / Investigation /
 * Prescription tabs, SearchActivity, PrescriptionRemarkActivity, PreviewPrescriptionActivity,
 * ComplaintParameterActivity, PrescriptionSettingActivity and its detail lists): prescriptions,
 * remarks, complaint parameters and the investigation / medication masters are kept in memory and
 * answered with the field names of the response models the screens parse. api_add_prescription
 * renders the PDF from the prescription it was sent (iText) and puts it into the object store
 * (driefcase.s3.endpoint, path style bucket/key), answering its place (PdfUrl, BucketName). Observations
 * (insert_observations, insert_single_observations, delete_observation) are kept per patient and come back in
 * get_all_observations and, the latest of each title, in get_last_observation_param; search_unit_remark suggests
 * the dosage units of the doctor's prescriptions.
 */
public class PrescriptionCommands {

    final ApiServer api;
    /** Medicines searchable by name (MedicineId -> MedicinesList fields); tests add to it. */
    public final Map<String, JsonObject> medicines = new LinkedHashMap<>();
    /** Prescriptions (drafts and final) by EprescriptionId: the request as the app sent it. */
    public final Map<String, JsonObject> prescriptions = new LinkedHashMap<>();
    /** Prescription remarks by DoctorPrescriptionRemarkID (with DoctorAssistantID, Remarks). */
    public final Map<String, JsonObject> remarks = new LinkedHashMap<>();
    /** Complaint parameters by ComplaintDetailsID (with PatientId, ComplaintTitle, ComplaintValues). */
    public final Map<String, JsonObject> complaintParameters = new LinkedHashMap<>();
    /** Investigation (ForType 1) and medication (ForType 2) masters by Id (Name, IsActive, IsDeleted, ForType, MasterDoctorId). */
    public final Map<String, JsonObject> masters = new LinkedHashMap<>();
    /** Master details by their detail id (InvestigationDetailsID / MedicationDetailsID), with the master's ID. */
    public final Map<String, JsonObject> masterDetails = new LinkedHashMap<>();
    /** Observations by ObservationValuesId (ObservationListModel fields plus PatientId), in the order kept. */
    public final Map<String, JsonObject> observations = new LinkedHashMap<>();
    /** Rendered PDFs by object key (also put into the object store). */
    public final Map<String, byte[]> pdfs = new LinkedHashMap<>();
    /** Master data: languages and medicine time intervals. */
    final String[] languages = {"English", "Hindi", "Marathi"};
    final String[] timeIntervals = {"Daily", "Alternate day", "Weekly"};

    static PrescriptionCommands current;

    PrescriptionCommands(ApiServer api) {
        this.api = api;
    }

    /** The instance registered last (the one a test's stand-ins use). */
    public static PrescriptionCommands current() {
        return current;
    }

    static void register(ApiServer api) {
        PrescriptionCommands c = new PrescriptionCommands(api);
        current = c;
        api.on("api_save_prescription_as_draft", c::saveDraft);
        api.on("api_add_prescription", c::addPrescription);
        api.on("get_prescription_detail", c::prescriptionDetail);
        api.on("get_all_observations", c::prescriptionDetail);
        api.on("insert_observations", c::insertObservations);
        api.on("get_all_medicines", c::allMedicines);
        api.on("get_medicine_details", c::medicineDetails);
        api.on("get_prescription_remarks", c::getRemarks);
        api.on("insert_prescription_remark", c::insertRemark);
        api.on("get_languages", c::getLanguages);
        api.on("get_last_complaint_param_list", c::complaintParams);
        api.on("delete_complaint_parameter", c::deleteComplaintParam);
        api.on("get_eprescription_setting_master", c::getMasters);
        api.on("save_eprescription_setting_master", c::saveMaster);
        api.on("get_eprescription_setting_master_detail", c::getMasterDetails);
        api.on("save_eprescription_setting_investigation", r -> c.saveDetail(r, "InvestigationDetailsID", "InvestigationID"));
        api.on("save_eprescription_setting_medication", c::saveMedication);
        api.on("save_eprescription_setting_active_inactive", c::toggleActive);
        api.on("delete_prescription_parameter_settings", c::deleteSetting);
        api.on("get_time_interval", c::timeIntervals);
        api.on("get_last_observation_param", c::lastObservations);
        api.on("insert_single_observations", c::insertSingleObservation);
        api.on("delete_observation", c::deleteObservation);
        api.on("get_investigation_list", c::investigationList);
        api.on("get_top_investigation", c::topInvestigations);
        api.on("get_medication_last_remarks", c::lastRemarks);
        api.on("get_top_medicines", c::topMedicines);
        api.on("is_sos_medicine", r -> ApiServer.ok(ApiServer.fields("IsSOS", c.sos(ApiServer.text(r, "MedicineId")))));
        api.on("search_unit_remark", c::searchUnitRemark);
        api.on("api_get_followup_parameters", c::followUpParameters);
    }

    // ---- observations ----

    /** Keeps one observation of a patient; a title kept before keeps its ObservationMasterId. */
    void keepObservation(String patientId, String id, String title, String value, String prescriptionId) {
        String master = "";
        for (JsonObject o : observations.values())
            if (ApiServer.text(o, "ObservationTitle").equalsIgnoreCase(title)) master = ApiServer.text(o, "ObservationMasterId");
        if (master.isEmpty()) master = api.newId();
        observations.remove(id);
        observations.put(id, ApiServer.fields("ObservationValuesId", id, "ObservationMasterId", master, "ObservationTitle", title,
                "ObservationValue", value, "IsDeleted", false, "EPrescriptionId", prescriptionId, "PatientId", patientId));
    }

    /** AddObservationsRequestModel: one observation typed for the patient, with no prescription. */
    JsonObject insertSingleObservation(JsonObject r) {
        keepObservation(ApiServer.text(r, "PatientId"), api.newId(), ApiServer.text(r, "ObservationTitle"),
                ApiServer.text(r, "ObservationValue"), "00000000-0000-0000-0000-000000000000");
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Observation saved successfully");
        return reply;
    }

    /** AddPresciptionsRequestModel: the notes' observations (UdtObservationDetails) kept for the patient, deleted ones dropped. */
    JsonObject insertObservations(JsonObject r) {
        for (JsonElement e : array(r, "UdtObservationDetails")) {
            JsonObject o = e.getAsJsonObject();
            String id = ApiServer.text(o, "ObservationValuesId");
            if ("true".equals(ApiServer.text(o, "IsDeleted"))) {
                observations.remove(id);
                continue;
            }
            keepObservation(ApiServer.text(r, "PatientId"), id.isEmpty() ? api.newId() : id, ApiServer.text(o, "ObservationTitle"),
                    ApiServer.text(o, "ObservationValue"), ApiServer.text(o, "EPrescriptionId"));
        }
        return ApiServer.ok(null);
    }

    /** DeleteObservationRequestModel: drops the observation ObservationValuesId (one it doesn't hold: an error). */
    JsonObject deleteObservation(JsonObject r) {
        if (observations.remove(ApiServer.text(r, "ObservationValuesId")) == null) return ApiServer.error(1, "Observation not found");
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Deleted Successfully");
        return reply;
    }

    /** The patient's observations (ObservationListModel fields), in the order kept. */
    JsonArray observationsOf(String patientId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : observations.values())
            if (ApiServer.text(o, "PatientId").equals(patientId)) {
                JsonObject copy = o.deepCopy();
                copy.remove("PatientId");
                list.add(copy);
            }
        return list;
    }

    /** PatientObservationTrackerParameterResponse: the latest value of each of the patient's observation titles, and the values of his health card (DashboardCommands). */
    JsonObject lastObservations(JsonObject r) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonElement e : observationsOf(ApiServer.text(r, "PatientId"))) {
            JsonObject o = e.getAsJsonObject();
            String master = ApiServer.text(o, "ObservationMasterId");
            last.remove(master);
            last.put(master, ApiServer.fields("ObservationMasterID", master, "ObservationTitle", ApiServer.text(o, "ObservationTitle"),
                    "ObservationValuesID", ApiServer.text(o, "ObservationValuesId"), "ObservationValues", ApiServer.text(o, "ObservationValue"),
                    "EPrescriptionID", ApiServer.text(o, "EPrescriptionId")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : last.values()) list.add(o);
        JsonArray trackers = new JsonArray();
        for (JsonObject h : DashboardCommands.current.healthDetails)
            if (ApiServer.text(h, "PatientId").equals(ApiServer.text(r, "PatientId")) && !ApiServer.text(h, "HealthDetailValue").isEmpty())
                trackers.add(ApiServer.fields("HealthMasterId", ApiServer.text(h, "HealthMasterId"), "HealthDetailId", ApiServer.text(h, "HealthDetailId"),
                        "HealthTypeId", ApiServer.text(h, "HealthTypeId"), "EPrescriptionID", "", "HealthType", ApiServer.text(h, "HealthType"),
                        "HealthParameterKey", ApiServer.text(h, "HealthParameterKey"), "HealthParameterValue", ApiServer.text(h, "HealthDetailValue")));
        return ApiServer.ok(ApiServer.fields("ObservationParamList", list, "TrackerParamList", trackers));
    }

    /** TrackerListModel[]: the patient's health-card values as lastObservations lists them; those prescription p picked (its trackerList) carry its EPrescriptionId. */
    JsonArray trackersOf(String patientId, JsonObject p) {
        java.util.Set<String> picked = new java.util.HashSet<>();
        for (JsonElement e : array(p == null ? new JsonObject() : p, "trackerList")) picked.add(ApiServer.text(e.getAsJsonObject(), "HealthDetailId"));
        JsonArray trackers = new JsonArray();
        for (JsonObject h : DashboardCommands.current.healthDetails)
            if (ApiServer.text(h, "PatientId").equals(patientId) && !ApiServer.text(h, "HealthDetailValue").isEmpty())
                trackers.add(ApiServer.fields("HealthDetailId", ApiServer.text(h, "HealthDetailId"), "HealthMasterId", ApiServer.text(h, "HealthMasterId"),
                        "HealthTypeId", ApiServer.text(h, "HealthTypeId"), "HealthType", ApiServer.text(h, "HealthType"), "HealthDetailValue", ApiServer.text(h, "HealthDetailValue"),
                        "HealthDateTime", ApiServer.text(h, "HealthDateTime"), "HealthParameterKey", ApiServer.text(h, "HealthParameterKey"),
                        "EPrescriptionId", picked.contains(ApiServer.text(h, "HealthDetailId")) ? ApiServer.text(p, "EPrescriptionId") : ""));
        return trackers;
    }

    /** SearchUnitRemarkResponse: Result.unitRemarkList[] = the dosage units of the doctor's prescriptions that hold SearchText. */
    JsonObject searchUnitRemark(JsonObject r) {
        String text = ApiServer.text(r, "SearchText").toLowerCase();
        java.util.Set<String> units = new java.util.LinkedHashSet<>();
        for (JsonObject p : prescriptions.values()) {
            if (!ApiServer.text(p, "DoctorAssistantId").equals(ApiServer.text(r, "DoctorAssistantId"))) continue;
            for (JsonElement e : array(p, "MedicationList")) {
                String unit = ApiServer.text(e.getAsJsonObject(), "DosageUnit");
                if (!unit.isEmpty() && unit.toLowerCase().contains(text)) units.add(unit);
            }
        }
        JsonArray list = new JsonArray();
        for (String unit : units) list.add(ApiServer.fields("UntiRemark", unit));
        return ApiServer.ok(ApiServer.fields("unitRemarkList", list));
    }

    // ---- prescriptions ----

    /** PrescriptionSaveAsDraftResponse: Result.EprescriptionId, Result.ClinicalNoteId. */
    JsonObject saveDraft(JsonObject r) {
        String id = keep(r, true);
        return ApiServer.ok(ApiServer.fields("EprescriptionId", id, "ClinicalNoteId", "CN" + id));
    }

    /** PrescriptionResponseModel: Result.PdfUrl, Result.BucketName, Result.EprescriptionId. */
    JsonObject addPrescription(JsonObject r) throws Exception {
        String id = keep(r, false);
        String key = "prescriptions/" + ApiServer.text(r, "PatientId") + "/" + id + ".pdf";
        byte[] pdf = render(r);
        pdfs.put(key, pdf);
        put(key, pdf);
        return ApiServer.ok(ApiServer.fields("PdfUrl", key, "BucketName", ObjectStore.BUCKET, "EprescriptionId", id));
    }

    String keep(JsonObject r, boolean draft) {
        String id = ApiServer.text(r, "EPrescriptionId");
        if (id.isEmpty()) id = api.newId();
        JsonObject p = r.deepCopy();
        p.addProperty("EPrescriptionId", id);
        p.addProperty("IsSaveAsDraft", draft);
        prescriptions.put(id, p);
        if (p.has("ComplaintList") && p.get("ComplaintList").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("ComplaintList")) {
                JsonObject c = e.getAsJsonObject();
                String cid = ApiServer.text(c, "ComplaintDetailsID");
                if (cid.isEmpty()) cid = api.newId();
                complaintParameters.put(cid, ApiServer.fields("ComplaintDetailsID", cid, "PatientId", ApiServer.text(r, "PatientId"),
                        "ComplaintTitle", ApiServer.text(c, "ComplaintTitle"), "ComplaintValues", ApiServer.text(c, "ComplaintValue")));
            }
        }
        return id;
    }

    /** The prescription as a PDF: notes, investigations, medicines and remarks as sent. */
    static byte[] render(JsonObject r) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph("Prescription " + ApiServer.text(r, "PrescriptionDate")));
        document.add(new Paragraph("Complaints: " + ApiServer.text(r, "Complaints")));
        document.add(new Paragraph("Observations: " + ApiServer.text(r, "Observations")));
        document.add(new Paragraph("Diagnosis: " + ApiServer.text(r, "Diagnosis")));
        for (JsonElement e : array(r, "InvestigationList")) {
            document.add(new Paragraph("Investigation: " + ApiServer.text(e.getAsJsonObject(), "Investigation")
                    + " " + ApiServer.text(e.getAsJsonObject(), "Comment")));
        }
        for (JsonElement e : array(r, "MedicationList")) {
            JsonObject m = e.getAsJsonObject();
            document.add(new Paragraph("Rx: " + ApiServer.text(m, "MedicineName") + " " + ApiServer.text(m, "Dosage") + " "
                    + ApiServer.text(m, "DosageUnit") + " x " + ApiServer.text(m, "NoOfDays") + " days"));
        }
        document.add(new Paragraph("Remarks: " + ApiServer.text(r, "Remarks")));
        if (!ApiServer.text(r, "FollowUpDate").isEmpty()) document.add(new Paragraph("Follow up: " + ApiServer.text(r, "FollowUpDate")));
        document.close();
        return out.toByteArray();
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Puts an object into the object store stand-in (plain path-style PUT). */
    static void put(String key, byte[] body) throws Exception {
        String endpoint = System.getProperty("driefcase.s3.endpoint");
        if (endpoint == null || !endpoint.startsWith("http")) return;
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + ObjectStore.BUCKET + "/" + key).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/pdf");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        connection.getResponseCode();
        connection.disconnect();
    }

    /** ObservationResponseModel for one prescription (DocumentId, else the patient's last one, draft or not): its notes, investigations and medicines, a TimesList row per medicine and time-of-day code it was sent with (lstDosageTimesList "1,4": Breakfast, Dinner), and the patient's health-card values (trackersOf). */
    JsonObject prescriptionDetail(JsonObject r) {
        JsonObject p = null;
        String documentId = ApiServer.text(r, "DocumentId");
        for (JsonObject candidate : prescriptions.values()) {
            boolean match = documentId.isEmpty()
                    ? ApiServer.text(candidate, "PatientId").equals(ApiServer.text(r, "PatientId"))
                    : documentId.equals(ApiServer.text(candidate, "EPrescriptionId")) || documentId.equals(ApiServer.text(candidate, "DocumentId"));
            if (match) p = candidate;
        }
        String patientId = p == null ? ApiServer.text(r, "PatientId") : ApiServer.text(p, "PatientId");
        JsonArray notes = new JsonArray();
        JsonArray investigations = new JsonArray();
        JsonArray medications = new JsonArray();
        JsonArray times = new JsonArray();
        if (p != null) {
            notes.add(ApiServer.fields("Complaints", ApiServer.text(p, "Complaints"), "Observation", ApiServer.text(p, "Observations"),
                    "Diagnosis", ApiServer.text(p, "Diagnosis"), "ExtraInfo", ApiServer.text(p, "ExtraInfo"),
                    "Compalints_AddToPatientInfo", false, "Observation_AddToPatientInfo", false, "Diagnosis_AddToPatientInfo", false));
            for (JsonElement e : array(p, "InvestigationList")) {
                JsonObject i = e.getAsJsonObject();
                investigations.add(ApiServer.fields("InvestigationId", api.newId(), "Investigation", ApiServer.text(i, "Investigation"),
                        "Comment", ApiServer.text(i, "Comment"), "IsFasting", "true".equals(ApiServer.text(i, "isFasting")) ? 1 : 0));
            }
            for (JsonElement e : array(p, "MedicationList")) {
                JsonObject m = e.getAsJsonObject();
                medications.add(ApiServer.fields("EprescriptionMedicineId", ApiServer.text(m, "EprescriptionMedicineId"), "MedicineId", ApiServer.text(m, "MedicineId"),
                        "MedicineName", ApiServer.text(m, "MedicineName"), "Dosage", ApiServer.text(m, "Dosage"), "DosageUnit", ApiServer.text(m, "DosageUnit"),
                        "Times", ApiServer.text(m, "Times"), "NoOfDays", parseInt(ApiServer.text(m, "NoOfDays")), "TotalTablets", parseDouble(ApiServer.text(m, "TotalTablets")),
                        "IsLiquid", "true".equals(ApiServer.text(m, "IsLiquid")), "IsBeforeFood", "true".equals(ApiServer.text(m, "BeforeFood")),
                        "IsAfterFood", "true".equals(ApiServer.text(m, "AfterFood")), "IsSOS", "true".equals(ApiServer.text(m, "isSOS")),
                        "IsGivenBreakfastDosage", "true".equals(ApiServer.text(m, "isGiveBeakFastDosage")), "BreakfastDosage", ApiServer.text(m, "BeakFastDosage"),
                        "IsGivenLunchDosage", "true".equals(ApiServer.text(m, "isGiveLunchDosage")), "LunchDosage", ApiServer.text(m, "LunchDosage"),
                        "IsGivenDinnerDosage", "true".equals(ApiServer.text(m, "isGiveDinnerDosage")), "DinnerDosage", ApiServer.text(m, "DinnerDosage"),
                        "IsLongTerm", "true".equals(ApiServer.text(m, "isLongTem")) ? 1 : 0, "TimeIntervalId", ApiServer.text(m, "TimeIntervalId")));
                for (String code : ApiServer.text(m, "lstDosageTimesList").split(","))
                    if (!code.trim().isEmpty())
                        times.add(ApiServer.fields("EprescriptionMedicineId", ApiServer.text(m, "EprescriptionMedicineId"),
                                "MedicineId", ApiServer.text(m, "MedicineId"), "TimeADay", parseInt(code.trim())));
            }
        }
        return ApiServer.ok(ApiServer.fields("EPrescriptionId", p == null ? "" : ApiServer.text(p, "EPrescriptionId"),
                "ClinicalNoteList", notes, "ObservationList", observationsOf(patientId),
                "TrackerList", trackersOf(patientId, p),
                "InvestigationList", investigations, "MedicationList", medications, "TimesList", times,
                "MedicineTimeIntervals", new JsonArray(), "ComplaintParameterList", complaintTitles(),
                "EprescriptioRemarksIdList", new JsonArray(), "Remarks", p == null ? "" : ApiServer.text(p, "Remarks"),
                "FollowUpDate", p == null ? "" : ApiServer.text(p, "FollowUpDate"), "FollowUpType", 0, "FollowUpValue", 0,
                "ParameterID", "", "IsSaveAsDraft", p != null && p.get("IsSaveAsDraft").getAsBoolean()));
    }

    /** The complaint parameters defined so far (ComplaintParameterDetail: id and title, no value). */
    JsonArray complaintTitles() {
        JsonArray list = new JsonArray();
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (JsonObject c : complaintParameters.values())
            if (titles.add(ApiServer.text(c, "ComplaintTitle")))
                list.add(ApiServer.fields("ComplaintDetailsID", ApiServer.text(c, "ComplaintDetailsID"),
                        "ComplaintTitle", ApiServer.text(c, "ComplaintTitle"), "ComplaintValue", ""));
        return list;
    }

    // ---- medicines ----

    /** MedicineSearchResponseModel: Result.MedicinesList[] whose MedicineName contains SearchText. */
    JsonObject allMedicines(JsonObject r) {
        String search = ApiServer.text(r, "SearchText").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject m : medicines.values())
            if (ApiServer.text(m, "MedicineName").toLowerCase().contains(search)) list.add(m.deepCopy());
        return ApiServer.ok(ApiServer.fields("LastCheckedDtm", "", "MedicinesList", list));
    }

    /** MedicineDetailResponse: Result with the medicine's dosage fields. */
    JsonObject medicineDetails(JsonObject r) {
        JsonObject m = medicines.get(ApiServer.text(r, "MedicineId"));
        if (m == null) return ApiServer.error(50, "Medicine not found");
        return ApiServer.ok(ApiServer.fields("Dosage", ApiServer.text(m, "Dosage"), "Dosageunit", ApiServer.text(m, "Dosageunit"),
                "Times", ApiServer.text(m, "Times"), "Timeaday", ApiServer.text(m, "Timeaday"),
                "Noofdays", parseInt(ApiServer.text(m, "Noofdays")), "Isbeforefood", "true".equals(ApiServer.text(m, "Isbeforefood")),
                "Isafterfood", "true".equals(ApiServer.text(m, "Isafterfood")), "Isliquid", "true".equals(ApiServer.text(m, "Isliquid")),
                "IsSOS", sos(ApiServer.text(r, "MedicineId")), "IsLongTerm", 0,
                "MedicineComposition", ApiServer.text(m, "MedicineComposition"), "Totaltablets", 0));
    }

    int sos(String medicineId) {
        JsonObject m = medicines.get(medicineId);
        return m != null && "true".equals(ApiServer.text(m, "IsSOS")) ? 1 : 0;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** TopMedicineResponse: the medicines of this doctor's earlier prescriptions, most prescribed first. */
    JsonObject topMedicines(JsonObject r) {
        Map<String, JsonObject> top = new LinkedHashMap<>();
        for (JsonObject p : prescriptions.values()) {
            for (JsonElement e : array(p, "MedicationList")) {
                JsonObject m = e.getAsJsonObject();
                String name = ApiServer.text(m, "MedicineName");
                JsonObject t = top.get(name);
                if (t == null) {
                    t = ApiServer.fields("EprescriptionMedicineId", api.newId(), "MedicineId", ApiServer.text(m, "MedicineId"),
                            "MedicineName", name, "MedicineComposition", "", "Dosage", ApiServer.text(m, "Dosage"),
                            "DosageUnit", ApiServer.text(m, "DosageUnit"), "Times", ApiServer.text(m, "Times"),
                            "NoOfDays", parseInt(ApiServer.text(m, "NoOfDays")), "IsLiquid", "true".equals(ApiServer.text(m, "IsLiquid")),
                            "IsBeforeFood", "true".equals(ApiServer.text(m, "BeforeFood")), "IsAfterFood", "true".equals(ApiServer.text(m, "AfterFood")),
                            "PrescribedCounter", 0);
                    top.put(name, t);
                }
                t.addProperty("PrescribedCounter", t.get("PrescribedCounter").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        top.values().stream().sorted((a, b) -> b.get("PrescribedCounter").getAsInt() - a.get("PrescribedCounter").getAsInt()).forEach(list::add);
        return ApiServer.ok(ApiServer.fields("TopMedicinesList", list, "TopMedicineTimeList", new JsonArray()));
    }

    /** PreviousRemarkResponse: Result.Remarks of the patient's last prescription. */
    JsonObject lastRemarks(JsonObject r) {
        String last = "";
        for (JsonObject p : prescriptions.values())
            if (ApiServer.text(p, "PatientId").equals(ApiServer.text(r, "PatientId"))) last = ApiServer.text(p, "Remarks");
        return ApiServer.ok(ApiServer.fields("Remarks", last));
    }

    /** InvestigationListResponseModel: Result.lstInvestigation[] of every investigation prescribed or kept in a master. */
    JsonObject investigationList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (String name : investigationNames()) list.add(ApiServer.fields("Investigation", name));
        return ApiServer.ok(ApiServer.fields("lstInvestigation", list, "LastCheckedDtm", ""));
    }

    /** TopInvestigationResponse: Result.TopInvestigationList[]. */
    JsonObject topInvestigations(JsonObject r) {
        JsonArray list = new JsonArray();
        for (String name : investigationNames()) list.add(ApiServer.fields("InvestigationId", api.newId(), "Investigation", name, "Comment", ""));
        return ApiServer.ok(ApiServer.fields("TopInvestigationList", list));
    }

    java.util.Set<String> investigationNames() {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonObject p : prescriptions.values())
            for (JsonElement e : array(p, "InvestigationList")) names.add(ApiServer.text(e.getAsJsonObject(), "Investigation"));
        for (JsonObject d : masterDetails.values())
            if (d.has("InvestigationTitle")) names.add(ApiServer.text(d, "InvestigationTitle"));
        return names;
    }

    /** FollowUpParameterResponseModel: Result.ERxFollowUpParameters[] (the time intervals). */
    JsonObject followUpParameters(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < timeIntervals.length; i++)
            list.add(ApiServer.fields("ParameterID", String.valueOf(i + 1), "ParameterName", timeIntervals[i], "ParameterType", "1", "IsActive", 1));
        return ApiServer.ok(ApiServer.fields("ERxFollowUpParameters", list));
    }

    // ---- remarks ----

    /** ResponseGetPrescriptionRemarks: Result.EPriscriptionRemarksLsit[] of the doctor. */
    JsonObject getRemarks(JsonObject r) {
        String doctor = ApiServer.text(r, "DoctorAssistantId");
        JsonArray list = new JsonArray();
        for (JsonObject m : remarks.values())
            if (ApiServer.text(m, "DoctorAssistantID").equals(doctor)) list.add(m.deepCopy());
        return ApiServer.ok(ApiServer.fields("EPriscriptionRemarksLsit", list));
    }

    /** ResponseInsertUpdatePrescriptionRemark: Result.DoctorPrescriptionRemarkID; Delete removes it. */
    JsonObject insertRemark(JsonObject r) {
        String id = ApiServer.text(r, "DoctorPrescriptionRemarkId");
        if ("true".equals(ApiServer.text(r, "Delete"))) {
            remarks.remove(id);
        } else {
            if (id.isEmpty()) id = api.newId();
            remarks.put(id, ApiServer.fields("DoctorPrescriptionRemarkID", id, "DoctorAssistantID", ApiServer.text(r, "DoctorAssistantId"),
                    "Remarks", ApiServer.text(r, "Remark")));
        }
        JsonObject reply = ApiServer.ok(ApiServer.fields("DoctorPrescriptionRemarkID", id));
        reply.addProperty("Message", "Remark saved successfully");
        return reply;
    }

    /** LenguageResponseModel: Result.Language[]. */
    JsonObject getLanguages(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < languages.length; i++) list.add(ApiServer.fields("LanguageId", i + 1, "LanguageName", languages[i]));
        return ApiServer.ok(ApiServer.fields("Language", list));
    }

    // ---- complaint parameters ----

    /** ComplaintParamListResponse: Result.ComplaintParamList[] of the patient. */
    JsonObject complaintParams(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : complaintParameters.values()) {
            if (!ApiServer.text(c, "PatientId").equals(ApiServer.text(r, "PatientId"))) continue;
            JsonObject item = c.deepCopy();
            item.remove("PatientId");
            list.add(item);
        }
        return ApiServer.ok(ApiServer.fields("ComplaintParamList", list));
    }

    /** DeleteComplaintParameterResponse (base): removes ComplaintDetailsId. */
    JsonObject deleteComplaintParam(JsonObject r) {
        String id = ApiServer.text(r, "ComplaintDetailsId");
        if (complaintParameters.remove(id) == null) return ApiServer.error(50, "Complaint parameter not found");
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Complaint parameter deleted successfully");
        return reply;
    }

    // ---- prescription settings (masters) ----

    /** GetInvestMedicMasterResponseModel: Result.prescriptionSettingMasterLists[] of ForType for the master doctor. */
    JsonObject getMasters(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : masters.values()) {
            if (!ApiServer.text(m, "ForType").equals(ApiServer.text(r, "ForType"))) continue;
            if (!ApiServer.text(r, "MasterDoctorId").isEmpty() && !ApiServer.text(m, "MasterDoctorId").equals(ApiServer.text(r, "MasterDoctorId"))) continue;
            if (m.get("IsDeleted").getAsInt() == 1) continue;
            list.add(ApiServer.fields("Id", ApiServer.text(m, "Id"), "Name", ApiServer.text(m, "Name"),
                    "IsActive", m.get("IsActive").getAsInt(), "IsDeleted", 0));
        }
        return ApiServer.ok(ApiServer.fields("prescriptionSettingMasterLists", list));
    }

    /** SaveInvestMediMasterRequestModel (ID empty or all zeros = new master) -> Result.ID. */
    JsonObject saveMaster(JsonObject r) {
        String id = ApiServer.text(r, "ID");
        if (id.isEmpty() || id.matches("[0-]+")) id = api.newId();
        JsonObject m = masters.get(id);
        masters.put(id, ApiServer.fields("Id", id, "Name", ApiServer.text(r, "Name"), "ForType", ApiServer.text(r, "ForType"),
                "MasterDoctorId", ApiServer.text(r, "MasterDoctorId"), "IsActive", m == null ? 1 : m.get("IsActive").getAsInt(), "IsDeleted", 0));
        JsonObject reply = ApiServer.ok(ApiServer.fields("ID", id));
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }

    /** Get(Investigation|Medication)ListResponseModel: the details of master ID (ForType 1 investigations, 2 medicines). */
    JsonObject getMasterDetails(JsonObject r) {
        String master = ApiServer.text(r, "ID");
        JsonArray details = new JsonArray();
        JsonArray times = new JsonArray();
        for (JsonObject d : masterDetails.values()) {
            if (!ApiServer.text(d, "MasterId").equals(master) || d.get("IsDeleted").getAsInt() == 1) continue;
            JsonObject item = d.deepCopy();
            item.remove("MasterId");
            JsonArray t = array(item, "Times_");
            item.remove("Times_");
            times.addAll(t);
            details.add(item);
        }
        if ("2".equals(ApiServer.text(r, "ForType")))
            return ApiServer.ok(ApiServer.fields("prescriptionSettingDetailMedicationLists", details, "prescriptionSettingMedicationTimesLists", times));
        return ApiServer.ok(ApiServer.fields("prescriptionSettingDetailInvestigationLists", details));
    }

    /** SaveInvestigationDetailsRequestModel: InvestigationDetailsID empty = new detail of InvestigationID. */
    JsonObject saveDetail(JsonObject r, String idName, String masterName) {
        String id = ApiServer.text(r, idName);
        if (id.isEmpty() || id.matches("[0-]+")) id = api.newId();
        masterDetails.put(id, ApiServer.fields("MasterId", ApiServer.text(r, masterName), idName, id, masterName, ApiServer.text(r, masterName),
                "InvestigationTitle", ApiServer.text(r, "InvestigationTitle"), "InvestigationComment", ApiServer.text(r, "InvestigationComment"),
                "IsFasting", "true".equals(ApiServer.text(r, "IsFasting")) || "1".equals(ApiServer.text(r, "IsFasting")) ? 1 : 0,
                "IsActive", 1, "IsDeleted", 0));
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }

    /** SaveMedicationDetailRequestModel: UDTDetails[] (medicines of a medication master) and UDTTimes[]. */
    JsonObject saveMedication(JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                if (!item.isJsonObject() || !item.getAsJsonObject().has("MedicineName")) continue;
                JsonObject d = item.getAsJsonObject();
                String id = ApiServer.text(d, "MedicationDetailsID");
                if (id.isEmpty() || id.matches("[0-]+")) id = api.newId();
                JsonObject m = ApiServer.fields("MasterId", ApiServer.text(d, "MedicationID"), "MedicationDetailsID", id,
                        "MedicationID", ApiServer.text(d, "MedicationID"), "MedicineId", ApiServer.text(d, "MedicineId"),
                        "MedicineName", ApiServer.text(d, "MedicineName"), "MedicineComposition", ApiServer.text(d, "MedicineComposition"),
                        "Dosage", ApiServer.text(d, "Dosage"), "DosageUnit", ApiServer.text(d, "DosageUnit"), "Times", ApiServer.text(d, "Times"),
                        "NoOfDays", parseInt(ApiServer.text(d, "NoOfDays")), "TimeIntervalId", ApiServer.text(d, "TimeIntervalParameterId"),
                        "IsBeforeFood", parseInt(ApiServer.text(d, "IsBeforeFood")), "IsAfterFood", parseInt(ApiServer.text(d, "IsAfterFood")),
                        "IsLiquid", parseInt(ApiServer.text(d, "IsLiquid")), "IsLongTerm", 0,
                        "IsActive", d.has("IsActive") ? parseInt(ApiServer.text(d, "IsActive")) : 1, "IsDeleted", 0,
                        "TotalTablets", parseDouble(ApiServer.text(d, "TotalTablets")),
                        "TotalTabletsBreakfast", parseDouble(ApiServer.text(d, "TotalTabletsBreakfast")),
                        "TotalTabletsLunch", parseDouble(ApiServer.text(d, "TotalTabletsLunch")),
                        "TotalTabletsDinner", parseDouble(ApiServer.text(d, "TotalTabletsDinner")));
                masterDetails.put(id, m);
            }
        }
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }

    /** SaveInvestMediActiveInactiveRequestModel: flips IsActive of master or detail ID. */
    JsonObject toggleActive(JsonObject r) {
        String id = ApiServer.text(r, "ID");
        JsonObject o = masters.containsKey(id) ? masters.get(id) : masterDetails.get(id);
        if (o == null) return ApiServer.error(50, "Not found");
        o.addProperty("IsActive", o.get("IsActive").getAsInt() == 1 ? 0 : 1);
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Updated successfully");
        return reply;
    }

    /** DeleteDataRequest: marks master ParameterId or detail Id deleted. */
    JsonObject deleteSetting(JsonObject r) {
        String id = ApiServer.text(r, "Id").isEmpty() ? ApiServer.text(r, "ParameterId") : ApiServer.text(r, "Id");
        JsonObject o = masters.containsKey(id) ? masters.get(id) : masterDetails.get(id);
        if (o == null) return ApiServer.error(50, "Not found");
        o.addProperty("IsDeleted", 1);
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Deleted successfully");
        return reply;
    }

    /** TimeIntervalResponse: Result.medicineTimeIntervals[]. */
    JsonObject timeIntervals(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < timeIntervals.length; i++)
            list.add(ApiServer.fields("ParameterID", String.valueOf(i + 1), "ParameterName", timeIntervals[i], "SortOrder", i + 1));
        return ApiServer.ok(ApiServer.fields("medicineTimeIntervals", list));
    }
}
