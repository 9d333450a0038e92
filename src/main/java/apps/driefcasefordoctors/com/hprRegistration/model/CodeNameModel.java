package apps.driefcasefordoctors.com.hprRegistration.model;

/**
 * A code and the name shown for it in a spinner (state, district, report period, month, year).
 */
public class CodeNameModel {

    private String code;
    private String name;

    public CodeNameModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
