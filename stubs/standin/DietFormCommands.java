package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's diet-form commands (Settings -> diet forms: MelreRoListActivity,
 * TelvoLorActivity, AddMelreRoQuestion): the forms are DashboardCommands' dietForms list (which
 * answers get_diet_form_list), the questions, units and diet times PatientTabCommands' lists
 * (which answer get_units, get_diet_plan_time_list and the patient's diet plan); the options,
 * headers and default questions are kept here. Answered with the field names of
 * SaveMelreRoResponse, MelreRoQuestionListResponse, MelreRoHeaderResponseModel and
 * MelreRoQuestionReponseModel.
 */
public class DietFormCommands {

    /** The instance registered last (the tests read its questions and options). */
    public static DietFormCommands current;

    final ApiServer api;
    /** DashboardCommands' diet forms {MelreRoID, MelreRoName, IsActive, DietNotes, MasterDoctorId}. */
    final List<JsonObject> forms;
    /** PatientTabCommands' diet-form questions {MelreRoID, QuestionId, Question, QuestionName, IsMultiLineText, DietTimeId, DietTime}, here with the other MelreRoQuestion fields and Order. */
    final List<JsonObject> questions;
    /** PatientTabCommands' units {UnitId, Unit} and diet times {DietTimeId, DietTime, DietTimeOrder}, by id. */
    final Map<String, JsonObject> units;
    final Map<String, JsonObject> dietTimes;
    /** Options by MelreRoPredefinedAnsId (MelreRoQuestionOption fields plus SortOrder). */
    public final Map<String, JsonObject> options = new LinkedHashMap<>();
    /** Headers and default questions (id -> text). */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> defaultQuestions = new LinkedHashMap<>();

    DietFormCommands(ApiServer api, List<JsonObject> forms, PatientTabCommands tabs) {
        this.api = api;
        this.forms = forms;
        questions = tabs.dietQuestions;
        units = tabs.units;
        dietTimes = tabs.dietTimes;
        headers.put("1", "Morning meals");
        headers.put("2", "Evening meals");
    }

    /** Called after DashboardCommands.register and PatientTabCommands.register (their lists are the stores). */
    static void register(ApiServer api) {
        DietFormCommands c = current = new DietFormCommands(api, DashboardCommands.current.dietForms, PatientTabCommands.current);
        api.on("insert_diet_form", c::insertDietForm);
        api.on("delete_diet_form", r -> {
            c.forms.remove(c.form(ApiServer.text(r, "MelreRoID")));
            return ApiServer.reply(false, 0, "Diet form deleted.", null);
        });
        api.on("update_diet_form_status", r -> c.setOnForm(ApiServer.text(r, "MelreRoID"), "IsActive", r.get("IsActive"), "Status updated."));
        api.on("diet_form_save_notes", r -> c.setOnForm(ApiServer.text(r, "MelreRoId"), "DietNotes", r.get("Notes"), "Notes saved."));
        api.on("get_diet_form_questions", c::getDietFormQuestions);
        api.on("set_diet_form_option_andor", r -> c.setOnItem(c.options, ApiServer.text(r, "MelreRoPredefinedAnsId"), "AndOr", r.get("AndOr")));
        api.on("delete_diet_form_question_option_by_optionid", r -> {
            c.options.remove(ApiServer.text(r, "OptionId"));
            return ApiServer.reply(false, 0, "Option deleted.", null);
        });
        api.on("diet_form_delete_question_by_questionid", r -> {
            String id = ApiServer.text(r, "MelreRoQuestionId");
            c.questions.removeIf(q -> ApiServer.text(q, "QuestionId").equals(id));
            c.options.values().removeIf(o -> ApiServer.text(o, "QuestionId").equals(id));
            return ApiServer.reply(false, 0, "Question deleted.", null);
        });
        api.on("set_diet_form_option_order", c::setOptionOrder);
        api.on("diet_form_questions_sortorder", r -> {
            for (JsonElement e : r.getAsJsonArray("QuestionOrderList")) {
                JsonObject q = c.question(ApiServer.text(e.getAsJsonObject(), "QuestionId"));
                if (q != null) q.add("Order", e.getAsJsonObject().get("Order"));
            }
            return ApiServer.reply(false, 0, "Saved.", null);
        });
        api.on("get_diet_form_header_by_searchtext", r -> ApiServer.ok(ApiServer.fields("MelreRoDefaultQuestionList",
                c.pairs(c.headers, "TelvoLorHeaderId", "TelvoLorHeader", ApiServer.text(r, "SearchText")))));
        api.on("get_diet_form_question_by_searchtext", r -> ApiServer.ok(ApiServer.fields("MelreRoDefaultQuestionList",
                c.pairs(c.defaultQuestions, "TelvoLorDefaultQuestionId", "DefaultQuestion", ApiServer.text(r, "SearchText")))));
        api.on("insert_diet_form_question", c::insertDietFormQuestion);
    }

    JsonObject form(String melreRoId) {
        for (JsonObject f : forms)
            if (ApiServer.text(f, "MelreRoID").equals(melreRoId)) return f;
        return null;
    }

    /** Creates a form (empty MelreRoID) or renames it. */
    JsonObject insertDietForm(JsonObject r) {
        JsonObject f = form(ApiServer.text(r, "MelreRoID"));
        if (f == null) {
            f = ApiServer.fields("MelreRoID", api.newId(), "IsActive", true, "DietNotes", "", "MasterDoctorId", ApiServer.text(r, "MasterDoctorId"));
            forms.add(f);
        }
        f.addProperty("MelreRoName", ApiServer.text(r, "MelreRoName"));
        return ApiServer.reply(false, 0, "Diet form saved.", null);
    }

    JsonObject question(String questionId) {
        for (JsonObject q : questions)
            if (ApiServer.text(q, "QuestionId").equals(questionId)) return q;
        return null;
    }

    JsonObject setOnForm(String melreRoId, String name, JsonElement value, String message) {
        JsonObject f = form(melreRoId);
        if (f == null) return ApiServer.error(1, "No such diet form.");
        f.add(name, value);
        return ApiServer.reply(false, 0, message, null);
    }

    JsonObject setOnItem(Map<String, JsonObject> items, String id, String name, JsonElement value) {
        JsonObject item = items.get(id);
        if (item == null) return ApiServer.error(1, "Not found.");
        item.add(name, value);
        return ApiServer.reply(false, 0, "Saved.", null);
    }

    /** Sets each listed option's SortOrder from the list entry's Index. */
    JsonObject setOptionOrder(JsonObject r) {
        for (JsonElement e : r.getAsJsonArray("MelreRoOptionOrder")) {
            JsonObject option = options.get(ApiServer.text(e.getAsJsonObject(), "MelreRoPredefinedAnsId"));
            if (option != null) option.add("SortOrder", e.getAsJsonObject().get("Index"));
        }
        return ApiServer.reply(false, 0, "Saved.", null);
    }

    /** Result.{MelreRoQuestionsList[], MelreRoQuestionOptionsList[]} of one form, in their orders; DietNotes on each question. */
    JsonObject getDietFormQuestions(JsonObject r) {
        String melreRoId = ApiServer.text(r, "MelreRoId");
        JsonObject f = form(melreRoId);
        JsonArray list = new JsonArray();
        JsonArray optionList = new JsonArray();
        questions.stream().filter(q -> ApiServer.text(q, "MelreRoID").equals(melreRoId))
                .sorted((a, b) -> order(a, "Order") - order(b, "Order")).forEach(q -> {
                    JsonObject row = q.deepCopy();
                    row.addProperty("DietNotes", f == null ? "" : ApiServer.text(f, "DietNotes"));
                    list.add(row);
                    options.values().stream().filter(o -> ApiServer.text(o, "QuestionId").equals(ApiServer.text(q, "QuestionId")))
                            .sorted((a, b) -> order(a, "SortOrder") - order(b, "SortOrder"))
                            .forEach(o -> optionList.add(o.deepCopy()));
                });
        return ApiServer.ok(ApiServer.fields("MelreRoQuestionsList", list, "MelreRoQuestionOptionsList", optionList));
    }

    static int order(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    /** The entries whose text contains the search text (any case), as {idName, textName}. */
    JsonArray pairs(Map<String, String> entries, String idName, String textName, String searchText) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : entries.entrySet())
            if (e.getValue().toLowerCase().contains(searchText.toLowerCase()))
                list.add(ApiServer.fields(idName, e.getKey(), textName, e.getValue()));
        return list;
    }

    /**
     * Adds a question (empty MelreRoQuestionid) or updates it, with its options: an option with an
     * OptionId is updated (or removed when IsDeleted), one without is added. A question typed
     * without a default question becomes a default question for later searches.
     */
    JsonObject insertDietFormQuestion(JsonObject r) {
        JsonObject q = question(ApiServer.text(r, "MelreRoQuestionid"));
        if (q == null) {
            q = ApiServer.fields("QuestionId", api.newId(), "MelreRoID", ApiServer.text(r, "MelreRoId"), "Order", questions.size() + 1);
            questions.add(q);
        }
        String id = ApiServer.text(q, "QuestionId");
        String text = ApiServer.text(r, "Question");
        String defaultId = ApiServer.text(r, "MelreRoDefaultQuestionid");
        if (defaultId.isEmpty()) {
            defaultId = api.newId();
            defaultQuestions.put(defaultId, text);
        }
        String timeId = ApiServer.text(r, "DietPlanTimeId");
        q.addProperty("Question", text);
        q.addProperty("QuestionName", text);
        q.addProperty("DefaultQuestionId", defaultId);
        q.addProperty("DefaultQuestion", defaultQuestions.getOrDefault(defaultId, text));
        q.addProperty("HeaderId", ApiServer.text(r, "HeaderId"));
        q.addProperty("HeaderName", headers.getOrDefault(ApiServer.text(r, "HeaderId"), ApiServer.text(r, "HeaderName")));
        q.addProperty("IsMultiLineText", r.has("IsMultiLineText") && r.get("IsMultiLineText").getAsBoolean());
        q.addProperty("DietTimeId", timeId);
        q.addProperty("DietTime", ApiServer.text(dietTimes.get(timeId), "DietTime"));
        for (JsonElement e : r.getAsJsonArray("QuestionOptions")) {
            JsonObject sent = e.getAsJsonObject();
            String optionId = ApiServer.text(sent, "OptionId");
            if (sent.has("IsDeleted") && sent.get("IsDeleted").getAsBoolean()) {
                options.remove(optionId);
                continue;
            }
            if (!options.containsKey(optionId)) optionId = api.newId();
            String unitId = ApiServer.text(sent, "UnitId");
            options.put(optionId, ApiServer.fields("MelreRoPredefinedAnsId", optionId, "QuestionId", id, "Question", text,
                    "QuestionOption", ApiServer.text(sent, "TelvoLorDefaultQuestionOption"), "Quantity", ApiServer.text(sent, "Quantity"),
                    "UnitId", unitId, "Unit", ApiServer.text(units.get(unitId), "Unit"), "AndOr", ApiServer.text(sent, "AndOr"),
                    "SortOrder", sent.has("SortOrder") ? sent.get("SortOrder").getAsInt() : 0));
        }
        return ApiServer.reply(false, 0, "Question saved.", null);
    }
}
