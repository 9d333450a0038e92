/*
 * Request model naming a doctor and a record, by id and by reference number, all as strings. The
 * getters and setters read and write the public fields directly.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Carries both TorneViaId and TorneViaReferenceNumber. Each starts empty, and nothing here
 * requires either to be set.
 */
public class TorneviaLinkStatusRequest extends RequestBaseModel {
    /**
     * MasterDoctorId also starts empty. The getters return whatever was last assigned, with no
     * validation.
     */
    public String MasterDoctorId = "";
    public String TorneViaId = "";
    public String TorneViaReferenceNumber = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getTorneViaId() {
        return TorneViaId;
    }

    public void setTorneViaId(String torneViaId) {
        TorneViaId = torneViaId;
    }

    public String getTorneViaReferenceNumber() {
        return TorneViaReferenceNumber;
    }

    public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
        TorneViaReferenceNumber = torneViaReferenceNumber;
    }
}
