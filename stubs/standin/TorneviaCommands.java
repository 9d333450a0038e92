package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's care-context ("tornevia") commands: linking a patient's documents to the
 * patient's ABHA address from the documents and notes tab. Care contexts are kept in memory by
 * TorneViaId; patients and documents are the shared stores (api.patients, api.documents).
 * Answered with the field names of the response models the callers parse (TorneViaRefNumberResponse,
 * ExistingTorneviaResponseModel, AddTorneviaResponse, AddDocumentIntoExistingTorneviaResponse,
 * InsertLinkedTorneviaResponse, TorneviaLinkStatusResponse). Whether an ABHA address is already linked
 * with a patient of the doctor (CheckAbhaAddressAlreadyLinkedResponse, AbhaAddressLinkedStatusResponse) is read
 * from the patients.
 */
public class TorneviaCommands {

    final ApiServer api;
    /** Care contexts by TorneViaId: TorneViaReferenceNumber, TorneViaDisplay, PatientId, MasterDoctorId, AbhaAddress, HipId, DocumentTypeId, DocumentIds[], IsLinked. */
    public final Map<String, JsonObject> torneVias = new LinkedHashMap<>();
    public static TorneviaCommands current;

    TorneviaCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        TorneviaCommands c = new TorneviaCommands(api);
        current = c;
        api.on("get_tornevia_referance_number", c::getReferenceNumber);
        api.on("get_patient_existing_tornevia", c::getExisting);
        api.on("add_tornevia", c::addTornevia);
        api.on("add_document_into_existing_tornevia", c::addDocumentIntoExisting);
        api.on("insert_linked_tornevia", c::insertLinked);
        api.on("check_tornevia_link_status", c::checkLinkStatus);
        api.on("abha_address_already_linked", c::abhaAddressAlreadyLinked);
        api.on("get_abha_address_linked_status", c::abhaAddressLinkedStatus);
    }

    /** The care context of a patient with that reference number, or null. */
    JsonObject byReference(String patientId, String referenceNumber) {
        for (JsonObject t : torneVias.values())
            if (ApiServer.text(t, "PatientId").equals(patientId) && ApiServer.text(t, "TorneViaReferenceNumber").equals(referenceNumber)) return t;
        return null;
    }

    /** Marks the care context linked (or not) and its documents with it. */
    void setLinked(JsonObject t, boolean linked) {
        t.addProperty("IsLinked", linked);
        for (JsonElement id : t.getAsJsonArray("DocumentIds")) {
            JsonObject d = api.documents.documents.get(id.getAsString());
            if (d != null) d.addProperty("IsLinked", linked);
        }
    }

    /** TorneViaRefNumberRequest {MasterDoctorId, PatientId, DocumentTypeId, DocumentList[].DocumentId} -> a new reference number, the display (the documents' names) and the patient's ABHA address. */
    synchronized JsonObject getReferenceNumber(JsonObject r) {
        JsonObject p = api.patients.get(ApiServer.text(r, "PatientId"));
        if (p == null) return ApiServer.error(1, "Patient not found");
        StringBuilder display = new StringBuilder();
        JsonElement list = r.get("DocumentList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = api.documents.documents.get(ApiServer.text(e.getAsJsonObject(), "DocumentId"));
                if (d != null) display.append(display.length() == 0 ? "" : ", ").append(ApiServer.text(d, "TypeOfReport"));
            }
        return ApiServer.ok(ApiServer.fields("TorneViaReferenceNumber", "CC" + api.newId(), "TorneViaDisplay", display.toString(),
                "AbhaAddress", ApiServer.text(p, "AbhaAddress"), "PatientUniqueId", ApiServer.text(p, "PatientUniqueId"),
                "PatientMobileNumber", ApiServer.text(p, "MobileNo")));
    }

    /** ExistingTorneviaRequestModel {PatientId, DocumentTypeId, DocumentId} -> Result.TorneViaList[]: the patient's care contexts of that type without the document. */
    synchronized JsonObject getExisting(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : torneVias.entrySet()) {
            JsonObject t = e.getValue();
            if (!ApiServer.text(t, "PatientId").equals(ApiServer.text(r, "PatientId"))
                    || !ApiServer.text(t, "DocumentTypeId").equals(ApiServer.text(r, "DocumentTypeId"))
                    || t.getAsJsonArray("DocumentIds").toString().contains("\"" + ApiServer.text(r, "DocumentId") + "\"")) continue;
            list.add(ApiServer.fields("TorneViaId", e.getKey(), "TorneViaReferenceNumber", ApiServer.text(t, "TorneViaReferenceNumber"),
                    "TorneViaDisplay", ApiServer.text(t, "TorneViaDisplay")));
        }
        return ApiServer.ok(ApiServer.fields("TorneViaList", list));
    }

    /** AddTorneviaRequest -> Result.TorneViaId: a new care context with the listed documents, linked once the gateway confirms (insert_linked_tornevia). */
    synchronized JsonObject addTornevia(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        if (!api.patients.containsKey(patientId)) return ApiServer.error(1, "Patient not found");
        if (byReference(patientId, ApiServer.text(r, "TorneViaReferenceNumber")) != null) return ApiServer.error(1, "Tornevia reference number already exists");
        JsonArray ids = new JsonArray();
        String typeId = "";
        JsonElement list = r.get("DocumentList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                String id = ApiServer.text(e.getAsJsonObject(), "DocumentId");
                ids.add(id);
                JsonObject d = api.documents.documents.get(id);
                if (d != null) typeId = ApiServer.text(d, "TypeOfReportId");
            }
        String id = api.newId();
        torneVias.put(id, ApiServer.fields("TorneViaId", id, "TorneViaReferenceNumber", ApiServer.text(r, "TorneViaReferenceNumber"),
                "TorneViaDisplay", ApiServer.text(r, "TorneViaDisplay"), "PatientId", patientId, "MasterDoctorId", ApiServer.text(r, "MasterDoctorId"),
                "AbhaAddress", ApiServer.text(r, "abhaAddress"), "HipId", ApiServer.text(r, "hipId"), "DocumentTypeId", typeId,
                "IsUserUpload", r.has("IsUserUpload") && r.get("IsUserUpload").getAsBoolean(), "DocumentIds", ids, "IsLinked", false));
        return ApiServer.ok(ApiServer.fields("TorneViaId", id));
    }

    /** AddDocumentIntoExistingTornevia {TorneviaId, DocumentId} -> Result.TorneViaDetailId; the document takes the care context's link. */
    synchronized JsonObject addDocumentIntoExisting(JsonObject r) {
        JsonObject t = torneVias.get(ApiServer.text(r, "TorneviaId"));
        JsonObject d = api.documents.documents.get(ApiServer.text(r, "DocumentId"));
        if (t == null || d == null || !ApiServer.text(d, "PatientId").equals(ApiServer.text(t, "PatientId")))
            return ApiServer.error(1, "Tornevia or document not found");
        t.getAsJsonArray("DocumentIds").add(ApiServer.text(r, "DocumentId"));
        setLinked(t, t.get("IsLinked").getAsBoolean());
        return ApiServer.reply(false, 0, "Document added to the tornevia " + ApiServer.text(t, "TorneViaReferenceNumber"),
                ApiServer.fields("TorneViaDetailId", ApiServer.text(t, "TorneViaId") + "-" + t.getAsJsonArray("DocumentIds").size()));
    }

    /** InsertLinkedTorneviaRequest {MasterDoctorId, PatientId, ABHAAddress, TorneViaReferenceNumber, IsLinked} -> Result.TorneViaId: the gateway's link is recorded. */
    synchronized JsonObject insertLinked(JsonObject r) {
        JsonObject t = byReference(ApiServer.text(r, "PatientId"), ApiServer.text(r, "TorneViaReferenceNumber"));
        if (t == null) return ApiServer.error(1, "Tornevia not found");
        t.addProperty("AbhaAddress", ApiServer.text(r, "ABHAAddress"));
        setLinked(t, r.has("IsLinked") && r.get("IsLinked").getAsBoolean());
        return ApiServer.ok(ApiServer.fields("TorneViaId", ApiServer.text(t, "TorneViaId")));
    }

    /** TorneviaLinkStatusRequest {MasterDoctorId, TorneViaId, TorneViaReferenceNumber} -> Result.IsLinked. */
    synchronized JsonObject checkLinkStatus(JsonObject r) {
        JsonObject t = torneVias.get(ApiServer.text(r, "TorneViaId"));
        if (t == null || !ApiServer.text(t, "TorneViaReferenceNumber").equals(ApiServer.text(r, "TorneViaReferenceNumber")))
            return ApiServer.error(1, "Tornevia not found");
        return ApiServer.ok(ApiServer.fields("IsLinked", t.get("IsLinked").getAsBoolean()));
    }

    /** The doctor's patient (of the sender's master doctor) that holds the ABHA address, or null. */
    JsonObject patientWithAbha(String doctorAssistantId, String abhaAddress) {
        JsonObject u = api.users.get(doctorAssistantId);
        String master = u == null || ApiServer.text(u, "MasterDoctorId").isEmpty() ? doctorAssistantId : ApiServer.text(u, "MasterDoctorId");
        for (JsonObject p : api.patients.values())
            if (ApiServer.text(p, "MasterDoctorId").equals(master) && !abhaAddress.trim().isEmpty()
                    && ApiServer.text(p, "AbhaAddress").equalsIgnoreCase(abhaAddress.trim())) return p;
        return null;
    }

    /** CheckAbhaAddressAlreadyLinkedRequest {DoctorAssistantId, AbhaAddress} -> an error naming the patient that holds it. */
    synchronized JsonObject abhaAddressAlreadyLinked(JsonObject r) {
        JsonObject p = patientWithAbha(ApiServer.text(r, "DoctorAssistantId"), ApiServer.text(r, "AbhaAddress"));
        if (p != null) return ApiServer.reply(true, 1, "ABHA address " + ApiServer.text(r, "AbhaAddress") + " is already linked with patient "
                + HealthIdGateway.fullName(p), new JsonObject());
        return ApiServer.reply(false, 0, "ABHA address is not linked with any patient", new JsonObject());
    }

    /** AbhaAddressLinkedStatusRequest {DoctorAssistantId, AbhaAddressList[]} -> Result.abhaAddressList[].{abhaAddress, isLinkedWithPatient}. */
    synchronized JsonObject abhaAddressLinkedStatus(JsonObject r) {
        JsonArray list = new JsonArray();
        JsonElement sent = r.get("AbhaAddressList");
        if (sent != null && sent.isJsonArray())
            for (JsonElement e : sent.getAsJsonArray())
                list.add(ApiServer.fields("abhaAddress", e.getAsString(),
                        "isLinkedWithPatient", patientWithAbha(ApiServer.text(r, "DoctorAssistantId"), e.getAsString()) != null));
        return ApiServer.ok(ApiServer.fields("abhaAddressList", list, "DoctorAssistantId", ApiServer.text(r, "DoctorAssistantId")));
    }
}
