package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the backend's registration and HPR (Health Professional Registry) commands that
 * hprRegistration/HprRegisterApiImpl and HprLoginTokenApiImpl send: the sign-up form's city by
 * pincode and coupon codes (its salutations and specialities are DoctorCommands'), the Aadhaar and mobile
 * OTP steps of creating an HPR id, the HPR profile, and linking an HPR id to a doctor.
 * The registry keeps Aadhaar holders (added with addAadhaar), the HPR profiles created through
 * the app (or added with addProfile), and each OTP it sends, by request id, in otps.
 * Replies use the field names of hprRegistration/model/* and register/model/*. The state is
 * static, so tests reach it; each new ApiServer starts it afresh.
 */
public class RegistrationCommands {

    /** Aadhaar holders by number: name, gender, birthdate (dd-MM-yyyy), pincode, mobile. */
    public static final Map<String, JsonObject> aadhaar = new ConcurrentHashMap<>();
    /** HPR profiles (HprProfileResponse.ProfileDetail) by hprId. */
    public static final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** The OTP sent for each request id (Aadhaar, mobile and HPR mobile checks). */
    public static final Map<String, String> otps = new ConcurrentHashMap<>();
    /** What each request id stands for: aadhaar, mobile, mobileVerified, hprId. */
    static final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    /** Cities by pincode (CityId, Name, PinCodeId). */
    public static final Map<String, JsonObject> cities = new ConcurrentHashMap<>();
    /** Valid coupon codes and their CouponCodeId. */
    public static final Map<String, String> coupons = new ConcurrentHashMap<>();

    static ApiServer api;

    /** Starts the registry afresh for a new backend stand-in. */
    static void register(ApiServer server) {
        api = server;
        for (Map<?, ?> m : new Map<?, ?>[]{aadhaar, profiles, otps, requests, cities, coupons}) m.clear();
        // A small directory of head-post-office pincodes.
        addCity("411001", "Pune");
        addCity("400001", "Mumbai");
        addCity("110001", "New Delhi");
        addCity("560001", "Bengaluru");
        addCity("600001", "Chennai");
        addCity("700001", "Kolkata");
        addCity("500001", "Hyderabad");
        addCity("380001", "Ahmedabad");
        server.on("get_all_city", RegistrationCommands::getAllCity);
        server.on("validate_couponcode", RegistrationCommands::validateCouponCode);
        server.on("get_hpr_login_token", r -> ApiServer.ok(ApiServer.fields("LoginToken", "hpr-token-" + api.newId())));
        server.on("get_hpr_aadhar_otp", RegistrationCommands::aadhaarOtp);
        server.on("get_hpr_aadhar_otp_verify", RegistrationCommands::aadhaarOtpVerify);
        server.on("create_aadhaar_check_mobile_number", RegistrationCommands::checkMobileNumber);
        server.on("create_aadhar_mobile_otp", RegistrationCommands::mobileOtp);
        server.on("hrp_create_aadhaar_detail", RegistrationCommands::createAadhaarDetail);
        server.on("hrp_profile", RegistrationCommands::profile);
        server.on("hrp_validate_mobile_number", RegistrationCommands::validateMobileNumber);
        server.on("hrp_validate_mobile_number_otp", RegistrationCommands::validateMobileOtp);
        server.on("api_check_hprid_already_linked", RegistrationCommands::checkHprIdAlreadyLinked);
        server.on("assign_hprid_to_doctor", RegistrationCommands::assignHprIdToDoctor);
    }

    public static void addCity(String pincode, String name) {
        cities.put(pincode, ApiServer.fields("CityId", "C" + pincode, "Name", name, "PinCodeId", "P" + pincode));
    }

    public static void addAadhaar(String number, String name, String gender, String birthdate, String pincode, String mobile) {
        aadhaar.put(number, ApiServer.fields("name", name, "gender", gender, "birthdate", birthdate, "pincode", pincode, "mobile", mobile));
    }

    /** Adds an HPR profile as the registry holds it; returns its hprIdNumber. */
    public static String addProfile(String hprId, String name, String gender, String birthdate, String pincode, String mobile, String email) {
        String[] dob = birthdate.split("-");
        String[] names = name.split(" ");
        String number = String.format("71%012d", Long.parseLong(api.newId()));
        profiles.put(hprId, ApiServer.fields("hprIdNumber", number, "hprId", hprId, "mobile", mobile, "firstName", names[0],
                "middleName", "", "lastName", names[names.length - 1], "name", name, "dayOfBirth", dob[0], "monthOfBirth", dob[1],
                "yearOfBirth", dob[2], "gender", gender, "email", email, "pincode", pincode));
        return number;
    }

    static String newRequest(JsonObject what) {
        String requestId = "R" + api.newId();
        requests.put(requestId, what);
        otps.put(requestId, api.sixDigits());
        return requestId;
    }

    static String linkedHprId(String hprId) {
        for (JsonObject u : api.users.values()) if (ApiServer.text(u, "HpId").equalsIgnoreCase(hprId)) return ApiServer.text(u, "DoctorAssistantId");
        return null;
    }

    static JsonObject profileOfAadhaar(String number) {
        for (JsonObject p : profiles.values()) if (ApiServer.text(p, "aadhaar").equals(number)) return p;
        return null;
    }

    static JsonArray suggestions(JsonObject holder) {
        String[] names = ApiServer.text(holder, "name").toLowerCase().split(" ");
        JsonArray list = new JsonArray();
        for (String s : new String[]{names[0] + "." + names[names.length - 1], names[0] + names[names.length - 1] + "1"})
            if (!profiles.containsKey(s + "@hpr.abdm")) list.add(s + "@hpr.abdm");
        return list;
    }

    // ---- sign-up form lists ----

    /** GetCityFromPincodeResponseModel: Result.CityList[].{CityId, Name, PinCodeId}. */
    static JsonObject getAllCity(JsonObject request) {
        JsonArray list = new JsonArray();
        JsonObject city = cities.get(ApiServer.text(request, "Pincode"));
        if (city != null) list.add(city);
        return ApiServer.ok(ApiServer.fields("CityList", list));
    }

    /** ResponseValidateCouponCode: Result.CouponCodeId. */
    static JsonObject validateCouponCode(JsonObject request) {
        String id = coupons.get(ApiServer.text(request, "CouponCode"));
        return id == null ? ApiServer.error(1, "Invalid coupon code") : ApiServer.ok(ApiServer.fields("CouponCodeId", id));
    }

    // ---- creating an HPR id ----

    /** AadhaarOtpResponse: Result.{requestId, message}. */
    static JsonObject aadhaarOtp(JsonObject request) {
        String number = ApiServer.text(request, "aadharNumber");
        JsonObject holder = aadhaar.get(number);
        if (holder == null) return ApiServer.error(1, "Invalid Aadhaar number");
        String mobile = ApiServer.text(holder, "mobile");
        String requestId = newRequest(ApiServer.fields("aadhaar", number));
        return ApiServer.ok(ApiServer.fields("requestId", requestId,
                "message", "OTP sent to mobile number ending with " + mobile.substring(Math.max(0, mobile.length() - 4))));
    }

    /** VerifyAadhaarOtpResponse: Result.{requestId, profile.{name, gender, birthdate, email, pincode}}. */
    static JsonObject aadhaarOtpVerify(JsonObject request) {
        String requestId = ApiServer.text(request, "requestId");
        if (!ApiServer.text(request, "otp").equals(otps.get(requestId))) return ApiServer.error(1, "Invalid OTP");
        JsonObject holder = aadhaar.get(ApiServer.text(requests.get(requestId), "aadhaar"));
        requests.get(requestId).addProperty("aadhaarVerified", true);
        return ApiServer.ok(ApiServer.fields("requestId", requestId, "profile", ApiServer.fields("name", ApiServer.text(holder, "name"),
                "gender", ApiServer.text(holder, "gender"), "birthdate", ApiServer.text(holder, "birthdate"), "email", "",
                "pincode", ApiServer.text(holder, "pincode"))));
    }

    /**
     * MobileOtpResponse: Result.{requestId, verified, message, suggestions[], IsHprIdAlreadyLinked,
     * Is_HPR_Id_Exists, HprId}. The Aadhaar holder's own mobile is verified at once; another one
     * gets an OTP first.
     */
    static JsonObject checkMobileNumber(JsonObject request) {
        String requestId = ApiServer.text(request, "requestId");
        JsonObject state = requests.get(requestId);
        if (state == null || !state.has("aadhaarVerified")) return ApiServer.error(1, "Invalid request id");
        JsonObject holder = aadhaar.get(ApiServer.text(state, "aadhaar"));
        String mobile = ApiServer.text(request, "mobile");
        state.addProperty("mobile", mobile);
        JsonObject existing = profileOfAadhaar(ApiServer.text(state, "aadhaar"));
        boolean verified = mobile.equals(ApiServer.text(holder, "mobile"));
        if (verified) state.addProperty("mobileVerified", true);
        else otps.put(requestId, api.sixDigits());
        String hprId = existing == null ? "" : ApiServer.text(existing, "hprId");
        return ApiServer.ok(ApiServer.fields("requestId", requestId, "verified", String.valueOf(verified),
                "message", verified ? "Mobile number verified" : "OTP sent to " + mobile, "suggestions", suggestions(holder),
                "IsHprIdAlreadyLinked", existing != null && linkedHprId(hprId) != null, "Is_HPR_Id_Exists", existing != null, "HprId", hprId));
    }

    /** HprValidateMobileOtpResponse: Result.{requestId, message, suggestions[], HprName, IsHprIdFound, IsVerified, IsHprIdAlreadyLinked}. */
    static JsonObject mobileOtp(JsonObject request) {
        String requestId = ApiServer.text(request, "requestId");
        JsonObject state = requests.get(requestId);
        if (state == null || !ApiServer.text(request, "otp").equals(otps.get(requestId))) return ApiServer.error(1, "Invalid OTP");
        state.addProperty("mobileVerified", true);
        JsonObject existing = profileOfAadhaar(ApiServer.text(state, "aadhaar"));
        String hprId = existing == null ? "" : ApiServer.text(existing, "hprId");
        return ApiServer.ok(ApiServer.fields("requestId", requestId, "message", "verified",
                "suggestions", suggestions(aadhaar.get(ApiServer.text(state, "aadhaar"))), "HprName", hprId,
                "IsHprIdFound", existing != null, "IsVerified", true, "IsHprIdAlreadyLinked", existing != null && linkedHprId(hprId) != null));
    }

    /** CreateAadhaarDetailResponse (base): the HPR id is created from the Aadhaar holder, the mobile and the e-mail. */
    static JsonObject createAadhaarDetail(JsonObject request) {
        JsonObject state = requests.get(ApiServer.text(request, "requestId"));
        if (state == null || !state.has("mobileVerified")) return ApiServer.error(1, "Mobile number is not verified");
        String hprId = ApiServer.text(request, "hpId");
        if (profiles.containsKey(hprId)) return ApiServer.error(1, "HPR id " + hprId + " is taken");
        JsonObject holder = aadhaar.get(ApiServer.text(state, "aadhaar"));
        addProfile(hprId, ApiServer.text(holder, "name"), ApiServer.text(holder, "gender"), ApiServer.text(holder, "birthdate"),
                ApiServer.text(holder, "pincode"), ApiServer.text(state, "mobile"), ApiServer.text(request, "email"));
        profiles.get(hprId).addProperty("aadhaar", ApiServer.text(state, "aadhaar"));
        return ApiServer.ok(null);
    }

    /** HprProfileResponse: Result.profile (ProfileDetail). */
    static JsonObject profile(JsonObject request) {
        JsonObject p = profiles.get(ApiServer.text(request, "hpr"));
        if (p == null) return ApiServer.error(1, "HPR id not found");
        JsonObject detail = p.deepCopy();
        detail.remove("aadhaar");
        return ApiServer.ok(ApiServer.fields("profile", detail));
    }

    // ---- linking an existing HPR id ----

    /** HprValidateMobileNumberResponse: Result.requestId; an OTP goes to the profile's mobile. */
    static JsonObject validateMobileNumber(JsonObject request) {
        String hprId = ApiServer.text(request, "hpr");
        if (!profiles.containsKey(hprId)) return ApiServer.error(1, "HPR id not found");
        return ApiServer.ok(ApiServer.fields("requestId", newRequest(ApiServer.fields("hprId", hprId))));
    }

    /** HprValidateMobileOtpResponse: Result.{requestId, message "verified"}; the HPR id may then create facilities (FacilityCommands). */
    static JsonObject validateMobileOtp(JsonObject request) {
        String requestId = ApiServer.text(request, "requestId");
        if (!requests.containsKey(requestId) || !ApiServer.text(request, "otp").equals(otps.get(requestId))) return ApiServer.error(1, "Invalid OTP");
        requests.get(requestId).addProperty("otpVerified", true);
        return ApiServer.ok(ApiServer.fields("requestId", requestId, "message", "verified"));
    }

    /** CheckHprIdAlreadyLinkedResponse (base): an error when a user already carries the HPR id. */
    static JsonObject checkHprIdAlreadyLinked(JsonObject request) {
        String hprId = ApiServer.text(request, "hprId");
        if (linkedHprId(hprId) != null) return ApiServer.error(1, "HPR id " + hprId + " is already linked to another account");
        if (!profiles.containsKey(hprId)) return ApiServer.error(1, "HPR id not found");
        return ApiServer.ok(null);
    }

    /** CheckHprIdAlreadyLinkedResponse (base): the user carries the HPR id from now on. */
    static JsonObject assignHprIdToDoctor(JsonObject request) {
        JsonObject u = api.users.get(ApiServer.text(request, "DoctorAssistantId"));
        if (u == null) return ApiServer.error(50, "User not found");
        u.addProperty("HpId", ApiServer.text(request, "hprId"));
        u.addProperty("HprIdNumber", ApiServer.text(request, "hprIdNumber"));
        return ApiServer.reply(false, 0, "HPR id linked to your account", null);
    }
}
