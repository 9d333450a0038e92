package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for AWS S3 (s3.ap-south-1.amazonaws.com; app/util2/S3UploadTask, a/services/DownloadFileService,
 * the PDF, billing and video screens) for the real aws-android-sdk-s3 client: path-style PUT, GET,
 * HEAD and DELETE of objects (/bucket/key), kept in memory. It also answers the Cognito identity
 * calls of the SDK's CognitoCachingCredentialsProvider (GetId, GetCredentialsForIdentity) with
 * plain stand-in credentials. The SDK calls Cognito over HTTPS only, so that part also listens
 * with TLS, with a certificate for 127.0.0.1 made at start (keytool) that this JVM is told to trust.
 */
public class ObjectStore {

    /** The bucket the backend names (api_get_openid_token_for_aws, get_aws_keys) and the plain key pair this store hands out. */
    public static final String BUCKET = "standin-bucket", ACCESS_KEY = "STANDINACCESSKEY", SECRET_KEY = "standin-secret";

    HttpServer server;
    HttpsServer tlsServer;
    /** Object bodies by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Content types by "bucket/key". */
    public final Map<String, String> contentTypes = new ConcurrentHashMap<>();
    /** The Cognito targets asked for, in order. */
    public final List<String> cognitoCalls = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1 (port 0 = any free port); returns the S3 endpoint URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Starts the TLS listener for Cognito and makes it the default trust of HttpsURLConnection in
     * this JVM (port 0 = any free port). Returns "127.0.0.1:port" (the host name for the regions file).
     */
    public String startTls(int port) throws Exception {
        char[] password = "standin".toCharArray();
        File dir = Files.createTempDirectory("standin-tls").toFile();
        File keyStoreFile = new File(dir, "standin.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(), "-storepass", "standin",
                "-keypass", "standin").redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(context));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        return "127.0.0.1:" + tlsServer.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (tlsServer != null) tlsServer.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        if (target != null) {
            handleCognito(exchange, target);
            return;
        }
        String key = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String method = exchange.getRequestMethod();
        byte[] body = ApiServer.readBytes(exchange);
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (sha != null && sha.startsWith("STREAMING-")) body = decodeAwsChunked(body);
        if (method.equals("PUT")) {
            objects.put(key, body);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentTypes.put(key, type == null ? "application/octet-stream" : type);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ApiServer.send(exchange, 200, "application/xml", new byte[0]);
        } else if (method.equals("DELETE")) {
            objects.remove(key);
            ApiServer.send(exchange, 204, "application/xml", new byte[0]);
        } else if (!objects.containsKey(key)) {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><Key>"
                    + key + "</Key></Error>";
            ApiServer.send(exchange, 404, "application/xml", method.equals("HEAD") ? new byte[0] : error.getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] data = objects.get(key);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Type", contentTypes.get(key));
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            } else {
                ApiServer.send(exchange, 200, contentTypes.get(key), data);
            }
        }
    }

    /** The aws-chunked body the SDK's S3 signer sends: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with size 0. */
    static byte[] decodeAwsChunked(byte[] in) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int lineEnd = i;
            while (lineEnd + 1 < in.length && !(in[lineEnd] == '\r' && in[lineEnd + 1] == '\n')) lineEnd++;
            String header = new String(in, i, lineEnd - i, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, lineEnd + 2, size);
            i = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** AWSCognitoIdentityService.GetId and GetCredentialsForIdentity (JSON 1.1). */
    void handleCognito(HttpExchange exchange, String target) throws IOException {
        String body = ApiServer.readBody(exchange);
        cognitoCalls.add(target);
        String identityId = ApiServer.text(com.google.gson.JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject(), "IdentityId");
        if (identityId.isEmpty()) identityId = "ap-south-1:standin-identity";
        String reply;
        if (target.endsWith("GetCredentialsForIdentity")) {
            long expiration = System.currentTimeMillis() / 1000 + 3600;
            reply = "{\"IdentityId\":\"" + identityId + "\",\"Credentials\":{\"AccessKeyId\":\"" + ACCESS_KEY + "\","
                    + "\"SecretKey\":\"" + SECRET_KEY + "\",\"SessionToken\":\"standin-session\",\"Expiration\":" + expiration + "}}";
        } else {
            reply = "{\"IdentityId\":\"" + identityId + "\"}";
        }
        ApiServer.send(exchange, 200, "application/x-amz-json-1.1", reply.getBytes(StandardCharsets.UTF_8));
    }
}
