package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's patient-dashboard start commands (PatientInfoActivity's chain): the
 * doctor's default tab, diet forms and a patient's health-card values, kept in
 * memory and answered with the field names of ResponseGetDefaultTab, MelreRoListResponse and
 * PatientHealthParameterResponse (the doctor's forms: QueueCommands, from ApiServer.forms).
 */
public class DashboardCommands {

    /** The instance registered last (the tests add forms through it). */
    public static DashboardCommands current;

    /** The default tab ("Tracker", "Documents", "History", "MedicalInfo", "DietPlan"); empty = none. */
    public String defaultTab = "";
    public boolean docProcessByDataEntryTeam;
    /** Diet forms {MelreRoID, MelreRoName, IsActive, DietNotes}. */
    public final List<JsonObject> dietForms = new ArrayList<>();
    /** Health-card values {PatientId, HealthParameterKey, HealthDetailValue, ...}. */
    public final List<JsonObject> healthDetails = new ArrayList<>();

    static void register(ApiServer api) {
        DashboardCommands c = current = new DashboardCommands();
        api.on("get_default_tab", c::getDefaultTab);
        api.on("get_diet_form_list", c::getDietFormList);
        api.on("get_patient_healthdetails", c::getPatientHealthDetails);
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

    /** Result.{defaultTabList[]{DefaultTab, DefaultTabId, IsSelected}, IsDocProcessByDataEntryTeam}. */
    JsonObject getDefaultTab(JsonObject r) {
        JsonArray tabs = new JsonArray();
        String[] names = {"Tracker", "Documents", "History", "MedicalInfo", "DietPlan"};
        for (int i = 0; i < names.length; i++)
            tabs.add(ApiServer.fields("DefaultTab", names[i], "DefaultTabId", String.valueOf(i + 1), "IsSelected", names[i].equals(defaultTab)));
        return ApiServer.ok(ApiServer.fields("defaultTabList", tabs, "IsDocProcessByDataEntryTeam", docProcessByDataEntryTeam));
    }

    /** Result.lstHealthDetailList[]: the values kept for PatientId. */
    JsonObject getPatientHealthDetails(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : healthDetails)
            if (ApiServer.text(o, "PatientId").equals(ApiServer.text(r, "PatientId"))) list.add(o.deepCopy());
        return ApiServer.ok(ApiServer.fields("lstHealthDetailList", list));
    }
}
