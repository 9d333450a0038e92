package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's clinical-notes and payment-link commands of the documents and notes tab:
 * a clinical note saved by the notes screen (api_add_clinical_note_new) is kept as a notes
 * document (Type 2) of the patient in the shared document
 * store, with its observations and trackers, which get_clinical_note_observation answers
 * (ClinicalNoteObservationResponseModel), and update_clinical_note edits; send_paytm_payment_link (PaytmPaymentLinkRequest) keeps
 * the link unpaid and texts it to the customer's mobile; send_sms_for_consultation_fees
 * (SendExternalPaymentLinkRequest) texts a doctor's external payment link to the patient's mobile.
 * Replies: PaytmPaymentLinkResponse / DeleteExternalLinkResponse (Message).
 */
public class DocumentTabCommands {

    /** The instance registered last (the tests read its links and text messages). */
    public static DocumentTabCommands current;

    final ApiServer api;
    /** Clinical notes as api_add_clinical_note_new sent them, by ClinicalNoteId (= the notes document's Id). */
    public final Map<String, JsonObject> notes = new LinkedHashMap<>();
    /** Paytm payment links as sent (plus LinkId and Status), by LinkId. */
    public final Map<String, JsonObject> paymentLinks = new LinkedHashMap<>();
    /** Text messages sent: MobileNo, Text. */
    public final JsonArray sms = new JsonArray();

    DocumentTabCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        DocumentTabCommands c = new DocumentTabCommands(api);
        current = c;
        api.on("api_add_clinical_note_new", r -> {
            c.keepNote(r);
            return ApiServer.ok(null);
        });
        api.on("get_clinical_note_observation", c::clinicalNoteObservation);
        api.on("update_clinical_note", c::updateClinicalNote);
        api.on("send_paytm_payment_link", c::sendPaytmPaymentLink);
        api.on("send_sms_for_consultation_fees", c::sendConsultationFeesSms);
    }

    /** A clinical note as the notes screen saves it (ClincalNoteRequestModel fields); returns its ClinicalNoteId. */
    public synchronized String addClinicalNote(JsonObject note) {
        return keepNote(note);
    }

    /** Keeps the note and lists it among the patient's documents as a notes document (Type 2). */
    synchronized String keepNote(JsonObject r) {
        String id = api.newId();
        notes.put(id, r.deepCopy());
        api.documents.documents.put(id, DocumentCommands.dated(ApiServer.fields("Id", id, "PatientId", ApiServer.text(r, "PatientId"),
                "Type", 2, "TypeOfReport", "Clinical Notes",
                "Complaints", ApiServer.text(r, "Complaints"), "Observation", ApiServer.text(r, "Observation"),
                "Diagnosis", ApiServer.text(r, "Diagnosis"), "IsDeleted", false, "IsSynced", false, "IsLinked", false,
                "IsHealthDocument", false, "CTStatus", 4, "Files", new JsonArray()), ApiServer.text(r, "ClinicalNoteDate")));
        return id;
    }

    /**
     * RequestUpdateClinicalNote {ClinicalNoteId, PatientId, Complaint, Observation, Diagnosis}: the note and its
     * notes document take the edited texts; ResponseUpdateClinicalNote (Message).
     */
    synchronized JsonObject updateClinicalNote(JsonObject r) {
        JsonObject note = notes.get(ApiServer.text(r, "ClinicalNoteId"));
        JsonObject document = api.documents.documents.get(ApiServer.text(r, "ClinicalNoteId"));
        if (note == null || document == null || !ApiServer.text(note, "PatientId").equals(ApiServer.text(r, "PatientId")))
            return ApiServer.error(1, "Clinical note not found");
        for (JsonObject o : new JsonObject[]{note, document}) {
            o.addProperty("Complaints", ApiServer.text(r, "Complaint"));
            o.addProperty("Observation", ApiServer.text(r, "Observation"));
            o.addProperty("Diagnosis", ApiServer.text(r, "Diagnosis"));
        }
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Clinical note updated successfully");
        return reply;
    }

    /** ClinicalNoteObservationRequestModel -> Result.{ObservationsList[]{ObservationTitle, ObservationValues}, TrackerList[]{HealthParameterKey, HealthDetailValue}}. */
    synchronized JsonObject clinicalNoteObservation(JsonObject r) {
        JsonObject note = notes.get(ApiServer.text(r, "ClinicalNoteId"));
        if (note == null || !ApiServer.text(note, "PatientId").equals(ApiServer.text(r, "PatientId")))
            return ApiServer.error(1, "Clinical note not found");
        JsonArray observations = new JsonArray();
        for (JsonElement e : list(note, "observationsList")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("IsDeleted") && o.get("IsDeleted").getAsBoolean()) continue;
            observations.add(ApiServer.fields("ObservationTitle", ApiServer.text(o, "ObservationTitle"),
                    "ObservationValues", ApiServer.text(o, "ObservationValue")));
        }
        JsonArray trackers = new JsonArray();
        for (JsonElement e : list(note, "trackersList"))
            trackers.add(ApiServer.fields("HealthParameterKey", ApiServer.text(e.getAsJsonObject(), "HealthParameterKey"),
                    "HealthDetailValue", ApiServer.text(e.getAsJsonObject(), "HealthDetailValue")));
        return ApiServer.ok(ApiServer.fields("ObservationsList", observations, "TrackerList", trackers));
    }

    static JsonArray list(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** PaytmPaymentLinkRequest: the link is kept unpaid and, with sendSms "true", texted to customerMobile. */
    synchronized JsonObject sendPaytmPaymentLink(JsonObject r) {
        String mobile = ApiServer.text(r, "customerMobile");
        String id = api.newId();
        JsonObject link = r.deepCopy();
        link.addProperty("LinkId", id);
        link.addProperty("Status", "UNPAID");
        paymentLinks.put(id, link);
        if ("true".equals(ApiServer.text(r, "sendSms")) && !mobile.isEmpty())
            text(mobile, ApiServer.text(r, "DoctorName") + " requests Rs " + ApiServer.text(r, "amount") + ": payment link " + id);
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Payment link sent successfully");
        return reply;
    }

    /** SendExternalPaymentLinkRequest: the doctor's external link (BillingCommands) is texted to the patient's mobile. */
    synchronized JsonObject sendConsultationFeesSms(JsonObject r) {
        JsonObject link = BillingCommands.current == null ? null : BillingCommands.current.externalLinks.get(ApiServer.text(r, "ExternalLinkId"));
        JsonObject patient = api.patients.get(ApiServer.text(r, "PatientId"));
        if (link == null || patient == null) return ApiServer.error(1, "Payment link or patient not found");
        text(ApiServer.text(patient, "MobileNo"), "Consultation fees Rs " + ApiServer.text(r, "Amount") + " "
                + ApiServer.text(r, "Remark") + ": " + ApiServer.text(link, "ExternalLink"));
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Payment link sent successfully");
        return reply;
    }

    void text(String mobileNo, String message) {
        sms.add(ApiServer.fields("MobileNo", mobileNo, "Text", message));
    }
}
