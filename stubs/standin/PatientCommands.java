package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's patient commands (patient list sync, search, delete, create/update a
 * patient, patient details, family members, a form link by SMS): patients kept in memory by PatientId, answered with
 * the field names of the response models the patient screens parse (PatientListResponseModel,
 * PatientSearchResponseModel, DeletePatientResponseModel, AddEditPatientResponseModel,
 * PatientInfoResponseModel, RelationShipResponseModel, AddMemberResponseModel, ResponseSendDoctorFormLink).
 */
public class PatientCommands {

    /** The instance registered last (the tests read and seed its patients). */
    public static PatientCommands current;

    final ApiServer api;
    /** The backend's patients (ApiServer.patients). */
    public final Map<String, JsonObject> patients;
    /** Relationships offered by get_all_relationship (RelationshipId, Relation). */
    public final Map<String, String> relationships = new LinkedHashMap<>();
    /** Form links sent by SMS (RequestSendDoctorFormLink), in order. */
    public final List<JsonObject> formLinks = new ArrayList<>();
    private long clock;

    PatientCommands(ApiServer api) {
        this.api = api;
        patients = api.patients;
        relationships.put("1", "Spouse");
        relationships.put("2", "Son");
        relationships.put("3", "Daughter");
        relationships.put("4", "Father");
        relationships.put("5", "Mother");
    }

    static void register(ApiServer api) {
        PatientCommands c = current = new PatientCommands(api);
        api.on("get_all_patient_list", c::getAllPatientList);
        api.on("api_patient_search", c::patientSearch);
        api.on("delete_patient", c::deletePatient);
        api.on("create_patient", c::createPatient);
        api.on("update_patient_information", c::createPatient);
        api.on("get_patient_by_id", c::getPatientById);
        api.on("get_all_relationship", c::getAllRelationship);
        api.on("add_member_detail", c::addMemberDetail);
        api.on("send_questionform_sms", c::sendQuestionFormSms);
        api.on("update_patient_profile", c::updatePatientProfile);
        api.on("get_patient_userdetailid", c::getPatientUserDetailId);
    }

    /** Adds a patient of a master doctor as create_patient would, sent as the patient form sends it (UserMemberId ""); returns its PatientId. */
    public synchronized String addPatient(String masterDoctorId, String firstName, String lastName, String mobileNo, String email) {
        JsonObject r = ApiServer.fields("MasterDoctorId", masterDoctorId, "FirstName", firstName, "LastName", lastName,
                "MobileNo", mobileNo, "Email", email, "Gender", "M", "BloodGroup", "1", "BirthDate", "", "UserMemberId", "", "MemberOfUserId", "");
        return ApiServer.text(createPatient(r).getAsJsonObject("Result"), "PatientId");
    }

    String nextDtm() {
        // The time of creation, strictly increasing, so the list's LastCheckedDtm checkpoint moves on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        clock = Math.max(System.currentTimeMillis(), clock + 1000);
        return format.format(new Date(clock));
    }

    /** The PatientList / MasterList item of a kept patient. */
    static JsonObject item(JsonObject p) {
        return ApiServer.fields("PatientId", ApiServer.text(p, "PatientId"), "FirstName", ApiServer.text(p, "FirstName"),
                "MiddleName", ApiServer.text(p, "MiddleName"), "LastName", ApiServer.text(p, "LastName"),
                "MobileNumber", ApiServer.text(p, "MobileNo"), "Email", ApiServer.text(p, "Email"),
                "BirthDate", ApiServer.text(p, "BirthDate"), "CTGender", "M".equals(ApiServer.text(p, "Gender")) ? 1 : "F".equals(ApiServer.text(p, "Gender")) ? 2 : 3,
                "BloodGroup", ApiServer.text(p, "BloodGroup"), "UserMemberId", ApiServer.text(p, "UserMemberId"),
                "MemberOfUserId", ApiServer.text(p, "MemberOfUserId"), "UserDetailID", ApiServer.text(p, "UserMemberId"),
                "PatientUniqueId", ApiServer.text(p, "PatientUniqueId"), "ABHAAddress", ApiServer.text(p, "AbhaAddress"),
                "AbhaAddress", ApiServer.text(p, "AbhaAddress"), "AbhaNumber", ApiServer.text(p, "HealthIdNumber"),
                "CreatedDtm", ApiServer.text(p, "CreatedDtm"), "PendingAmount", "0", "PatientProfile", null,
                "IsPatient", true, "IsIntegrated", false, "IsDeleted", p.has("IsDeleted") && p.get("IsDeleted").getAsBoolean());
    }

    /** PatientListRequestModel -> Result.{PatientList[] (with MasterEmail), LastCheckedDtm, TotalRecord}: created after LastCheckedDtm, oldest first. */
    JsonObject getAllPatientList(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        String after = ApiServer.text(r, "LastCheckedDtm");
        int start = parse(ApiServer.text(r, "StartLimit"), 0);
        int end = parse(ApiServer.text(r, "EndLimit"), Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        int total = 0, index = 0;
        for (JsonObject p : patients.values()) {
            if (!ApiServer.text(p, "MasterDoctorId").equals(master)) continue;
            total++;
            if (ApiServer.text(p, "CreatedDtm").compareTo(after) <= 0) continue;
            if (index++ >= start && list.size() < end - start) {
                // MasterEmail: the e-mail of the family's head (the patient whose UserMemberId is MemberOfUserId; none: his own)
                JsonObject item = item(p), head = p;
                for (JsonObject h : patients.values())
                    if (!ApiServer.text(p, "MemberOfUserId").isEmpty() && ApiServer.text(p, "MemberOfUserId").equals(ApiServer.text(h, "UserMemberId"))) head = h;
                item.addProperty("MasterEmail", ApiServer.text(head, "Email"));
                list.add(item);
            }
        }
        String last = list.size() == 0 ? after : ApiServer.text(list.get(list.size() - 1).getAsJsonObject(), "CreatedDtm");
        JsonObject reply = ApiServer.ok(ApiServer.fields("PatientList", list, "LastCheckedDtm", last, "TotalRecord", total));
        reply.addProperty("LastCheckedDtm", last);
        return reply;
    }

    /**
     * PatientSearchRequestModel (MobileNo or Email) -> Result.{MasterList[], MemberList[]}: the family heads with that
     * mobile number / e-mail and their members, IsPatient when they are the requesting master doctor's; none: ErrorCode 101.
     */
    JsonObject patientSearch(JsonObject r) {
        String mobile = ApiServer.text(r, "MobileNo");
        String email = ApiServer.text(r, "Email");
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonArray masters = new JsonArray();
        JsonArray members = new JsonArray();
        for (JsonObject p : patients.values()) {
            if (p.has("IsDeleted") && p.get("IsDeleted").getAsBoolean() || !ApiServer.text(p, "MemberOfUserId").isEmpty()) continue;
            boolean hit = !mobile.isEmpty() ? mobile.equals(ApiServer.text(p, "MobileNo")) : !email.isEmpty() && email.equalsIgnoreCase(ApiServer.text(p, "Email"));
            if (!hit) continue;
            masters.add(searchRow(p, master));
            for (JsonObject m : patients.values())
                if (ApiServer.text(m, "MemberOfUserId").equals(ApiServer.text(p, "UserMemberId"))) members.add(searchRow(m, master));
        }
        if (masters.size() == 0) return ApiServer.error(101, "User is not registered");
        return ApiServer.ok(ApiServer.fields("MasterList", masters, "MemberList", members));
    }

    static JsonObject searchRow(JsonObject p, String masterDoctorId) {
        JsonObject row = item(p);
        row.addProperty("IsPatient", ApiServer.text(p, "MasterDoctorId").equals(masterDoctorId));
        return row;
    }

    /** DeletePatientRequestModel {PatientId} -> base reply; the patient is kept marked deleted. */
    JsonObject deletePatient(JsonObject r) {
        JsonObject p = patients.get(ApiServer.text(r, "PatientId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        p.addProperty("IsDeleted", true);
        return ApiServer.ok(null);
    }

    /**
     * AddEditPatientRequestModel -> Result.PatientId. A new patient whose mobile number or e-mail
     * is already a patient's of the same master doctor, not sent as a member, gets ErrorCode 31.
     */
    JsonObject createPatient(JsonObject r) {
        String id = ApiServer.text(r, "PatientId");
        JsonObject p = patients.get(id);
        if (p == null) {
            boolean asMember = "true".equals(ApiServer.text(r, "AddMember")) || !ApiServer.text(r, "MemberOfUserId").isEmpty();
            for (JsonObject other : patients.values()) {
                if (asMember || !ApiServer.text(other, "MasterDoctorId").equals(ApiServer.text(r, "MasterDoctorId"))) continue;
                boolean sameMobile = !ApiServer.text(r, "MobileNo").isEmpty() && ApiServer.text(r, "MobileNo").equals(ApiServer.text(other, "MobileNo"));
                boolean sameEmail = !ApiServer.text(r, "Email").isEmpty() && ApiServer.text(r, "Email").equalsIgnoreCase(ApiServer.text(other, "Email"));
                if (sameMobile || sameEmail) return ApiServer.reply(true, 31, "Patient already exists", null);
            }
            id = api.newId();
            p = new JsonObject();
            p.addProperty("PatientId", id);
            p.addProperty("UserMemberId", "U" + id);
            p.addProperty("CreatedDtm", nextDtm());
            patients.put(id, p);
        }
        for (String name : r.keySet())
            if (!name.equals("PatientId") && !name.equals("CommandType") && !r.get(name).isJsonNull()
                    && !(name.equals("UserMemberId") && ApiServer.text(r, name).isEmpty())) p.add(name, r.get(name));
        JsonObject reply = ApiServer.ok(ApiServer.fields("PatientId", id));
        reply.addProperty("Message", "Patient saved successfully");
        return reply;
    }

    /**
     * PatientInfoRequestModel {PatientId} -> Result (PatientInfoResponseModel) with MemberList[]: BirthDate
     * dd-MMM-yyyy as the edit screen shows it, the city and pincode of the sent PincodeId, ints as ints.
     */
    JsonObject getPatientById(JsonObject r) {
        JsonObject p = patients.get(ApiServer.text(r, "PatientId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        JsonObject result = info(p);
        JsonObject city = null;
        String pincode = "";
        for (Map.Entry<String, JsonObject> c : RegistrationCommands.cities.entrySet())
            if (ApiServer.text(c.getValue(), "PinCodeId").equals(ApiServer.text(p, "PincodeId"))) {
                pincode = c.getKey();
                city = c.getValue();
            }
        boolean enteredAge = "true".equals(ApiServer.text(p, "isEnterAge"));
        result.addProperty("Age", ApiServer.text(p, "Age"));
        result.addProperty("PatientAge", enteredAge ? parse(ApiServer.text(p, "Age"), 0) : 0);
        result.addProperty("IsPatientAgeAdded", enteredAge ? 1 : 0);
        result.addProperty("City", city == null ? "" : ApiServer.text(city, "Name"));
        result.addProperty("CityId", city == null ? "" : ApiServer.text(city, "CityId"));
        result.addProperty("PinCode", pincode);
        result.addProperty("PinCodeId", ApiServer.text(p, "PincodeId"));
        result.addProperty("Address", ApiServer.text(p, "Address"));
        result.addProperty("ReferenceDoctor", ApiServer.text(p, "ReferenceDoctor"));
        result.addProperty("AadhaarNumber", ApiServer.text(p, "AadharNumber"));
        result.addProperty("PatientProfile", ApiServer.text(p, "PatientProfile"));
        JsonArray members = new JsonArray();
        for (JsonObject m : patients.values())
            if (ApiServer.text(m, "MemberOfUserId").equals(ApiServer.text(p, "UserMemberId"))) members.add(member(m));
        result.add("MemberList", members);
        return ApiServer.ok(result);
    }

    /** A kept patient's list fields with BloodGroup an int, BirthDate dd-MMM-yyyy and IsMasterPatient (no family head above). */
    static JsonObject info(JsonObject p) {
        JsonObject o = item(p);
        o.addProperty("BloodGroup", parse(ApiServer.text(p, "BloodGroup"), 0));
        Date birth = AppointmentCommands.parse(ApiServer.text(p, "BirthDate"), "yyyy-MM-dd");
        if (birth != null) o.addProperty("BirthDate", AppointmentCommands.format(birth, "dd-MMM-yyyy"));
        o.addProperty("IsMasterPatient", ApiServer.text(p, "MemberOfUserId").isEmpty());
        return o;
    }

    JsonObject member(JsonObject m) {
        JsonObject o = info(m);
        o.addProperty("MemberId", ApiServer.text(m, "UserMemberId"));
        o.addProperty("MstRelationshipId", ApiServer.text(m, "MstRelationshipId"));
        o.addProperty("Relationship", relationships.getOrDefault(ApiServer.text(m, "MstRelationshipId"), ""));
        return o;
    }

    /** RelationShipResponseModel: Result.RelationshipList[]{RelationshipId, Relation}. */
    JsonObject getAllRelationship(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : relationships.entrySet())
            list.add(ApiServer.fields("RelationshipId", e.getKey(), "Relation", e.getValue()));
        return ApiServer.ok(ApiServer.fields("RelationshipList", list));
    }

    /** Adds (Type 1) or edits (Type 2) a family member of the patient whose UserMemberId is MemberOfUserId. */
    JsonObject addMemberDetail(JsonObject r) {
        JsonObject m = null;
        for (JsonObject p : patients.values())
            if (!ApiServer.text(r, "UserMemberId").isEmpty() && ApiServer.text(r, "UserMemberId").equals(ApiServer.text(p, "UserMemberId"))) m = p;
        if (m == null) {
            String id = api.newId();
            m = ApiServer.fields("PatientId", id, "UserMemberId", "U" + id, "CreatedDtm", nextDtm());
            patients.put(id, m);
        }
        for (String name : r.keySet())
            if (!name.equals("UserMemberId") && !name.equals("CommandType") && !r.get(name).isJsonNull()) m.add(name, r.get(name));
        JsonObject reply = ApiServer.ok(ApiServer.fields("UserMemberId", ApiServer.text(m, "UserMemberId")));
        reply.addProperty("Message", "Member saved successfully");
        return reply;
    }

    /** RequestSendDoctorFormLink -> Message: the link kept when the patient and the form exist. */
    JsonObject sendQuestionFormSms(JsonObject r) {
        if (!patients.containsKey(ApiServer.text(r, "PatientId"))) return ApiServer.error(1, "Patient not found");
        if (!api.forms.containsKey(ApiServer.text(r, "DoctorFormListId"))) return ApiServer.error(1, "Form not found");
        formLinks.add(r.deepCopy());
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Form link sent to " + ApiServer.text(r, "MobileNo"));
        return reply;
    }

    /** UpdatePatientProfileRequest {PatientId, PatientProfile} -> base reply; the picture's file name is kept ("" removes it). */
    JsonObject updatePatientProfile(JsonObject r) {
        JsonObject p = patients.get(ApiServer.text(r, "PatientId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        p.addProperty("PatientProfile", ApiServer.text(r, "PatientProfile"));
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Patient profile updated successfully");
        return reply;
    }

    /** RequestGetPatientUserDetailId {PatientId} -> Result.UserDetailId: the patient's user id (UserMemberId). */
    JsonObject getPatientUserDetailId(JsonObject r) {
        JsonObject p = patients.get(ApiServer.text(r, "PatientId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        return ApiServer.ok(ApiServer.fields("UserDetailId", ApiServer.text(p, "UserMemberId")));
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
