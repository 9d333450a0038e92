/*
 * Holds one healthId string, empty by default, with a plain getter and setter.
 */
package apps.driefcasefordoctors.com.models;

public class CheckHealthIdExists {
    public String healthId = "";

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }
}
