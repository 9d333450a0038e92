package apps.driefcasefordoctors.com.doctor.model;

/**
 * One doctor that an assistant can be linked to: an element of lstDoctorLinkage, also built from
 * the assistant_list table.
 */
public class DoctorLinkageModel {
    private String DoctorId;
    private String FirstName;
    private String LastName;
    private String Name;
    private boolean IsChecked;

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
