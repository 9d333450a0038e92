package apps.driefcasefordoctors.com.healthcard;

/**
 * One health type in HealthCardActivity's type spinner: its name and its HealthTypeId.
 */
public class OptionType {

    private final String type;
    private final String id;

    public OptionType(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
