package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's patient-form commands (Settings -> patient forms; the drawer's form
 * download; diet forms: DietFormCommands). Doctor forms are ApiServer.forms (list and default form:
 * QueueCommands), questions and headers are ReportCommands' (add_question_details). Replies use the
 * field names of InsertDoctorFormNameResponse, DeletePatientFormResponse, ResponseUpdateFormStatus,
 * ResponseDoctorQuestionListWithChoice, ResponseFollowupQuestionModel, DocumentTypeListResponse,
 * ResponsePatientQuestionListByHeader, PatientFormInfoResponse and ResponsePatientFormTableData.
 */
public class FormCommands {

    final ApiServer api;
    final ReportCommands questionBank;
    /** Answered patient forms: the add_question_answer requests (UserId = PatientId) with AnsweredDate yyyy-MM-dd. */
    public final List<JsonObject> answers = new ArrayList<>();
    /** Master data: document types {DocumentTypeId, DocumentType}. */
    final String[][] documentTypes = {{"1", "Prescription"}, {"2", "Discharge summary"}, {"3", "Health record"}};

    static FormCommands current;

    FormCommands(ApiServer api) {
        this.api = api;
        questionBank = ReportCommands.current();
    }

    /** The instance registered last (the one a test's stand-ins use). */
    public static FormCommands current() {
        return current;
    }

    static void register(ApiServer api) {
        FormCommands c = current = new FormCommands(api);
        api.on("insert_doctor_form_name", c::insertDoctorFormName);
        api.on("delete_patient_form", c::deletePatientForm);
        api.on("update_doctor_form_status", c::updateDoctorFormStatus);
        api.on("set_doc_type_for_patient_form", c::setDocType);
        api.on("get_document_type_list", c::documentTypeList);
        api.on("get_questions_all_with_choice", c::questionsWithChoice);
        api.on("update_question_details_by_questionid", c::updateQuestion);
        api.on("remove_question_by_doctorid", c::removeQuestion);
        api.on("add_question_sortorder", c::questionSortOrder);
        api.on("get_question_details_by_choiceid", c::followupQuestions);
        api.on("get_question_by_headers", c::questionsByHeader);
        api.on("add_question_doctorform", c::addQuestionToForm);
        api.on("api_get_multiple_patient_form", c::multiplePatientForm);
        api.on("add_question_answer", c::addQuestionAnswer);
        api.on("get_patient_form_table_data", c::patientFormTableData);
    }

    static JsonObject message(JsonObject reply, String message) {
        reply.addProperty("Message", message);
        return reply;
    }

    static JsonArray master(String[][] rows, String idName, String textName) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) list.add(ApiServer.fields(idName, row[0], textName, row[1]));
        return list;
    }

    static boolean isNew(String id) {
        return id.isEmpty() || id.matches("[0-]+");
    }

    static int order(JsonObject o) {
        String v = ApiServer.text(o, "SortOrder");
        return v.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(v);
    }

    // ---- doctor forms (ApiServer.forms) ----

    /** InsertDoctorFormName: the zero FormId adds a form, another id renames it; a name taken by another form is refused. */
    JsonObject insertDoctorFormName(JsonObject r) {
        String id = ApiServer.text(r, "FormId"), name = ApiServer.text(r, "FormName");
        for (JsonObject form : api.forms.values())
            if (ApiServer.text(form, "DoctorId").equals(ApiServer.text(r, "DoctorId")) && !ApiServer.text(form, "FormId").equals(id)
                    && ApiServer.text(form, "FormName").equalsIgnoreCase(name)) return ApiServer.error(1, "Form name already exists");
        if (isNew(id)) {
            id = api.newId();
            api.forms.put(id, ApiServer.fields("FormId", id, "FormName", name, "IsActive", "true", "IsDefault", "false",
                    "DocumentTypeId", "", "DoctorId", ApiServer.text(r, "DoctorId")));
            return message(ApiServer.ok(null), "Form saved successfully");
        }
        JsonObject form = api.forms.get(id);
        if (form == null) return ApiServer.error(1, "Form not found");
        form.addProperty("FormName", name);
        return message(ApiServer.ok(null), "Form updated successfully");
    }

    /** DeletePatientFormRequest. */
    JsonObject deletePatientForm(JsonObject r) {
        return api.forms.remove(ApiServer.text(r, "FormId")) == null ? ApiServer.error(1, "Form not found")
                : message(ApiServer.ok(null), "Form deleted");
    }

    /** RequestUpdateFormStatus: IsActive kept as "true"/"false" text, as the list sends it. */
    JsonObject updateDoctorFormStatus(JsonObject r) {
        JsonObject form = api.forms.get(ApiServer.text(r, "DoctorFormListId"));
        if (form == null) return ApiServer.error(1, "Form not found");
        form.addProperty("IsActive", ApiServer.text(r, "IsActive"));
        return message(ApiServer.ok(null), "true".equals(ApiServer.text(r, "IsActive")) ? "Form activated" : "Form deactivated");
    }

    /** AssignDocumentTypeIdToPatientFormRequest. */
    JsonObject setDocType(JsonObject r) {
        JsonObject form = api.forms.get(ApiServer.text(r, "FormId"));
        if (form == null) return ApiServer.error(1, "Form not found");
        form.addProperty("DocumentTypeId", ApiServer.text(r, "DocumentTypeId"));
        return message(ApiServer.ok(null), "Document type saved");
    }

    /** DocumentTypeListResponse: Result.DocumentTypeList[]. */
    JsonObject documentTypeList(JsonObject r) {
        return ApiServer.ok(ApiServer.fields("DocumentTypeList", master(documentTypes, "DocumentTypeId", "DocumentType")));
    }

    // ---- questions (ReportCommands.questions) ----

    List<JsonObject> sortedQuestions() {
        List<JsonObject> list = new ArrayList<>(questionBank.questions.values());
        list.sort(Comparator.comparingInt(FormCommands::order));
        return list;
    }

    JsonObject questionItem(JsonObject q) {
        String headerId = ApiServer.text(q, "QuestionHeadersId");
        return ApiServer.fields("QuestionId", ApiServer.text(q, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"),
                "QuestionTypeId", ApiServer.text(q, "QuestionTypeId"), "QuestionHeadersId", headerId,
                "HeaderName", questionBank.headers.getOrDefault(headerId, ApiServer.text(q, "HeaderName")),
                "Remarks", ApiServer.text(q, "Remarks"), "DoctorFormListId", ApiServer.text(q, "DoctorFormListId"));
    }

    void addChoices(JsonObject q, JsonArray choices) {
        if (q.has("QuestionChoiceList") && q.get("QuestionChoiceList").isJsonArray())
            for (JsonElement e : q.getAsJsonArray("QuestionChoiceList"))
                choices.add(ApiServer.fields("QuestionId", ApiServer.text(q, "QuestionId"),
                        "QuestionChoiceId", ApiServer.text(e.getAsJsonObject(), "QuestionChoiceId"), "Choice", ApiServer.text(e.getAsJsonObject(), "Choice")));
    }

    /**
     * RequestDoctorQuestionList: the form's questions (every form's when DoctorFormListId is empty)
     * in sort order, follow-up questions left out; Result.{DoctorQuestionList[], QuestionChoiceList[]}.
     */
    JsonObject questionsWithChoice(JsonObject r) {
        String formId = ApiServer.text(r, "DoctorFormListId");
        JsonArray list = new JsonArray(), choices = new JsonArray();
        for (JsonObject q : sortedQuestions()) {
            if (!ApiServer.text(q, "FollowUpQuestionChoiceId").isEmpty() || q.has("Removed")) continue;
            if (!isNew(formId) && !ApiServer.text(q, "DoctorFormListId").equals(formId)) continue;
            list.add(questionItem(q));
            addChoices(q, choices);
        }
        return ApiServer.ok(ApiServer.fields("DoctorQuestionList", list, "QuestionChoiceList", choices));
    }

    /** UpdateQuestionRequest: renames the question. */
    JsonObject updateQuestion(JsonObject r) {
        JsonObject q = questionBank.questions.get(ApiServer.text(r, "QuestionId"));
        if (q == null) return ApiServer.error(1, "Question not found");
        q.addProperty("QuestionName", ApiServer.text(r, "QuestionName"));
        return message(ApiServer.ok(null), "Question updated successfully");
    }

    /** RequestRemoveQuestion: the question leaves the form (it stays in the bank). */
    JsonObject removeQuestion(JsonObject r) {
        JsonObject q = questionBank.questions.get(ApiServer.text(r, "QuestionId"));
        if (q == null || q.has("Removed")) return ApiServer.error(1, "Question not found");
        q.addProperty("Removed", true);
        return message(ApiServer.ok(null), "Question removed successfully");
    }

    /** RequestQuestionSortingModel: keeps QuestionSortOrderList[].SortOrder on the questions. */
    JsonObject questionSortOrder(JsonObject r) {
        if (r.has("QuestionSortOrderList") && r.get("QuestionSortOrderList").isJsonArray())
            for (JsonElement e : r.getAsJsonArray("QuestionSortOrderList")) {
                JsonObject q = questionBank.questions.get(ApiServer.text(e.getAsJsonObject(), "QuestionId"));
                if (q != null) q.addProperty("SortOrder", ApiServer.text(e.getAsJsonObject(), "SortOrder"));
            }
        return ApiServer.ok(null);
    }

    /** RequestFollowupQuestionModel: the questions added as follow-ups of QuestionChoiceId. */
    JsonObject followupQuestions(JsonObject r) {
        JsonArray list = new JsonArray(), choices = new JsonArray();
        for (JsonObject q : sortedQuestions())
            if (ApiServer.text(q, "FollowUpQuestionChoiceId").equals(ApiServer.text(r, "QuestionChoiceId")) && !q.has("Removed")) {
                list.add(questionItem(q));
                addChoices(q, choices);
            }
        return ApiServer.ok(ApiServer.fields("QuestionDetailsList", list, "QuestionChoiceList", choices));
    }

    /** RequestPatientQuestionListByHeader: the header's questions, IsSelected = in the doctor's forms. */
    JsonObject questionsByHeader(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject q : sortedQuestions())
            if (ApiServer.text(q, "QuestionHeadersId").equals(ApiServer.text(r, "QuestionHeadersId")) && ApiServer.text(q, "FollowUpQuestionChoiceId").isEmpty())
                list.add(ApiServer.fields("QuestionId", ApiServer.text(q, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"),
                        "QuestionTypeId", ApiServer.text(q, "QuestionTypeId"), "IsMandatory", !"false".equals(ApiServer.text(q, "IsMandatory")),
                        "IsSelected", !q.has("Removed")));
        return ApiServer.ok(ApiServer.fields("QuestionDetailsList", list));
    }

    /** RequestAddQuestionInDoctorForm: IsSelected puts the question back into its form, false takes it out. */
    JsonObject addQuestionToForm(JsonObject r) {
        JsonObject q = questionBank.questions.get(ApiServer.text(r, "QuestionId"));
        if (q == null) return ApiServer.error(1, "Question not found");
        if ("true".equals(ApiServer.text(r, "IsSelected"))) q.remove("Removed");
        else q.addProperty("Removed", true);
        return message(ApiServer.ok(null), "Form updated successfully");
    }

    /**
     * RequestDoctorQuestionAnswerModel: keeps the answers (UserId = PatientId) with today's date; Result.{DocumentName, DocumentId}:
     * with isGeneratePdf, the PDF of the form's answers (and its tables' cells) kept as a document of the patient.
     */
    synchronized JsonObject addQuestionAnswer(JsonObject r) throws Exception {
        JsonObject a = r.deepCopy();
        a.addProperty("AnsweredDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        answers.add(a);
        if (!"true".equals(ApiServer.text(r, "isGeneratePdf")))
            return message(ApiServer.ok(ApiServer.fields("DocumentName", "", "DocumentId", "")), "Answers saved successfully");
        List<String> lines = new ArrayList<>();
        for (JsonElement e : PrescriptionCommands.array(r, "QuestionAnswerList"))
            lines.add(ApiServer.text(questionBank.questions.get(ApiServer.text(e.getAsJsonObject(), "QuestionId")), "QuestionName") + ": " + answerText(e.getAsJsonObject()));
        for (JsonElement e : PrescriptionCommands.array(r, "TableCellData")) {
            JsonObject cell = e.getAsJsonObject();
            lines.add(ApiServer.text(questionBank.questions.get(ApiServer.text(cell, "QuestionId")), "QuestionName") + " (" + ApiServer.text(cell, "QuestionTableRowNo")
                    + ", " + ApiServer.text(cell, "QuestionTableColumnNo") + "): " + ApiServer.text(cell, "QuestionCellValue"));
        }
        JsonObject form = api.forms.get(ApiServer.text(r, "DoctorFormListId"));
        String title = ApiServer.text(r, "FormName").isEmpty() ? ApiServer.text(form, "FormName") : ApiServer.text(r, "FormName");
        String name = ApiServer.text(api.documents.generatedPdf(ApiServer.text(r, "DoctorId"), ApiServer.text(r, "UserId"), title, lines), "DocumentName");
        return message(ApiServer.ok(ApiServer.fields("DocumentName", name, "DocumentId", api.documents.addDocument(ApiServer.text(r, "UserId"), title, name))),
                "Answers saved successfully");
    }

    /** The text of an answer: as typed, or the text of the choice it names. */
    String answerText(JsonObject answer) {
        JsonObject q = questionBank.questions.getOrDefault(ApiServer.text(answer, "QuestionId"), new JsonObject());
        String text = ApiServer.text(answer, "Answer");
        if (text.isEmpty() && q.has("QuestionChoiceList"))
            for (JsonElement c : q.getAsJsonArray("QuestionChoiceList"))
                if (ApiServer.text(c.getAsJsonObject(), "QuestionChoiceId").equals(ApiServer.text(answer, "QuestionChoiceId")))
                    text = ApiServer.text(c.getAsJsonObject(), "Choice");
        return text;
    }

    /**
     * RequestTableData {QuestionId, DoctorFormListId, PatientId, HeaderId} -> Result: the table question's columns
     * (TableHeaderDetails as add_question_details sent them) and cells: the patient's as add_question_answer kept
     * them last (TableData / TableCellData), else the doctor's preset cells (TableCellDetails).
     */
    synchronized JsonObject patientFormTableData(JsonObject r) {
        String questionId = ApiServer.text(r, "QuestionId");
        JsonObject q = questionBank.questions.getOrDefault(questionId, new JsonObject());
        JsonObject given = lastAnswers(ApiServer.text(r, "PatientId"), ApiServer.text(r, "DoctorFormListId"));
        if (given == null) given = new JsonObject();
        int rows = q.has("TotalRows") ? q.get("TotalRows").getAsInt() : 0;
        for (JsonElement e : PrescriptionCommands.array(given, "TableData"))
            if (ApiServer.text(e.getAsJsonObject(), "QuestionId").equals(questionId)) rows = e.getAsJsonObject().get("TableTotalRows").getAsInt();
        JsonArray columns = new JsonArray(), cells = new JsonArray();
        for (JsonElement e : PrescriptionCommands.array(q, "TableHeaderDetails")) {
            JsonObject c = e.getAsJsonObject();
            columns.add(ApiServer.fields("QuestionTableId", questionId, "QuestionTableColumnTypeId", questionId + "-" + ApiServer.text(c, "ColumnNo"),
                    "QuestionTableColumnName", ApiServer.text(c, "HeaderName"), "QuestionTableColumnNo", c.get("ColumnNo").getAsInt(),
                    "QuestionTableColumnSize", c.get("ColumnSize").getAsInt(), "QuestionTypeId", ApiServer.text(c, "QuestionTypeId")));
        }
        for (JsonElement e : PrescriptionCommands.array(given, "TableCellData")) {
            JsonObject c = e.getAsJsonObject();
            if (ApiServer.text(c, "QuestionId").equals(questionId) && !"true".equals(ApiServer.text(c, "isRowDeleted")))
                cells.add(ApiServer.fields("QuestionTableSettingId", ApiServer.text(c, "QuestionTableSettingId"), "QuestionTableId", questionId,
                        "QuestionTableRowNo", c.get("QuestionTableRowNo").getAsInt(), "QuestionTableColumnNo", c.get("QuestionTableColumnNo").getAsInt(),
                        "QuestionCellValue", ApiServer.text(c, "QuestionCellValue")));
        }
        if (cells.size() == 0)
            for (JsonElement e : PrescriptionCommands.array(q, "TableCellDetails")) {
                JsonObject c = e.getAsJsonObject();
                cells.add(ApiServer.fields("QuestionTableSettingId", questionId + "-" + ApiServer.text(c, "RowNo") + "-" + ApiServer.text(c, "ColumnNo"),
                        "QuestionTableId", questionId, "QuestionTableRowNo", c.get("RowNo").getAsInt(), "QuestionTableColumnNo", c.get("ColumnNo").getAsInt(),
                        "QuestionCellValue", ApiServer.text(c, "Cellvalue")));
            }
        return ApiServer.ok(ApiServer.fields("QuestionTableId", questionId, "QuestionId", questionId, "DoctorFormListId", ApiServer.text(r, "DoctorFormListId"),
                "HeaderId", ApiServer.text(r, "HeaderId"), "QuestionTableColumns", q.has("TotalColumns") ? q.get("TotalColumns").getAsInt() : columns.size(),
                "QuestionTableRows", rows, "IsDynamicRows", "1".equals(ApiServer.text(q, "IsDynamicRows")) || "true".equals(ApiServer.text(q, "IsDynamicRows")),
                "PatientQuestionTableColumnType", columns, "PatientQuestionTableCellValue", cells));
    }

    /** The answers add_question_answer kept last for that patient and form, or null. */
    public synchronized JsonObject lastAnswers(String userId, String formId) {
        for (int i = answers.size() - 1; i >= 0; i--)
            if (ApiServer.text(answers.get(i), "UserId").equals(userId) && ApiServer.text(answers.get(i), "DoctorFormListId").equals(formId))
                return answers.get(i);
        return null;
    }

    /**
     * PatientFormInfoRequest -> Result.{QuestionList[] of the form, PatientFormAns[] of the listed
     * patients answered between FromDate and ToDate (a choice answer gives the choice's text)}.
     */
    JsonObject multiplePatientForm(JsonObject r) {
        String formId = ApiServer.text(r, "DoctorFormListId");
        JsonArray questions = new JsonArray(), given = new JsonArray();
        for (JsonObject q : sortedQuestions())
            if (ApiServer.text(q, "DoctorFormListId").equals(formId) && !q.has("Removed") && ApiServer.text(q, "FollowUpQuestionChoiceId").isEmpty())
                questions.add(ApiServer.fields("QuestionId", ApiServer.text(q, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"),
                        "QuestionHeader", questionBank.headers.getOrDefault(ApiServer.text(q, "QuestionHeadersId"), "")));
        List<String> patientIds = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("PatientIdList")) patientIds.add(ApiServer.text(e.getAsJsonObject(), "PatientId"));
        for (JsonObject a : answers) {
            String patientId = ApiServer.text(a, "UserId"), date = ApiServer.text(a, "AnsweredDate");
            if (!ApiServer.text(a, "DoctorFormListId").equals(formId) || !patientIds.contains(patientId)
                    || date.compareTo(ApiServer.text(r, "FromDate")) < 0 || date.compareTo(ApiServer.text(r, "ToDate")) > 0) continue;
            JsonObject p = api.patients.getOrDefault(patientId, new JsonObject());
            for (JsonElement e : a.getAsJsonArray("QuestionAnswerList")) {
                JsonObject answer = e.getAsJsonObject();
                JsonObject q = questionBank.questions.getOrDefault(ApiServer.text(answer, "QuestionId"), new JsonObject());
                given.add(ApiServer.fields("PatientId", patientId, "PatientName", HealthIdGateway.fullName(p),
                        "QuestionId", ApiServer.text(answer, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"), "QuestionAns", answerText(answer)));
            }
        }
        return ApiServer.ok(ApiServer.fields("QuestionList", questions, "PatientFormAns", given));
    }
}
