package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the reports web page (reports.example, /Pages/MPage/MReport/Analysis.aspx, shown
 * in a WebView by a/activity/AnalysisReportActivity): a plain page that repeats the query it got.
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
        String page = "<html><head><title>Analysis</title></head><body><h1>Analysis report</h1><p>"
                + (lastQuery == null ? "" : lastQuery.replace("&", "&amp;").replace("<", "&lt;")) + "</p></body></html>";
        ApiServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
