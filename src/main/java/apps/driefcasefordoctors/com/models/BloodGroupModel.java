package apps.driefcasefordoctors.com.models;

/**
 * One entry of the blood group spinner.
 */
public class BloodGroupModel {

    private String BloodGroup;

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }
}
