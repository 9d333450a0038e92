package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's patient-dashboard start commands (PatientInfoActivity's chain): diet
 * forms and a patient's health-card values, kept in memory and answered with the field names of
 * MelreRoListResponse and PatientHealthParameterResponse (the default tab: SettingsCommands) (the doctor's forms: QueueCommands, from ApiServer.forms);
 * the tracker report (TrackerHistoryReportResponseModel) and a saved value's comment (UpdateHealthCardResponseModel).
 */
public class DashboardCommands {

    /** The instance registered last (the tests add forms through it). */
    public static DashboardCommands current;

    /** Diet forms {MelreRoID, MelreRoName, IsActive, DietNotes}. */
    public final List<JsonObject> dietForms = new ArrayList<>();
    /** Health-card values {PatientId, HealthParameterKey, HealthDetailValue, ...}. */
    public final List<JsonObject> healthDetails = new ArrayList<>();
    /** Every value add_patient_healthdetails saved {PatientId, HealthParameterKey, HealthDetailValue, HealthDetailComment, HealthDate, HealthTime}. */
    public final List<JsonObject> healthHistory = new ArrayList<>();
    /** The parameter types {HealthTypeId, HealthType} (the two the adapters draw). */
    public final List<JsonObject> healthTypes = new ArrayList<>();
    private int nextHealthId = 1;
    /** The doctors' health-card parameters {HealthMasterId, HealthParameterKey, HealthType, HealthTypeId, DoctorId, SortOrder}. */
    public final List<JsonObject> doctorParameters = new ArrayList<>();

    static void register(ApiServer api) {
        DashboardCommands c = current = new DashboardCommands();
        api.on("get_diet_form_list", c::getDietFormList);
        api.on("get_patient_healthdetails", c::getPatientHealthDetails);
        c.healthTypes.add(ApiServer.fields("HealthTypeId", "1", "HealthType", "Single Text"));
        c.healthTypes.add(ApiServer.fields("HealthTypeId", "2", "HealthType", "Range"));
        api.on("get_healthtype", r -> ApiServer.ok(ApiServer.fields("HealthTypeList", array(c.healthTypes))));
        api.on("add_patient_healthdetails", c::addPatientHealthDetails);
        api.on("delete_patient_healthdetails", c::deletePatientHealthDetails);
        api.on("get_patient_history", c::getPatientHistory);
        api.on("get_full_tracker_report", c::getFullTrackerReport);
        api.on("get_tracker_report_history", c::getFullTrackerReport);
        api.on("update_patient_healthdetails_comment", c::updateHealthDetailComment);
        api.on("get_doctor_healthcard", c::getDoctorHealthCard);
        api.on("add_doctor_healthcard", r -> c.saveDoctorParameter(r, null));
        api.on("update_doctor_healthcard", r -> c.saveDoctorParameter(r, ApiServer.text(r, "HealthMasterId")));
        api.on("delete_doctor_healthcard", r -> {
            c.doctorParameters.removeIf(p -> ApiServer.text(p, "HealthMasterId").equals(ApiServer.text(r, "HealthMasterId")));
            return ApiServer.reply(false, 0, "Deleted Successfully", null);
        });
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) list.add(o.deepCopy());
        return list;
    }

    /** MelreRoListRequest -> Result.MelreRoList[] (IsAllForm false: the active ones). */
    JsonObject getDietFormList(JsonObject r) {
        List<JsonObject> forms = new ArrayList<>();
        for (JsonObject f : dietForms)
            if (!"false".equals(ApiServer.text(r, "IsAllForm")) || !f.has("IsActive") || f.get("IsActive").getAsBoolean()) forms.add(f);
        return ApiServer.ok(ApiServer.fields("MelreRoList", array(forms)));
    }

    /**
     * Result.lstHealthDetailList[]: the patient's card: the values kept for PatientId, and each health-card
     * parameter of the master doctor the patient has no value of yet, empty (no detail id: the save adds it).
     */
    JsonObject getPatientHealthDetails(JsonObject r) {
        JsonArray list = new JsonArray();
        String patientId = ApiServer.text(r, "PatientId");
        for (JsonObject o : healthDetails)
            if (ApiServer.text(o, "PatientId").equals(patientId)) list.add(o.deepCopy());
        for (JsonObject p : doctorParameters)
            if (ApiServer.text(p, "DoctorId").equals(ApiServer.text(r, "MasterDoctorId")) && healthDetail(patientId, ApiServer.text(p, "HealthParameterKey")) == null)
                list.add(ApiServer.fields("PatientId", patientId, "HealthParameterKey", ApiServer.text(p, "HealthParameterKey"),
                        "HealthType", ApiServer.text(p, "HealthType"), "HealthTypeId", ApiServer.text(p, "HealthTypeId"),
                        "HealthMasterId", ApiServer.text(p, "HealthMasterId"), "HealthDetailValue", "", "HealthDetailComment", "",
                        "HealthDateTime", "", "HealthDetailId", ""));
        return ApiServer.ok(ApiServer.fields("lstHealthDetailList", list));
    }

    JsonObject healthDetail(String patientId, String key) {
        for (JsonObject o : healthDetails)
            if (ApiServer.text(o, "PatientId").equals(patientId) && ApiServer.text(o, "HealthParameterKey").equalsIgnoreCase(key)) return o;
        return null;
    }

    /**
     * RecentHealthDetailList[]: a new parameter (no detail id yet) is added to the patient's card;
     * a value or comment that changed is kept as the current value and in the history, stamped now.
     */
    JsonObject addPatientHealthDetails(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        String date = now.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        String time = now.format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a"));
        for (com.google.gson.JsonElement e : r.getAsJsonArray("RecentHealthDetailList")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject kept = healthDetail(patientId, ApiServer.text(sent, "HealthParameterKey"));
            if (kept == null) {
                kept = sent.deepCopy();
                kept.addProperty("PatientId", patientId);
                kept.addProperty("HealthDetailId", "hd-" + nextHealthId++);
                healthDetails.add(kept);
            } else if (ApiServer.text(kept, "HealthDetailValue").equals(ApiServer.text(sent, "HealthDetailValue"))
                    && ApiServer.text(kept, "HealthDetailComment").equals(ApiServer.text(sent, "HealthDetailComment"))) {
                continue;
            }
            kept.addProperty("HealthDetailValue", ApiServer.text(sent, "HealthDetailValue"));
            kept.addProperty("HealthDetailComment", ApiServer.text(sent, "HealthDetailComment"));
            if (ApiServer.text(sent, "HealthDetailValue").isEmpty()) continue;
            kept.addProperty("HealthDateTime", date + " " + time);
            JsonObject h = kept.deepCopy();
            h.addProperty("HealthDate", date);
            h.addProperty("HealthTime", time);
            healthHistory.add(h);
        }
        return ApiServer.reply(false, 0, "Health card saved", null);
    }

    JsonObject deletePatientHealthDetails(JsonObject r) {
        JsonObject kept = healthDetail(ApiServer.text(r, "PatientId"), ApiServer.text(r, "HealthParameterKey"));
        if (kept != null) healthDetails.remove(kept);
        return ApiServer.reply(false, 0, "Deleted", null);
    }

    /**
     * UpdateHealthCardRequest {PatientId, RecentHealthDetailList[] (one saved value: HealthDetailId, HealthDateTime,
     * HealthDetailComment)}: the saved value of that time (and the card's current value, when it is that one) takes the comment; none found: an error.
     */
    JsonObject updateHealthDetailComment(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        boolean found = false;
        for (com.google.gson.JsonElement e : r.getAsJsonArray("RecentHealthDetailList")) {
            JsonObject sent = e.getAsJsonObject();
            List<JsonObject> saved = new ArrayList<>(healthHistory);
            saved.addAll(healthDetails);
            for (JsonObject h : saved)
                if (ApiServer.text(h, "PatientId").equals(patientId) && ApiServer.text(h, "HealthDetailId").equals(ApiServer.text(sent, "HealthDetailId"))
                        && ApiServer.text(h, "HealthDateTime").equals(ApiServer.text(sent, "HealthDateTime"))) {
                    h.addProperty("HealthDetailComment", ApiServer.text(sent, "HealthDetailComment"));
                    found = true;
                }
        }
        if (!found) return ApiServer.error(1, "Health detail not found");
        return ApiServer.reply(false, 0, "Comment updated successfully", null);
    }

    /** Result.lstHealthDetailList[]: the saved values of one parameter, newest first. */
    JsonObject getPatientHistory(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = healthHistory.size() - 1; i >= 0; i--) {
            JsonObject h = healthHistory.get(i);
            if (ApiServer.text(h, "PatientId").equals(ApiServer.text(r, "PatientId"))
                    && ApiServer.text(h, "HealthParameterKey").equalsIgnoreCase(ApiServer.text(r, "HealthParameterKey")))
                list.add(h.deepCopy());
        }
        return ApiServer.ok(ApiServer.fields("lstHealthDetailList", list));
    }

    /**
     * Result.{TrackerReportList[] (the card), TrackerReportHistoryList[] (saved values), TrackerDateTimeList[] (their dates/times)};
     * get_tracker_report_history sends a HealthParameterKey: that parameter's only.
     */
    JsonObject getFullTrackerReport(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId"), key = ApiServer.text(r, "HealthParameterKey");
        JsonArray card = new JsonArray(), history = new JsonArray(), times = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject o : healthDetails)
            if (ApiServer.text(o, "PatientId").equals(patientId) && (key.isEmpty() || ApiServer.text(o, "HealthParameterKey").equalsIgnoreCase(key))) card.add(o.deepCopy());
        for (JsonObject h : healthHistory)
            if (ApiServer.text(h, "PatientId").equals(patientId) && (key.isEmpty() || ApiServer.text(h, "HealthParameterKey").equalsIgnoreCase(key))) {
                history.add(h.deepCopy());
                if (seen.add(ApiServer.text(h, "HealthDate") + "|" + ApiServer.text(h, "HealthTime")))
                    times.add(ApiServer.fields("HealthDate", ApiServer.text(h, "HealthDate"), "HealthTime", ApiServer.text(h, "HealthTime")));
            }
        return ApiServer.ok(ApiServer.fields("TrackerReportList", card, "TrackerReportHistoryList", history, "TrackerDateTimeList", times));
    }

    /** Result.HealthMasterList[]: the master doctor's parameters in their sort order. */
    JsonObject getDoctorHealthCard(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : doctorParameters)
            if (ApiServer.text(p, "DoctorId").equals(ApiServer.text(r, "DoctorId"))) list.add(p.deepCopy());
        return ApiServer.ok(ApiServer.fields("HealthMasterList", list));
    }

    /** add_doctor_healthcard (id null) / update_doctor_healthcard: the parameter with its type name. */
    JsonObject saveDoctorParameter(JsonObject r, String id) {
        JsonObject kept = null;
        for (JsonObject p : doctorParameters) if (ApiServer.text(p, "HealthMasterId").equals(id)) kept = p;
        if (kept == null) {
            kept = ApiServer.fields("HealthMasterId", "hm-" + nextHealthId++, "DoctorId",
                    ApiServer.text(r, "MasterDoctorId").isEmpty() ? ApiServer.text(r, "DoctorId") : ApiServer.text(r, "MasterDoctorId"),
                    "SortOrder", doctorParameters.size() + 1);
            doctorParameters.add(kept);
        }
        String type = "";
        for (JsonObject t : healthTypes) if (ApiServer.text(t, "HealthTypeId").equals(ApiServer.text(r, "HealthTypeId"))) type = ApiServer.text(t, "HealthType");
        kept.addProperty("HealthParameterKey", ApiServer.text(r, "HealthParameterKey"));
        kept.addProperty("HealthTypeId", ApiServer.text(r, "HealthTypeId"));
        kept.addProperty("HealthType", type);
        return ApiServer.reply(false, 0, "Health parameter saved", null);
    }
}
