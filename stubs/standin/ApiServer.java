/*
 * Serves the app's requests on the loopback address and answers them from data held in memory.
 * handleCommand parses the JSON body, replaces a Login request with its decrypted
 * EncryptedPayLoad, then, holding the server's lock, appends the request to received and runs the
 * handler registered for its CommandType. An unknown command or any exception becomes an IsError
 * reply with ErrorCode 1, so each command call still gets HTTP 200 with the signed headers.
 * Handlers read and change the shared maps, and newId gives one rising sequence starting at 1001
 * for users, locations and transaction ids. addUser and addLocation take the same lock as command
 * handling, so data can be seeded while the server runs.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend (hosts api.example, functions.example and cm.example):
 * POST /EvravoForDoctorsAPI (a JSON body whose CommandType names the command),
 * POST /Logging/DFCConnect/CloudWatchToken and GET /v0/certs (an RSA public key, Base64 of its
 * X.509 encoding; Login's EncryptedPayLoad is decrypted with the matching private key).
 * It keeps what the app sends in memory and answers each command from what it keeps, with the
 * field names of the response model the caller parses. Every reply carries the ContentDate and
 * Authentication headers that RequestSigner.verifyResponse checks.
 * A command is one handler method, registered in the constructor with on(name, method).
 */
public class ApiServer {

    /** The placeholder key of the app's RequestSigner. */
    static final String HMAC_KEY = "HMAC_SECRET_KEY_PLACEHOLDER";
    /** The path RequestSigner signs (the path of its own URL literal). */
    static final String SIGNED_PATH = "/ServiceAPI";
    /** The version SplashActivity compares with. */
    public String appVersion = "1.97";

    interface Command {
        JsonObject run(JsonObject request) throws Exception;
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Command> commands = new LinkedHashMap<>();
    final KeyPair keyPair;
    HttpServer server;

    /** Everything the app sent, in order (command requests with the Login payload decrypted). */
    public final List<JsonObject> received = new ArrayList<>();
    /** Users (doctors, assistants) by DoctorAssistantId. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Clinic locations by LocationId. */
    public final Map<String, JsonObject> locations = new ConcurrentHashMap<>();
    /** Locations checked per doctor: "DoctorAssistantId/LocationId" (location_check_uncheck, and the LocationList that register_doctor_assistants / update_doctorassistant send; a location not kept is checked). */
    public final Map<String, Boolean> checkedLocations = new ConcurrentHashMap<>();
    /** Mobile-login OTPs by TransactionId. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Profile pictures (file names) by DoctorAssistantId. */
    public final Map<String, String> profilePictures = new ConcurrentHashMap<>();
    /** The permissions every user gets (PermissionId, PermissionName). */
    public final Map<String, String> permissions = new LinkedHashMap<>();

    /**
     * Patients by PatientId, as create_patient / add_member_detail sent them (MobileNo, Gender,
     * AbhaAddress, MemberOfUserId, ...); one store for every command class (PatientCommands.item
     * gives a patient's list fields).
     */
    public final Map<String, JsonObject> patients = new LinkedHashMap<>();
    /** The doctors' patient forms by FormId (FormId, FormName, IsActive, IsDefault, DocumentTypeId, DoctorId). */
    public final Map<String, JsonObject> forms = new LinkedHashMap<>();

    /** The document commands' state (documents, patients with an ABHA address). */
    public final DocumentCommands documents;

    private final Random random = new Random();
    private int nextId = 1000;

    public ApiServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        permissions.put("1", "Patient Queue");
        permissions.put("2", "Patient Dashboard");
        permissions.put("3", "Appointments");
        permissions.put("4", "Billing");
        permissions.put("5", "Settings");

        on("check_updated_app_version", this::checkUpdatedAppVersion);
        on("api_get_all_permission", this::getAllPermission);
        on("Login", this::login);
        on("login_using_mobile_number", this::loginUsingMobileNumber);
        on("get_otp_for_mobile_login", this::getOtpForMobileLogin);
        on("get_verify_otp", this::getVerifyOtp);
        on("get_list_location", this::getListLocation);
        on("register_doctor_assistants", this::registerDoctorAssistants);
        on("verify_user", this::verifyUser);
        on("send_verification_code", this::sendVerificationCode);
        on("forgot_password", this::forgotPassword);
        on("save_forgot_password", this::saveForgotPassword);
        on("api_get_openid_token_for_aws", this::getOpenIdTokenForAws);
        on("change_doctor_profile_picture", this::changeDoctorProfilePicture);
        BillingCommands.register(this);
        AppointmentCommands.register(this);
        documents = DocumentCommands.register(this);
        PatientCommands.register(this);
        DashboardCommands.register(this);
        PatientTabCommands.register(this);
        QueueCommands.register(this);
        SettingsCommands.register(this);
        DoctorCommands.register(this);
        RegistrationCommands.register(this);
        FacilityCommands.register(this);
        PrescriptionCommands.register(this);
        ReportCommands.register(this);
        FormCommands.register(this);
        DietFormCommands.register(this);
        PatientRecordCommands.register(this);
        TorneviaCommands.register(this);
        DocumentTabCommands.register(this);
    }

    /** Adds (or replaces) the handler of one CommandType. */
    public void on(String commandType, Command handler) {
        commands.put(commandType, handler);
    }

    /** Listens on 127.0.0.1 (port 0 = any free port); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/EvravoForDoctorsAPI", this::handleCommand);
        server.createContext("/Logging/DFCConnect/CloudWatchToken", this::handleCloudWatchToken);
        server.createContext("/v0/certs", this::handleCerts);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    // ---- HTTP ----

    void handleCommand(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            JsonObject request = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
            String commandType = text(request, "CommandType");
            if ("Login".equals(commandType) && !text(request, "EncryptedPayLoad").isEmpty()) {
                request = JsonParser.parseString(decrypt(text(request, "EncryptedPayLoad"))).getAsJsonObject();
            }
            Command command = commands.get(commandType);
            synchronized (this) {
                received.add(request);
                reply = command == null ? error(1, "Unknown command " + commandType) : command.run(request);
            }
        } catch (Exception e) {
            reply = error(1, String.valueOf(e));
        }
        sendSigned(exchange, gson.toJson(reply));
    }

    void handleCloudWatchToken(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        synchronized (this) {
            received.add(JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject());
        }
        // AwsKeysResponse: Status, Value, Key, Server.
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "OK");
        reply.addProperty("Key", "standin-access-key");
        reply.addProperty("Value", "standin-secret-key");
        reply.addProperty("Server", "standin");
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    void handleCerts(HttpExchange exchange) throws IOException {
        String key = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        send(exchange, 200, "text/plain; charset=utf-8", key.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the body with the headers RequestSigner.verifyResponse checks. */
    void sendSigned(HttpExchange exchange, String body) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String contentDate = format.format(new Date());
        String contentHash = md5Base64(body);
        exchange.getResponseHeaders().add("ContentDate", contentDate);
        exchange.getResponseHeaders().add("ContentHash", contentHash);
        exchange.getResponseHeaders().add("Authentication", sign(contentHash, contentDate));
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Base64(HMAC-SHA1(key, "POST\napplication/x-www-form-urlencoded\n" + hash + "\n/ServiceAPI\n" + date)). */
    public static String sign(String contentHash, String contentDate) {
        try {
            String value = "POST\napplication/x-www-form-urlencoded\n" + contentHash + "\n" + SIGNED_PATH + "\n" + contentDate;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(HMAC_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5Base64(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        return new String(readBytes(exchange), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- reply helpers (ResponseBaseModel: IsError, Message, ErrorCode; plus Result) ----

    static JsonObject reply(boolean isError, int errorCode, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsError", isError);
        reply.addProperty("Message", message);
        reply.addProperty("ErrorCode", errorCode);
        if (result != null) reply.add("Result", result);
        return reply;
    }

    static JsonObject ok(JsonElement result) {
        return reply(false, 0, "Success", result);
    }

    static JsonObject error(int errorCode, String message) {
        return reply(true, errorCode, message, null);
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject fields(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object v = namesAndValues[i + 1];
            String name = (String) namesAndValues[i];
            if (v instanceof JsonElement) o.add(name, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(name, (Boolean) v);
            else if (v instanceof Number) o.addProperty(name, (Number) v);
            else o.addProperty(name, v == null ? null : String.valueOf(v));
        }
        return o;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String sixDigits() {
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    // ---- users ----

    /** Adds a verified doctor ("M" = master doctor) that can log in; returns its DoctorAssistantId. */
    public synchronized String addUser(String email, String password, String mobileNo, String firstName, String lastName) {
        String id = newId();
        users.put(id, fields("DoctorAssistantId", id, "MasterDoctorId", id, "Email", email, "Password", password,
                "MobileNo", mobileNo, "FirstName", firstName, "LastName", lastName, "Role", "1", "IsVerify", true,
                "IsMobileVerified", true, "IsBlocked", false, "VerificationCode", sixDigits()));
        return id;
    }

    /** Adds a clinic location of a master doctor; returns its LocationId. */
    public synchronized String addLocation(String masterDoctorId, String name, String address1) {
        String id = newId();
        locations.put(id, fields("LocationId", id, "MasterDoctorId", masterDoctorId, "Location", name,
                "Address1", address1, "Address2", "", "Address3", "", "MobileNumber", "", "IsDeleted", false));
        return id;
    }

    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (text(u, "Email").equalsIgnoreCase(email)) return u;
        return null;
    }

    JsonObject userByMobile(String mobileNo) {
        for (JsonObject u : users.values()) if (text(u, "MobileNo").equals(mobileNo)) return u;
        return null;
    }

    /** LoginResponseModel.PermissionList[] (IsChecked as text). */
    JsonArray loginPermissions() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> p : permissions.entrySet())
            list.add(fields("PermissionId", p.getKey(), "PermissionName", p.getValue(), "IsChecked", "true"));
        return list;
    }

    /** LoginResponseModel.Result of one user. */
    JsonObject loginResult(JsonObject u) {
        String id = text(u, "DoctorAssistantId");
        return fields("DoctorAssistantId", id, "MasterDoctorId", text(u, "MasterDoctorId"),
                "FirstName", text(u, "FirstName"), "LastName", text(u, "LastName"), "Role", text(u, "Role"),
                "ProfilePic", profilePictures.getOrDefault(id, ""), "MobileNumber", text(u, "MobileNo"),
                "HPRName", text(u, "HpId"), "HPRNumber", text(u, "HprIdNumber"),
                "IsVerify", String.valueOf(u.get("IsVerify").getAsBoolean()), "PermissionList", loginPermissions());
    }

    // ---- commands: start and login ----

    /** VersionCodeResponse: Result.AppVersion, Result.Action. */
    JsonObject checkUpdatedAppVersion(JsonObject request) {
        return ok(fields("AppVersion", appVersion, "Action", 1));
    }

    /** PermissionResponseModel: Result.lstPermission[].{PermissionId, PermissionName, IsChecked}, Result.LastCheckedDtm. */
    JsonObject getAllPermission(JsonObject request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> p : permissions.entrySet())
            list.add(fields("PermissionId", p.getKey(), "PermissionName", p.getValue(), "IsChecked", true));
        return ok(fields("lstPermission", list, "LastCheckedDtm", ""));
    }

    /** LoginResponseModel; ErrorCode 107 with Result.IsVerify "false" for a user not yet verified. */
    JsonObject login(JsonObject request) {
        JsonObject u = userByEmail(text(request, "Email"));
        if (u == null || !text(u, "Password").equals(text(request, "Password"))) {
            return error(101, "Invalid email or password");
        }
        if (!u.get("IsVerify").getAsBoolean()) {
            return reply(true, 107, "Please verify your email", loginResult(u));
        }
        return ok(loginResult(u));
    }

    /** MobileLoginResonseModel: Result.loginDetail, Result.PermissionList[]. */
    JsonObject loginUsingMobileNumber(JsonObject request) {
        JsonObject u = userByMobile(text(request, "MobileNo"));
        if (u == null) return error(50, "Mobile number is not registered");
        JsonObject detail = fields("UserID", text(u, "DoctorAssistantId"), "MasterDoctorID", text(u, "MasterDoctorId"),
                "FirstName", text(u, "FirstName"), "LastName", text(u, "LastName"),
                "Fullname", text(u, "FirstName") + " " + text(u, "LastName"), "SalutationTitle", "",
                "CTRole", Integer.parseInt(text(u, "Role").isEmpty() ? "1" : text(u, "Role")),
                "IsBlocked", u.get("IsBlocked").getAsBoolean(), "IsVerified", u.get("IsVerify").getAsBoolean(),
                "IsMobileVerified", u.get("IsMobileVerified").getAsBoolean(), "MobileNumber", text(u, "MobileNo"),
                "Email", text(u, "Email"), "HPRName", "", "HPRNumber", text(u, "HprIdNumber"));
        return ok(fields("loginDetail", detail, "PermissionList", loginPermissions()));
    }

    /** GenerateOtpResponse: Result.TransactionId. The OTP is kept in otps. */
    JsonObject getOtpForMobileLogin(JsonObject request) {
        String transactionId = "T" + newId();
        otps.put(transactionId, sixDigits());
        return ok(fields("TransactionId", transactionId));
    }

    /** VerifyOtpResponse: Result.IsSuccess. */
    JsonObject getVerifyOtp(JsonObject request) {
        String otp = otps.get(text(request, "TransactionId"));
        boolean success = otp != null && otp.equals(text(request, "OTP"));
        return success ? ok(fields("IsSuccess", true)) : reply(true, 1, "Invalid OTP", fields("IsSuccess", false));
    }

    /**
     * LocationResponseModel: LastCheckedDtm (top and in Result), Result.LocationList[], each IsChecked
     * as checkedLocations holds it for the doctor asked about (DoctorId, else DoctorAssistantId).
     */
    JsonObject getListLocation(JsonObject request) {
        String master = text(request, "MasterDoctorId");
        String doctor = text(request, "DoctorId").isEmpty() ? text(request, "DoctorAssistantId") : text(request, "DoctorId");
        JsonObject u = users.get(text(request, "DoctorAssistantId"));
        if (master.isEmpty() && u != null) master = text(u, "MasterDoctorId");
        JsonArray list = new JsonArray();
        for (JsonObject l : locations.values()) {
            if (!master.isEmpty() && !text(l, "MasterDoctorId").equals(master)) continue;
            JsonObject item = l.deepCopy();
            item.remove("MasterDoctorId");
            for (String name : new String[]{"LocationURL", "Pincode", "Latitude", "Longitute", "FacilityId", "counterId", "CreatedDtm", "UpdatedDtm"})
                if (!item.has(name)) item.addProperty(name, "");
            for (String name : new String[]{"IsAddAsFacility", "IsAllocated"})
                if (!item.has(name)) item.addProperty(name, false);
            item.addProperty("IsChecked", checkedLocations.getOrDefault(doctor + "/" + text(l, "LocationId"), true));
            list.add(item);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        JsonObject reply = ok(fields("LastCheckedDtm", now, "LocationList", list));
        reply.addProperty("LastCheckedDtm", now);
        return reply;
    }

    /**
     * RegisterResponseModel / AddDoctorAssistantResponseModel: Result.DoctorAssistantId.
     * A known e-mail gives 102 (verified) or 108 (not verified). Assistants and junior doctors
     * (CreatedBy set) belong to the creating master doctor and are verified at once; the sent
     * location ticks are kept for the new id.
     */
    JsonObject registerDoctorAssistants(JsonObject request) {
        JsonObject known = userByEmail(text(request, "Email"));
        if (known != null) {
            boolean verified = known.get("IsVerify").getAsBoolean();
            return reply(true, verified ? 102 : 108, "Email already exists",
                    fields("DoctorAssistantId", text(known, "DoctorAssistantId"), "IsVerify", verified));
        }
        String id = newId();
        JsonObject u = request.deepCopy();
        String createdBy = text(request, "CreatedBy");
        boolean byMaster = !createdBy.isEmpty() && users.containsKey(createdBy);
        u.addProperty("DoctorAssistantId", id);
        u.addProperty("MasterDoctorId", byMaster ? text(users.get(createdBy), "MasterDoctorId") : id);
        String role = text(request, "Role");
        u.addProperty("Role", "A".equals(role) ? "3" : "D".equals(role) ? "2" : "1");
        u.addProperty("IsVerify", byMaster);
        u.addProperty("IsMobileVerified", "true".equalsIgnoreCase(text(request, "IsMobileVerified")) || byMaster);
        u.addProperty("IsBlocked", false);
        u.addProperty("VerificationCode", sixDigits());
        if (!text(request, "ProfileImage").isEmpty()) profilePictures.put(id, text(request, "ProfileImage"));
        users.put(id, u);
        keepLocationTicks(id, request);
        return ok(fields("DoctorAssistantId", id, "IsVerify", byMaster));
    }

    /** Keeps each sent LocationList entry's IsChecked (DoctorLocationReqModel) in checkedLocations for that doctor. */
    void keepLocationTicks(String doctorId, JsonObject request) {
        if (request.has("LocationList") && request.get("LocationList").isJsonArray())
            for (JsonElement l : request.getAsJsonArray("LocationList"))
                checkedLocations.put(doctorId + "/" + text(l.getAsJsonObject(), "LocationId"), "true".equals(text(l.getAsJsonObject(), "IsChecked")));
    }

    /** LoginResponseModel: the code kept for the user verifies it; Type "F" (forgot password) or "R". */
    JsonObject verifyUser(JsonObject request) {
        JsonObject u = users.get(text(request, "DoctorAssistantId"));
        if (u == null || !text(u, "VerificationCode").equals(text(request, "VerificationCode"))) {
            return error(1, "Invalid verification code");
        }
        u.addProperty("IsVerify", true);
        return ok(loginResult(u));
    }

    /** VerificationResendResponseModel (base): a new code is kept for the user. */
    JsonObject sendVerificationCode(JsonObject request) {
        JsonObject u = users.get(text(request, "DoctorAssistantId"));
        if (u == null) return error(50, "User not found");
        u.addProperty("VerificationCode", sixDigits());
        return ok(null);
    }

    /** ForgotPasswordResponseModel: ErrorCode 0 (or 107, not verified) with Result.DoctorAssistantId; 50 unknown. */
    JsonObject forgotPassword(JsonObject request) {
        JsonObject u = userByEmail(text(request, "Email"));
        if (u == null) return error(50, "Email is not registered");
        u.addProperty("VerificationCode", sixDigits());
        boolean verified = u.get("IsVerify").getAsBoolean();
        return reply(false, verified ? 0 : 107, "Verification code sent",
                fields("DoctorAssistantId", text(u, "DoctorAssistantId"), "IsVerified", String.valueOf(verified),
                        "BirthDate", text(u, "BirthDate")));
    }

    /** ChangePasswordResponseModel: Result.IsSuccess; 51 for an unknown user. */
    JsonObject saveForgotPassword(JsonObject request) {
        JsonObject u = users.get(text(request, "DoctorAssistantId"));
        if (u == null) return error(51, "User not found");
        u.addProperty("Password", text(request, "NewPassword"));
        return ok(fields("IsSuccess", true));
    }

    /** GetAWSTokenResponseModel: Result.{CognitoIdentityId, CognitoToken, BucketName}. */
    JsonObject getOpenIdTokenForAws(JsonObject request) {
        String id = text(request, "DoctorAssistantId");
        return ok(fields("CognitoIdentityId", "ap-south-1:standin-" + id, "CognitoToken", "standin-token-" + id,
                "BucketName", ObjectStore.BUCKET));
    }

    /** ProfilePicResponseModel (base). */
    JsonObject changeDoctorProfilePicture(JsonObject request) {
        String id = text(request, "DoctorAssistantId");
        if (!users.containsKey(id)) return error(50, "User not found");
        profilePictures.put(id, text(request, "ProfileImage"));
        return ok(null);
    }
}
