/*
 * Holds one patient as an id, first and last name and a deleted flag. The constructor fixes all
 * four, since only the selection flag has a setter.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class PatientModel {
    String PatientId;
    String FirstName;
    String LastName;
    boolean isDeleted;
    /**
     * Starts false and is the only field with a setter, so it is the one value that can change
     * after construction.
     */
    boolean isSelected = false ;
    public PatientModel(String patientId, String firstName, String lastName, boolean isdeleted) {
        PatientId = patientId;
        FirstName = firstName;
        LastName  = lastName ;
        isDeleted = isdeleted ;

    }



    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPatientId() {
        return PatientId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
