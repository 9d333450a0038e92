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
 * {requestId} answers with the state kept for that id. A path with its own answer is one more
 * entry in the answers map.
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
        } else {
            String requestId = "req-" + (nextId++);
            requests.put(requestId, ApiServer.fields("path", path, "request", request));
            reply = ApiServer.fields("requestId", requestId, "message", "success", "responseCode", 200);
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
