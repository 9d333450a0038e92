package apps.driefcasefordoctors.com.dashboard.model;

/**
 * One entry of the navigation drawer: its icon (a drawable id) and title.
 */
public class DrawerMenu {

    private int menuIcon;
    private String menuTitle;

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }
}
