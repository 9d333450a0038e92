/*
 * Response model with four strings, Status, Value, Key and Server, each starting empty. It does
 * not extend ResponseBaseModel and has no nested Result wrapper, so callers read the fields
 * directly.
 */
package apps.driefcasefordoctors.com.models;

public class AwsKeysResponse {
    public String Status = "";
    public String Value  = "";
    public String Key  = "";
    public String Server    = "";

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }
}
