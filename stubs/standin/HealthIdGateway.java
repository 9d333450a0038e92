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
 * consent requests raised for its abhaAddress; POST /phr/abha/card/v3 {abhaAddress} answers with
 * the card (a PNG, Base64, in message) of a kept ABHA account. A path with its own answer is one
 * more entry in the answers map.
 */
public class HealthIdGateway {

    HttpServer server;
    /** Everything the app sent: path and body. */
    public final List<String[]> received = new ArrayList<>();
    /** Requests kept by requestId (path and body). */
    public final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    /** Fixed answers by path, for paths that need their own reply. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** ABHA accounts by ABHA address (healthIdNumber, firstName, lastName, gender, mobile). */
    public final Map<String, JsonObject> abhaAccounts = new ConcurrentHashMap<>();
    private int nextId = 1;

    /** Keeps an ABHA account as the gateway holds it. */
    public void addAbhaAccount(String abhaAddress, String healthIdNumber, String firstName, String lastName, String gender, String mobile) {
        abhaAccounts.put(abhaAddress, ApiServer.fields("abhaAddress", abhaAddress, "healthIdNumber", healthIdNumber,
                "firstName", firstName, "lastName", lastName, "gender", gender, "mobile", mobile));
    }

    /** AbhaCardResponse: the account's card, drawn from what is kept for it, as a Base64 PNG in message. */
    JsonObject abhaCard(JsonObject request) throws IOException {
        JsonObject account = abhaAccounts.get(ApiServer.text(request, "abhaAddress"));
        if (account == null) return ApiServer.fields("requestId", "", "message", "ABHA address not found", "responseCode", 404);
        java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(1000, 600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = card.createGraphics();
        g.setColor(new java.awt.Color(0x1E, 0x3A, 0x8A));
        g.fillRect(0, 0, 1000, 600);
        g.setColor(java.awt.Color.WHITE);
        g.drawString(ApiServer.text(account, "firstName") + " " + ApiServer.text(account, "lastName"), 40, 100);
        g.drawString(ApiServer.text(account, "healthIdNumber"), 40, 140);
        g.drawString(ApiServer.text(account, "abhaAddress"), 40, 180);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(card, "png", png);
        return ApiServer.fields("requestId", "req-" + (nextId++), "message", java.util.Base64.getEncoder().encodeToString(png.toByteArray()), "responseCode", 200);
    }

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
        } else if (path.equals("/phr/abha/card/v3")) {
            reply = abhaCard(request);
        } else if (path.equals("/hiu/consent-request/list")) {
            // ConsentRequestListResponse: the consent requests raised for that ABHA address.
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (Map.Entry<String, JsonObject> e : requests.entrySet()) {
                JsonObject raised = e.getValue().getAsJsonObject("request");
                if (!ApiServer.text(e.getValue(), "path").equals("/hiu/consent-request/raise")
                        || !ApiServer.text(raised, "abhaAddress").equals(ApiServer.text(request, "abhaAddress"))) continue;
                items.add(ApiServer.fields("requestId", e.getKey(), "status", "REQUESTED", "patientId", ApiServer.text(raised, "abhaAddress"),
                        "dateFrom", iso(ApiServer.text(raised, "datefrom")), "dateTo", iso(ApiServer.text(raised, "dateto")),
                        "dateErase", iso(ApiServer.text(raised, "dateerase")), "created", ""));
            }
            reply = ApiServer.fields("responseCode", 200, "mesage", "success", "items", items);
        } else {
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("requestId", requestId, "message", "success", "responseCode", 200);
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A dd/MM/yyyy date as the ISO date-time the gateway lists (yyyy-MM-ddT00:00:00). */
    static String iso(String ddMMyyyy) {
        String[] p = ddMMyyyy.split("/");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] + "T00:00:00" : ddMMyyyy;
    }
}
