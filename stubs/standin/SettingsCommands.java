package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's settings commands (Settings screen switches, default patient tab and
 * queue day limit, document linking, token and booking settings per doctor, patient unique-id
 * format) and the call commands of the video screens (RTC token, call log): what the app saves is
 * kept per doctor and answered with the field names of the response models the screens parse
 * (SettingResponseModel, ResponseGetDefaultTab, ResponseDocumentLinkingSetting, ResponseDoctorList,
 * ResponseGetTokenSetting, GetPatientUniqueIdSettingResponse, ResponseGetRTCtoken,
 * ResponseInsertCallDetails, ResponseGetAWSkey).
 */
public class SettingsCommands {

    /** The patient-dashboard tabs PatientInfoActivity opens by name. */
    static final String[] TABS = {"Documents", "History", "Tracker", "MedicalInfo", "DietPlan", "Vaccines"};

    final ApiServer api;
    /** api_setting requests by DoctorAssistantId. */
    public final Map<String, JsonObject> settings = new LinkedHashMap<>();
    /** insert_update_default_tab requests by DoctorAssistantId. */
    public final Map<String, JsonObject> defaultTabs = new LinkedHashMap<>();
    /** save_document_linking_settings requests by DoctorAssistantId (the master doctor). */
    public final Map<String, JsonObject> documentLinking = new LinkedHashMap<>();
    /** insert_doctor_token_setting requests by DoctorAssistantID. */
    public final Map<String, JsonObject> tokenSettings = new LinkedHashMap<>();
    /** insert_generalpayment_setting requests by DoctorAssistantID. */
    public final Map<String, JsonObject> generalPayments = new LinkedHashMap<>();
    /** save_patient_unique_id_setting requests by DoctorAssistantId. */
    public final Map<String, JsonObject> patientIdFormats = new LinkedHashMap<>();
    /** RTC tokens given out, by ChannelName. */
    public final Map<String, String> rtcTokens = new LinkedHashMap<>();
    /** insert_video_voice_log requests, in order. */
    public final JsonArray callLogs = new JsonArray();

    SettingsCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        SettingsCommands c = new SettingsCommands(api);
        api.on("api_get_all_setting", c::getAllSetting);
        api.on("api_setting", r -> c.keep(c.settings, "DoctorAssistantId", r));
        api.on("get_default_tab", c::getDefaultTab);
        api.on("insert_update_default_tab", r -> c.keep(c.defaultTabs, "DoctorAssistantId", r));
        api.on("get_document_linking_settings", c::getDocumentLinkingSettings);
        api.on("save_document_linking_settings", r -> c.keep(c.documentLinking, "DoctorAssistantId", r));
        api.on("get_doctor_token_and_apointment_setting", c::getDoctorTokenAndAppointmentSetting);
        api.on("get_doctor_token_setting", r -> ApiServer.ok(c.tokenSetting(ApiServer.text(r, "DoctorAssistantID"))));
        api.on("insert_doctor_token_setting", r -> c.keep(c.tokenSettings, "DoctorAssistantID", r));
        api.on("insert_generalpayment_setting", r -> c.keep(c.generalPayments, "DoctorAssistantID", r));
        api.on("get_patient_unique_id_setting", c::getPatientUniqueIdSetting);
        api.on("save_patient_unique_id_setting", r -> c.keep(c.patientIdFormats, "DoctorAssistantId", r));
        api.on("get_agora_token", c::getAgoraToken);
        api.on("insert_video_voice_log", c::insertVideoVoiceLog);
        // ResponseGetAWSkey: the call screens' recording storage, the object store stand-in's bucket and key pair
        api.on("get_aws_keys", r -> ApiServer.ok(ApiServer.fields("Bucket", ObjectStore.BUCKET, "AccessKey", ObjectStore.ACCESS_KEY, "SecretKey", ObjectStore.SECRET_KEY)));
    }

    /** Keeps a save request under its doctor's id; answers with Message (and an empty Result). */
    JsonObject keep(Map<String, JsonObject> store, String idField, JsonObject request) {
        store.put(ApiServer.text(request, idField), request.deepCopy());
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }

    /** A kept flag as true/false: the app sends 0/1 or true/false. */
    static boolean flag(JsonObject o, String name) {
        String v = ApiServer.text(o, name);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** SettingResponseModel: Result.SettingList[0] with "true"/"false" texts, ExtraFieldShareWithPatient bool. */
    JsonObject getAllSetting(JsonObject r) {
        String id = ApiServer.text(r, "DoctorAssistantId");
        JsonObject s = settings.get(id);
        JsonArray list = new JsonArray();
        if (s != null) {
            JsonObject item = ApiServer.fields("DoctorAssistantId", id, "IsDeleted", "false", "UpdatedDtm", "",
                    "ExtraFieldShareWithPatient", flag(s, "ShowExtraField"));
            for (String name : new String[]{"UploadDocumentOnlyOnwifi", "SendForm", "Vaccination",
                    "ComplaintsShareClinicalNoteWithPatient", "ObservationShareClinicalNoteWithPatient",
                    "DignosisShareClinicalNoteWithPatient"})
                item.addProperty(name, String.valueOf(flag(s, name)));
            list.add(item);
        }
        return ApiServer.ok(ApiServer.fields("SettingList", list));
    }

    /** ResponseGetDefaultTab: Result.defaultTabList[].{DefaultTab, DefaultTabId, IsSelected}, Result.PatientQueueDayLimit. */
    JsonObject getDefaultTab(JsonObject r) {
        String id = ApiServer.text(r, "DoctorAssistantId");
        JsonObject saved = defaultTabs.get(id);
        String selected = saved == null ? "1" : ApiServer.text(saved, "DefaultTabId");
        JsonArray list = new JsonArray();
        for (int i = 0; i < TABS.length; i++)
            list.add(ApiServer.fields("DefaultTab", TABS[i], "DefaultTabId", String.valueOf(i + 1),
                    "IsSelected", String.valueOf(i + 1).equals(selected)));
        JsonObject master = api.users.get(id);
        JsonObject linking = documentLinking.get(master == null ? id : ApiServer.text(master, "MasterDoctorId"));
        return ApiServer.ok(ApiServer.fields("defaultTabList", list,
                "PatientQueueDayLimit", saved == null ? 1 : saved.get("PatientQueueDayLimit").getAsInt(),
                "IsDocProcessByDataEntryTeam", linking != null && flag(linking, "IsDocProcessByDataEntryTeam")));
    }

    /** ResponseDocumentLinkingSetting: Result.{IsDocProcessByDataEntryTeam, IsAutolinkDocument}. */
    JsonObject getDocumentLinkingSettings(JsonObject r) {
        JsonObject s = documentLinking.get(ApiServer.text(r, "DoctorAssistantId"));
        return ApiServer.ok(ApiServer.fields("IsDocProcessByDataEntryTeam", s != null && flag(s, "IsDocProcessByDataEntryTeam"),
                "IsAutolinkDocument", s != null && flag(s, "IsAutolinkDocument")));
    }

    /** ResponseGetTokenSetting.Result: flags and amounts as numbers, times and teleconsulting amount as text. */
    JsonObject tokenSetting(String doctorId) {
        JsonObject s = tokenSettings.get(doctorId);
        JsonObject result = new JsonObject();
        for (String name : new String[]{"IsActiveTokenSystem", "IsAllowPartialPaymentInToken", "IsUserCanBookAppointment",
                "IsAllowPartialPaymentInBookAppointment", "IsTakeAmountForToken", "IsTakeAmountForAppointment",
                "IsTeleconsultingEnable", "IsEnablePaymentLink", "IsAllowToEdit", "IsAssistantAllowToEdit"})
            result.addProperty(name, s != null && flag(s, name) ? 1 : 0);
        for (String name : new String[]{"MaxToken", "FullAmountForToken", "PartialAmountForToken",
                "FullAmountForBookAppointment", "PartialAmountForBookAppointment"})
            result.addProperty(name, s == null || ApiServer.text(s, name).isEmpty() ? 0
                    : (int) Double.parseDouble(ApiServer.text(s, name)));
        result.addProperty("TokenBookingSartTime", s == null ? "" : ApiServer.text(s, "StartTime"));
        result.addProperty("TokenBookingEndTime", s == null ? "" : ApiServer.text(s, "EndTime"));
        result.addProperty("TeleconsultingAmount", s == null ? "" : ApiServer.text(s, "TeleconsultingAmount"));
        JsonObject g = generalPayments.get(doctorId);
        for (String[] name : new String[][]{{"EnableGeneralPaymentLink", "IsEnableGeneralPaymentLink"},
                {"AllowToEditGeneralAmount", "IsAllowToEditGeneralAmount"}, {"AllowAssistantToEditGeneralAmount", "IsAssistantToEditGeneralAmount"},
                {"EnableExternalGeneralPaymentLink", "IsEnableExternalGeneralPaymentLink"}})
            result.addProperty(name[0], g != null && flag(g, name[1]) ? 1 : 0);
        result.addProperty("GeneralAmount", g == null ? "" : ApiServer.text(g, "GeneralAmount"));
        return result;
    }

    /** ResponseDoctorList: Result.DoctorList[] of the master doctor's doctors (roles 1 and 2), every value as text. */
    JsonObject getDoctorTokenAndAppointmentSetting(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonArray list = new JsonArray();
        for (JsonObject u : api.users.values()) {
            String role = ApiServer.text(u, "Role");
            if (!ApiServer.text(u, "MasterDoctorId").equals(master) || !(role.equals("1") || role.equals("2"))) continue;
            String id = ApiServer.text(u, "DoctorAssistantId");
            JsonObject t = tokenSetting(id);
            JsonObject item = ApiServer.fields("DoctorAssistantId", id, "Salutation", "Dr.",
                    "DoctorName", ApiServer.text(u, "FirstName") + " " + ApiServer.text(u, "LastName"));
            for (String name : new String[]{"IsActiveTokenSystem", "IsAllowPartialPaymentInToken", "MaxToken",
                    "FullAmountForToken", "PartialAmountForToken", "TokenBookingSartTime", "TokenBookingEndTime",
                    "IsTakeAmountForToken", "IsUserCanBookAppointment", "FullAmountForBookAppointment",
                    "PartialAmountForBookAppointment", "IsAllowPartialPaymentInBookAppointment", "IsTakeAmountForAppointment"})
                item.addProperty(name, ApiServer.text(t, name));
            list.add(item);
        }
        return ApiServer.ok(ApiServer.fields("DoctorList", list));
    }

    /** GetPatientUniqueIdSettingResponse: Result.{IsAutogeneratePatientID, IsPredefinedPatientIDFormat, PatientIDFormat}. */
    JsonObject getPatientUniqueIdSetting(JsonObject r) {
        JsonObject s = patientIdFormats.get(ApiServer.text(r, "DoctorAssistantId"));
        return ApiServer.ok(ApiServer.fields("IsAutogeneratePatientID", s == null ? 0 : s.get("IsAutogeneratePatientID").getAsInt(),
                "IsPredefinedPatientIDFormat", s == null ? 0 : s.get("IsPredefinedPatientIDFormat").getAsInt(),
                "PatientIDFormat", s == null ? "" : ApiServer.text(s, "PatientIDFormat")));
    }

    /** ResponseGetRTCtoken: Result.Token, one per channel and user. */
    JsonObject getAgoraToken(JsonObject r) {
        // The token is plain text made of the channel name, the user id and a fresh id, with no
        // signature or expiry in it; an RTC token from Agora's token builder is signed with the
        // project's app certificate and carries privilege expiry times.
        String token = "rtc-" + ApiServer.text(r, "ChannelName") + "-" + ApiServer.text(r, "UserId") + "-" + api.newId();
        rtcTokens.put(ApiServer.text(r, "ChannelName"), token);
        return ApiServer.ok(ApiServer.fields("Token", token));
    }

    /** ResponseInsertCallDetails: Message. */
    JsonObject insertVideoVoiceLog(JsonObject r) {
        callLogs.add(r.deepCopy());
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Call details saved");
        return reply;
    }
}
