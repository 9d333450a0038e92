/*
 * Pairs a minute count with a time string; both are set in the constructor and can be changed
 * separately, and nothing keeps them in step.
 */
package apps.driefcasefordoctors.com.settings.model;

public class TimeDetailModel {
    int Minutes;
    String Time;

    public TimeDetailModel(int i, String str) {
        this.Minutes = i;
        this.Time = str;
    }

    public int getMinutes() {
        return this.Minutes;
    }

    public String getTime() {
        return this.Time;
    }

    public void setMinutes(int i) {
        this.Minutes = i;
    }

    public void setTime(String str) {
        this.Time = str;
    }
}
