package apps.driefcasefordoctors.com.models;

/**
 * One remote log line as LogHandler sends it: log group, stream and message, serialised by Gson.
 */
public class PrintLogModel {
    public String group;
    public String stream;
    public String msg;
}
