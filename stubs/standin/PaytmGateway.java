package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Paytm gateway (securegw.paytm.in; a/Paytm/PaytmAPI: POST
 * theia/api/v1/initiateTransaction and order/status): every order is unpaid.
 */
public class PaytmGateway {

    HttpServer server;
    /** Everything the app sent: path and body. */
    public final List<String[]> received = new CopyOnWriteArrayList<>();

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
        received.add(new String[]{exchange.getRequestURI().getPath(), ApiServer.readBody(exchange)});
        String reply = "{\"body\":{\"resultInfo\":{\"resultStatus\":\"PENDING\",\"resultMsg\":\"unpaid\"},\"txnToken\":\"\"}}";
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }
}
