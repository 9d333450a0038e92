/*
 * Keeps doctor profiles, letterheads, signatures and clinic locations in memory and answers the
 * screens' commands from them. register must run first: it maps each command name to a handler on
 * ApiServer. Each handler reads the request object's fields, changes the shared ApiServer maps
 * (users, locations, checkedLocations, profilePictures) or this class's letterHeads and
 * signatures, and answers through ApiServer.ok, reply or error. A saved letterhead is kept as
 * sent, minus CommandType, under its master doctor id. Its lines are also rendered to a PDF
 * through DocumentCommands.pdf and stored under "letterhead/L" plus that id with ".pdf".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's doctor, assistant, letterhead, signature and clinic-location commands
 * (drawer header profile, junior doctors, assistants, Settings -> letterhead / signature /
 * locations): kept in ApiServer.users / locations / checkedLocations and in the maps below, answered with
 * the field names of the response models the screens parse (DoctorAssistantResponseModel,
 * RegisterStateResponseModel, SalutationsResponseModel, ResponseGetDoctorSpecialities,
 * LocationCheckResponseModel, UpdateDoctorAssistantResponseModel, AssistantResponseModel,
 * GetLetterHeadResponseModel, AddLetterHeadResponseBaseModel, GetAddedSignatureLetterheadResponse,
 * UploadSignatureResponseModel, AddLocationResponseModel, DeleteLocationResponseModel). api_add_letterhead
 * renders the letterhead PDF from what it was sent (iText) into the object store and answers its place.
 */
public class DoctorCommands {

    final ApiServer api;
    /** Letterheads (LetterHeadModel as sent) by MasterDoctorId. */
    public final Map<String, JsonObject> letterHeads = new LinkedHashMap<>();
    /** Signatures (Signature, ShowSignatureInDietAndPrescription) by DoctorAssistantId. */
    public final Map<String, JsonObject> signatures = new LinkedHashMap<>();

    DoctorCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        DoctorCommands c = new DoctorCommands(api);
        api.on("api_get_by_doctorassistantid", c::getByDoctorAssistantId);
        api.on("update_doctorassistant", c::updateDoctorAssistant);
        api.on("get_all_regstate", r -> ApiServer.ok(ApiServer.fields("LastCheckedDtm", "", "RegStateList",
                c.pairs("RegStateId", "RegState", "1", "Maharashtra", "2", "Karnataka"))));
        api.on("get_all_salutations", r -> ApiServer.ok(ApiServer.fields("salutationList",
                c.pairs("SalutationID", "SalutationTitle", "1", "Dr.", "2", "Mr."))));
        api.on("get_doctor_specialities", r -> ApiServer.ok(ApiServer.fields("DoctorSpecialities",
                c.pairs("DoctorSpecialityId", "Speciality", "1", "General Physician", "2", "Dentist"))));
        api.on("location_check_uncheck", c::locationCheckUncheck);
        api.on("get_list_by_masterdoctorassistant_id", c::listByMasterDoctor);
        api.on("letter_head_get_by_id", c::getLetterHead);
        api.on("api_add_letterhead", c::addLetterHead);
        api.on("get_added_signature_letterhead", c::getAddedSignature);
        api.on("add_signature_letterhead", c::addSignature);
        api.on("add_location", c::addLocation);
        api.on("update_location", c::updateLocation);
        api.on("delete_location", c::deleteLocation);
    }

    JsonArray pairs(String idName, String textName, String... idsAndTexts) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < idsAndTexts.length; i += 2) list.add(ApiServer.fields(idName, idsAndTexts[i], textName, idsAndTexts[i + 1]));
        return list;
    }

    String masterOf(JsonObject r) {
        JsonObject u = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        return u == null ? ApiServer.text(r, "DoctorAssistantId") : ApiServer.text(u, "MasterDoctorId");
    }

    int role(JsonObject u) {
        String role = ApiServer.text(u, "Role");
        return role.isEmpty() ? 1 : Integer.parseInt(role);
    }

    /** DoctorAssistantResult of one user, with its linked doctors and permissions; ABDM is on for a doctor with an HPR id. */
    JsonObject getByDoctorAssistantId(JsonObject r) {
        String id = ApiServer.text(r, "DoctorAssistantId");
        JsonObject u = api.users.get(id);
        if (u == null) return ApiServer.error(50, "User not found");
        JsonArray linkage = new JsonArray();
        JsonElement linked = u.get("DoctorAssistantIdList");
        for (JsonObject d : api.users.values()) {
            if (!ApiServer.text(d, "MasterDoctorId").equals(ApiServer.text(u, "MasterDoctorId")) || role(d) == 3) continue;
            String doctorId = ApiServer.text(d, "DoctorAssistantId");
            boolean checked = linked != null && linked.toString().contains("\"" + doctorId + "\"");
            linkage.add(ApiServer.fields("DoctorId", doctorId, "FirstName", ApiServer.text(d, "FirstName"),
                    "LastName", ApiServer.text(d, "LastName"), "Name", ApiServer.text(d, "FirstName") + " " + ApiServer.text(d, "LastName"),
                    "IsChecked", checked));
        }
        JsonArray permissionList = new JsonArray();
        for (Map.Entry<String, String> p : api.permissions.entrySet())
            permissionList.add(ApiServer.fields("PermissionId", p.getKey(), "PermissionName", p.getValue(), "IsChecked", true));
        JsonObject result = ApiServer.fields("DoctorAssistantId", id, "MasterDoctorId", ApiServer.text(u, "MasterDoctorId"),
                "SalutationID", ApiServer.text(u, "SalutationID"), "Degree", ApiServer.text(u, "Degree"),
                "Specialization", ApiServer.text(u, "Specialization"), "FirstName", ApiServer.text(u, "FirstName"),
                "LastName", ApiServer.text(u, "LastName"), "MobileNumber", ApiServer.text(u, "MobileNo"),
                "Email", ApiServer.text(u, "Email"), "RegistrationNo", ApiServer.text(u, "RegistrationNo"),
                "RegStateId", ApiServer.text(u, "RegStateId"), "Address", ApiServer.text(u, "Address"),
                "CityId", ApiServer.text(u, "CityId"), "PincodeId", ApiServer.text(u, "PincodeId"),
                "ProfilePic", api.profilePictures.getOrDefault(id, ""), "Role", role(u),
                "BirthDate", ApiServer.text(u, "BirthDate"), "Gender", gender(ApiServer.text(u, "Gender")),
                "HPRName", ApiServer.text(u, "HpId"), "HPRNumber", ApiServer.text(u, "HprIdNumber"), "IsABDMEnabled", !ApiServer.text(u, "HpId").isEmpty(),
                "lstDoctorLinkage", linkage, "lstPermissionList", permissionList);
        return ApiServer.ok(result);
    }

    /** The gender id the profile screens read (1 male, 2 female) of a kept "M"/"F" or id. */
    static int gender(String gender) {
        return gender.isEmpty() || "M".equals(gender) ? 1 : "F".equals(gender) ? 2 : Integer.parseInt(gender);
    }

    /** UpdateDoctorAssistantRequestModel: the sent fields replace the kept ones (Role stays); the location ticks are kept. */
    JsonObject updateDoctorAssistant(JsonObject r) {
        JsonObject u = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        if (u == null) return ApiServer.error(50, "User not found");
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (!e.getKey().equals("Role") && !e.getKey().equals("CommandType") && !(e.getKey().equals("Password") && ApiServer.text(r, "Password").isEmpty()))
                u.add(e.getKey(), e.getValue());
        if (!ApiServer.text(r, "ProfileImage").isEmpty()) api.profilePictures.put(ApiServer.text(r, "DoctorAssistantId"), ApiServer.text(r, "ProfileImage"));
        api.keepLocationTicks(ApiServer.text(r, "DoctorAssistantId"), r);
        JsonObject reply = ApiServer.ok(ApiServer.fields("MasterDoctorId", ApiServer.text(u, "MasterDoctorId"), "Role", role(u),
                "ProfilePic", api.profilePictures.getOrDefault(ApiServer.text(u, "DoctorAssistantId"), "")));
        reply.addProperty("Message", "Profile updated successfully");
        return reply;
    }

    /** LocationCheckRequestModel: flips the doctor's tick of one location. */
    JsonObject locationCheckUncheck(JsonObject r) {
        String key = ApiServer.text(r, "DoctorAssistantId") + "/" + ApiServer.text(r, "LocationId");
        api.checkedLocations.put(key, !api.checkedLocations.getOrDefault(key, true));
        return ApiServer.ok(null);
    }

    /** AssistantResponseModel: Result.{DoctorAssistantList[] (AssistantModel), LastCheckedDtm}. */
    JsonObject listByMasterDoctor(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonArray list = new JsonArray();
        for (JsonObject u : api.users.values()) {
            if (!ApiServer.text(u, "MasterDoctorId").equals(master)) continue;
            String id = ApiServer.text(u, "DoctorAssistantId");
            list.add(ApiServer.fields("DoctorAssistantId", id, "FirstName", ApiServer.text(u, "FirstName"),
                    "LastName", ApiServer.text(u, "LastName"), "Email", ApiServer.text(u, "Email"),
                    "MobileNumber", ApiServer.text(u, "MobileNo"), "Address", ApiServer.text(u, "Address"),
                    "BirthDate", ApiServer.text(u, "BirthDate"), "Role", role(u),
                    "ProfilePic", api.profilePictures.getOrDefault(id, ""), "IsDeleted", false));
        }
        return ApiServer.ok(ApiServer.fields("DoctorAssistantList", list, "LastCheckedDtm", ""));
    }

    /** GetLetterHeadResponseModel: the kept LetterHeadModel, its LetterheadType as the screen reads it ("2" shared, "1" single). */
    JsonObject getLetterHead(JsonObject r) {
        JsonObject kept = letterHeads.get(ApiServer.text(r, "MasterDoctorId"));
        if (kept == null) return ApiServer.ok(null);
        JsonObject result = kept.deepCopy();
        result.addProperty("LetterheadType", "S".equals(ApiServer.text(kept, "LetterheadType")) ? "2" : "1");
        return ApiServer.ok(result);
    }

    /** LetterHeadModel as sent, kept per master doctor; its PDF in the object store; Result.{PdfUrl, BucketName, LetterheadId}. */
    JsonObject addLetterHead(JsonObject r) throws Exception {
        String master = ApiServer.text(r, "MasterDoctorId");
        if (master.isEmpty()) master = masterOf(r);
        JsonObject kept = r.deepCopy();
        kept.remove("CommandType");
        letterHeads.put(master, kept);
        String letterheadId = "L" + master;
        String key = "letterhead/" + letterheadId + ".pdf";
        PrescriptionCommands.put(key, render(r));
        JsonObject reply = ApiServer.ok(ApiServer.fields("PdfUrl", key,
                "BucketName", ObjectStore.BUCKET, "LetterheadId", letterheadId));
        reply.addProperty("Message", "Letterhead saved successfully");
        return reply;
    }

    /** The letterhead as a PDF: the doctors (with their titles) and the clinics with their addresses, as sent. */
    static byte[] render(JsonObject r) throws Exception {
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            if (ApiServer.text(r, "DoctorName" + i).trim().isEmpty()) continue;
            lines.add(ApiServer.text(r, "DoctorName" + i) + " " + ApiServer.text(r, "Title" + i));
        }
        for (int i = 1; i <= 8; i++) {
            if (ApiServer.text(r, "LocationName" + i).trim().isEmpty()) continue;
            lines.add(ApiServer.text(r, "LocationName" + i) + ", " + ApiServer.text(r, "Address" + i + "_1")
                    + " " + ApiServer.text(r, "Address" + i + "_2") + " " + ApiServer.text(r, "Address" + i + "_3"));
        }
        lines.add("Letterhead " + ("S".equals(ApiServer.text(r, "LetterheadType")) ? "(shared)" : "(single doctor)"));
        return DocumentCommands.pdf(lines);
    }

    /** Result.getAddedSignatureLetterheadList[].{Signature, ShowSignatureInDietAndPrescription}. */
    JsonObject getAddedSignature(JsonObject r) {
        JsonArray list = new JsonArray();
        JsonObject s = signatures.get(ApiServer.text(r, "DoctorAssistantId"));
        if (s != null) list.add(s.deepCopy());
        return ApiServer.ok(ApiServer.fields("getAddedSignatureLetterheadList", list));
    }

    /** UploadSignatureRequestModel: keeps (or with isDeleted drops) the doctor's signature. */
    JsonObject addSignature(JsonObject r) {
        String id = ApiServer.text(r, "DoctorAssistantId");
        if ("true".equals(ApiServer.text(r, "isDeleted"))) signatures.remove(id);
        else signatures.put(id, ApiServer.fields("Signature", ApiServer.text(r, "Signature"),
                "ShowSignatureInDietAndPrescription", r.has("ShowSignatureInDietAndPrescription") ? r.get("ShowSignatureInDietAndPrescription").getAsInt() : 0));
        JsonObject reply = ApiServer.ok(ApiServer.fields());
        reply.addProperty("Message", "Signature saved successfully");
        return reply;
    }

    /** AddLocationRequestModel -> a location of the sender's master doctor; Result.LocationId. */
    JsonObject addLocation(JsonObject r) {
        String id = api.addLocation(masterOf(r), ApiServer.text(r, "Location"), ApiServer.text(r, "Address1"));
        copyLocation(r, api.locations.get(id));
        JsonObject l = api.locations.get(id);
        l.addProperty("Pincode", ApiServer.text(r, "pincode"));
        l.addProperty("Latitude", ApiServer.text(r, "latitude"));
        l.addProperty("Longitute", ApiServer.text(r, "longitude"));
        l.addProperty("FacilityId", ApiServer.text(r, "FacilityId"));
        l.addProperty("IsAddAsFacility", "true".equals(ApiServer.text(r, "IsAddAsFacility")));
        JsonObject reply = ApiServer.ok(ApiServer.fields("LocationId", id, "CreatedDtm", "", "UpdatedDtm", ""));
        reply.addProperty("Message", "Location added successfully");
        return reply;
    }

    JsonObject updateLocation(JsonObject r) {
        JsonObject l = api.locations.get(ApiServer.text(r, "LocationId"));
        if (l == null) return ApiServer.error(1, "Location not found");
        copyLocation(r, l);
        JsonObject reply = ApiServer.ok(ApiServer.fields("LocationId", ApiServer.text(r, "LocationId"), "CreatedDtm", "", "UpdatedDtm", ""));
        reply.addProperty("Message", "Location updated successfully");
        return reply;
    }

    void copyLocation(JsonObject r, JsonObject l) {
        for (String name : new String[]{"Location", "Address1", "Address2", "Address3", "counterId"})
            l.addProperty(name, ApiServer.text(r, name));
        l.addProperty("MobileNumber", ApiServer.text(r, "TelephoneNum"));
        l.addProperty("LocationURL", ApiServer.text(r, "LocationUrl"));
    }

    JsonObject deleteLocation(JsonObject r) {
        if (api.locations.remove(ApiServer.text(r, "LocationId")) == null) return ApiServer.error(1, "Location not found");
        JsonObject reply = ApiServer.ok(ApiServer.fields());
        reply.addProperty("Message", "Location deleted successfully");
        return reply;
    }
}
