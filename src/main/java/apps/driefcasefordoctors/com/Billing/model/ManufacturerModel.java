/*
 * Holds one manufacturer as an id and a name, both strings. The only constructor sets them
 * together, and the accessors read or replace them.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class ManufacturerModel
{
    public ManufacturerModel(String manufacturerId, String manufacturerName) {
        ManufacturerId = manufacturerId;
        ManufacturerName = manufacturerName;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public String getManufacturerName() {
        return ManufacturerName;
    }

    public void setManufacturerId(String manufacturerId) {
        ManufacturerId = manufacturerId;
    }

    public void setManufacturerName(String manufacturerName) {
        ManufacturerName = manufacturerName;
    }

    /**
     * Package-private with no initializer; only the constructor and the setters assign these.
     */
    String ManufacturerId;
    String ManufacturerName;

}
