package apps.driefcasefordoctors.com.dialogs;

/**
 * The single user found after a search; its screens implement PataientDetailListener.
 */
public class UserFoundDialog {

    public interface PataientDetailListener {
        void onItemClick();
    }
}
