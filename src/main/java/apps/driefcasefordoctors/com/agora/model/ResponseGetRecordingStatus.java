/*
 * Gson fills it from the query reply: resourceId and sid at the top, then serverResponse.fileList
 * with one RecordingFile per file. Nothing is set from code, so missing keys leave null, false or
 * 0.
 */
package apps.driefcasefordoctors.com.agora.model;

import java.util.ArrayList;

/** Reply of the query call: the recorded files so far. */
public class ResponseGetRecordingStatus {
    private String resourceId;
    private String sid;
    private ServerResponse serverResponse;

    public String getResourceId() {
        return resourceId;
    }

    public String getSid() {
        return sid;
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public static class ServerResponse {
        private ArrayList<RecordingFile> fileList;

        /**
         * Null when the reply has no fileList, so a caller must check it before looping.
         */
        public ArrayList<RecordingFile> getFileList() {
            return fileList;
        }
    }

    public static class RecordingFile {
        private String filename;
        private String trackType;
        private String uid;
        private boolean mixedAllUser;
        private boolean isPlayable;
        /**
         * Primitive fields fall back to false or 0 when the key is missing, so a 0 here can also
         * mean the key was not sent.
         */
        private long sliceStartTime;

        public String getFilename() {
            return filename;
        }

        public String getTrackType() {
            return trackType;
        }

        public String getUid() {
            return uid;
        }

        public boolean getMixedAllUser() {
            return mixedAllUser;
        }

        /**
         * Gson reads the field, not the getter, so the JSON key is isPlayable despite the getter's
         * name.
         */
        public boolean getIsPlayable() {
            return isPlayable;
        }

        public long getSliceStartTime() {
            return sliceStartTime;
        }
    }
}
