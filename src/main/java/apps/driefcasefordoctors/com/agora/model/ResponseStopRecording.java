package apps.driefcasefordoctors.com.agora.model;

/** Reply of the stop call; in mix mode fileList is one string. */
public class ResponseStopRecording {
    private ServerResponse serverResponse;

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public static class ServerResponse {
        private String fileList;

        public String getFileList() {
            return fileList;
        }
    }
}
