package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

/**
 * The investigations of a prescription with the date they were advised on.
 */
public class Investigation implements Serializable {

    private String date;
    private Details[] details;

    public void setDate(String date) {
        this.date = date;
    }

    public Details[] getDetails() {
        return details;
    }

    public void setDetails(Details[] details) {
        this.details = details;
    }
}
