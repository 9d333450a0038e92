package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the video service's cloud-recording REST API (host api.agora.io, setting
 * driefcase.agora.host; agora/api/RetrofitAPIHelper): under /v1/apps/{appid}/cloud_recording/,
 * POST acquire gives a resourceId; POST resourceid/{rid}/mode/{mode}/start gives a sid and keeps
 * the recording (channel, uid, storage settings the app sends); GET .../sid/{sid}/mode/{mode}/query
 * and POST .../stop answer from what is kept, the stop with serverResponse.fileList (one file name
 * in mix mode, under the storage config's fileNamePrefix). Field names are those of
 * ResponseGetResourceId, ResponseStartRecording, ResponseGetRecordingStatus and ResponseStopRecording.
 */
public class CloudRecording {

    HttpServer server;
    /** Acquired resources by resourceId: the acquire body. */
    public final Map<String, JsonObject> resources = new ConcurrentHashMap<>();
    /** Recordings by sid: cname, uid, resourceId, the start request's clientRequest, stopped. */
    public final Map<String, JsonObject> recordings = new ConcurrentHashMap<>();
    private int nextId = 1;

    /** Listens on 127.0.0.1 (port 0 = any free port); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/apps/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String body = ApiServer.readBody(exchange);
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String last = path[path.length - 1];
        JsonObject reply;
        int status = 200;
        if (last.equals("acquire")) {
            String resourceId = "resource-" + (nextId++);
            resources.put(resourceId, request);
            reply = ApiServer.fields("cname", ApiServer.text(request, "cname"), "uid", ApiServer.text(request, "uid"), "resourceId", resourceId);
        } else if (last.equals("start") && resources.containsKey(path[6])) {
            String sid = "sid-" + (nextId++);
            recordings.put(sid, ApiServer.fields("cname", ApiServer.text(request, "cname"), "uid", ApiServer.text(request, "uid"),
                    "resourceId", path[6], "clientRequest", request.get("clientRequest"), "stopped", false));
            reply = ApiServer.fields("cname", ApiServer.text(request, "cname"), "uid", ApiServer.text(request, "uid"),
                    "resourceId", path[6], "sid", sid);
        } else if ((last.equals("query") || last.equals("stop")) && recordings.containsKey(path[8])) {
            JsonObject recording = recordings.get(path[8]);
            String file = fileName(recording, path[8]);
            if (last.equals("stop")) recording.addProperty("stopped", true);
            JsonObject serverResponse = last.equals("stop")
                    ? ApiServer.fields("fileList", file, "uploadingStatus", "uploaded")
                    : ApiServer.fields("status", 5, "fileList", new com.google.gson.JsonArray(), "sliceStartTime", System.currentTimeMillis());
            reply = ApiServer.fields("resourceId", path[6], "sid", path[8], "serverResponse", serverResponse);
        } else {
            status = 404;
            reply = ApiServer.fields("code", 404, "reason", "unknown resource");
        }
        ApiServer.send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The recorded file: fileNamePrefix parts joined by "/", then sid_cname.m3u8. */
    static String fileName(JsonObject recording, String sid) {
        StringBuilder name = new StringBuilder();
        JsonObject clientRequest = recording.get("clientRequest").isJsonObject() ? recording.getAsJsonObject("clientRequest") : new JsonObject();
        JsonObject storage = clientRequest.has("storageConfig") ? clientRequest.getAsJsonObject("storageConfig") : new JsonObject();
        if (storage.has("fileNamePrefix"))
            storage.getAsJsonArray("fileNamePrefix").forEach(p -> name.append(p.getAsString()).append('/'));
        return name + sid + "_" + ApiServer.text(recording, "cname") + ".m3u8";
    }
}
