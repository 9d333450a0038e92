/*
 * Request body for adding a vaccine record. It extends RequestBaseModel with seven public strings:
 * vaccine id and name, age-group id, given-on date, mode, remarks and user id. No field has a
 * default, so any field left unset stays null; values can be assigned directly or through the
 * setters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestAddVaccineModel extends RequestBaseModel {
    public String VaccineId;
    public String VaccineName;

    public String getAgeGroupId() {
        return AgeGroupId;
    }

    public String getGivenOn() {
        return GivenOn;
    }

    public String getMode() {
        return Mode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVaccineId() {
        return VaccineId;
    }

    public String getVaccineName() {
        return VaccineName;
    }

    public void setAgeGroupId(String ageGroupId) {
        AgeGroupId = ageGroupId;
    }

    public void setGivenOn(String givenOn) {
        GivenOn = givenOn;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVaccineId(String vaccineId) {
        VaccineId = vaccineId;
    }

    public void setVaccineName(String vaccineName) {
        VaccineName = vaccineName;
    }

    /**
     * Declared below the accessors, which Java allows, since methods can use a field regardless of
     * where it appears in the source.
     */
    public String AgeGroupId;
    public String GivenOn;
    public String Mode;
    public String Remarks;
    public String UserId;
}
