package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the national health-id gateway hosts the hrp code calls (records.example,
 * phr.example, api.records-service.example; apps/driefcasefordoctors/com/hrp/api/IHrpApi,
 * ILinkTorneViaHrpApi, IHrpEndpoint): the same absolute paths on one loopback port, each answered
 * from what was sent and kept; any other path is 404.
 * POST /auth/login gives an access token; POST /request {requestId} answers the state kept for that id.
 * ABHA enrolment (phr/abha/create/aadhaar...): an Aadhaar number found in residents gets an OTP
 * (kept in otps by requestId, as the SMS the resident would read), the OTP gives the resident's
 * profile with a new ABHA number, then the mobile number is checked the same way; by mobile
 * (phr/abha/create/mobile...): the mobile's OTP, then the details typed, then the chosen address.
 * PHR sign-in by mobile (phr/mobile/validate...): the OTP, the ABHA addresses held by that mobile, the one
 * selected; phr/abha/profile/v3 answers the account's profile. Search, validate by mobile or Aadhaar OTP and
 * the ABHA card (a PNG, Base64, in message); an account marked authenticated false answers "User token not
 * found" until it is authenticated. /SearchPatientByABHA and /SearchMobileNumber answer from the backend's
 * patients of that master doctor (ErrorCode 0: held). /hip/qrcode draws the QR code of a facility the
 * registry holds (FacilityCommands). Care-context linking (/abha/connect/patient, /abha/link/demographic,
 * /hip/tornevia, /hip/tornevia/link and its OTP) keeps patients and care contexts on the account. Consent
 * (/hiu/consent-request/raise, list, detail, detail/document): raised requests stay REQUESTED until grant.
 */
public class HealthIdGateway {

    HttpServer server;
    /** Everything the app sent: path and body. */
    public final List<String[]> received = new ArrayList<>();
    /** Requests kept by requestId (path and body). */
    public final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    private int nextId = 1;
    /** The Aadhaar register: number -> name, gender, birthdate, pincode, phone. */
    public final Map<String, JsonObject> residents = new ConcurrentHashMap<>();
    /** ABHA accounts by ABHA address (healthIdNumber, firstName, lastName, gender, mobile; authenticated false: no user token yet). */
    public final Map<String, JsonObject> abhaAccounts = new ConcurrentHashMap<>();
    /** The OTP last sent for each requestId. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** The backend whose patients and documents a granted consent shares, and the object store URL they are read from (set by StandIns). */
    ApiServer api;
    String objectStoreUrl;

    /** Listens on 127.0.0.1 (port 0 = any free port); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = ApiServer.readBody(exchange);
        received.add(new String[]{path, body});
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        JsonObject reply;
        if (path.startsWith("/phr/abha/")) {
            abha(exchange, path, request);
            return;
        } else if (path.startsWith("/phr/mobile/validate/")) {
            phrMobile(exchange, path, request);
            return;
        } else if (path.startsWith("/hip/tornevia") || path.equals("/abha/connect/patient") || path.equals("/abha/link/demographic")) {
            link(exchange, path, request);
            return;
        } else if (path.equals("/hip/qrcode")) {
            // The facility's QR code (a PNG of the size asked) for a facility the registry holds (FacilityCommands).
            JsonObject facility = FacilityCommands.facilities.get(ApiServer.text(request, "hip"));
            if (facility == null) { error(exchange, 404, "Facility not found"); return; }
            int size = ApiServer.text(request, "size").matches("\\d{2,4}") ? Integer.parseInt(ApiServer.text(request, "size")) : 300;
            ApiServer.send(exchange, 200, "image/png", qrCode(ApiServer.text(facility, "facilityId") + "|" + ApiServer.text(request, "counter"), size));
            return;
        } else if (path.equals("/auth/login")) {
            // UserAuthTokenResponse
            reply = ApiServer.fields("access_token", "standin-access-token", "expires_in", 1800,
                    "createdTime", String.valueOf(System.currentTimeMillis()), "errorCode", 0, "ErrorMessage", "");
        } else if (path.equals("/request")) {
            // CheckValidateOtpResponse / DemographicsDetailStatus / DemographicLinkingStatusResponse: the state of that request.
            JsonObject kept = requests.get(ApiServer.text(request, "requestId"));
            if (kept == null) { error(exchange, 404, "unknown request"); return; }
            String status = kept.has("status") ? ApiServer.text(kept, "status") : "PENDING";
            reply = ApiServer.fields("requestId", ApiServer.text(request, "requestId"), "message", status, "status", status, "responseCode", 200);
        } else if (path.equals("/addaccountdeleterequest")) {
            // DeleteAccountResponse: IsError, ErrorCode, Message, Result.{ErrorCode, ErrorMessage}; the request is kept.
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("IsError", false, "ErrorCode", 0, "Message", "Success",
                    "Result", ApiServer.fields("ErrorCode", 0, "ErrorMessage", ""));
        } else if (path.equals("/hiu/consent-request/raise")) {
            // RaiseConsentResponseModel: the consent request is kept (REQUESTED until grant) under a new requestId.
            if (ApiServer.text(request, "abhaAddress").isEmpty()) { error(exchange, 400, "abhaAddress is required"); return; }
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("requestId", requestId, "message", "Consent request raised", "responseCode", 200);
        } else if (path.equals("/hiu/consent-request/list")) {
            // ConsentRequestListResponse: the consent requests raised for that ABHA address.
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (Map.Entry<String, JsonObject> e : requests.entrySet()) {
                JsonObject raised = e.getValue().getAsJsonObject("request");
                if (!ApiServer.text(e.getValue(), "path").equals("/hiu/consent-request/raise")
                        || !ApiServer.text(raised, "abhaAddress").equals(ApiServer.text(request, "abhaAddress"))) continue;
                items.add(ApiServer.fields("requestId", e.getKey(), "status", e.getValue().has("status") ? ApiServer.text(e.getValue(), "status") : "REQUESTED", "patientId", ApiServer.text(raised, "abhaAddress"),
                        "dateFrom", iso(ApiServer.text(raised, "datefrom")), "dateTo", iso(ApiServer.text(raised, "dateto")),
                        "dateErase", iso(ApiServer.text(raised, "dateerase")), "created", ""));
            }
            reply = ApiServer.fields("responseCode", 200, "mesage", "success", "items", items);
        } else if (path.equals("/hiu/consent-request/detail")) {
            // ConsentRequestDetailResponse {items[]{hipName, eraseDt, careContexts[]}, mesage}: the shared documents by HIP.
            JsonObject documents = consentDocuments(ApiServer.text(request, "requestId"));
            Map<String, JsonObject> byHip = new java.util.LinkedHashMap<>();
            for (com.google.gson.JsonElement e : documents.getAsJsonArray("items")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject hip = byHip.computeIfAbsent(ApiServer.text(d, "hipname"), k -> ApiServer.fields("hipName", k,
                        "eraseDt", ApiServer.text(d, "dataeraseat"), "careContexts", new com.google.gson.JsonArray()));
                hip.getAsJsonArray("careContexts").add(ApiServer.fields("torneViaReference", ApiServer.text(d, "carecontextreference"),
                        "patientReference", ApiServer.text(d, "patientreference"), "path", ApiServer.text(d, "documentpath"),
                        "providerName", ApiServer.text(d, "hipname"), "expiryDate", ApiServer.text(d, "dataeraseat"),
                        "filename", ApiServer.text(d, "filename"), "documentid", ApiServer.text(d, "documentid")));
            }
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            byHip.values().forEach(items::add);
            reply = ApiServer.fields("items", items, "mesage", ApiServer.text(documents, "message"), "responseCode", documents.get("responseCode").getAsInt());
        } else if (path.equals("/hiu/consent-request/detail/document")) {
            reply = consentDocuments(ApiServer.text(request, "requestId"));
        } else if (path.equals("/SearchPatientByABHA") || path.equals("/SearchMobileNumber")) {
            // SearchPatientByABHAResponseModel: ErrorCode 0 when a patient of that master doctor holds the ABHA address
            // (or ABHA number) or the mobile number; otherwise 1 (ABHA) or 101 (mobile number not found).
            boolean byAbha = path.equals("/SearchPatientByABHA");
            String sought = ApiServer.text(request, byAbha ? "ABHAAddress" : "MobileNumber").trim();
            JsonObject holder = null;
            synchronized (api) {
                for (JsonObject p : api.patients.values()) {
                    if (!ApiServer.text(p, "MasterDoctorId").equals(ApiServer.text(request, "MasterDoctorID")) || sought.isEmpty()) continue;
                    if (byAbha ? ApiServer.text(p, "AbhaAddress").equalsIgnoreCase(sought) || ApiServer.text(p, "HealthIdNumber").equals(sought.replace("@abdm", ""))
                            : ApiServer.text(p, "MobileNo").equals(sought)) { holder = p; break; }
                }
            }
            String name = holder == null ? "" : fullName(holder);
            reply = holder != null ? ApiServer.fields("ErrorCode", 0, "ErrorMessage", (byAbha ? "ABHA address " : "Mobile number ") + sought + " is assigned to patient " + name)
                    : ApiServer.fields("ErrorCode", byAbha ? 1 : 101, "ErrorMessage", byAbha ? "No patient holds ABHA address " + sought : "Mobile number not found");
        } else {
            error(exchange, 404, "Not found: " + path);
            return;
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The patient grants (in the PHR app) every consent request raised for the ABHA address. */
    public void grant(String abhaAddress) {
        for (JsonObject kept : requests.values())
            if (ApiServer.text(kept, "path").equals("/hiu/consent-request/raise")
                    && ApiServer.text(kept.getAsJsonObject("request"), "abhaAddress").equals(abhaAddress)) kept.addProperty("status", "GRANTED");
    }

    /**
     * ConsentRequestDetailDocumentResponse {items[]{documentid, filename, hipname, documentpath, dataeraseat,
     * carecontextreference, patientreference}, message, responseCode}: once the consent is granted, one item per file
     * of the documents linked to that ABHA address whose type is one of the consent's hiTypes; documentpath is the
     * file's object store URL (bucket standin-bucket, masterDoctorId/patientId/DocumentName as the upload keeps it).
     */
    JsonObject consentDocuments(String requestId) {
        JsonObject kept = requests.get(requestId);
        if (kept == null || !ApiServer.text(kept, "path").equals("/hiu/consent-request/raise"))
            return ApiServer.fields("items", new com.google.gson.JsonArray(), "message", "unknown request", "responseCode", 404);
        JsonObject raised = kept.getAsJsonObject("request");
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        if (!"GRANTED".equals(ApiServer.text(kept, "status")))
            return ApiServer.fields("items", items, "message", "consent not granted", "responseCode", 200);
        synchronized (api.documents) {
            for (JsonObject d : api.documents.documents.values()) {
                JsonObject patient = api.patients.get(ApiServer.text(d, "PatientId"));
                JsonObject type = api.documents.documentTypes.get(ApiServer.text(d, "TypeOfReportId"));
                if (patient == null || !ApiServer.text(patient, "AbhaAddress").equals(ApiServer.text(raised, "abhaAddress"))
                        || d.get("IsDeleted").getAsBoolean() || !d.get("IsLinked").getAsBoolean() || type == null
                        || !raised.getAsJsonArray("hiTypes").contains(new com.google.gson.JsonPrimitive(ApiServer.text(type, "DocumentType").replace(" ", ""))))
                    continue;
                for (com.google.gson.JsonElement f : d.getAsJsonArray("Files")) {
                    String name = ApiServer.text(f.getAsJsonObject(), "DocumentName");
                    items.add(ApiServer.fields("documentid", ApiServer.text(d, "Id"), "filename", name, "hipname", ApiServer.text(d, "DoctorName"),
                            "documentpath", objectStoreUrl + ObjectStore.BUCKET + "/" + ApiServer.text(patient, "MasterDoctorId") + "/" + ApiServer.text(d, "PatientId") + "/" + name,
                            "dataeraseat", iso(ApiServer.text(raised, "dateerase")), "carecontextreference", ApiServer.text(d, "Id"),
                            "patientreference", ApiServer.text(d, "PatientId")));
                }
            }
        }
        return ApiServer.fields("items", items, "message", "success", "responseCode", 200);
    }

    /** Keeps an ABHA account as the gateway holds it. */
    public void addAbhaAccount(String abhaAddress, String healthIdNumber, String firstName, String lastName, String gender, String mobile) {
        abhaAccounts.put(abhaAddress, ApiServer.fields("abhaAddress", abhaAddress, "healthIdNumber", healthIdNumber,
                "firstName", firstName, "lastName", lastName, "gender", gender, "mobile", mobile));
    }

    /** The account of an ABHA address (with or without "@abdm") or ABHA number, or null. */
    JsonObject account(String address) {
        if (address == null || address.trim().isEmpty()) return null;
        JsonObject a = abhaAccounts.get(address.trim());
        if (a == null && !address.contains("@")) a = abhaAccounts.get(address.trim() + "@abdm");
        if (a == null)
            for (JsonObject o : abhaAccounts.values())
                if (ApiServer.text(o, "healthIdNumber").equals(address.trim().replace("@abdm", ""))) return o;
        return a;
    }

    /** Keeps a verified profile (name, gender, birthdate dd-MM-yyyy, pincode, phone) as a new ABHA account under that address. */
    JsonObject createAccount(String address, JsonObject profile, String aadhaar) {
        String[] name = ApiServer.text(profile, "name").split(" ", 2);
        addAbhaAccount(address, ApiServer.text(profile, "healthIdNumber"), name[0], name.length > 1 ? name[1] : "",
                ApiServer.text(profile, "gender"), ApiServer.text(profile, "phone"));
        JsonObject account = abhaAccounts.get(address);
        String[] birth = ApiServer.text(profile, "birthdate").split("-");
        account.addProperty("dayOfBirth", birth.length == 3 ? birth[0] : "");
        account.addProperty("monthOfBirth", birth.length == 3 ? birth[1] : "");
        account.addProperty("yearOfBirth", birth.length == 3 ? birth[2] : "");
        account.addProperty("pincode", ApiServer.text(profile, "pincode"));
        if (!aadhaar.isEmpty()) account.addProperty("aadhaar", aadhaar);
        return account;
    }

    String newHealthIdNumber() {
        return String.format("91-%04d-%04d-%04d", nextId, nextId * 7 % 10000, nextId * 13 % 10000);
    }

    /** An account's (or a request's) first and last name; a backend patient's or user's (FirstName, LastName) too. */
    static String fullName(JsonObject account) {
        boolean backend = account != null && account.has("FirstName");
        return (ApiServer.text(account, backend ? "FirstName" : "firstName") + " " + ApiServer.text(account, backend ? "LastName" : "lastName")).trim();
    }

    static String birthDate(JsonObject account) {
        return ApiServer.text(account, "dayOfBirth").isEmpty() ? ""
                : ApiServer.text(account, "dayOfBirth") + "-" + ApiServer.text(account, "monthOfBirth") + "-" + ApiServer.text(account, "yearOfBirth");
    }

    /** AbhaProfileResponse of a kept account: names, birth date parts, gender, mobile, its addresses and authentication modes. */
    JsonObject profile(JsonObject account, String requestId) {
        com.google.gson.JsonArray addresses = new com.google.gson.JsonArray();
        for (JsonObject o : abhaAccounts.values())
            if (ApiServer.text(o, "healthIdNumber").equals(ApiServer.text(account, "healthIdNumber"))) addresses.add(ApiServer.text(o, "abhaAddress"));
        return ApiServer.fields("healthIdNumber", ApiServer.text(account, "healthIdNumber"), "healthId", ApiServer.text(account, "abhaAddress"),
                "mobile", ApiServer.text(account, "mobile"), "firstName", ApiServer.text(account, "firstName"), "middleName", "",
                "lastName", ApiServer.text(account, "lastName"), "name", fullName(account),
                "dayOfBirth", ApiServer.text(account, "dayOfBirth"), "monthOfBirth", ApiServer.text(account, "monthOfBirth"),
                "yearOfBirth", ApiServer.text(account, "yearOfBirth"), "gender", ApiServer.text(account, "gender"),
                "pincode", ApiServer.text(account, "pincode"), "phrAddress", addresses, "authMethods", authMethods(account),
                "kycVerified", String.valueOf(account.has("aadhaar")), "requestId", requestId, "responseCode", 200);
    }

    static com.google.gson.JsonArray authMethods(JsonObject account) {
        com.google.gson.JsonArray modes = new com.google.gson.JsonArray();
        modes.add("MOBILE_OTP");
        if (account.has("aadhaar")) modes.add("AADHAAR_OTP");
        return modes;
    }

    /** Whether the OTP sent for that requestId was given; the OTP is then spent and the request marked verified. */
    boolean otpGiven(String requestId, String otp) {
        JsonObject kept = requests.get(requestId);
        if (kept == null || otp == null || !otp.equals(otps.get(requestId))) return false;
        otps.remove(requestId);
        kept.addProperty("verified", true);
        return true;
    }

    /** The ABHA enrolment, search, authentication, profile and card paths; errors are non-2xx with a message. */
    void abha(HttpExchange exchange, String path, JsonObject request) throws IOException {
        String requestId = ApiServer.text(request, "requestId");
        JsonObject kept = requests.get(requestId);
        JsonObject account = account(ApiServer.text(request, "abhaAddress"));
        JsonObject reply;
        if (path.equals("/phr/abha/create/aadhaar/v3")) {
            JsonObject resident = residents.get(ApiServer.text(request, "aadhaar"));
            if (resident == null) { error(exchange, 400, "Invalid Aadhaar number"); return; }
            reply = sendOtp(path, request, "OTP sent to the mobile number linked with Aadhaar");
        } else if (path.equals("/phr/abha/create/aadhaar/mobilecheck/v3") || path.equals("/phr/abha/validate/mobile/v3")
                || path.equals("/phr/abha/create/mobile/v3") || path.equals("/phr/abha/validate/aadhaar/v3")) {
            if (path.endsWith("mobilecheck/v3") && (kept == null || !kept.has("profile"))) { error(exchange, 400, "Aadhaar not verified"); return; }
            if (path.startsWith("/phr/abha/validate/") && account == null) { error(exchange, 404, "ABHA address not found"); return; }
            if (path.endsWith("validate/aadhaar/v3") && !account.has("aadhaar")) { error(exchange, 400, "No Aadhaar is linked with this ABHA address"); return; }
            if (path.equals("/phr/abha/create/mobile/v3") && !ApiServer.text(request, "mobile").matches("\\d{10}")) { error(exchange, 400, "Invalid mobile number"); return; }
            reply = sendOtp(path, request, path.endsWith("validate/aadhaar/v3") ? "OTP sent to the mobile number linked with Aadhaar"
                    : "OTP sent to " + ApiServer.text(account == null ? request : account, "mobile"));
        } else if (path.endsWith("/otp/v3")) {
            if (!otpGiven(requestId, ApiServer.text(request, "otp"))) { error(exchange, 400, "Invalid OTP"); return; }
            reply = ApiServer.fields("requestId", requestId, "message", "OTP verified", "token", "standin-user-token-" + requestId, "responseCode", 200);
            JsonObject first = kept.getAsJsonObject("request");
            if (path.equals("/phr/abha/create/aadhaar/otp/v3")) {
                // The resident's demographic with a new ABHA number.
                JsonObject profile = residents.get(ApiServer.text(first, "aadhaar")).deepCopy();
                profile.addProperty("healthIdNumber", newHealthIdNumber());
                profile.addProperty("healthIdAddress", "");
                kept.add("profile", profile);
                reply.add("profile", profile);
            } else if (path.equals("/phr/abha/create/aadhaar/mobile/otp/v3")) {
                kept.getAsJsonObject("profile").addProperty("phone", ApiServer.text(first, "mobile"));
            } else if (path.equals("/phr/abha/validate/mobile/otp/v3") || path.equals("/phr/abha/validate/aadhaar/otp/v3")) {
                JsonObject authenticated = account(ApiServer.text(first, "abhaAddress"));
                authenticated.addProperty("authenticated", true);
                kept.addProperty("abhaAddress", ApiServer.text(authenticated, "abhaAddress"));
                com.google.gson.JsonArray addresses = profile(authenticated, requestId).getAsJsonArray("phrAddress");
                reply.add("phrAddress", addresses);
                if (path.contains("aadhaar")) {
                    // ValidateAadhaarOTPResponse.profile: the account holder's Aadhaar demographic.
                    JsonObject resident = residents.getOrDefault(ApiServer.text(authenticated, "aadhaar"), new JsonObject());
                    reply.add("profile", ApiServer.fields("name", fullName(authenticated),
                            "gender", ApiServer.text(authenticated, "gender"), "phone", ApiServer.text(authenticated, "mobile"),
                            "pincode", ApiServer.text(authenticated, "pincode"), "birthdate", birthDate(authenticated),
                            "healthIdNumber", ApiServer.text(authenticated, "healthIdNumber"), "healthIdAddress", ApiServer.text(authenticated, "abhaAddress"),
                            "email", ApiServer.text(resident, "email"), "token", "standin-user-token-" + requestId, "phrAddress", addresses));
                }
            }
        } else if (path.equals("/phr/abha/create/suggestion/v3")) {
            // A JSON array of free addresses made from the verified profile's name and birth year.
            if (kept == null || !kept.has("profile")) { error(exchange, 400, "Invalid requestId"); return; }
            JsonObject profile = kept.getAsJsonObject("profile");
            String name = ApiServer.text(profile, "name").toLowerCase().replaceAll("[^a-z ]", "").trim();
            String year = ApiServer.text(profile, "birthdate").replaceAll(".*(\\d{4}).*", "$1");
            com.google.gson.JsonArray free = new com.google.gson.JsonArray();
            for (String candidate : new String[]{name.replace(' ', '.'), name.replace(" ", "") + year, name.replace(' ', '_')}) {
                if (!abhaAccounts.containsKey(candidate + "@abdm")) free.add(candidate);
            }
            ApiServer.send(exchange, 200, "application/json; charset=utf-8", free.toString().getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.equals("/phr/abha/create/aadhaar/detail/v3") || path.equals("/phr/abha/create/mobile/healthId/v3")) {
            // The verified enrolment becomes an ABHA account under the chosen address.
            String address = ApiServer.text(request, "abhaAddress").trim();
            address = address.contains("@") ? address : address + "@abdm";
            if (kept == null || !kept.has("profile")) { error(exchange, 400, "Invalid requestId"); return; }
            if (abhaAccounts.containsKey(address)) { error(exchange, 409, "ABHA address already exists"); return; }
            createAccount(address, kept.getAsJsonObject("profile"), ApiServer.text(kept.getAsJsonObject("request"), "aadhaar"));
            kept.addProperty("abhaAddress", address);
            reply = ApiServer.fields("requestId", requestId, "message", "ABHA address created", "token", "standin-user-token-" + requestId, "responseCode", 200);
        } else if (path.equals("/phr/abha/create/mobile/detail/v3")) {
            // CreateMobileDetailResponse: the details typed for a verified mobile number become the enrolment's profile.
            if (kept == null || !kept.has("verified") || !ApiServer.text(kept, "path").equals("/phr/abha/create/mobile/v3")) { error(exchange, 400, "Mobile number not verified"); return; }
            String mobile = ApiServer.text(kept.getAsJsonObject("request"), "mobile");
            String day = String.format("%02d", Integer.parseInt("0" + ApiServer.text(request, "dayOfBirth").replaceAll("\\D", "")));
            String month = String.format("%02d", Integer.parseInt("0" + ApiServer.text(request, "monthOfBirth").replaceAll("\\D", "")));
            kept.add("profile", ApiServer.fields("name", fullName(request),
                    "gender", ApiServer.text(request, "gender"), "birthdate", day + "-" + month + "-" + ApiServer.text(request, "yearOfBirth"),
                    "pincode", ApiServer.text(request, "pincode"), "phone", mobile, "healthIdNumber", newHealthIdNumber()));
            reply = ApiServer.fields("requestId", requestId, "message", "Details saved", "responseCode", 200,
                    "firstName", ApiServer.text(request, "firstName"), "middleName", ApiServer.text(request, "middleName"),
                    "lastName", ApiServer.text(request, "lastName"), "mobile", mobile, "gender", ApiServer.text(request, "gender"),
                    "dayOfBirth", day, "monthOfBirth", month, "yearOfBirth", ApiServer.text(request, "yearOfBirth"), "pincode", ApiServer.text(request, "pincode"));
        } else if (path.equals("/phr/abha/profile/v3")) {
            // AbhaProfileResponse: the account of the address sent (or the one selected or verified under requestId);
            // a verified mobile enrolment without an account yet gives a new, empty profile of that mobile number.
            if (ApiServer.text(request, "token").isEmpty()) { error(exchange, 401, "User token not found"); return; }
            if (account == null && kept != null) account = account(ApiServer.text(kept, "abhaAddress"));
            if (account != null && account.has("authenticated") && !account.get("authenticated").getAsBoolean()) { error(exchange, 401, "User token not found"); return; }
            if (account != null) reply = profile(account, requestId);
            else if (kept != null && kept.has("verified") && ApiServer.text(kept, "path").equals("/phr/abha/create/mobile/v3"))
                reply = ApiServer.fields("mobile", ApiServer.text(kept.getAsJsonObject("request"), "mobile"), "new", true, "requestId", requestId, "responseCode", 200);
            else { error(exchange, 404, "ABHA address not found"); return; }
        } else if (path.equals("/phr/abha/search/v3")) {
            if (account == null) { error(exchange, 404, "ABHA address not found"); return; }
            reply = ApiServer.fields("healthId", ApiServer.text(account, "abhaAddress"), "healthIdNumber", ApiServer.text(account, "healthIdNumber"),
                    "authMethods", authMethods(account), "name", fullName(account),
                    "mobile", ApiServer.text(account, "mobile"), "status", "ACTIVE", "responseCode", 200);
        } else if (path.equals("/phr/abha/card/v3")) {
            if (account == null) { error(exchange, 404, "ABHA address not found"); return; }
            if (account.has("authenticated") && !account.get("authenticated").getAsBoolean()) { error(exchange, 401, "User token not found"); return; }
            reply = ApiServer.fields("requestId", "", "message", java.util.Base64.getEncoder().encodeToString(card(account)), "responseCode", 200);
        } else {
            error(exchange, 404, "Not found: " + path);
            return;
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * PHR sign-in by mobile number: validate/v3 {mobile} sends an OTP; otp/v3 {requestId, otp} lists the ABHA
     * addresses held by that number (HealthIdDetail); select/v3 {requestId, healthIdNumber} picks one of them and
     * gives a token for its profile.
     */
    void phrMobile(HttpExchange exchange, String path, JsonObject request) throws IOException {
        String requestId = ApiServer.text(request, "requestId");
        JsonObject kept = requests.get(requestId);
        JsonObject reply;
        if (path.equals("/phr/mobile/validate/v3")) {
            String mobile = ApiServer.text(request, "mobile");
            if (!mobile.matches("\\d{10}")) { error(exchange, 400, "Invalid mobile number"); return; }
            reply = sendOtp(path, request, "OTP sent to mobile number ******" + mobile.substring(6));
        } else if (path.equals("/phr/mobile/validate/otp/v3")) {
            if (kept == null || !ApiServer.text(kept, "path").equals("/phr/mobile/validate/v3") || !otpGiven(requestId, ApiServer.text(request, "otp"))) {
                error(exchange, 400, "Invalid OTP");
                return;
            }
            com.google.gson.JsonArray healthIds = new com.google.gson.JsonArray();
            for (JsonObject a : abhaAccounts.values())
                if (ApiServer.text(a, "mobile").equals(ApiServer.text(kept.getAsJsonObject("request"), "mobile")))
                    healthIds.add(ApiServer.fields("healthId", ApiServer.text(a, "abhaAddress"), "healthIdNumber", ApiServer.text(a, "healthIdNumber"),
                            "name", fullName(a), "gender", ApiServer.text(a, "gender"),
                            "dateOfBirth", birthDate(a)));
            reply = ApiServer.fields("requestId", requestId, "healthIds", healthIds, "token", "standin-user-token-" + requestId,
                    "message", healthIds.size() + " ABHA address(es) found", "responseCode", 200);
        } else if (path.equals("/phr/mobile/validate/select/v3")) {
            JsonObject chosen = null;
            if (kept != null && kept.has("verified"))
                for (JsonObject a : abhaAccounts.values())
                    if (ApiServer.text(a, "healthIdNumber").equals(ApiServer.text(request, "healthIdNumber"))
                            && ApiServer.text(a, "mobile").equals(ApiServer.text(kept.getAsJsonObject("request"), "mobile"))) { chosen = a; break; }
            if (chosen == null) { error(exchange, 400, "Invalid requestId or healthIdNumber"); return; }
            kept.addProperty("abhaAddress", ApiServer.text(chosen, "abhaAddress"));
            reply = ApiServer.fields("requestId", requestId, "token", "standin-user-token-" + requestId, "message", "success", "responseCode", 200);
        } else {
            error(exchange, 404, "Not found: " + path);
            return;
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Care-context linking for an ABHA account: /abha/connect/patient connects a patient reference to the account;
     * /abha/link/demographic keeps whether the demographic sent matches the account (SUCCESS) for /request;
     * /hip/tornevia adds care contexts of a connected (or demographically matched) patient; /hip/tornevia/link sends
     * the account's mobile an OTP and /hip/tornevia/link/otp adds the care contexts once it is given. Each answers
     * LinkTorneviaResponse / AbhaConnectPatientResponse / validateAbhaAddressOtpResponse fields.
     */
    void link(HttpExchange exchange, String path, JsonObject request) throws IOException {
        JsonObject kept = requests.get(ApiServer.text(request, "requestId"));
        JsonObject account = account(ApiServer.text(path.endsWith("/otp") && kept != null ? kept.getAsJsonObject("request") : request, "abhaAddress"));
        if (account == null) {
            ApiServer.send(exchange, 404, "application/json; charset=utf-8", ApiServer.fields("requestId", ApiServer.text(request, "requestId"),
                    "message", "ABHA address not found", "error", ApiServer.fields("code", "404", "message", "ABHA address not found"),
                    "responseCode", 404).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!account.has("patients")) account.add("patients", new com.google.gson.JsonArray());
        if (!account.has("careContexts")) account.add("careContexts", new com.google.gson.JsonArray());
        com.google.gson.JsonArray patients = account.getAsJsonArray("patients");
        String requestId = "req-" + (nextId++);
        JsonObject reply;
        if (path.equals("/abha/connect/patient")) {
            patients.add(ApiServer.text(request, "patientReferenceNumber"));
            requests.put(requestId, ApiServer.fields("path", path, "request", request, "status", "SUCCESS"));
            reply = ApiServer.fields("requestId", requestId, "message", "Patient connected to " + ApiServer.text(account, "abhaAddress"), "responseCode", 200);
        } else if (path.equals("/abha/link/demographic")) {
            String name = fullName(account);
            boolean matched = ApiServer.text(request, "name").trim().equalsIgnoreCase(name)
                    && ApiServer.text(request, "gender").equalsIgnoreCase(ApiServer.text(account, "gender"))
                    && (ApiServer.text(request, "mobile").isEmpty() || ApiServer.text(request, "mobile").equals(ApiServer.text(account, "mobile")))
                    && (ApiServer.text(request, "year").isEmpty() || ApiServer.text(request, "year").equals(ApiServer.text(account, "yearOfBirth")));
            requests.put(requestId, ApiServer.fields("path", path, "request", request, "status", matched ? "SUCCESS" : "DEMOGRAPHICS_MISMATCH"));
            reply = ApiServer.fields("requestId", requestId, "message", "Demographic details received", "responseCode", 200);
        } else if (path.equals("/hip/tornevia")) {
            String patient = ApiServer.text(request, "patientReferenceNumber");
            boolean matched = kept != null && ApiServer.text(kept, "path").equals("/abha/link/demographic") && "SUCCESS".equals(ApiServer.text(kept, "status"));
            if (!matched && !patients.contains(new com.google.gson.JsonPrimitive(patient))) { error(exchange, 400, "Patient not linked"); return; }
            addCareContexts(account, request);
            requests.put(requestId, ApiServer.fields("path", path, "request", request, "status", "SUCCESS"));
            reply = ApiServer.fields("requestId", requestId, "message", "Care contexts linked", "responseCode", 200);
        } else if (path.equals("/hip/tornevia/link")) {
            reply = sendOtp(path, request, "OTP sent to " + ApiServer.text(account, "mobile"));
            requests.get(ApiServer.text(reply, "requestId")).addProperty("status", "PENDING");
        } else if (path.equals("/hip/tornevia/link/otp")) {
            if (kept == null || !ApiServer.text(kept, "path").equals("/hip/tornevia/link") || !otpGiven(ApiServer.text(request, "requestId"), ApiServer.text(request, "otp"))) {
                error(exchange, 400, "Invalid OTP");
                return;
            }
            addCareContexts(account, kept.getAsJsonObject("request"));
            kept.addProperty("status", "SUCCESS");
            reply = ApiServer.fields("requestId", ApiServer.text(request, "requestId"), "message", "OTP verified", "token",
                    "standin-user-token-" + ApiServer.text(request, "requestId"), "responseCode", 200);
        } else {
            error(exchange, 404, "Not found: " + path);
            return;
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Adds the request's torneViaList (referenceNumber, display) to the account's care contexts, with the patient reference. */
    static void addCareContexts(JsonObject account, JsonObject request) {
        com.google.gson.JsonElement list = request.get("torneViaList");
        if (list != null && list.isJsonArray())
            for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                JsonObject careContext = e.getAsJsonObject().deepCopy();
                careContext.addProperty("patientReference", ApiServer.text(request, "patientReferenceNumber"));
                account.getAsJsonArray("careContexts").add(careContext);
            }
    }

    /** Keeps the request under a new requestId (or the one it names) with a new six-digit OTP. */
    JsonObject sendOtp(String path, JsonObject request, String message) {
        String requestId = requests.containsKey(ApiServer.text(request, "requestId")) ? ApiServer.text(request, "requestId") : "req-" + (nextId++);
        JsonObject kept = requests.computeIfAbsent(requestId, k -> ApiServer.fields("path", path, "request", request));
        kept.add("request", request.has("aadhaar") || !kept.has("request") ? request : merged(kept.getAsJsonObject("request"), request));
        otps.put(requestId, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return ApiServer.fields("requestId", requestId, "message", message, "responseCode", 200);
    }

    static JsonObject merged(JsonObject a, JsonObject b) {
        JsonObject m = a.deepCopy();
        b.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return m;
    }

    static void error(HttpExchange exchange, int status, String message) throws IOException {
        ApiServer.send(exchange, status, "application/json; charset=utf-8",
                ApiServer.fields("message", message, "responseCode", status).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A 1000 x 620 PNG card: the account's ABHA number as bars on a coloured ground. */
    static byte[] card(JsonObject account) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1000, 620, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x1F4E8C));
        g.fillRect(0, 0, 1000, 620);
        g.setColor(java.awt.Color.WHITE);
        String number = ApiServer.text(account, "healthIdNumber").replace("-", "");
        for (int i = 0; i < number.length(); i++) g.fillRect(60 + i * 60, 400, 20, 20 + 10 * (number.charAt(i) - '0'));
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A size x size PNG (larger when the code needs it): the text's QR code, encoded with ZXing. */
    static byte[] qrCode(String text, int size) throws IOException {
        com.google.zxing.common.BitMatrix matrix;
        try {
            matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++)
            for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A dd/MM/yyyy date as the ISO date-time the gateway lists (yyyy-MM-ddT00:00:00). */
    static String iso(String ddMMyyyy) {
        String[] p = ddMMyyyy.split("/");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] + "T00:00:00" : ddMMyyyy;
    }
}
