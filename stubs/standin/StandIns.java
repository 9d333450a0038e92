package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts every stand-in server on 127.0.0.1 (free ports) and points the app's host settings at
 * them (system properties named in the README; each defaults to the host literal in the code).
 * The AWS SDK's own regions setting (com.amazonaws.regions.RegionUtils.fileOverride) sends its
 * Cognito, STS and S3 calls for ap-south-1 to the object store.
 */
public class StandIns {

    public final ApiServer api;
    public final HealthIdGateway gateway = new HealthIdGateway();
    public final ObjectStore objectStore = new ObjectStore();
    public final LogCollector logs = new LogCollector();
    public final ReportsPage reports = new ReportsPage();
    public final PaytmGateway paytm = new PaytmGateway();
    public final CloudRecording recording = new CloudRecording();

    public StandIns() throws Exception {
        api = new ApiServer();
    }

    /** Starts all stand-ins and sets the settings; returns this. */
    public StandIns start() throws Exception {
        DeviceKeyStore.install();
        String apiUrl = keep("api", api.start(port("api")));
        System.setProperty("driefcase.api.host", apiUrl);
        System.setProperty("driefcase.functions.host", apiUrl);
        System.setProperty("driefcase.certs.url", apiUrl + "v0/certs");
        String gatewayUrl = keep("gateway", gateway.start(port("gateway")));
        System.setProperty("driefcase.records.host", gatewayUrl);
        System.setProperty("driefcase.phr.host", gatewayUrl);
        System.setProperty("driefcase.records-service.host", gatewayUrl);
        String s3Url = keep("s3", objectStore.start(port("s3")));
        System.setProperty("driefcase.s3.endpoint", s3Url.substring(0, s3Url.length() - 1));
        gateway.api = api;
        gateway.objectStoreUrl = s3Url;
        String cognitoHost = keep("tls", objectStore.startTls(port("tls")));
        String s3Host = s3Url.substring("http://".length(), s3Url.length() - 1);
        File regions = Files.createTempFile("standin-regions", ".xml").toFile();
        Files.write(regions.toPath(), ("<XML><Regions><Region><Name>ap-south-1</Name><Domain>amazonaws.com</Domain>"
                + endpoint("cognito-identity", cognitoHost) + endpoint("sts", cognitoHost) + endpoint("s3", s3Host)
                + "</Region></Regions></XML>").getBytes(StandardCharsets.UTF_8));
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.getPath());
        System.setProperty("driefcase.logs.url", keep("logs", logs.start(port("logs"))) + "print/app/log");
        System.setProperty("driefcase.reports.url", keep("reports", reports.start(port("reports"))) + "Pages/MPage/MReport/Analysis.aspx?");
        System.setProperty("driefcase.paytm.host", keep("paytm", paytm.start(port("paytm"))));
        System.setProperty("driefcase.agora.host", keep("recording", recording.start(port("recording"))));
        return this;
    }

    /**
     * The port each server got at its first start in this JVM. The app keeps some hosts in static
     * fields (and the AWS SDK its regions file), so later starts, in later test classes, reuse them.
     */
    static final Map<String, Integer> PORTS = new HashMap<>();

    static int port(String name) {
        return PORTS.getOrDefault(name, 0);
    }

    static String keep(String name, String url) {
        Matcher m = Pattern.compile(":(\\d+)/?$").matcher(url);
        if (m.find()) PORTS.put(name, Integer.parseInt(m.group(1)));
        return url;
    }

    static String endpoint(String service, String host) {
        return "<Endpoint><ServiceName>" + service + "</ServiceName><Http>true</Http><Https>true</Https><Hostname>"
                + host + "</Hostname></Endpoint>";
    }

    public void stop() {
        api.stop();
        gateway.stop();
        objectStore.stop();
        logs.stop();
        reports.stop();
        paytm.stop();
        recording.stop();
    }

    /** Runs the stand-ins alone until the process ends, printing the settings to pass on. */
    public static void main(String[] args) throws Exception {
        new StandIns().start();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("driefcase.") || name.startsWith("com.amazonaws.")) {
                System.out.println("-D" + name + "=" + System.getProperty(name));
            }
        }
        Thread.currentThread().join();
    }
}
