package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's patient-dashboard tab commands (billing tab, recurring appointments,
 * patient forms, diet plan, vaccines, medical information, documents played back): kept in memory
 * and answered with the field names of the response models the tabs parse. Patients come from
 * ApiServer.patients, doctor forms from ApiServer.forms, their questions from ReportCommands' question bank; bills (kept for the invoice history), billing services, card surcharges and discount units:
 * BillingCommands.
 */
public class PatientTabCommands {

    /** The instance registered last (the tests read what was stored through it). */
    public static PatientTabCommands current;

    final ApiServer api;
    /** Payment modes {PaymentModeID, PaymentMode} ("2" is the card mode BillingCommands' card surcharges name). */
    public final Map<String, JsonObject> paymentModes = new LinkedHashMap<>();
    /** Payment types {ServicePayTypeID, ServicePayTypeName} (the full-payment id is the one the billing tab checks). */
    public final Map<String, JsonObject> paymentTypes = new LinkedHashMap<>();
    /** Diet-form questions {MelreRoID, QuestionId, Question, QuestionName, IsMultiLineText, DietTimeId, DietTime}. */
    public final java.util.List<JsonObject> dietQuestions = new java.util.ArrayList<>();
    /** Units {UnitId, Unit} and diet times {DietTimeId, DietTime, DietTimeOrder}. */
    public final Map<String, JsonObject> units = new LinkedHashMap<>();
    public final Map<String, JsonObject> dietTimes = new LinkedHashMap<>();
    /** Diet plans by "PatientId/MelreRoId", as insert_diet_form_questions_ans sent them. */
    public final Map<String, JsonObject> dietPlans = new LinkedHashMap<>();
    /** The vaccine schedule {VaccineId, Vaccine, AgeGroupID, AgeGroup, DueAfterDays} (due dates count from the patient's DateOfBirth, dd/MM/yyyy). */
    public final java.util.List<JsonObject> vaccineSchedule = new java.util.ArrayList<>();
    /** Given vaccines by "UserId/VaccineId", as add_vaccine_by_user sent them (GivenOn MM-dd-yyyy). */
    public final Map<String, JsonObject> givenVaccines = new LinkedHashMap<>();

    PatientTabCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        PatientTabCommands c = current = new PatientTabCommands(api);
        c.paymentModes.put("1", ApiServer.fields("PaymentModeID", "1", "PaymentMode", "Cash"));
        c.paymentModes.put("2", ApiServer.fields("PaymentModeID", "2", "PaymentMode", "Card"));
        c.paymentTypes.put("B89932D4-F579-4F46-85CF-19D65081B1BF", ApiServer.fields("ServicePayTypeID", "B89932D4-F579-4F46-85CF-19D65081B1BF", "ServicePayTypeName", "Full Payment"));
        c.paymentTypes.put("pt-part", ApiServer.fields("ServicePayTypeID", "pt-part", "ServicePayTypeName", "Part Payment"));
        api.on("get_payment_mode", r -> ApiServer.ok(ApiServer.fields("PaymentModeList", array(c.paymentModes))));
        api.on("get_payment_type", r -> ApiServer.ok(ApiServer.fields("PaymentTypeList", array(c.paymentTypes))));
        api.on("get_doctor_info_for_letterhead", c::doctorInfoForLetterhead);
        c.units.put("u-g", ApiServer.fields("UnitId", "u-g", "Unit", "g"));
        c.units.put("u-cup", ApiServer.fields("UnitId", "u-cup", "Unit", "cup"));
        String[] times = {"Breakfast", "Lunch", "Dinner"};
        for (int i = 0; i < times.length; i++)
            c.dietTimes.put("dt-" + i, ApiServer.fields("DietTimeId", "dt-" + i, "DietTime", times[i], "DietTimeOrder", i + 1));
        api.on("get_units", r -> ApiServer.ok(ApiServer.fields("UnitList", array(c.units))));
        api.on("get_diet_plan_time_list", r -> ApiServer.ok(ApiServer.fields("DietplanTimeList", array(c.dietTimes))));
        api.on("diet_form_question_with_ans", c::dietFormQuestionsWithAnswers);
        api.on("insert_diet_form_questions_ans", c::insertDietPlan);
        api.on("delete_patient_diet_form", r -> {
            if (c.dietPlans.remove(ApiServer.text(r, "PatientId") + "/" + ApiServer.text(r, "MelreRoId")) == null) return ApiServer.error(1, "Diet plan not found");
            return ApiServer.reply(false, 0, "Diet plan deleted successfully", null);
        });
        api.on("get_all_vaccine_by_member", c::vaccinesOfMember);
        api.on("get_all_vaccine_common", r -> ApiServer.ok(ApiServer.fields("VaccineList", c.vaccineMaster())));
        api.on("add_vaccine_by_user", c::addVaccineByUser);
        api.on("get_all_questions_with_answer_medical_information", c::medicalInformation);
        api.on("get_questions_all_with_answer", c::questionsWithAnswers);
    }

    static JsonArray array(Map<String, JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items.values()) list.add(o.deepCopy());
        return list;
    }

    /** Result.{DoctorInfoForLetterHeadList[] (the master doctor), ClinicLocationInfoList[] (his locations)}. */
    JsonObject doctorInfoForLetterhead(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonObject u = api.users.get(master);
        JsonArray doctors = new JsonArray(), clinics = new JsonArray();
        if (u != null)
            doctors.add(ApiServer.fields("DoctorId", master, "DoctorName", HealthIdGateway.fullName(u),
                    "Degree", ApiServer.text(u, "Degree"), "Title", ApiServer.text(u, "Title"), "MedicalCouncilCode", "",
                    "Registration", ApiServer.text(u, "RegistrationNo"), "MobileNo", ApiServer.text(u, "MobileNo"),
                    "Email", ApiServer.text(u, "Email"), "LetterheadId", "", "Logo", ""));
        for (JsonObject l : api.locations.values())
            if (ApiServer.text(l, "MasterDoctorId").equals(master))
                clinics.add(ApiServer.fields("LocationId", ApiServer.text(l, "LocationId"), "LocationName", ApiServer.text(l, "Location"),
                        "Address1", ApiServer.text(l, "Address1"), "Address2", ApiServer.text(l, "Address2"), "Address3", ApiServer.text(l, "Address3"),
                        "MobileNo", ApiServer.text(l, "MobileNumber")));
        return ApiServer.ok(ApiServer.fields("DoctorInfoForLetterHeadList", doctors, "ClinicLocationInfoList", clinics));
    }

    /**
     * Result.{AwsPath, VaccineList[]}: the schedule for UserId, due dates from the birth date, given dates as kept;
     * with isGeneratePdf, AwsPath is the object store key of the vaccination record's PDF.
     */
    JsonObject vaccinesOfMember(JsonObject r) throws Exception {
        String user = ApiServer.text(r, "UserId");
        java.time.LocalDate born = null;
        try {
            born = java.time.LocalDate.parse(ApiServer.text(api.patients.get(user), "DateOfBirth"), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (Exception e) {
            // no birth date: no due dates
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : vaccineSchedule) {
            JsonObject given = givenVaccines.get(user + "/" + ApiServer.text(v, "VaccineId"));
            String due = born == null ? "" : born.plusDays(Long.parseLong(ApiServer.text(v, "DueAfterDays")))
                    .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            list.add(ApiServer.fields("VaccineId", ApiServer.text(v, "VaccineId"), "Vaccine", ApiServer.text(v, "Vaccine"),
                    "AgeGroupID", ApiServer.text(v, "AgeGroupID"), "AgeGroup", ApiServer.text(v, "AgeGroup"), "DueOn", due,
                    "GivenOn", ApiServer.text(given, "GivenOn").replace("-", "/"), "Remarks", ApiServer.text(given, "Remarks"), "ContentTag", ""));
        }
        String awsPath = "";
        if ("true".equals(ApiServer.text(r, "isGeneratePdf"))) {
            java.util.List<String> lines = new java.util.ArrayList<>();
            for (JsonElement e : list) {
                JsonObject v = e.getAsJsonObject();
                lines.add(ApiServer.text(v, "AgeGroup") + " - " + ApiServer.text(v, "Vaccine") + ": due " + ApiServer.text(v, "DueOn")
                        + ", given " + ApiServer.text(v, "GivenOn") + " " + ApiServer.text(v, "Remarks"));
            }
            JsonObject patient = api.patients.get(user);
            String name = HealthIdGateway.fullName(patient);
            awsPath = ApiServer.text(api.documents.generatedPdf("", user, "Vaccination record " + name, lines), "AwsPath");
        }
        return ApiServer.ok(ApiServer.fields("AwsPath", awsPath, "VaccineList", list));
    }

    JsonArray vaccineMaster() {
        JsonArray list = new JsonArray();
        for (JsonObject v : vaccineSchedule)
            list.add(ApiServer.fields("VaccineId", ApiServer.text(v, "VaccineId"), "Vaccine", ApiServer.text(v, "Vaccine")));
        return list;
    }

    /** Mode insert/update: keeps the given date and remarks of UserId's vaccine. */
    JsonObject addVaccineByUser(JsonObject r) {
        givenVaccines.put(ApiServer.text(r, "UserId") + "/" + ApiServer.text(r, "VaccineId"), r.deepCopy());
        return ApiServer.reply(false, 0, "Vaccine saved successfully", new JsonObject());
    }

    /** The questions of the doctor's medical-information form (the form in ApiServer.forms with IsMedicalInformation), with UserId's answers. */
    JsonObject medicalInformation(JsonObject r) {
        String form = "";
        for (JsonObject f : api.forms.values())
            if (ApiServer.text(f, "DoctorId").equals(ApiServer.text(r, "DoctorId")) && "true".equals(ApiServer.text(f, "IsMedicalInformation")))
                form = ApiServer.text(f, "FormId");
        JsonObject request = r.deepCopy();
        request.addProperty("DoctorFormListId", form);
        return questionsWithAnswers(request);
    }

    /**
     * Result.{DoctorQuestionList[], QuestionChoiceList[], QuestionAnswerList[]} of the form DoctorFormListId for UserId:
     * the form's questions in ReportCommands' question bank (as FormCommands lists them, follow-ups and removed ones left out).
     */
    JsonObject questionsWithAnswers(JsonObject r) {
        String form = ApiServer.text(r, "DoctorFormListId");
        FormCommands formCommands = FormCommands.current();
        JsonArray list = new JsonArray(), choiceList = new JsonArray();
        for (JsonObject q : formCommands.sortedQuestions())
            if (ApiServer.text(q, "DoctorFormListId").equals(form) && ApiServer.text(q, "FollowUpQuestionChoiceId").isEmpty() && !q.has("Removed")) {
                JsonObject item = formCommands.questionItem(q);
                item.addProperty("ConfigQuestionId", ApiServer.text(q, "ConfigQuestionId"));
                list.add(item);
                formCommands.addChoices(q, choiceList);
            }
        JsonObject given = formCommands.lastAnswers(ApiServer.text(r, "UserId"), form);
        return ApiServer.ok(ApiServer.fields("DoctorQuestionList", list, "QuestionChoiceList", choiceList,
                "QuestionAnswerList", given == null ? new JsonArray() : given.getAsJsonArray("QuestionAnswerList").deepCopy()));
    }

    /**
     * Result of diet_form_question_with_ans: the form's questions (with the patient's saved
     * answers and options, when a plan was saved) and the follow-up the plan set.
     */
    JsonObject dietFormQuestionsWithAnswers(JsonObject r) {
        String form = ApiServer.text(r, "MelreRoId");
        JsonObject plan = dietPlans.get(ApiServer.text(r, "PatientId") + "/" + form);
        JsonArray list = new JsonArray();
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("MelreRoQuestionsWithAnsList")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("IsSelected", ApiServer.text(q, "isChecked"));
                list.add(q);
            }
        } else {
            for (JsonObject q : dietQuestions)
                if (ApiServer.text(q, "MelreRoID").equals(form)) {
                    JsonObject copy = q.deepCopy();
                    copy.addProperty("QuestionAns", "");
                    copy.addProperty("IsSelected", "false");
                    list.add(copy);
                }
        }
        JsonArray options = new JsonArray();
        if (plan != null)
            for (JsonElement e : plan.getAsJsonArray("MelreRoQuestionOptionsWithAnsList")) {
                // the app sends an option's Andor and IsOptionChecked, and reads them back as AndOr and IsSelected
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.has("Andor")) o.addProperty("AndOr", ApiServer.text(o, "Andor"));
                if (o.has("IsOptionChecked")) o.addProperty("IsSelected", ApiServer.text(o, "IsOptionChecked"));
                options.add(o);
            }
        return ApiServer.ok(ApiServer.fields("TelvoLorPatientFollowupDetailId", "", "PatientNotes", ApiServer.text(plan, "PatientNotes"),
                "ParameterID", ApiServer.text(plan, "ParameterID"), "FollowUpDate", ApiServer.text(plan, "FollowUpDate"),
                "FormTitle", ApiServer.text(plan, "FormTitle"), "MelreRoQuestionsWithAnsList", list,
                "MelreRoQuestionOptionsWithAnsList", options,
                "FollowUpValue", plan == null ? 0 : plan.get("FollowUpValue").getAsInt(),
                "FollowUpType", plan == null ? 0 : plan.get("FollowUpType").getAsInt()));
    }

    /**
     * Keeps the plan under PatientId/MelreRoId; the form's notes become its DietNotes (DashboardCommands' diet forms).
     * Result.{DocumentName, DocumentID}: with IsGeneratePDF, the PDF of the plan (its items by diet time with the
     * chosen options, notes and follow-up) kept as a document of the patient.
     */
    JsonObject insertDietPlan(JsonObject r) throws Exception {
        dietPlans.put(ApiServer.text(r, "PatientId") + "/" + ApiServer.text(r, "MelreRoId"), r.deepCopy());
        String formName = "Diet plan";
        for (JsonObject f : DashboardCommands.current.dietForms)
            if (ApiServer.text(f, "MelreRoID").equals(ApiServer.text(r, "MelreRoId"))) {
                f.addProperty("DietNotes", ApiServer.text(r, "DietNotes"));
                formName = ApiServer.text(f, "MelreRoName");
            }
        if (!"true".equals(ApiServer.text(r, "IsGeneratePDF")))
            return ApiServer.reply(false, 0, "Diet plan saved successfully", ApiServer.fields("DocumentName", "", "DocumentID", ""));
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (JsonElement e : PrescriptionCommands.array(r, "MelreRoQuestionsWithAnsList")) {
            JsonObject q = e.getAsJsonObject();
            StringBuilder line = new StringBuilder(ApiServer.text(q, "DietTime") + " - " + ApiServer.text(q, "Question") + ": " + ApiServer.text(q, "QuestionAns"));
            for (JsonElement o : PrescriptionCommands.array(r, "MelreRoQuestionOptionsWithAnsList")) {
                JsonObject option = o.getAsJsonObject();
                if (ApiServer.text(option, "QuestionId").equals(ApiServer.text(q, "QuestionId")) && "true".equals(ApiServer.text(option, "IsOptionChecked"))
                        && !"true".equals(ApiServer.text(option, "IsDeleted")))
                    line.append(" ").append(ApiServer.text(option, "Andor")).append(" ").append(ApiServer.text(option, "QuestionOption")).append(" ")
                            .append(ApiServer.text(option, "Quantity")).append(" ").append(ApiServer.text(option, "Unit"));
            }
            lines.add(line.toString().replaceAll("\\s+", " ").trim());
        }
        lines.add("Notes: " + ApiServer.text(r, "DietNotes"));
        if (!ApiServer.text(r, "FollowUpDate").isEmpty()) lines.add("Follow up: " + ApiServer.text(r, "FollowUpDate"));
        String title = ApiServer.text(r, "FormTitle").isEmpty() ? formName : ApiServer.text(r, "FormTitle");
        String name = ApiServer.text(api.documents.generatedPdf(ApiServer.text(r, "MasterDoctorId"), ApiServer.text(r, "PatientId"), title, lines), "DocumentName");
        return ApiServer.reply(false, 0, "Diet plan saved successfully",
                ApiServer.fields("DocumentName", name, "DocumentID", api.documents.addDocument(ApiServer.text(r, "PatientId"), title, name)));
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
