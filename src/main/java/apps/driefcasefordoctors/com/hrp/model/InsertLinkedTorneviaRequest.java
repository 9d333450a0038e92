/*
 * Request body linking a patient's ABHA address under a doctor, with a reference number and a
 * linked flag. Every string field starts as an empty string, so a request built with the
 * no-argument constructor holds empty strings, not null, for any field left unset.
 */
package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class InsertLinkedTorneviaRequest extends RequestBaseModel {
    public String MasterDoctorId="";


    public String PatientId="";

    public String ABHAAddress="";

    public String TorneViaReferenceNumber="";

    /**
     * False until setLinked is called; it is read through isLinked.
     */
    public boolean IsLinked;

    public String getABHAAddress() {
        return ABHAAddress;
    }

    public String getTorneViaReferenceNumber() {
        return TorneViaReferenceNumber;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public boolean isLinked() {
        return IsLinked;
    }

    public void setABHAAddress(String ABHAAddress) {
        this.ABHAAddress = ABHAAddress;
    }

    public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
        TorneViaReferenceNumber = torneViaReferenceNumber;
    }

    public void setLinked(boolean linked) {
        IsLinked = linked;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
