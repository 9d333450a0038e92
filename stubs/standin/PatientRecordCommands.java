package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's commands of the doctor's health-card set-up and the patient record tabs
 * that DashboardCommands / PatientTabCommands do not answer: the new order of the doctor's
 * health-card parameters (kept in DashboardCommands' doctorParameters) and a patient's birth date
 * set from the vaccination tab (in ApiServer.patients). The follow-up questions of a chosen answer
 * are FormCommands' (get_question_details_by_choiceid, from ReportCommands' question bank).
 */
public class PatientRecordCommands {

    static void register(ApiServer api) {
        api.on("add_doctor_healthcard_order", PatientRecordCommands::addDoctorHealthCardOrder);
        api.on("update_patient_birthdate", r -> updatePatientBirthdate(api, r));
    }

    /**
     * RequestUpdatePatientBirthdate {UserId (the PatientId), BirthDate yyyy-MM-dd} -> Result {}; kept as BirthDate
     * (as create_patient keeps it) and as the DateOfBirth (dd/MM/yyyy) PatientTabCommands' vaccine schedule counts from.
     */
    static JsonObject updatePatientBirthdate(ApiServer api, JsonObject r) {
        JsonObject p = api.patients.get(ApiServer.text(r, "UserId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        String[] date = ApiServer.text(r, "BirthDate").split("-");
        p.addProperty("BirthDate", ApiServer.text(r, "BirthDate"));
        p.addProperty("DateOfBirth", date[2] + "/" + date[1] + "/" + date[0]);
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Birth date updated");
        return reply;
    }

    /** SortOrderRequestModel: HealthMasterList[]{HealthMasterId, SortOrder} -> base reply; the kept parameters take that order. */
    static JsonObject addDoctorHealthCardOrder(JsonObject r) {
        DashboardCommands dashboard = DashboardCommands.current;
        for (JsonElement e : r.getAsJsonArray("HealthMasterList")) {
            JsonObject sent = e.getAsJsonObject();
            for (JsonObject p : dashboard.doctorParameters)
                if (ApiServer.text(p, "HealthMasterId").equals(ApiServer.text(sent, "HealthMasterId")))
                    p.addProperty("SortOrder", sent.get("SortOrder").getAsInt());
        }
        dashboard.doctorParameters.sort((a, b) -> Integer.compare(a.get("SortOrder").getAsInt(), b.get("SortOrder").getAsInt()));
        return ApiServer.reply(false, 0, "Order saved", null);
    }
}
