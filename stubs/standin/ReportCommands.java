package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's report and question commands: a patient's medical history (the clinical
 * notes the app sent for the patient: drafts, prescriptions, clinical notes), the analysis report's
 * encrypted query (get_encrypt_data; the "encryption" is URL-safe Base64), the red-flag document
 * count, the analysis report data counted from the stores (ReportsPage shows the same figures), the doctor-form question bank
 * (add_question_details keeps a question).
 */
public class ReportCommands {

    final ApiServer api;
    /** The backend's patients (ApiServer.patients). */
    public final Map<String, JsonObject> patients;
    /** Red-flag document counts by PatientId; tests set them. */
    public final Map<String, Integer> redFlagDocuments = new LinkedHashMap<>();
    /** Questions by QuestionId (the request as sent, with its QuestionId): the one question store (FormCommands and the patient tabs read it). */
    public final Map<String, JsonObject> questions = new LinkedHashMap<>();
    /** Question headers by QuestionHeadersId; a new HeaderName sent with a question adds one. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Master data: question types, {QuestionTypeId, QuestionType}; the ids are the ones the app's screens compare with. */
    final String[][] questionTypes = {{"4b928c0b-7639-4b99-955c-6867cb33f83c", "Text"},
            {"c43ac1b4-a49c-4863-b551-a893ae6aa076", "Single choice"}, {"82c18610-da58-4e14-898b-5ea79813c84b", "Multiple choice"},
            {"5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0", "Yes / No"}, {"fc760ac7-dc33-4a61-aaad-b17c32fb2254", "Dropdown"},
            {"a3705dc7-6c55-4b34-975a-94267dd6e2e7", "Comment"}, {"42bb8dc6-751b-4d99-b589-cf2622828223", "Date"},
            {"ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a", "Table"}};

    static ReportCommands current;

    ReportCommands(ApiServer api) {
        this.api = api;
        patients = api.patients;
    }

    /** The instance registered last (the one a test's stand-ins use). */
    public static ReportCommands current() {
        return current;
    }

    static void register(ApiServer api) {
        ReportCommands c = new ReportCommands(api);
        current = c;
        api.on("get_patient_medical_info_history", c::medicalHistory);
        api.on("get_encrypt_data", c::encryptData);
        api.on("get_patient_red_flag_document_count", c::redFlagCount);
        api.on("get_analysis_report_data", c::analysisReport);
        api.on("add_question_details", c::addQuestion);
        c.shared("get_question_all", c::allQuestions);
        c.shared("get_question_headers", c::questionHeaders);
        c.shared("get_question_types", c::questionTypes);
        c.shared("get_question_choice_by_question", c::questionChoices);
    }

    /** Registers a command other areas answer too, only when none is registered yet. */
    void shared(String commandType, ApiServer.Command handler) {
        if (!api.commands.containsKey(commandType)) api.on(commandType, handler);
    }

    /** The requests of these commands the app sent, in order. */
    List<JsonObject> sent(String... commandTypes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : api.received)
            for (String type : commandTypes) if (type.equals(ApiServer.text(r, "CommandType"))) list.add(r);
        return list;
    }

    /** MedicalHistoryResponse: Result.PatientMedicalInfo[] from the clinical notes sent for PatientId. */
    JsonObject medicalHistory(JsonObject r) {
        String patientId = ApiServer.text(r, "PatientId");
        JsonArray list = new JsonArray();
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        for (JsonObject note : sent("api_add_prescription", "api_save_prescription_as_draft", "api_add_clinical_note_new")) {
            if (!ApiServer.text(note, "PatientId").equals(patientId)) continue;
            String observation = ApiServer.text(note, "Observations").isEmpty() ? ApiServer.text(note, "Observation") : ApiServer.text(note, "Observations");
            list.add(ApiServer.fields("ClinicalNoteId", api.newId(), "ClinicalNoteDate", today,
                    "Complaints", ApiServer.text(note, "Complaints"), "Observation", observation, "Diagnosis", ApiServer.text(note, "Diagnosis")));
        }
        return ApiServer.ok(ApiServer.fields("PatientMedicalInfo", list));
    }

    /** EncryptDataResponse: Result.encryptedLable/encryptedValue (DataForEncrypt) and encryptedLable1/encryptedValue1 (the time). */
    JsonObject encryptData(JsonObject r) {
        String data = ApiServer.text(r, "DataForEncrypt").isEmpty() ? ApiServer.text(r, "dataForEncrypt") : ApiServer.text(r, "DataForEncrypt");
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return ApiServer.ok(ApiServer.fields("encryptedLable", b64.encodeToString("DoctorId".getBytes(StandardCharsets.UTF_8)),
                "encryptedValue", b64.encodeToString(data.getBytes(StandardCharsets.UTF_8)),
                "encryptedLable1", b64.encodeToString("Time".getBytes(StandardCharsets.UTF_8)),
                "encryptedValue1", b64.encodeToString(String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8))));
    }

    /** RedFlagDocumentResponse: Result.PatientRedFlagDocumentList[] of the patients with red-flag documents. */
    JsonObject redFlagCount(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : redFlagDocuments.entrySet()) {
            JsonObject p = PatientCommands.item(patients.getOrDefault(e.getKey(), new JsonObject()));
            list.add(ApiServer.fields("PatientId", e.getKey(), "FirstName", ApiServer.text(p, "FirstName"),
                    "LastName", ApiServer.text(p, "LastName"), "MobileNumber", ApiServer.text(p, "MobileNumber"),
                    "Email", ApiServer.text(p, "Email"), "AbhaAddress", ApiServer.text(p, "ABHAAddress"),
                    "RedFlagDocumentCount", String.valueOf(e.getValue())));
        }
        return ApiServer.ok(ApiServer.fields("PatientRedFlagDocumentList", list));
    }

    /**
     * OverallAnalysisReportResponse: Result.ReportDetail[] with the rows AnalysisReportAdapter shows, counted from the
     * stores for the doctor (DoctorAssistantId, the master doctor) by the day each was made: overall (TotalTillDate: all,
     * TotalToday: today's), monthly (TotalTill: SelectedMonth of SelectedYear), weekly (the month's weeks from its first
     * day, a group each, TotalTillDate: the week's, TotalToday: today's in it), customdate (Total: FromDate to ToDate).
     */
    JsonObject analysisReport(JsonObject r) {
        String option = ApiServer.text(r, "SelectedOption");
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        LocalDate today = LocalDate.now(), from = null, to = null;
        if (option.equals("customdate")) {
            from = LocalDate.parse(ApiServer.text(r, "FromDate"));
            to = LocalDate.parse(ApiServer.text(r, "ToDate"));
        } else if (option.equals("monthly") || option.equals("weekly")) {
            from = LocalDate.of(r.get("SelectedYear").getAsInt(), r.get("SelectedMonth").getAsInt(), 1);
            to = from.plusMonths(1).minusDays(1);
        }
        List<LocalDate[]> periods = new ArrayList<>();
        if (option.equals("weekly"))
            for (LocalDate start = from; !start.isAfter(to); start = start.plusDays(7))
                periods.add(new LocalDate[]{start, start.plusDays(6).isAfter(to) ? to : start.plusDays(6)});
        else periods.add(new LocalDate[]{from, to});
        JsonArray list = new JsonArray();
        Map<String, Integer> todays = figures(doctorId, today, today);
        for (LocalDate[] period : periods) {
            boolean current = period[0] == null || !today.isBefore(period[0]) && !today.isAfter(period[1]);
            for (Map.Entry<String, Integer> row : figures(doctorId, period[0], period[1]).entrySet()) {
                int n = row.getValue();
                list.add(ApiServer.fields("Particulars", row.getKey(), "TotalTillDate", n, "TotalToday", current ? todays.get(row.getKey()) : 0, "TotalTill", n, "Total", n,
                        "FromDate", period[0] == null ? option : period[0].toString(), "ToDate", period[1] == null ? option : period[1].toString()));
            }
        }
        return ApiServer.ok(ApiServer.fields("ReportDetail", list));
    }

    /** The day a text starts with, in the pattern; null when it holds none. */
    static LocalDate day(String text, String pattern) {
        try {
            return LocalDate.parse(text.substring(0, Math.min(text.length(), pattern.length())), DateTimeFormatter.ofPattern(pattern, Locale.US));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether a day falls from one day to another (both kept); from null: any day, undated too. */
    static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return from == null || day != null && !day.isBefore(from) && !day.isAfter(to);
    }

    /**
     * The doctor's figures by the adapter's particulars, of what was made from one day to another (from null: all):
     * his patients (MasterDoctorId; CreatedDtm), those with an ABHA address and their red-flag documents (by the patient's
     * day), their documents not deleted and those linked to ABHA (UploadedOn), and the queue tokens of his practice (QueueDateTime).
     */
    Map<String, Integer> figures(String doctorId, LocalDate from, LocalDate to) {
        List<String> mine = new ArrayList<>();
        int created = 0, abha = 0, documents = 0, linked = 0, redFlags = 0, tokens = 0;
        for (JsonObject p : patients.values()) {
            if (!ApiServer.text(p, "MasterDoctorId").equals(doctorId)) continue;
            mine.add(ApiServer.text(p, "PatientId"));
            if (!within(day(ApiServer.text(p, "CreatedDtm"), "yyyy-MM-dd"), from, to)) continue;
            created++;
            if (!ApiServer.text(p, "AbhaAddress").isEmpty() || !ApiServer.text(p, "ABHAAddress").isEmpty()) abha++;
            redFlags += redFlagDocuments.getOrDefault(ApiServer.text(p, "PatientId"), 0);
        }
        for (JsonObject d : api.documents.documents.values()) {
            if (!mine.contains(ApiServer.text(d, "PatientId")) || "true".equals(ApiServer.text(d, "IsDeleted"))) continue;
            if (!within(day(ApiServer.text(d, "UploadedOn"), "dd-MMM-yyyy"), from, to)) continue;
            documents++;
            if ("true".equals(ApiServer.text(d, "IsLinked"))) linked++;
        }
        for (JsonObject q : QueueCommands.of(api).queue.values()) {
            JsonObject doctor = api.users.get(ApiServer.text(q, "DoctorId"));
            if ((ApiServer.text(q, "DoctorId").equals(doctorId) || ApiServer.text(doctor, "MasterDoctorId").equals(doctorId))
                    && within(day(ApiServer.text(q, "QueueDateTime"), "yyyy-MM-dd"), from, to)) tokens++;
        }
        Map<String, Integer> rows = new LinkedHashMap<>();
        rows.put("Patient Created", created);
        rows.put("ABHA Created", abha);
        rows.put("Document", documents);
        rows.put("Document Linked", linked);
        rows.put("Red Flag Document", redFlags);
        rows.put("Token Details", tokens);
        return rows;
    }

    // ---- questions ----

    /** ResponseAddPatientQuestionModel (base): keeps the question; a new HeaderName adds a header. */
    JsonObject addQuestion(JsonObject r) {
        String id = ApiServer.text(r, "QuestionId");
        if (id.isEmpty() || id.matches("[0-]+")) id = api.newId();
        JsonObject q = r.deepCopy();
        q.addProperty("QuestionId", id);
        String headerId = ApiServer.text(r, "QuestionHeadersId");
        if ((headerId.isEmpty() || !headers.containsKey(headerId)) && !ApiServer.text(r, "HeaderName").isEmpty()) {
            headerId = api.newId();
            headers.put(headerId, ApiServer.text(r, "HeaderName"));
            q.addProperty("QuestionHeadersId", headerId);
        }
        questions.put(id, q);
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Question saved successfully");
        return reply;
    }

    /** ResponseQuestionListModel: Result.QuestionDetailsList[] whose name contains SearchText. */
    JsonObject allQuestions(JsonObject r) {
        String search = ApiServer.text(r, "SearchText").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject q : questions.values()) {
            if (!ApiServer.text(q, "QuestionName").toLowerCase().contains(search)) continue;
            list.add(ApiServer.fields("QuestionId", ApiServer.text(q, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"),
                    "QuestionTypeId", ApiServer.text(q, "QuestionTypeId"), "QuestionHeadersId", ApiServer.text(q, "QuestionHeadersId"),
                    "HeaderName", headers.getOrDefault(ApiServer.text(q, "QuestionHeadersId"), ApiServer.text(q, "HeaderName")),
                    "IsMandatory", !"false".equals(ApiServer.text(q, "IsMandatory")),
                    "FollowUpQuestionId", ApiServer.text(q, "FollowUpQuestionId"), "Remarks", ApiServer.text(q, "Remarks")));
        }
        return ApiServer.ok(ApiServer.fields("QuestionDetailsList", list));
    }

    /** ResponseQuetionHeadersModel: Result.QuestionHeaderList[]. */
    JsonObject questionHeaders(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> h : headers.entrySet())
            list.add(ApiServer.fields("QuestionHeadersId", h.getKey(), "HeaderName", h.getValue()));
        return ApiServer.ok(ApiServer.fields("QuestionHeaderList", list));
    }

    /** ResponseQuetionTypeModel: Result.QuestionTypeList[] (the last type is the table type). */
    JsonObject questionTypes(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < questionTypes.length; i++)
            list.add(ApiServer.fields("QuestionTypeId", questionTypes[i][0], "QuestionType", questionTypes[i][1],
                    "QuestionTypeOrder", i + 1, "IsForQuestionTable", questionTypes[i][1].equals("Table")));
        return ApiServer.ok(ApiServer.fields("QuestionTypeList", list));
    }

    /** ResponseFollowupQuestionChoiceListModel: Result.QuestionChoiceList[] of QuestionId. */
    JsonObject questionChoices(JsonObject r) {
        JsonArray list = new JsonArray();
        JsonObject q = questions.get(ApiServer.text(r, "QuestionId"));
        if (q != null && q.has("QuestionChoiceList") && q.get("QuestionChoiceList").isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray("QuestionChoiceList")) {
                JsonObject choice = e.getAsJsonObject();
                String id = ApiServer.text(choice, "QuestionChoiceId");
                list.add(ApiServer.fields("QuestionChoiceId", id.isEmpty() ? ApiServer.text(choice, "Choice") : id,
                        "Choice", ApiServer.text(choice, "Choice"), "QuestionId", ApiServer.text(q, "QuestionId"), "IsDeleted", false));
            }
        }
        return ApiServer.ok(ApiServer.fields("QuestionChoiceList", list));
    }
}
