/*
 * Holds a provider id and name set by the constructor. The fields are public and non-final, so
 * other code can also read or reassign them directly.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class ProviderNameModel
{
    public String Id,Name;

    public ProviderNameModel(String id, String name) {
        Id = id;
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
