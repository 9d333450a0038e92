/*
 * Request whose only field of its own is a LastCheckedDtm string, stored and returned unchanged,
 * null included.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class TimeLenghtSlotRequestModel extends RequestBaseModel {
    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    private String LastCheckedDtm;
}
