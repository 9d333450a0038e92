package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        String apiUrl = api.start(0);
        System.setProperty("driefcase.api.host", apiUrl);
        System.setProperty("driefcase.functions.host", apiUrl);
        System.setProperty("driefcase.certs.url", apiUrl + "v0/certs");
        String gatewayUrl = gateway.start(0);
        System.setProperty("driefcase.records.host", gatewayUrl);
        System.setProperty("driefcase.phr.host", gatewayUrl);
        System.setProperty("driefcase.records-service.host", gatewayUrl);
        String s3Url = objectStore.start(0);
        System.setProperty("driefcase.s3.endpoint", s3Url.substring(0, s3Url.length() - 1));
        String cognitoHost = objectStore.startTls();
        String s3Host = s3Url.substring("http://".length(), s3Url.length() - 1);
        File regions = Files.createTempFile("standin-regions", ".xml").toFile();
        Files.write(regions.toPath(), ("<XML><Regions><Region><Name>ap-south-1</Name><Domain>amazonaws.com</Domain>"
                + endpoint("cognito-identity", cognitoHost) + endpoint("sts", cognitoHost) + endpoint("s3", s3Host)
                + "</Region></Regions></XML>").getBytes(StandardCharsets.UTF_8));
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.getPath());
        System.setProperty("driefcase.logs.url", logs.start(0) + "print/app/log");
        System.setProperty("driefcase.reports.url", reports.start(0) + "Pages/MPage/MReport/Analysis.aspx?");
        System.setProperty("driefcase.paytm.host", paytm.start(0));
        System.setProperty("driefcase.agora.host", recording.start(0));
        return this;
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
