package apps.driefcasefordoctors.com.agora.model;

/** Transcoding settings of the start call; AgoraAPIImpl creates one and sets nothing. */
public class TranscodingConfiguration {
}
