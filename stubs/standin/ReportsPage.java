package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the reports web page (reports.example, /Pages/MPage/MReport/Analysis.aspx, shown
 * in a WebView by a/activity/AnalysisReportActivity): a plain page with the analysis figures of the doctor whose id
 * the query carries (get_encrypt_data's URL-safe Base64 label "DoctorId" and value), counted by the backend stand-in.
 */
public class ReportsPage {

    HttpServer server;
    /** The last query string asked for. */
    public volatile String lastQuery;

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

    void handle(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        StringBuilder rows = new StringBuilder();
        for (String pair : lastQuery == null ? new String[0] : lastQuery.split("&")) {
            String[] p = pair.split("=", 2);
            if (p.length < 2 || !"DoctorId".equals(decoded(p[0]))) continue;
            String doctorId = decoded(p[1]);
            rows.append("<h2>").append(doctorId.replace("<", "&lt;")).append("</h2><table>");
            for (java.util.Map.Entry<String, Integer> row : ReportCommands.current().figures(doctorId, null, null).entrySet())
                rows.append("<tr><td>").append(row.getKey()).append("</td><td>").append(row.getValue()).append("</td></tr>");
            rows.append("</table>");
        }
        String page = "<html><head><title>Analysis</title></head><body><h1>Analysis report</h1>" + rows + "</body></html>";
        ApiServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String decoded(String urlSafeBase64) {
        return new String(java.util.Base64.getUrlDecoder().decode(urlSafeBase64), StandardCharsets.UTF_8);
    }
}
