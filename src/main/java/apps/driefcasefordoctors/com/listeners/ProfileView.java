package apps.driefcasefordoctors.com.listeners;

/**
 * Profile photo actions of the doctor edit screens.
 */
public interface ProfileView {

    void onPickImageRequested();

    void onPermissionDenied();
}
