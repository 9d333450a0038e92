package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's patient-form and diet-form commands (Settings -> patient forms, diet
 * forms; the drawer's form download). Doctor forms are ApiServer.forms (list and default form:
 * QueueCommands), questions and headers are ReportCommands' (add_question_details), diet forms
 * are DashboardCommands.dietForms (get_diet_form_list). Replies use the field names of
 * InsertDoctorFormNameResponse, DeletePatientFormResponse, ResponseUpdateFormStatus,
 * ResponseDoctorQuestionListWithChoice, ResponseFollowupQuestionModel, DocumentTypeListResponse,
 * ResponsePatientQuestionListByHeader, PatientFormInfoResponse, MelreRoQuestionListResponse,
 * UnitsResponse, ResponseGetDietplanTimeList, MelreRoHeaderResponseModel and
 * MelreRoQuestionReponseModel.
 */
public class FormCommands {

    static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    final ApiServer api;
    final ReportCommands questionBank;
    final DashboardCommands dashboard;
    /** Answered patient forms: the add_question_answer requests (UserId = PatientId) with AnsweredDate yyyy-MM-dd. */
    public final List<JsonObject> answers = new ArrayList<>();
    /** Master data: document types {DocumentTypeId, DocumentType}, units {UnitId, Unit}, diet times {DietTimeId, DietTime}. */
    final String[][] documentTypes = {{"1", "Prescription"}, {"2", "Discharge summary"}, {"3", "Health record"}};
    final String[][] units = {{"1", "g"}, {"2", "ml"}, {"3", "cup"}, {"4", "piece"}};
    final String[][] dietTimes = {{"1", "Breakfast"}, {"2", "Lunch"}, {"3", "Dinner"}};
    /** Diet-form questions by QuestionId {MelreRoId, HeaderId, HeaderName, QuestionId, QuestionName, DefaultQuestionId, DefaultQuestion, IsMultiLineText, DietTimeId, DietTime, Order}. */
    public final Map<String, JsonObject> dietQuestions = new LinkedHashMap<>();
    /** Diet-form options by MelreRoPredefinedAnsId {QuestionId, QuestionOption, Quantity, UnitId, Unit, AndOr, SortOrder}. */
    public final Map<String, JsonObject> dietOptions = new LinkedHashMap<>();
    /** The diet questions every doctor typed (TelvoLorDefaultQuestionId -> DefaultQuestion), offered by the search. */
    public final Map<String, String> defaultDietQuestions = new LinkedHashMap<>();

    static FormCommands current;

    FormCommands(ApiServer api) {
        this.api = api;
        questionBank = ReportCommands.current();
        dashboard = DashboardCommands.current;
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
        if (!api.commands.containsKey("add_question_answer")) api.on("add_question_answer", c::addQuestionAnswer);
        api.on("insert_diet_form", c::insertDietForm);
        api.on("delete_diet_form", c::deleteDietForm);
        api.on("update_diet_form_status", c::updateDietFormStatus);
        api.on("get_diet_form_questions", c::dietFormQuestions);
        api.on("diet_form_save_notes", c::saveDietNotes);
        api.on("set_diet_form_option_andor", c::setOptionAndOr);
        api.on("delete_diet_form_question_option_by_optionid", c::deleteOption);
        api.on("diet_form_delete_question_by_questionid", c::deleteDietQuestion);
        api.on("set_diet_form_option_order", c::setOptionOrder);
        api.on("diet_form_questions_sortorder", c::dietQuestionOrder);
        api.on("get_units", r -> ApiServer.ok(ApiServer.fields("UnitList", master(c.units, "UnitId", "Unit"))));
        api.on("get_diet_plan_time_list", c::dietTimeList);
        api.on("get_diet_form_header_by_searchtext", c::dietHeaderSearch);
        api.on("get_diet_form_question_by_searchtext", c::dietQuestionSearch);
        api.on("insert_diet_form_question", c::insertDietQuestion);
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

    /** RequestDoctorQuestionAnswerModel: keeps the answers (UserId = PatientId) with today's date. */
    JsonObject addQuestionAnswer(JsonObject r) {
        JsonObject a = r.deepCopy();
        a.addProperty("AnsweredDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        answers.add(a);
        return message(ApiServer.ok(null), "Answers saved successfully");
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
                String text = ApiServer.text(answer, "Answer");
                if (text.isEmpty() && q.has("QuestionChoiceList"))
                    for (JsonElement c : q.getAsJsonArray("QuestionChoiceList"))
                        if (ApiServer.text(c.getAsJsonObject(), "QuestionChoiceId").equals(ApiServer.text(answer, "QuestionChoiceId")))
                            text = ApiServer.text(c.getAsJsonObject(), "Choice");
                given.add(ApiServer.fields("PatientId", patientId, "PatientName", (ApiServer.text(p, "FirstName") + " " + ApiServer.text(p, "LastName")).trim(),
                        "QuestionId", ApiServer.text(answer, "QuestionId"), "QuestionName", ApiServer.text(q, "QuestionName"), "QuestionAns", text));
            }
        }
        return ApiServer.ok(ApiServer.fields("QuestionList", questions, "PatientFormAns", given));
    }

    // ---- diet forms (DashboardCommands.dietForms) ----

    JsonObject dietForm(String id) {
        for (JsonObject f : dashboard.dietForms) if (ApiServer.text(f, "MelreRoID").equals(id)) return f;
        return null;
    }

    /** SaveMelreRoNameRequest: an empty MelreRoID adds a form, another id renames it. */
    JsonObject insertDietForm(JsonObject r) {
        String id = ApiServer.text(r, "MelreRoID"), name = ApiServer.text(r, "MelreRoName");
        if (isNew(id)) {
            dashboard.dietForms.add(ApiServer.fields("MelreRoID", api.newId(), "MelreRoName", name, "IsActive", true, "DietNotes", "",
                    "MasterDoctorId", ApiServer.text(r, "MasterDoctorId")));
            return message(ApiServer.ok(null), "Diet form saved successfully");
        }
        JsonObject f = dietForm(id);
        if (f == null) return ApiServer.error(1, "Diet form not found");
        f.addProperty("MelreRoName", name);
        return message(ApiServer.ok(null), "Diet form updated successfully");
    }

    /** DeleteMelreRoRequest (its questions go with it). */
    JsonObject deleteDietForm(JsonObject r) {
        JsonObject f = dietForm(ApiServer.text(r, "MelreRoID"));
        if (f == null) return ApiServer.error(1, "Diet form not found");
        dashboard.dietForms.remove(f);
        dietQuestions.values().removeIf(q -> ApiServer.text(q, "MelreRoId").equals(ApiServer.text(r, "MelreRoID")));
        return message(ApiServer.ok(null), "Diet form deleted successfully");
    }

    /** UpdateMelreRoStatusRequest. */
    JsonObject updateDietFormStatus(JsonObject r) {
        JsonObject f = dietForm(ApiServer.text(r, "MelreRoID"));
        if (f == null) return ApiServer.error(1, "Diet form not found");
        f.addProperty("IsActive", "true".equals(ApiServer.text(r, "IsActive")));
        return message(ApiServer.ok(null), "Diet form status updated");
    }

    /** MelreRoQuestionLitsRequest -> Result.{MelreRoQuestionsList[] (DietNotes on every row), MelreRoQuestionOptionsList[]} in order. */
    JsonObject dietFormQuestions(JsonObject r) {
        String formId = ApiServer.text(r, "MelreRoId");
        JsonObject f = dietForm(formId);
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : dietQuestions.values()) if (ApiServer.text(q, "MelreRoId").equals(formId)) questions.add(q);
        questions.sort(Comparator.comparingInt(q -> q.get("Order").getAsInt()));
        JsonArray list = new JsonArray(), options = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject item = q.deepCopy();
            item.remove("MelreRoId");
            item.remove("Order");
            item.addProperty("DietNotes", ApiServer.text(f, "DietNotes"));
            list.add(item);
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject o : dietOptions.values()) if (ApiServer.text(o, "QuestionId").equals(ApiServer.text(q, "QuestionId"))) own.add(o);
            own.sort(Comparator.comparingInt(FormCommands::order));
            for (JsonObject o : own) {
                JsonObject option = o.deepCopy();
                option.remove("SortOrder");
                option.addProperty("Question", ApiServer.text(q, "QuestionName"));
                options.add(option);
            }
        }
        return ApiServer.ok(ApiServer.fields("MelreRoQuestionsList", list, "MelreRoQuestionOptionsList", options));
    }

    /** SaveNotesRequest. */
    JsonObject saveDietNotes(JsonObject r) {
        JsonObject f = dietForm(ApiServer.text(r, "MelreRoId"));
        if (f == null) return ApiServer.error(1, "Diet form not found");
        f.addProperty("DietNotes", ApiServer.text(r, "Notes"));
        return message(ApiServer.ok(null), "Notes saved successfully");
    }

    /** MelreRoItemChangeAndOrRequest. */
    JsonObject setOptionAndOr(JsonObject r) {
        JsonObject o = dietOptions.get(ApiServer.text(r, "MelreRoPredefinedAnsId"));
        if (o == null) return ApiServer.error(1, "Option not found");
        o.addProperty("AndOr", ApiServer.text(r, "AndOr"));
        return message(ApiServer.ok(null), "Updated successfully");
    }

    /** DeleteQuestionOptionRequest. */
    JsonObject deleteOption(JsonObject r) {
        return dietOptions.remove(ApiServer.text(r, "OptionId")) == null ? ApiServer.error(1, "Option not found")
                : message(ApiServer.ok(null), "Option deleted successfully");
    }

    /** DeleteQuestionRequest (its options go with it). */
    JsonObject deleteDietQuestion(JsonObject r) {
        String id = ApiServer.text(r, "MelreRoQuestionId");
        if (dietQuestions.remove(id) == null) return ApiServer.error(1, "Question not found");
        dietOptions.values().removeIf(o -> ApiServer.text(o, "QuestionId").equals(id));
        return message(ApiServer.ok(null), "Question deleted successfully");
    }

    /** MelreRoItemSortOrderRequest: the options in the order sent (MelreRoOptionOrder[]). */
    JsonObject setOptionOrder(JsonObject r) {
        int n = 0;
        for (JsonElement e : r.getAsJsonArray("MelreRoOptionOrder")) {
            JsonObject o = dietOptions.get(ApiServer.text(e.getAsJsonObject(), "MelreRoPredefinedAnsId"));
            if (o != null) o.addProperty("SortOrder", ++n);
        }
        return message(ApiServer.ok(null), "Order saved");
    }

    /** QuestionOrderRequest: QuestionOrderList[].Order. */
    JsonObject dietQuestionOrder(JsonObject r) {
        for (JsonElement e : r.getAsJsonArray("QuestionOrderList")) {
            JsonObject q = dietQuestions.get(ApiServer.text(e.getAsJsonObject(), "QuestionId"));
            if (q != null) q.addProperty("Order", e.getAsJsonObject().get("Order").getAsInt());
        }
        return ApiServer.ok(null);
    }

    /** ResponseGetDietplanTimeList: Result.DietplanTimeList[] with DietTimeOrder. */
    JsonObject dietTimeList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < dietTimes.length; i++)
            list.add(ApiServer.fields("DietTimeId", dietTimes[i][0], "DietTime", dietTimes[i][1], "DietTimeOrder", i + 1));
        return ApiServer.ok(ApiServer.fields("DietplanTimeList", list));
    }

    /** MelreRoHeaderRequestModel: the headers of kept questions containing SearchText. */
    JsonObject dietHeaderSearch(JsonObject r) {
        Map<String, String> found = new LinkedHashMap<>();
        for (JsonObject q : dietQuestions.values())
            if (ApiServer.text(q, "HeaderName").toLowerCase().contains(ApiServer.text(r, "SearchText").toLowerCase()))
                found.put(ApiServer.text(q, "HeaderId"), ApiServer.text(q, "HeaderName"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> h : found.entrySet()) list.add(ApiServer.fields("TelvoLorHeaderId", h.getKey(), "TelvoLorHeader", h.getValue()));
        return ApiServer.ok(ApiServer.fields("MelreRoDefaultQuestionList", list));
    }

    /** MelreRoQuestionRequestModel: the typed diet questions containing SearchText. */
    JsonObject dietQuestionSearch(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> q : defaultDietQuestions.entrySet())
            if (q.getValue().toLowerCase().contains(ApiServer.text(r, "SearchText").toLowerCase()))
                list.add(ApiServer.fields("TelvoLorDefaultQuestionId", q.getKey(), "DefaultQuestion", q.getValue()));
        return ApiServer.ok(ApiServer.fields("MelreRoDefaultQuestionList", list));
    }

    /**
     * InsertMelreRoQuestionDetailsRequest: an empty MelreRoQuestionid adds the question at the end
     * of the form, another id replaces it; options with IsDeleted are dropped, the others kept
     * under their OptionId (a new one when empty).
     */
    JsonObject insertDietQuestion(JsonObject r) {
        String formId = ApiServer.text(r, "MelreRoId"), id = ApiServer.text(r, "MelreRoQuestionid");
        if (dietForm(formId) == null) return ApiServer.error(1, "Diet form not found");
        String question = ApiServer.text(r, "Question");
        String defaultId = ApiServer.text(r, "MelreRoDefaultQuestionid");
        if (isNew(defaultId)) {
            defaultId = null;
            for (Map.Entry<String, String> d : defaultDietQuestions.entrySet()) if (d.getValue().equalsIgnoreCase(question)) defaultId = d.getKey();
            if (defaultId == null) defaultDietQuestions.put(defaultId = api.newId(), question);
        }
        JsonObject old = isNew(id) ? null : dietQuestions.get(id);
        int order = 0;
        for (JsonObject q : dietQuestions.values()) if (ApiServer.text(q, "MelreRoId").equals(formId)) order = Math.max(order, q.get("Order").getAsInt());
        if (old == null) id = api.newId();
        String time = ApiServer.text(r, "DietPlanTimeId"), timeName = "";
        for (String[] t : dietTimes) if (t[0].equals(time)) timeName = t[1];
        String headerId = ApiServer.text(r, "HeaderId");
        dietQuestions.put(id, ApiServer.fields("MelreRoId", formId, "HeaderId", isNew(headerId) ? "1" : headerId, "HeaderName", ApiServer.text(r, "HeaderName"),
                "QuestionId", id, "QuestionName", question, "DefaultQuestionId", defaultId, "DefaultQuestion", defaultDietQuestions.getOrDefault(defaultId, question),
                "IsMultiLineText", "true".equals(ApiServer.text(r, "IsMultiLineText")), "DietTimeId", time, "DietTime", timeName,
                "Order", old == null ? order + 1 : old.get("Order").getAsInt()));
        for (JsonElement e : r.getAsJsonArray("QuestionOptions")) {
            JsonObject o = e.getAsJsonObject();
            String optionId = ApiServer.text(o, "OptionId");
            if ("true".equals(ApiServer.text(o, "IsDeleted"))) {
                dietOptions.remove(optionId);
                continue;
            }
            if (isNew(optionId)) optionId = api.newId();
            String unit = "";
            for (String[] u : units) if (u[0].equals(ApiServer.text(o, "UnitId"))) unit = u[1];
            dietOptions.put(optionId, ApiServer.fields("MelreRoPredefinedAnsId", optionId, "QuestionId", id,
                    "QuestionOption", ApiServer.text(o, "TelvoLorDefaultQuestionOption"), "Quantity", ApiServer.text(o, "Quantity"),
                    "UnitId", ApiServer.text(o, "UnitId"), "Unit", unit, "AndOr", ApiServer.text(o, "AndOr"), "SortOrder", ApiServer.text(o, "SortOrder")));
        }
        return message(ApiServer.ok(null), "Question saved successfully");
    }
}
