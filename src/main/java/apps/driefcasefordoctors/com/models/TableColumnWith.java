/*
 * Holds one column width as a float, which starts at zero until it is set.
 */
package apps.driefcasefordoctors.com.models;

public class TableColumnWith {

    public float with = 0;

    public float getWith() {
        return with;
    }

    public void setWith(float with) {
        this.with = with;
    }
}
