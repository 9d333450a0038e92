/*
 * Bundles a patient response model with the first name, last name, initial, email and mobile
 * number in one object. The constructor fills all six fields. Each field also has an m-prefixed
 * getter and setter, so a receiver can read any of them or replace it later.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment.model;

import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;

public class PatientCreateEvent {

    /**
     * Stored by reference, so changes made to the passed model afterwards are visible through
     * getmPatientModel.
     */
    private AddEditPatientResponseModel mPatientModel;
    private String mFirstName, mLastName, mInitial;
    private String mEmail, mMobileNumber;

    /**
     * Takes every argument as given, with no null or format checks. A null argument makes the
     * matching getter return null.
     */
    public PatientCreateEvent(AddEditPatientResponseModel mPatientModel, String mFirstName, String mLastName, String mInitial, String mEmail, String mMobileNumber) {
        this.mPatientModel = mPatientModel;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
        this.mInitial = mInitial;
        this.mEmail = mEmail;
        this.mMobileNumber = mMobileNumber;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmInitial() {
        return mInitial;
    }

    public String getmLastName() {
        return mLastName;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public AddEditPatientResponseModel getmPatientModel() {
        return mPatientModel;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setmInitial(String mInitial) {
        this.mInitial = mInitial;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public void setmPatientModel(AddEditPatientResponseModel mPatientModel) {
        this.mPatientModel = mPatientModel;
    }
}
