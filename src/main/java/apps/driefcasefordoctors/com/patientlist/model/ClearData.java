/*
 * Holds one boolean flag, false by default, read and written only through its accessor pair.
 */
package apps.driefcasefordoctors.com.patientlist.model;

public class ClearData {
    private boolean clearData;

    public boolean isClearData() {
        return clearData;
    }

    public void setClearData(boolean clearData) {
        this.clearData = clearData;
    }
}
