package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the log collector (logs.example, POST /print/app/log from app/util2/LogUploader):
 * keeps every line it receives, answers 200 with an empty body.
 */
public class LogCollector {

    HttpServer server;
    /** The log bodies received, in order. */
    public final List<String> lines = new CopyOnWriteArrayList<>();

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
        lines.add(ApiServer.readBody(exchange));
        ApiServer.send(exchange, 200, "text/plain; charset=utf-8", new byte[0]);
    }
}
