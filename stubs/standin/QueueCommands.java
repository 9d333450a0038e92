package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The backend stand-in's patient-queue commands (the queue screen and its drawer host): the
 * doctors of a master doctor, today's queue per doctor and location (entries answered since the
 * LastCheckedDtm the app sends, removed ones with IsDeleted), the mobile-number update after an OTP
 * and the e-mail verification that sets a password, and the first run's default patient form
 * (patients and forms: ApiServer's stores). Replies use the field names of
 * GetDoctorListResponseModel, ResponsePatientQueueModel,
 * ReponsePatientAppointmentInfo, ABDMSettingResponse, VerifyOtpResponse, LoginResponseModel and
 * DoctorFormListResponse.
 */
public class QueueCommands {

    final ApiServer api;
    /** Queue entries by QueueId (the PatientList fields plus DoctorId, LocationId, UpdatedDtm). */
    public final Map<String, JsonObject> queue = new LinkedHashMap<>();
    /** Appointments behind placeholder queue entries, by QueueId. */
    public final Map<String, JsonObject> appointments = new LinkedHashMap<>();

    static final Map<ApiServer, QueueCommands> OF = new WeakHashMap<>();

    /** The queue state of one backend stand-in. */
    public static QueueCommands of(ApiServer api) {
        return OF.get(api);
    }

    QueueCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        QueueCommands c = new QueueCommands(api);
        OF.put(api, c);
        api.on("get_all_doctor", c::getAllDoctor);
        api.on("patient_queue_get_all", c::patientQueueGetAll);
        api.on("get_abdm_setting", c::getAbdmSetting);
        api.on("add_patient_into_queue", c::addPatientIntoQueue);
        api.on("delete_patient_queue_by_id", c::deletePatientQueueById);
        api.on("delete_patient_queue_all", c::deletePatientQueueAll);
        api.on("assign_doctor_to_patient", c::assignDoctorToPatient);
        api.on("get_appointment_by_patient_queue", c::getAppointmentByPatientQueue);
        api.on("update_mobile_number", c::updateMobileNumber);
        api.on("get_verify_email_and_set_password", c::verifyEmailAndSetPassword);
        api.on("create_configuration_patient_form", c::createConfigurationPatientForm);
        api.on("get_doctor_form_list", c::getDoctorFormList);
    }

    /**
     * ABDMSettingResponse of the master doctor: HIP and HIU id are the facility id of the doctor's first clinic
     * location that has one (set through the HFR screens), HPRName the doctor's HPR id.
     */
    JsonObject getAbdmSetting(JsonObject r) {
        String masterDoctorId = ApiServer.text(r, "MasterDoctorId");
        JsonObject clinic = null;
        for (JsonObject l : api.locations.values())
            if (ApiServer.text(l, "MasterDoctorId").equals(masterDoctorId) && !ApiServer.text(l, "FacilityId").trim().isEmpty()
                    && !"true".equals(ApiServer.text(l, "IsDeleted")) && (clinic == null
                    || Long.parseLong(ApiServer.text(l, "LocationId")) < Long.parseLong(ApiServer.text(clinic, "LocationId")))) clinic = l;
        String facilityId = clinic == null ? "" : ApiServer.text(clinic, "FacilityId").trim();
        return ApiServer.ok(ApiServer.fields("IsABDMEnabled", !facilityId.isEmpty(),
                "HPRName", ApiServer.text(api.users.get(masterDoctorId), "HpId"), "HipID", facilityId, "HiuID", facilityId,
                "QRCodeURL", "", "QRCodeLogoURL", "", "AwsBucketName", ObjectStore.BUCKET));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /** Adds a patient of a master doctor (head of a family when memberOfUserId is empty); returns its PatientId. */
    public synchronized String addPatient(String masterDoctorId, String firstName, String lastName, String mobileNumber,
                                          String email, String memberOfUserId) {
        String id = api.newId();
        api.patients.put(id, ApiServer.fields("PatientId", id, "MasterDoctorId", masterDoctorId, "FirstName", firstName,
                "LastName", lastName, "MobileNo", mobileNumber, "Email", email, "UserMemberId", "U" + id,
                "MemberOfUserId", memberOfUserId, "CreatedDtm", now().substring(0, 19)));
        return id;
    }

    /** Puts a patient into a doctor's queue at a location; returns its QueueId. */
    public synchronized String enqueue(String patientId, String doctorId, String locationId, boolean walkIn) {
        JsonObject p = PatientCommands.item(api.patients.getOrDefault(patientId, new JsonObject()));
        String id = api.newId();
        int token = 0;
        String day = now().substring(0, 10);
        for (JsonObject e : queue.values())
            if (ApiServer.text(e, "DoctorId").equals(doctorId) && ApiServer.text(e, "LocationId").equals(locationId)
                    && ApiServer.text(e, "QueueDateTime").startsWith(day))
                token = Math.max(token, e.get("TokenNo").getAsInt());
        queue.put(id, ApiServer.fields("QueueId", id, "PatientId", patientId, "DoctorId", doctorId, "LocationId", locationId,
                "FirstName", ApiServer.text(p, "FirstName"), "LastName", ApiServer.text(p, "LastName"),
                "MobileNumber", ApiServer.text(p, "MobileNumber"), "Email", ApiServer.text(p, "Email"),
                "IsWalkIn", String.valueOf(walkIn), "QueueDateTime", now().substring(0, 19), "PendingAmount", "",
                "TokenNo", token + 1, "PatientProfile", p.get("PatientProfile"),
                "PatientUniqueId", ApiServer.text(p, "PatientUniqueId"), "ABHAAddress", ApiServer.text(p, "ABHAAddress"),
                "IsDeleted", false, "IsDummyPatient", false, "IsFromScanAndShare", false, "UpdatedDtm", now()));
        return id;
    }

    /** The queue entries of a doctor at a location that are not removed. */
    public synchronized int queued(String doctorId, String locationId) {
        int n = 0;
        for (JsonObject e : queue.values())
            if (ApiServer.text(e, "DoctorId").equals(doctorId) && ApiServer.text(e, "LocationId").equals(locationId)
                    && !e.get("IsDeleted").getAsBoolean()) n++;
        return n;
    }

    void remove(JsonObject entry) {
        entry.addProperty("IsDeleted", true);
        entry.addProperty("UpdatedDtm", now());
    }

    /** GetAllDoctorListRequstModel -> Result.DoctorList[] of the requester's master doctor (roles 1 and 2), in the order they were added. */
    JsonObject getAllDoctor(JsonObject r) {
        JsonObject u = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        if (u == null) return ApiServer.error(50, "User not found");
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> users = new java.util.ArrayList<>(api.users.values());
        users.sort(java.util.Comparator.comparing((JsonObject d) -> ApiServer.text(d, "DoctorAssistantId").length())
                .thenComparing(d -> ApiServer.text(d, "DoctorAssistantId")));
        for (JsonObject d : users)
            if (ApiServer.text(d, "MasterDoctorId").equals(ApiServer.text(u, "MasterDoctorId")) && !"3".equals(ApiServer.text(d, "Role")))
                list.add(ApiServer.fields("DoctorAssistantId", ApiServer.text(d, "DoctorAssistantId"),
                        "FirstName", ApiServer.text(d, "FirstName"), "LastName", ApiServer.text(d, "LastName"), "IsDeleted", false));
        JsonObject reply = ApiServer.ok(ApiServer.fields("DoctorList", list));
        reply.addProperty("LastCheckedDtm", now());
        return reply;
    }

    /** RequestPatientQueueModel -> Result.{CTRole, LastCheckedDtm, IsMobileVerified, MobileNumber, PatientQueueList[]}. */
    JsonObject patientQueueGetAll(JsonObject r) {
        String since = ApiServer.text(r, "LastCheckedDtm");
        String stamp = now();
        JsonArray list = new JsonArray();
        for (JsonObject e : queue.values()) {
            if (!ApiServer.text(e, "DoctorId").equals(ApiServer.text(r, "DoctorId"))
                    || !ApiServer.text(e, "LocationId").equals(ApiServer.text(r, "LocationId"))) continue;
            if (!since.isEmpty() && ApiServer.text(e, "UpdatedDtm").compareTo(since) < 0) continue;
            if (since.isEmpty() && e.get("IsDeleted").getAsBoolean()) continue;
            JsonObject item = e.deepCopy();
            item.remove("DoctorId");
            item.remove("LocationId");
            item.remove("UpdatedDtm");
            list.add(item);
        }
        JsonObject u = api.users.get(ApiServer.text(r, "LoginDoctorId"));
        String role = ApiServer.text(u, "Role");
        return ApiServer.ok(ApiServer.fields("CTRole", Integer.parseInt(role.isEmpty() ? "0" : role), "LastCheckedDtm", stamp,
                "IsMobileVerified", u != null && u.get("IsMobileVerified").getAsBoolean(),
                "MobileNumber", ApiServer.text(u, "MobileNo"), "PatientQueueList", list));
    }

    /** AddPatientQueueRequestModel -> message; a patient already waiting for that doctor there is refused. */
    JsonObject addPatientIntoQueue(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        if (!api.patients.containsKey(patientId)) return ApiServer.error(50, "Patient not found");
        for (JsonObject e : queue.values())
            if (ApiServer.text(e, "PatientId").equals(patientId) && ApiServer.text(e, "DoctorId").equals(ApiServer.text(r, "DoctorAssistantId"))
                    && ApiServer.text(e, "LocationId").equals(ApiServer.text(r, "LocationId")) && !e.get("IsDeleted").getAsBoolean())
                return ApiServer.error(1, "Patient is already in the queue");
        enqueue(patientId, ApiServer.text(r, "DoctorAssistantId"), ApiServer.text(r, "LocationId"), true);
        return message(ApiServer.ok(null), "Patient added to the queue");
    }

    /** DeletePatientFromQueueByIdRequestModel. */
    JsonObject deletePatientQueueById(JsonObject r) {
        JsonObject e = queue.get(ApiServer.text(r, "QueueId"));
        if (e == null || e.get("IsDeleted").getAsBoolean()) return ApiServer.error(1, "Queue entry not found");
        remove(e);
        return message(ApiServer.ok(null), "Patient removed from the queue");
    }

    /** DeleteAllPatientQueueListRequestModel: every entry of the doctor at the location. */
    JsonObject deletePatientQueueAll(JsonObject r) {
        for (JsonObject e : queue.values())
            if (ApiServer.text(e, "DoctorId").equals(ApiServer.text(r, "DoctorAssistantId"))
                    && ApiServer.text(e, "LocationId").equals(ApiServer.text(r, "LocationId")) && !e.get("IsDeleted").getAsBoolean())
                remove(e);
        return message(ApiServer.ok(null), "Queue cleared");
    }

    /** AssignDoctorToPatientRequest: the entry leaves its queue and joins the other doctor's (same location when none is given). */
    JsonObject assignDoctorToPatient(JsonObject r) {
        JsonObject e = queue.get(ApiServer.text(r, "QueueId"));
        if (e == null || e.get("IsDeleted").getAsBoolean()) return ApiServer.error(1, "Queue entry not found");
        if (!api.users.containsKey(ApiServer.text(r, "DoctorAssistantId"))) return ApiServer.error(50, "Doctor not found");
        String location = ApiServer.text(r, "LocationId").isEmpty() ? ApiServer.text(e, "LocationId") : ApiServer.text(r, "LocationId");
        remove(e);
        enqueue(ApiServer.text(e, "PatientId"), ApiServer.text(r, "DoctorAssistantId"), location, "true".equals(ApiServer.text(e, "IsWalkIn")));
        return message(ApiServer.ok(null), "Patient assigned to the doctor");
    }

    /** RequestPatientApoointmentInfo -> the appointment behind a placeholder entry. */
    JsonObject getAppointmentByPatientQueue(JsonObject r) {
        JsonObject a = appointments.get(ApiServer.text(r, "PatientQueueId"));
        return a == null ? ApiServer.error(1, "Appointment not found") : ApiServer.ok(a.deepCopy());
    }

    /** MobileLoginGetOtpRequest (update_mobile_number) -> VerifyOtpResponse Result.IsSuccess. */
    JsonObject updateMobileNumber(JsonObject r) {
        JsonObject u = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        if (u == null) return ApiServer.error(50, "User not found");
        u.addProperty("MobileNo", ApiServer.text(r, "MobileNo"));
        u.addProperty("IsMobileVerified", true);
        return ApiServer.ok(ApiServer.fields("IsSuccess", true));
    }

    /** VerifyEmailAndSetPasswordRequest -> LoginResponseModel; the code sent by send_verification_code must match. */
    JsonObject verifyEmailAndSetPassword(JsonObject r) {
        JsonObject u = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        if (u == null || !ApiServer.text(u, "VerificationCode").equals(ApiServer.text(r, "VerificationCode")))
            return ApiServer.error(1, "Invalid verification code");
        u.addProperty("Email", ApiServer.text(r, "Email"));
        u.addProperty("Password", ApiServer.text(r, "Password"));
        u.addProperty("IsVerify", true);
        return ApiServer.ok(api.loginResult(u));
    }

    /** CreateConfigurationPatientFormRequest: the doctor's default patient form, made once (first run). */
    JsonObject createConfigurationPatientForm(JsonObject r) {
        String doctor = ApiServer.text(r, "DoctorId");
        for (JsonObject form : api.forms.values())
            if (ApiServer.text(form, "DoctorId").equals(doctor)) return message(ApiServer.ok(null), "Default form exists");
        String id = api.newId();
        api.forms.put(id, ApiServer.fields("FormId", id, "FormName", "Patient form", "IsActive", "true",
                "IsDefault", "true", "DocumentTypeId", "", "DoctorId", doctor));
        return message(ApiServer.ok(null), "Default form created");
    }

    /** DoctorFormListRequest -> Result.doctorFormList[] of the doctor (AllForms false: the active ones). */
    JsonObject getDoctorFormList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject form : api.forms.values())
            if (ApiServer.text(form, "DoctorId").equals(ApiServer.text(r, "DoctorId"))
                    && (!"false".equals(ApiServer.text(r, "AllForms")) || "true".equals(ApiServer.text(form, "IsActive")))) list.add(form.deepCopy());
        return ApiServer.ok(ApiServer.fields("doctorFormList", list));
    }

    static JsonObject message(JsonObject reply, String message) {
        reply.addProperty("Message", message);
        return reply;
    }
}
