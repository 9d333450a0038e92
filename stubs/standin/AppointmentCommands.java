/*
 * Keeps one in-memory set of time slots, appointments, booking links and slot lengths per
 * ApiServer, and answers the appointment command names that register binds on that server; of
 * returns null for a server until register has run for it. Sub slots are not stored: they are
 * worked out on demand by stepping from a slot's start time to its end time by its length, each
 * with an id of the time slot id plus "_yyyyMMddHHmm". A sub slot counts as full once as many
 * appointments list its id in SubSlotIds as the slot's MaximumNoOfPeople. Dates and times are
 * parsed strictly in Locale.US against several screen formats.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * The backend stand-in's appointment commands (calendar tab, booking, ad-hoc slots, time-slot
 * set-up and booking link): time slots, appointments and booking links kept in memory, answered
 * with the field names of the models the appointment screens parse (GetAllDoctorForTimeSlotResponse,
 * DoctorAppointmentTimingResponse, AppointmentModel, ResponseBaseModel, AdHocAppointmentResponseModel,
 * GetAppointmentSlotListResponseModel, GetAppointmentUrlResponse, TimeLenghtSlotResponseModel,
 * GetTimeSlotByIDResponseModel). A time slot is cut into sub slots of its length; a sub slot's id
 * is "TimeSlotId_yyyyMMddHHmm", so an appointment's day and time come from the sub slots it books.
 */
public class AppointmentCommands {

    static final Map<ApiServer, AppointmentCommands> BY_SERVER = new WeakHashMap<>();
    /** The sentinel id the app sends for a new appointment. */
    static final String NEW_ID = "00000000-0000-0000-0000-000000000000";

    final ApiServer api;
    /** Time slots by TimeSlotId (CreateAppointmentSlotRequestModel fields, as sent). */
    public final Map<String, JsonObject> timeSlots = new LinkedHashMap<>();
    /** Appointments by AppointmentId (Appointment fields; RecurringGroup ties recurring ones). */
    public final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    /** Booking links by DoctorAssistantId. */
    public final Map<String, String> bookingLinks = new LinkedHashMap<>();
    /** LengthOfTimeSlotId -> minutes. */
    public final Map<String, String> slotLengths = new LinkedHashMap<>();

    AppointmentCommands(ApiServer api) {
        this.api = api;
        String[] minutes = {"10", "15", "20", "30", "45", "60"};
        for (int i = 0; i < minutes.length; i++) slotLengths.put(String.valueOf(i + 1), minutes[i]);
    }

    /** The commands registered on this server. */
    public static AppointmentCommands of(ApiServer api) {
        return BY_SERVER.get(api);
    }

    static void register(ApiServer api) {
        AppointmentCommands c = new AppointmentCommands(api);
        BY_SERVER.put(api, c);
        api.on("api_doctor_list_for_time_slot", c::doctorListForTimeSlot);
        api.on("api_list_doctor_timings", c::listDoctorTimings);
        api.on("api_appointment_list", c::appointmentList);
        api.on("api_delete_appointment", c::deleteAppointment);
        api.on("api_add_appointment", c::addAppointment);
        api.on("insert_recurring_appointment", c::insertRecurringAppointment);
        api.on("add_adhoc_appointment_information", c::addAdHocAppointment);
        api.on("api_get_all_doctor_time_slot", c::allDoctorTimeSlots);
        api.on("api_get_all_lenght_of_timeslots", c::slotLengthList);
        api.on("api_create_new_slot", c::saveTimeSlot);
        api.on("api_update_timeslot", c::saveTimeSlot);
        api.on("api_get_by_timeslotid", c::timeSlotById);
        api.on("api_delete_timeslot", c::deleteTimeSlot);
        api.on("get_appointmentapi_url", c::appointmentUrl);
        api.on("insert_appointmentapi_url", c::insertAppointmentUrl);
    }

    // ---- set-up from a test: the same records the commands keep ----

    /** A time slot of a doctor at a location; times HH:mm, dates yyyy-MM-dd, week days 1 (Sunday)..7. */
    public synchronized String addTimeSlot(String doctorId, String locationId, String fromTime, String toTime,
                                           int minutes, String fromDate, String toDate, int maxPeople, int... weekDays) {
        String lengthId = "";
        for (Entry<String, String> e : slotLengths.entrySet()) if (e.getValue().equals(String.valueOf(minutes))) lengthId = e.getKey();
        JsonArray days = new JsonArray();
        for (int d : weekDays) days.add(ApiServer.fields("WeekDay", String.valueOf(d), "IsChecked", true, "TimeSlotId", ""));
        JsonObject slot = ApiServer.fields("DoctorAssistantId", doctorId, "LocationId", locationId, "StartTime", fromTime,
                "EndTime", toTime, "LenghtOfTimeSlodId", lengthId, "FromDate", fromDate, "ToDate", toDate,
                "MaximumNoOfPeople", String.valueOf(maxPeople), "DayOfWeekList", days);
        return putSlot("", slot);
    }

    /**
     * An appointment of a kept patient in the first free sub slot of a time slot on a day (yyyy-MM-dd), booked as
     * api_add_appointment books it; recurringGroup "" = single.
     */
    public synchronized String addAppointment(String timeSlotId, String day, String patientId, String recurringGroup) {
        List<JsonObject> subSlots = subSlots(timeSlots.get(timeSlotId), parseDate(day), new Date(0));
        subSlots.removeIf(sub -> sub.get("IsAllocated").getAsBoolean());
        JsonArray ids = new JsonArray();
        ids.add(ApiServer.fields("SubslotId", ApiServer.text(subSlots.get(0), "SubSlotId")));
        JsonObject request = ApiServer.fields("AppointmentId", NEW_ID, "TimeSlotId", timeSlotId, "SubslotIdList", ids,
                "PatientId", patientId, "IsDummyPatient", false, "Remark", "", "NoOfSlotBook", "1", "CreatedBy", "");
        addAppointment(request);
        JsonObject appointment = null;
        for (JsonObject a : appointments.values()) appointment = a;
        appointment.addProperty("IsRecurringAppointment", recurringGroup.isEmpty() ? "0" : "1");
        appointment.addProperty("RecurringGroup", recurringGroup);
        return ApiServer.text(appointment, "AppointmentId");
    }

    // ---- doctors ----

    /** GetAllDoctorForTimeSlotResponse / GetDoctorListResponseModel: Result.DoctorList[], LastCheckedDtm. */
    JsonObject doctorListForTimeSlot(JsonObject r) {
        JsonObject me = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        String master = me == null ? "" : ApiServer.text(me, "MasterDoctorId");
        JsonArray list = new JsonArray();
        for (JsonObject u : api.users.values()) {
            if (!ApiServer.text(u, "MasterDoctorId").equals(master) || "3".equals(ApiServer.text(u, "Role"))) continue;
            list.add(ApiServer.fields("DoctorAssistantId", ApiServer.text(u, "DoctorAssistantId"), "MasterDoctorId", master,
                    "FirstName", ApiServer.text(u, "FirstName"), "LastName", ApiServer.text(u, "LastName"),
                    "FullName", ApiServer.text(u, "FirstName") + " " + ApiServer.text(u, "LastName")));
        }
        String now = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        JsonObject reply = ApiServer.ok(ApiServer.fields("DoctorList", list, "LastCheckedDtm", now));
        reply.addProperty("LastCheckedDtm", now);
        return reply;
    }

    String doctorName(String doctorId) {
        JsonObject u = api.users.get(doctorId);
        return u == null ? "" : ApiServer.text(u, "FirstName") + " " + ApiServer.text(u, "LastName");
    }

    // ---- timings: a doctor's schedule at a location, or one day's sub slots ----

    /**
     * DoctorAppointmentTimingResponse. Without AppointmentDateTime: Type "1" with the slots' date
     * ranges and week days, the booked days and the last day (dd-MMM-yyyy). With a day: Type "2"
     * with that day's sub slots (h:mma; StartTime/EndTime are their slot's hours), allocated when
     * full, expired when past.
     */
    JsonObject listDoctorTimings(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        String locationId = ApiServer.text(r, "LocationId");
        String day = ApiServer.text(r, "AppointmentDateTime");
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject s : timeSlots.values())
            if (ApiServer.text(s, "DoctorAssistantId").equals(doctorId)
                    && (locationId.isEmpty() || ApiServer.text(s, "LocationId").equals(locationId))) slots.add(s);
        JsonArray slotDays = new JsonArray();
        JsonArray weekDays = new JsonArray();
        JsonArray subSlots = new JsonArray();
        JsonArray bookedDays = new JsonArray();
        Date maximum = null;
        for (JsonObject s : slots) {
            JsonArray days = new JsonArray();
            for (int d : weekDays(s)) days.add(d);
            Date to = parseDate(ApiServer.text(s, "ToDate"));
            slotDays.add(ApiServer.fields("TimeSlotId", ApiServer.text(s, "TimeSlotId"),
                    "FromDate", format(parseDate(ApiServer.text(s, "FromDate")), "dd-MMM-yyyy"),
                    "ToDate", format(to, "dd-MMM-yyyy"), "WeekDayList", days));
            if (to != null && (maximum == null || to.after(maximum))) maximum = to;
            if (!day.isEmpty()) {
                for (JsonObject sub : subSlots(s, parseDate(day), new Date())) subSlots.add(sub);
                for (int d : weekDays(s)) if (!weekDays.contains(new com.google.gson.JsonPrimitive(d))) weekDays.add(d);
            }
        }
        List<String> seen = new ArrayList<>();
        for (JsonObject a : appointments.values()) {
            String date = ApiServer.text(a, "AppointmentDateTime").split(" ")[0];
            if (ApiServer.text(a, "DoctorAssistantId").equals(doctorId) && !seen.contains(date)) {
                seen.add(date);
                bookedDays.add(ApiServer.fields("AppointmentDate", date));
            }
        }
        return ApiServer.ok(ApiServer.fields("Type", day.isEmpty() ? "1" : "2", "MaximumDate", format(maximum, "dd-MMM-yyyy"),
                "WeekDayList", weekDays, "AppointmentDateList", bookedDays, "lstSlotWiseDayList", slotDays,
                "lstSubSlotList", subSlots));
    }

    static final List<String> SHORT_DAYS = java.util.Arrays.asList("S", "M", "T", "W", "Th", "F", "Sa");

    List<Integer> weekDays(JsonObject slot) {
        List<Integer> days = new ArrayList<>();
        JsonElement list = slot.get("DayOfWeekList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String day = ApiServer.text(d, "WeekDay").trim();
                // the slot editor sends S, M, T, W, Th, F, Sa; the rest of the app 1 (Sunday)..7
                int letter = SHORT_DAYS.indexOf(day);
                if (!d.has("IsChecked") || "true".equalsIgnoreCase(ApiServer.text(d, "IsChecked")))
                    days.add(letter >= 0 ? letter + 1 : Integer.parseInt(day));
            }
        return days;
    }

    /** The sub slots of a time slot on a day (none when the day is outside its dates or week days). */
    List<JsonObject> subSlots(JsonObject slot, Date day, Date now) {
        List<JsonObject> list = new ArrayList<>();
        Date from = parseDate(ApiServer.text(slot, "FromDate"));
        Date to = parseDate(ApiServer.text(slot, "ToDate"));
        if (day == null || from != null && day.before(from) || to != null && day.after(to)) return list;
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        if (!weekDays(slot).contains(c.get(Calendar.DAY_OF_WEEK))) return list;
        int start = minutes(ApiServer.text(slot, "StartTime"));
        int end = minutes(ApiServer.text(slot, "EndTime"));
        String length = slotLengths.get(ApiServer.text(slot, "LenghtOfTimeSlodId"));
        int step = length == null ? end - start : Integer.parseInt(length);
        int max = Integer.parseInt(ApiServer.text(slot, "MaximumNoOfPeople").isEmpty() ? "1" : ApiServer.text(slot, "MaximumNoOfPeople"));
        String id = ApiServer.text(slot, "TimeSlotId");
        // StartTime/EndTime: the hours of the whole slot ("Doctor is available from .. to ..")
        String slotStart = format(parse(String.format(Locale.US, "%02d:%02d", start / 60, start % 60), "HH:mm"), "h:mma");
        String slotEnd = format(parse(String.format(Locale.US, "%02d:%02d", end / 60, end % 60), "HH:mm"), "h:mma");
        for (int m = start; step > 0 && m + step <= end; m += step) {
            c.setTime(day);
            c.set(Calendar.HOUR_OF_DAY, m / 60);
            c.set(Calendar.MINUTE, m % 60);
            Date at = c.getTime();
            String subSlotId = id + "_" + format(at, "yyyyMMddHHmm");
            int booked = 0;
            for (JsonObject a : appointments.values())
                if (a.has("SubSlotIds") && a.get("SubSlotIds").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(subSlotId))) booked++;
            c.add(Calendar.MINUTE, step);
            list.add(ApiServer.fields("TimeSlotId", id, "SubSlotId", subSlotId, "FromTime", format(at, "h:mma"),
                    "ToTime", format(c.getTime(), "h:mma"), "StartTime", slotStart, "EndTime", slotEnd,
                    "IsAllocated", booked >= max, "IsValidityExpired", at.before(now)));
        }
        return list;
    }

    // ---- appointments ----

    /** AppointmentModel: Result.lstAppointmentList[] of the practice at LocationId on SearchDate (yyyy-MM-dd). */
    JsonObject appointmentList(JsonObject r) {
        JsonObject me = api.users.get(ApiServer.text(r, "DoctorAssistantId"));
        String master = me == null ? "" : ApiServer.text(me, "MasterDoctorId");
        String locationId = ApiServer.text(r, "LocationId");
        Date day = parseDate(ApiServer.text(r, "SearchDate"));
        JsonArray list = new JsonArray();
        for (JsonObject a : appointments.values()) {
            if (!ApiServer.text(a, "MasterDoctorId").equals(master)) continue;
            if (!locationId.isEmpty() && !ApiServer.text(a, "LocationId").equals(locationId)) continue;
            if (day != null && !ApiServer.text(a, "AppointmentDateTime").startsWith(format(day, "dd-MMM-yyyy"))) continue;
            JsonObject item = a.deepCopy();
            item.remove("SubSlotIds");
            item.remove("RecurringGroup");
            list.add(item);
        }
        return ApiServer.ok(ApiServer.fields("lstAppointmentList", list, "LastCheckedDtm", format(new Date(), "yyyy-MM-dd HH:mm:ss")));
    }

    /** DeleteAppointmentModel; IsDeleteAllRecurringAppointment "true" cancels the whole recurring group. */
    JsonObject deleteAppointment(JsonObject r) {
        JsonObject a = appointments.get(ApiServer.text(r, "AppointmentId"));
        if (a == null) return ApiServer.error(1, "Appointment not found");
        String group = ApiServer.text(a, "RecurringGroup");
        boolean all = "true".equalsIgnoreCase(ApiServer.text(r, "IsDeleteAllRecurringAppointment")) && !group.isEmpty();
        appointments.values().removeIf(x -> x == a || all && group.equals(ApiServer.text(x, "RecurringGroup")));
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", all ? "Appointments cancelled successfully" : "Appointment cancelled successfully");
        return reply;
    }

    /**
     * AddAppointmentRequestModel: books the sub slots in SubslotIdList (each must have room left);
     * an AppointmentId other than the sentinel GUID moves that appointment.
     */
    JsonObject addAppointment(JsonObject r) {
        String id = ApiServer.text(r, "AppointmentId");
        JsonObject old = id.isEmpty() || NEW_ID.equals(id) ? null : appointments.get(id);
        if (!id.isEmpty() && !NEW_ID.equals(id) && old == null) return ApiServer.error(1, "Appointment not found");
        JsonObject slot = timeSlots.get(ApiServer.text(r, "TimeSlotId"));
        if (slot == null || !r.has("SubslotIdList") || r.get("SubslotIdList").getAsJsonArray().size() == 0)
            return ApiServer.error(1, "Please select a time slot");
        int max = Integer.parseInt(ApiServer.text(slot, "MaximumNoOfPeople").isEmpty() ? "1" : ApiServer.text(slot, "MaximumNoOfPeople"));
        for (JsonElement e : r.get("SubslotIdList").getAsJsonArray()) {
            com.google.gson.JsonPrimitive sub = new com.google.gson.JsonPrimitive(ApiServer.text(e.getAsJsonObject(), "SubslotId"));
            int booked = 0;
            for (JsonObject a : appointments.values())
                if (a != old && a.get("SubSlotIds").getAsJsonArray().contains(sub)) booked++;
            if (booked >= max) return ApiServer.error(1, "The selected time slot is already booked");
        }
        JsonObject patient = null;
        for (JsonObject a : appointments.values())
            if (ApiServer.text(a, "PatientId").equals(ApiServer.text(r, "PatientId"))) patient = a;
        JsonObject kept = api.patients.get(ApiServer.text(r, "PatientId"));
        if (kept != null) patient = ApiServer.fields("PatientName", HealthIdGateway.fullName(kept),
                "MobileNumber", ApiServer.text(kept, "MobileNo"), "Email", ApiServer.text(kept, "Email"));
        JsonObject a = storeAppointment(r, patient == null ? "" : ApiServer.text(patient, "PatientName"),
                patient == null ? "" : ApiServer.text(patient, "MobileNumber"), patient == null ? "" : ApiServer.text(patient, "Email"));
        if (old != null) {
            appointments.remove(ApiServer.text(a, "AppointmentId"));
            a.addProperty("AppointmentId", id);
            a.addProperty("IsRecurringAppointment", ApiServer.text(old, "IsRecurringAppointment"));
            a.addProperty("RecurringGroup", ApiServer.text(old, "RecurringGroup"));
            if (ApiServer.text(a, "PatientName").isEmpty()) {
                for (String name : new String[]{"PatientName", "MobileNumber", "Email", "FirstName", "LastName"})
                    a.addProperty(name, ApiServer.text(old, name));
            }
            appointments.put(id, a);
        }
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", old == null ? "Appointment booked successfully" : "Appointment rescheduled successfully");
        return reply;
    }

    /** Keeps an appointment for the sub slots of the request; its day and time are the first sub slot's. */
    JsonObject storeAppointment(JsonObject r, String patientName, String mobileNumber, String email) {
        JsonObject slot = timeSlots.get(ApiServer.text(r, "TimeSlotId"));
        JsonArray subSlotIds = new JsonArray();
        for (JsonElement e : r.get("SubslotIdList").getAsJsonArray()) subSlotIds.add(ApiServer.text(e.getAsJsonObject(), "SubslotId"));
        String first = subSlotIds.get(0).getAsString();
        Date at = parse(first.substring(first.lastIndexOf('_') + 1), "yyyyMMddHHmm");
        String doctorId = ApiServer.text(slot, "DoctorAssistantId");
        JsonObject doctor = api.users.get(doctorId);
        boolean dummy = "true".equalsIgnoreCase(ApiServer.text(r, "IsDummyPatient"));
        if (dummy || patientName.isEmpty()) patientName = ApiServer.text(r, "Remark");
        // GUID-shaped, as the backend's (BookAppointmentActivity takes an id of 5 characters or fewer for a new booking)
        String id = java.util.UUID.randomUUID().toString();
        JsonObject a = ApiServer.fields("AppointmentId", id, "AppointmentDateTime", format(at, "dd-MMM-yyyy hh:mma"),
                "DoctorId", doctorId, "MasterDoctorId", doctor == null ? "" : ApiServer.text(doctor, "MasterDoctorId"),
                "TimeSlotId", ApiServer.text(r, "TimeSlotId"), "PatientId", ApiServer.text(r, "PatientId"),
                "DoctorAssistantId", doctorId, "Remark", ApiServer.text(r, "Remark"), "MobileNumber", mobileNumber,
                "DoctorName", doctorName(doctorId), "Email", email, "PatientName", patientName,
                "LocationId", ApiServer.text(slot, "LocationId"), "NoOfSlotBooked", subSlotIds.size(),
                "IsDummyPatient", dummy, "PatientProfile", "", "IsDeleted", false,
                "Role", Integer.parseInt(doctor == null || ApiServer.text(doctor, "Role").isEmpty() ? "1" : ApiServer.text(doctor, "Role")),
                "FirstName", patientName.split(" ")[0], "LastName", patientName.contains(" ") ? patientName.substring(patientName.indexOf(' ') + 1) : "",
                "type", 1, "IsRecurringAppointment", "0", "SubSlotIds", subSlotIds, "RecurringGroup", "",
                "DoctorFormListId", ApiServer.text(r, "DoctorFormListId"), "CreatedBy", ApiServer.text(r, "CreatedBy"));
        appointments.put(id, a);
        return a;
    }

    /**
     * InsertRecurringAppointmentRequest: one appointment a day of AppointmentDates[] (yyyy-MM-dd), in
     * the sub slots of TimeSlotId at the times of the chosen SubslotIdList, tied by one RecurringGroup.
     */
    synchronized JsonObject insertRecurringAppointment(JsonObject r) {
        JsonObject patient = api.patients.get(ApiServer.text(r, "PatientId"));
        String name = HealthIdGateway.fullName(patient);
        String group = api.newId();
        for (JsonElement d : r.getAsJsonArray("AppointmentDates")) {
            String day = ApiServer.text(d.getAsJsonObject(), "AppointmentDate").trim().replace("-", "");
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("SubslotIdList")) {
                String chosen = ApiServer.text(e.getAsJsonObject(), "SubslotId");
                ids.add(ApiServer.fields("SubslotId", ApiServer.text(r, "TimeSlotId") + "_" + day + chosen.substring(chosen.length() - 4)));
            }
            JsonObject one = r.deepCopy();
            one.add("SubslotIdList", ids);
            JsonObject a = storeAppointment(one, name, ApiServer.text(patient, "MobileNo"), ApiServer.text(patient, "Email"));
            a.addProperty("IsRecurringAppointment", "1");
            a.addProperty("RecurringGroup", group);
        }
        return ApiServer.reply(false, 0, "Recurring appointments booked", new JsonObject());
    }

    /**
     * AdHocAppointmentRequestModel: a one-day slot (FromTime/ToTime "date h:mm a") at a location,
     * with the patient booked into it when PatientId is given.
     */
    JsonObject addAdHocAppointment(JsonObject r) {
        Date day = parseDate(ApiServer.text(r, "AdHocAppointmentDate"));
        if (day == null) return ApiServer.error(1, "Please select a date");
        int from = minutes(lastPart(ApiServer.text(r, "FromTime")));
        int to = minutes(lastPart(ApiServer.text(r, "ToTime")));
        if (to <= from) return ApiServer.error(1, "To time must be after from time");
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        JsonArray days = new JsonArray();
        days.add(ApiServer.fields("WeekDay", String.valueOf(c.get(Calendar.DAY_OF_WEEK)), "IsChecked", true, "TimeSlotId", ""));
        JsonObject slot = ApiServer.fields("DoctorAssistantId", ApiServer.text(r, "DoctorAssistantId"),
                "LocationId", ApiServer.text(r, "LocationId"), "StartTime", String.format(Locale.US, "%02d:%02d", from / 60, from % 60),
                "EndTime", String.format(Locale.US, "%02d:%02d", to / 60, to % 60), "LenghtOfTimeSlodId", "",
                "FromDate", format(day, "yyyy-MM-dd"), "ToDate", format(day, "yyyy-MM-dd"),
                "MaximumNoOfPeople", ApiServer.text(r, "MaxNoOfPeople"), "DayOfWeekList", days, "IsAdHocDateSlot", "1",
                "CreatedBy", ApiServer.text(r, "CreatedBy"));
        String slotId = putSlot("", slot);
        if (!ApiServer.text(r, "PatientId").isEmpty()) {
            JsonObject patient = api.patients.get(ApiServer.text(r, "PatientId"));
            JsonArray ids = new JsonArray();
            ids.add(ApiServer.fields("SubslotId", ApiServer.text(subSlots(slot, day, new Date(0)).get(0), "SubSlotId")));
            storeAppointment(ApiServer.fields("TimeSlotId", slotId, "SubslotIdList", ids, "PatientId", ApiServer.text(r, "PatientId"),
                    "IsDummyPatient", false, "Remark", "", "CreatedBy", ApiServer.text(r, "CreatedBy")),
                    HealthIdGateway.fullName(patient),
                    ApiServer.text(patient, "MobileNo"), ApiServer.text(patient, "Email"));
        }
        JsonObject reply = ApiServer.ok(null);
        reply.add("result", new JsonObject());
        reply.addProperty("Message", "Ad hoc appointment slot added successfully");
        return reply;
    }

    static String lastPart(String dateTime) {
        String t = dateTime.trim();
        int space = t.indexOf(' ');
        // "dd-MM-yyyy 10:00 AM": the time is what follows the date
        return space < 0 || t.substring(0, space).contains(":") ? t : t.substring(space + 1);
    }

    // ---- time-slot set-up ----

    /** GetAppointmentSlotListResponseModel: Result.lstDoctorTimeSlotList[] of one doctor. */
    JsonObject allDoctorTimeSlots(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        JsonArray list = new JsonArray();
        for (JsonObject s : timeSlots.values()) {
            if (!ApiServer.text(s, "DoctorAssistantId").equals(doctorId) || "1".equals(ApiServer.text(s, "IsAdHocDateSlot"))) continue;
            JsonObject location = api.locations.get(ApiServer.text(s, "LocationId"));
            String id = ApiServer.text(s, "TimeSlotId");
            JsonArray days = new JsonArray();
            for (int d : weekDays(s)) days.add(ApiServer.fields("WeekDay", d, "IsChecked", true, "TimeSlotId", id));
            list.add(ApiServer.fields("TimeSlotId", id, "FromTime", format(parse(ApiServer.text(s, "StartTime"), "HH:mm"), "hh:mm a"),
                    "ToTime", format(parse(ApiServer.text(s, "EndTime"), "HH:mm"), "hh:mm a"), "LocationId", ApiServer.text(s, "LocationId"),
                    "Location", location == null ? "" : ApiServer.text(location, "Location"), "lstWeekDay", days));
        }
        return ApiServer.ok(ApiServer.fields("lstDoctorTimeSlotList", list));
    }

    /** TimeLenghtSlotResponseModel: Result.lstLenghOfTimeslot[]{LengthOfTimeSlotId, LengthOfTimeSlot}. */
    JsonObject slotLengthList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Entry<String, String> e : slotLengths.entrySet())
            list.add(ApiServer.fields("LengthOfTimeSlotId", e.getKey(), "LengthOfTimeSlot", e.getValue()));
        return ApiServer.ok(ApiServer.fields("lstLenghOfTimeslot", list, "LastCheckedDtm", format(new Date(), "yyyy-MM-dd HH:mm:ss")));
    }

    /** CreateAppointmentSlotRequestModel (api_create_new_slot, or api_update_timeslot with TimeSlotId). */
    JsonObject saveTimeSlot(JsonObject r) {
        String id = ApiServer.text(r, "TimeSlotId");
        if (!id.isEmpty() && !timeSlots.containsKey(id)) return ApiServer.error(1, "Time slot not found");
        if (minutes(ApiServer.text(r, "EndTime")) <= minutes(ApiServer.text(r, "StartTime")))
            return ApiServer.error(1, "To time must be after from time");
        if (weekDays(r).isEmpty()) return ApiServer.error(1, "Please select a week day");
        JsonObject slot = r.deepCopy();
        slot.remove("CommandType");
        putSlot(id, slot);
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", id.isEmpty() ? "Time slot created successfully" : "Time slot updated successfully");
        return reply;
    }

    String putSlot(String id, JsonObject slot) {
        if (id.isEmpty()) id = api.newId();
        slot.addProperty("TimeSlotId", id);
        timeSlots.put(id, slot);
        return id;
    }

    /** GetTimeSlotByIDResponseModel: the slot as sent, times HH:mm. */
    JsonObject timeSlotById(JsonObject r) {
        JsonObject s = timeSlots.get(ApiServer.text(r, "TimeSlotId"));
        if (s == null) return ApiServer.error(1, "Time slot not found");
        String id = ApiServer.text(s, "TimeSlotId");
        JsonArray days = new JsonArray();
        for (int d : weekDays(s)) days.add(ApiServer.fields("IsChecked", "true", "TimeSlotId", id, "WeekDay", String.valueOf(d)));
        return ApiServer.ok(ApiServer.fields("TimeSlotId", id, "DoctorAssistantId", ApiServer.text(s, "DoctorAssistantId"),
                "LocationId", ApiServer.text(s, "LocationId"), "LengthOfTimeSlotId", ApiServer.text(s, "LenghtOfTimeSlodId"),
                "fromTime", ApiServer.text(s, "StartTime"), "toTime", ApiServer.text(s, "EndTime"),
                "FromDate", ApiServer.text(s, "FromDate"), "ToDate", ApiServer.text(s, "ToDate"),
                "MaxNoOfPeople", ApiServer.text(s, "MaximumNoOfPeople"), "lstWeekDay", days));
    }

    /** DeleteTimeSlotRequestModel. */
    JsonObject deleteTimeSlot(JsonObject r) {
        if (timeSlots.remove(ApiServer.text(r, "TimeSlotId")) == null) return ApiServer.error(1, "Time slot not found");
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Time slot deleted successfully");
        return reply;
    }

    // ---- booking link ----

    /** GetAppointmentUrlResponse: Result.AppointmentURL, AppointmentShortURL, IsUserCanBookAppointment (1 once created). */
    JsonObject appointmentUrl(JsonObject r) {
        String link = bookingLinks.get(ApiServer.text(r, "DoctorAssistantId"));
        return ApiServer.ok(ApiServer.fields("AppointmentURL", link == null ? "" : link,
                "AppointmentShortURL", link == null ? "" : link, "IsUserCanBookAppointment", link == null ? 0 : 1));
    }

    /** CreateAppointmentUrlRequest: a link on this server for the doctor and location. */
    JsonObject insertAppointmentUrl(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        bookingLinks.put(doctorId, "http://127.0.0.1:" + api.server.getAddress().getPort() + "/book/" + doctorId
                + "/" + ApiServer.text(r, "LocationId"));
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Appointment link created successfully");
        return reply;
    }

    // ---- dates and times as the screens send them ----

    static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd-MMM-yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "dd MMM yyyy", "MMM dd, yyyy"};
    static final String[] TIME_FORMATS = {"HH:mm", "hh:mm a", "h:mma", "hh:mma"};

    static Date parseDate(String text) {
        String t = text.trim();
        if (t.contains(":")) t = t.split("[ T]")[0];
        for (String f : DATE_FORMATS) {
            Date d = parse(t, f);
            if (d != null && format(d, f).equalsIgnoreCase(t)) return d;
        }
        return null;
    }

    /** Minutes after midnight of "HH:mm", "hh:mm a" or "h:mma". */
    static int minutes(String text) {
        String t = text.trim().toUpperCase(Locale.US);
        for (String f : TIME_FORMATS) {
            Date d = parse(t, f);
            if (d != null && (f.equals("HH:mm") ? !t.endsWith("M") : t.endsWith("M"))) {
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            }
        }
        return -1;
    }

    static Date parse(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
