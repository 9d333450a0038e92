/*
 * Mutable pair of header name and id. The constructor takes the name first, then the id, and
 * checks neither value.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class HeaderBean
{
    String Name;
    String Id;

    public HeaderBean(String name, String id) {
        Name = name;
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

}
