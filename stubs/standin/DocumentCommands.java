package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's document commands (documents and notes tab, document upload, consent
 * screens): uploaded documents kept in memory per patient, answered with the field names of the
 * response models the callers parse (UploadDocumentResponseModel, GetDocumentListResponseModel /
 * DocumentListResult / DocumentModel, DeleteDocumentResponseModel, PatientAbhaListResponse,
 * DownloadDocumentResponseModel, ResponseBaseModel of api_edit_document_data). The PDFs the patient
 * tabs ask for (a filled form, a diet plan, the vaccination record) are rendered from what was sent
 * and kept (iText) and put into the object store (generatedPdf).
 */
public class DocumentCommands {

    final ApiServer api;
    /** Documents by DocumentId (DocumentModel field names plus PatientId). */
    public final Map<String, JsonObject> documents = new LinkedHashMap<>();
    /** The server's document types by DocumentTypeId (DocumentType, IsHiType: a health-information type ABHA links take). */
    public final Map<String, JsonObject> documentTypes = new LinkedHashMap<>();

    DocumentCommands(ApiServer api) {
        this.api = api;
        documentTypes.put("1", ApiServer.fields("DocumentTypeId", "1", "DocumentType", "Prescription", "IsHiType", true));
        documentTypes.put("2", ApiServer.fields("DocumentTypeId", "2", "DocumentType", "Diagnostic Report", "IsHiType", true));
        documentTypes.put("3", ApiServer.fields("DocumentTypeId", "3", "DocumentType", "Other", "IsHiType", false));
    }

    static DocumentCommands register(ApiServer api) {
        DocumentCommands c = new DocumentCommands(api);
        api.on("api_upload_document", c::uploadDocument);
        api.on("api_get_all_documents", c::getAllDocuments);
        api.on("delete_document", c::deleteDocument);
        api.on("get_document_by_documentId", c::getDocumentById);
        api.on("get_patient_abha_address", c::getPatientAbhaAddress);
        api.on("get_type_of_document", c::getTypeOfDocument);
        api.on("api_document_share", c::shareDocument);
        api.on("api_download_document", c::downloadDocument);
        api.on("api_edit_document_data", c::editDocument);
        return c;
    }

    /** A patient of a master doctor with an ABHA address (as patient registration keeps it); returns its PatientID. */
    public synchronized String addAbhaPatient(String masterDoctorId, String firstName, String lastName, String abhaAddress) {
        String id = api.newId();
        api.patients.put(id, ApiServer.fields("PatientId", id, "FirstName", firstName, "LastName", lastName,
                "AbhaAddress", abhaAddress, "MasterDoctorId", masterDoctorId, "UserMemberId", "U" + id));
        return id;
    }

    /** A document of the patient, as api_upload_document keeps it (one file); returns its DocumentId. */
    public synchronized String addDocument(String patientId, String name, String fileName) {
        JsonObject file = ApiServer.fields("DocumentName", fileName, "DocumentOrder", "1");
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject r = ApiServer.fields("PatientId", patientId, "Name", name, "Tags", "", "DocumentList", files);
        return ApiServer.text(uploadDocument(r).getAsJsonObject("Result"), "DocumentId");
    }

    /**
     * A PDF of the patient rendered from the lines given (iText), put into the object store under
     * masterDoctorId/patientId/name (where the upload puts a patient's files and the tabs download
     * them from; no master doctor sent: the patient's); answers {DocumentName, AwsPath (the key)}.
     */
    public synchronized JsonObject generatedPdf(String masterDoctorId, String patientId, String title, java.util.List<String> lines) throws Exception {
        java.util.List<String> titled = new java.util.ArrayList<>(lines);
        titled.add(0, title);
        byte[] pdf = pdf(titled);
        if (masterDoctorId.isEmpty()) masterDoctorId = ApiServer.text(api.patients.get(patientId), "MasterDoctorId");
        String name = title.replaceAll("[^A-Za-z0-9]+", "-") + "-" + api.newId() + ".pdf";
        String key = (masterDoctorId.isEmpty() ? "" : masterDoctorId + "/") + patientId + "/" + name;
        PrescriptionCommands.put(key, pdf);
        return ApiServer.fields("DocumentName", name, "AwsPath", key);
    }

    /** A PDF (iText) of the lines given, a paragraph each. */
    static byte[] pdf(java.util.List<String> lines) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
        com.itextpdf.text.pdf.PdfWriter.getInstance(document, out);
        document.open();
        for (String line : lines) document.add(new com.itextpdf.text.Paragraph(line));
        document.close();
        return out.toByteArray();
    }

    /**
     * EditDocumentRequestModel {DocumentId, Name (the doctor), LabName, DocumentReportTypeId, DocumentDate
     * (dd-MMM-yyyy as shown, or "NA"), IsDocLinkToAbha}: the document takes them; base reply with Message.
     */
    synchronized JsonObject editDocument(JsonObject r) {
        JsonObject d = documents.get(ApiServer.text(r, "DocumentId"));
        if (d == null) return ApiServer.error(1, "Document not found");
        JsonObject type = documentTypes.get(ApiServer.text(r, "DocumentReportTypeId"));
        d.addProperty("DoctorName", ApiServer.text(r, "Name"));
        d.addProperty("LabName", ApiServer.text(r, "LabName"));
        d.addProperty("TypeOfReportId", ApiServer.text(r, "DocumentReportTypeId"));
        if (type != null) d.addProperty("TypeOfReport", ApiServer.text(type, "DocumentType"));
        d.addProperty("IsLinked", r.has("IsDocLinkToAbha") && r.get("IsDocLinkToAbha").getAsBoolean());
        try {
            Date day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(ApiServer.text(r, "DocumentDate"));
            d.addProperty("DocumentDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day));
            d.addProperty("ProcessDate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day));
        } catch (java.text.ParseException e) {
            // "NA" or no date: the kept date stays
        }
        return ApiServer.reply(false, 0, "Document updated successfully", null);
    }

    /** RequestDocumentName -> Result.videoDocumentList[]{FileName}: the file names of the patient's document. */
    synchronized JsonObject getDocumentById(JsonObject r) {
        JsonArray files = new JsonArray();
        JsonObject d = documents.get(ApiServer.text(r, "DocumentId"));
        if (d != null && ApiServer.text(d, "PatientId").equals(ApiServer.text(r, "PatientId")))
            for (JsonElement f : d.getAsJsonArray("Files"))
                files.add(ApiServer.fields("FileName", ApiServer.text(f.getAsJsonObject(), "DocumentName")));
        return ApiServer.ok(ApiServer.fields("videoDocumentList", files));
    }

    /** UploadDocumentRequestModel -> Result.DocumentId; the document is kept for the patient. */
    synchronized JsonObject uploadDocument(JsonObject r) {
        String id = ApiServer.text(r, "DocumentId");
        if (id.isEmpty()) id = api.newId();
        JsonElement files = r.get("DocumentList");
        documents.put(id, dated(ApiServer.fields("Id", id, "PatientId", ApiServer.text(r, "PatientId"), "PatientName", ApiServer.text(r, "PatientName"),
                "Type", 1, "DoctorName", ApiServer.text(r, "DoctorName"), "Tags", ApiServer.text(r, "Tags"),
                "LabName", ApiServer.text(r, "LabName"), "TypeOfReport", ApiServer.text(r, "Name"),
                "TypeOfReportId", ApiServer.text(r, "DocumentTypeId"),
                "IsDeleted", false, "IsSynced", "true".equals(ApiServer.text(r, "IsShare")), "IsLinked", r.has("IsDocumentLinkToAbha") && r.get("IsDocumentLinkToAbha").getAsBoolean(),
                "IsHealthDocument", false, "CTStatus", 1, "Files", files == null ? new JsonArray() : files), ApiServer.text(r, "DocumentDate")));
        return ApiServer.ok(ApiServer.fields("DocumentId", id, "TorneViaReferenceNumber", ""));
    }

    /**
     * The dates as the app reads them: UploadedOn dd-MMM-yyyy,hh:mma (now), DocumentDate dd-MMM-yyyy and
     * ProcessDate dd/MM/yyyy (the edit screen) of day, sent as yyyy-MM-dd (empty or not a date: today).
     */
    static JsonObject dated(JsonObject d, String day) {
        Date date = new Date();
        try {
            if (!day.isEmpty()) date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
        } catch (java.text.ParseException e) {
            // not a date: today
        }
        d.addProperty("UploadedOn", new SimpleDateFormat("dd-MMM-yyyy,hh:mma", Locale.US).format(new Date()));
        d.addProperty("DocumentDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date));
        d.addProperty("ProcessDate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date));
        return d;
    }

    /** SendDocumentsRequestModel {PatientId, DocumentId, DoctorAssistantId}: the document is shared with the patient (IsSynced, SharedBy). */
    synchronized JsonObject shareDocument(JsonObject r) {
        JsonObject d = documents.get(ApiServer.text(r, "DocumentId"));
        if (d == null || !ApiServer.text(d, "PatientId").equals(ApiServer.text(r, "PatientId"))) return ApiServer.error(1, "Document not found");
        d.addProperty("IsSynced", true);
        d.addProperty("SharedBy", ApiServer.text(r, "DoctorAssistantId"));
        return ApiServer.reply(false, 0, "Document shared successfully", null);
    }

    /**
     * DownloadDocumentRequestModel {PatientId, DocumentList[].DocumentId} -> Result.documentDownloadLinkList[]
     * {DocumentId, BucketName, DocumentPath[]}: the S3 keys the upload put the patient's files under
     * (masterDoctorId/patientId/DocumentName, in the bucket api_get_openid_token_for_aws names).
     */
    synchronized JsonObject downloadDocument(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        JsonObject patient = api.patients.get(patientId);
        String prefix = (patient == null ? "" : ApiServer.text(patient, "MasterDoctorId")) + "/" + patientId + "/";
        JsonArray links = new JsonArray();
        JsonElement list = r.get("DocumentList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = documents.get(ApiServer.text(e.getAsJsonObject(), "DocumentId"));
                if (d == null || !ApiServer.text(d, "PatientId").equals(patientId) || d.get("IsDeleted").getAsBoolean()) continue;
                JsonArray paths = new JsonArray();
                for (JsonElement f : d.getAsJsonArray("Files")) paths.add(prefix + ApiServer.text(f.getAsJsonObject(), "DocumentName"));
                links.add(ApiServer.fields("DocumentId", ApiServer.text(d, "Id"), "BucketName", ObjectStore.BUCKET, "DocumentPath", paths));
            }
        return ApiServer.ok(ApiServer.fields("documentDownloadLinkList", links));
    }

    /** RequestBaseModel -> DocumentTypeResponseModel Result.TypeOfDocumnetList[] (DocumentType). */
    synchronized JsonObject getTypeOfDocument(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : documentTypes.values()) list.add(t.deepCopy());
        return ApiServer.ok(ApiServer.fields("TypeOfDocumnetList", list));
    }

    /** GetDocumentListRequestModel -> Result.{LastCheckedDtm, DocumentList[]}: the patient's documents not deleted. */
    synchronized JsonObject getAllDocuments(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        JsonArray list = new JsonArray();
        for (JsonObject d : documents.values())
            if (ApiServer.text(d, "PatientId").equals(patientId) && !d.get("IsDeleted").getAsBoolean()) list.add(d.deepCopy());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return ApiServer.ok(ApiServer.fields("LastCheckedDtm", now, "DocumentList", list));
    }

    /** DeleteDocumentRequestModel {PatientId, DocumentList[].DocumentId, Type}: the listed documents are marked deleted. */
    synchronized JsonObject deleteDocument(JsonObject r) {
        JsonElement list = r.get("DocumentList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = documents.get(ApiServer.text(e.getAsJsonObject(), "DocumentId"));
                if (d != null) d.addProperty("IsDeleted", true);
            }
        return ApiServer.ok(null);
    }

    /** PatientAbhaListRequest {DoctorAssistantId (the master doctor), DoctorId} -> Result.AbhaList[]. */
    synchronized JsonObject getPatientAbhaAddress(JsonObject r) {
        String master = ApiServer.text(r, "DoctorAssistantId");
        JsonArray list = new JsonArray();
        for (JsonObject p : api.patients.values()) {
            if (!ApiServer.text(p, "MasterDoctorId").equals(master) || ApiServer.text(p, "AbhaAddress").isEmpty()) continue;
            list.add(ApiServer.fields("PatientID", ApiServer.text(p, "PatientId"), "FirstName", ApiServer.text(p, "FirstName"),
                    "LastName", ApiServer.text(p, "LastName"), "ABHAAddress", ApiServer.text(p, "AbhaAddress")));
        }
        return ApiServer.ok(ApiServer.fields("AbhaList", list));
    }
}
