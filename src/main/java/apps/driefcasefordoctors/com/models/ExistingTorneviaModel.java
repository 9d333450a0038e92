package apps.driefcasefordoctors.com.models;

/**
 * Has the same three fields as ExistingTorneviaResponseModel's ExistingTorneviaDetail but is
 * a separate type, so neither can be assigned to the other. All three start as "".
 */
public class ExistingTorneviaModel {

    public String TorneViaId = "";
    public String TorneViaReferenceNumber = "";
    public String TorneViaDisplay = "";

    public String getTorneViaDisplay() {
        return TorneViaDisplay;
    }

    public String getTorneViaId() {
        return TorneViaId;
    }

    public String getTorneViaReferenceNumber() {
        return TorneViaReferenceNumber;
    }

    public void setTorneViaDisplay(String torneViaDisplay) {
        TorneViaDisplay = torneViaDisplay;
    }

    public void setTorneViaId(String torneViaId) {
        TorneViaId = torneViaId;
    }

    public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
        TorneViaReferenceNumber = torneViaReferenceNumber;
    }
}
