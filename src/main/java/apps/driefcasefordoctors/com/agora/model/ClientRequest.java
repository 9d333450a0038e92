package apps.driefcasefordoctors.com.agora.model;

/** clientRequest of the Agora cloud-recording acquire call; AgoraAPIImpl sends it empty. */
public class ClientRequest {
}
