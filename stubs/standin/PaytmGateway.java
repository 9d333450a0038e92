package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Paytm gateway (securegw.paytm.in; a/Paytm/PaytmAPI: POST
 * theia/api/v1/initiateTransaction and order/status): every order is unpaid (order/status answers
 * STATUS PENDING with the request's MID and ORDERID).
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
        String path = exchange.getRequestURI().getPath();
        String body = ApiServer.readBody(exchange);
        received.add(new String[]{path, body});
        String reply = "{\"body\":{\"resultInfo\":{\"resultStatus\":\"PENDING\",\"resultMsg\":\"unpaid\"},\"txnToken\":\"\"}}";
        if (path.endsWith("order/status")) {
            // ResponseTransactionStatus of the order asked for (RequestTransactionStatus MID, ORDERID).
            JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            reply = ApiServer.fields("MID", ApiServer.text(request, "MID"), "ORDERID", ApiServer.text(request, "ORDERID"),
                    "STATUS", "PENDING", "RESPCODE", "402", "RESPMSG", "unpaid", "TXNAMOUNT", "", "TXNID", "").toString();
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }
}
