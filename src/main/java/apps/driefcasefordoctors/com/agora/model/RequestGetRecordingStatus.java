package apps.driefcasefordoctors.com.agora.model;

/** Query call of Agora cloud recording; the query is a GET, so this body carries nothing. */
public class RequestGetRecordingStatus {
}
