/*
 * Request body carrying a letterhead id and a master doctor id on top of the shared
 * RequestBaseModel fields; both are plain strings, unchecked, and null until their setters are
 * called.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetLetterHeadRequestModel extends RequestBaseModel
{
    private String LetterheadId;

    private String MasterDoctorId;

    public String getLetterheadId() {
        return this.LetterheadId;
    }

    public String getMasterDoctorId() {
        return this.MasterDoctorId;
    }

    public void setLetterheadId(String letterheadId) {
        this.LetterheadId = letterheadId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        this.MasterDoctorId = masterDoctorId;
    }
}
