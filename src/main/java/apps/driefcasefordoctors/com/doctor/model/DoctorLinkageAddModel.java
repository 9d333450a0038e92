/*
 * One entry of AddDoctorAssistantRequestModel's DoctorAssistantIdList: an assistant id and whether
 * it is checked, with IsChecked false until setChecked(true) is called.
 */
package apps.driefcasefordoctors.com.doctor.model;

public class DoctorLinkageAddModel {
    private boolean IsChecked;
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }
}
