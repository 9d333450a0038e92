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
 * phr.example, api.records-service.example; apps/driefcasefordoctors/com/hrp/api/*,
 * hrp/repository/*): the same absolute paths on one loopback port.
 * POST /auth/login gives an access token. Every other POST is kept under a new requestId and
 * answered with it (LinkTorneviaResponse: requestId, message, responseCode); POST /request
 * {requestId} answers with the state kept for that id; POST /hiu/consent-request/list lists the
 * consent requests raised for its abhaAddress (REQUESTED until grant); POST /hiu/consent-request/detail/document
 * {requestId} answers with the documents a granted consent shares. A path with its own answer is one more
 * entry in the answers map.
 * ABHA enrolment (phr/abha/create/aadhaar...): an Aadhaar number found in residents gets an OTP
 * (kept in otps by requestId, as the SMS the resident would read), the OTP gives the resident's
 * profile with a new ABHA number, then the mobile number is checked the same way. ABHA card
 * (phr/abha/card/v3 {abhaAddress}): the card (a PNG, Base64, in message) of a kept ABHA account;
 * an account marked authenticated false answers "User token not found" until it is authenticated
 * (search, validate/mobile, OTP).
 */
public class HealthIdGateway {

    HttpServer server;
    /** Everything the app sent: path and body. */
    public final List<String[]> received = new ArrayList<>();
    /** Requests kept by requestId (path and body). */
    public final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    /** Fixed answers by path, for paths that need their own reply. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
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
        if (answers.containsKey(path)) {
            ApiServer.send(exchange, 200, "application/json; charset=utf-8", answers.get(path).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.startsWith("/phr/abha/")) {
            abha(exchange, path, request);
            return;
        } else if (path.equals("/auth/login")) {
            // UserAuthTokenResponse
            reply = ApiServer.fields("access_token", "standin-access-token", "expires_in", 1800,
                    "createdTime", String.valueOf(System.currentTimeMillis()), "errorCode", 0, "ErrorMessage", "");
        } else if (path.equals("/request")) {
            JsonObject kept = requests.get(ApiServer.text(request, "requestId"));
            reply = kept == null
                    ? ApiServer.fields("requestId", ApiServer.text(request, "requestId"), "message", "unknown request", "responseCode", 404)
                    : ApiServer.fields("requestId", ApiServer.text(request, "requestId"), "message", "success", "responseCode", 200,
                            "path", kept.get("path"), "request", kept.get("request"));
        } else if (path.equals("/addaccountdeleterequest")) {
            // DeleteAccountResponse: IsError, ErrorCode, Message, Result.{ErrorCode, ErrorMessage}; the request is kept.
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("IsError", false, "ErrorCode", 0, "Message", "Success",
                    "Result", ApiServer.fields("ErrorCode", 0, "ErrorMessage", ""));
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
        } else if (path.equals("/hiu/consent-request/detail/document")) {
            reply = consentDocuments(ApiServer.text(request, "requestId"));
        } else {
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("requestId", requestId, "message", "success", "responseCode", 200);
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
                            "documentpath", objectStoreUrl + "standin-bucket/" + ApiServer.text(patient, "MasterDoctorId") + "/" + ApiServer.text(d, "PatientId") + "/" + name,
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

    /** The ABHA enrolment, search, authentication and card paths; errors are non-2xx with a message. */
    void abha(HttpExchange exchange, String path, JsonObject request) throws IOException {
        String requestId = ApiServer.text(request, "requestId");
        JsonObject kept = requests.get(requestId);
        JsonObject account = abhaAccounts.get(ApiServer.text(request, "abhaAddress"));
        JsonObject reply;
        if (path.equals("/phr/abha/create/aadhaar/v3")) {
            JsonObject resident = residents.get(ApiServer.text(request, "aadhaar"));
            if (resident == null) { error(exchange, 400, "Invalid Aadhaar number"); return; }
            reply = sendOtp(path, request, "OTP sent to the mobile number linked with Aadhaar");
        } else if (path.equals("/phr/abha/create/aadhaar/mobilecheck/v3") || path.equals("/phr/abha/validate/mobile/v3")
                || path.equals("/phr/abha/create/mobile/v3")) {
            if (path.endsWith("mobilecheck/v3") && (kept == null || !kept.has("profile"))) { error(exchange, 400, "Aadhaar not verified"); return; }
            if (path.startsWith("/phr/abha/validate/") && account == null) { error(exchange, 404, "ABHA address not found"); return; }
            reply = sendOtp(path, request, "OTP sent to " + ApiServer.text(account == null ? request : account, "mobile"));
        } else if (path.endsWith("/otp/v3")) {
            if (kept == null || !ApiServer.text(request, "otp").equals(otps.get(requestId))) { error(exchange, 400, "Invalid OTP"); return; }
            otps.remove(requestId);
            reply = ApiServer.fields("requestId", requestId, "message", "OTP verified", "token", "standin-user-token-" + requestId, "responseCode", 200);
            JsonObject first = kept.getAsJsonObject("request");
            if (path.equals("/phr/abha/create/aadhaar/otp/v3")) {
                // The resident's demographic with a new ABHA number.
                JsonObject profile = residents.get(ApiServer.text(first, "aadhaar")).deepCopy();
                profile.addProperty("healthIdNumber", String.format("91-%04d-%04d-%04d", nextId, nextId * 7 % 10000, nextId * 13 % 10000));
                profile.addProperty("healthIdAddress", "");
                kept.add("profile", profile);
                reply.add("profile", profile);
            } else if (path.equals("/phr/abha/create/aadhaar/mobile/otp/v3")) {
                kept.getAsJsonObject("profile").addProperty("phone", ApiServer.text(first, "mobile"));
            } else if (path.equals("/phr/abha/validate/mobile/otp/v3")) {
                abhaAccounts.get(ApiServer.text(first, "abhaAddress")).addProperty("authenticated", true);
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
        } else if (path.equals("/phr/abha/create/aadhaar/detail/v3")) {
            // The verified enrolment becomes an ABHA account under the chosen address.
            String address = ApiServer.text(request, "abhaAddress");
            if (kept == null || !kept.has("profile")) { error(exchange, 400, "Invalid requestId"); return; }
            if (abhaAccounts.containsKey(address)) { error(exchange, 409, "ABHA address already exists"); return; }
            JsonObject profile = kept.getAsJsonObject("profile");
            String[] name = ApiServer.text(profile, "name").split(" ", 2);
            addAbhaAccount(address, ApiServer.text(profile, "healthIdNumber"), name[0], name.length > 1 ? name[1] : "",
                    ApiServer.text(profile, "gender"), ApiServer.text(profile, "phone"));
            reply = ApiServer.fields("requestId", requestId, "message", "ABHA address created", "responseCode", 200);
        } else if (path.equals("/phr/abha/search/v3")) {
            if (account == null) { error(exchange, 404, "ABHA address not found"); return; }
            com.google.gson.JsonArray modes = new com.google.gson.JsonArray();
            modes.add("MOBILE_OTP");
            reply = ApiServer.fields("healthId", ApiServer.text(request, "abhaAddress"), "healthIdNumber", ApiServer.text(account, "healthIdNumber"),
                    "authMethods", modes, "name", (ApiServer.text(account, "firstName") + " " + ApiServer.text(account, "lastName")).trim(), "status", "ACTIVE", "responseCode", 200);
        } else if (path.equals("/phr/abha/card/v3")) {
            if (account == null) { error(exchange, 404, "ABHA address not found"); return; }
            if (account.has("authenticated") && !account.get("authenticated").getAsBoolean()) { error(exchange, 401, "User token not found"); return; }
            reply = ApiServer.fields("requestId", "", "message", java.util.Base64.getEncoder().encodeToString(card(account)), "responseCode", 200);
        } else {
            String id = "req-" + (nextId++);
            requests.put(id, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("requestId", id, "message", "success", "responseCode", 200);
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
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

    /** A dd/MM/yyyy date as the ISO date-time the gateway lists (yyyy-MM-ddT00:00:00). */
    static String iso(String ddMMyyyy) {
        String[] p = ddMMyyyy.split("/");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] + "T00:00:00" : ddMMyyyy;
    }
}
