package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's commands of the doctor's health-card set-up and the patient record tabs
 * that DashboardCommands / PatientTabCommands do not answer: the new order of the doctor's
 * health-card parameters (kept in DashboardCommands' doctorParameters).
 */
public class PatientRecordCommands {

    static void register(ApiServer api) {
        api.on("add_doctor_healthcard_order", PatientRecordCommands::addDoctorHealthCardOrder);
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
