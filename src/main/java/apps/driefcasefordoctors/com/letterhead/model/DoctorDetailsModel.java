/*
 * Holds three boolean flags, IsEmail, IsMobile and IsTitle, plus a Title string, all set in the
 * constructor and each changeable through a setter.
 */
package apps.driefcasefordoctors.com.letterhead.model;

public class DoctorDetailsModel {
    boolean IsEmail, IsMobile,IsTitle;
    String Title;

    public DoctorDetailsModel(boolean IsEmail, boolean IsMobile, boolean IsTitle, String Title) {
        this.IsEmail = IsEmail;
        this.IsMobile = IsMobile;
        this.IsTitle = IsTitle;
        this.Title = Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * This overload sets the IsTitle flag, not Title; Java picks it for a boolean argument, while
     * a String argument goes to the overload above.
     */
    public void setTitle(boolean title) {
        IsTitle = title;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isEmail() {
        return IsEmail;
    }

    public boolean isMobile() {
        return IsMobile;
    }

    public boolean isTitle() {
        return IsTitle;
    }

    public void setEmail(boolean email) {
        IsEmail = email;
    }

    public void setMobile(boolean mobile) {
        IsMobile = mobile;
    }
}
