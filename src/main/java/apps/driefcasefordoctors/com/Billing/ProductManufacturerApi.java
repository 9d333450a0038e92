/*
 * Operations to load all manufacturers and to create or rename one.
 */
package apps.driefcasefordoctors.com.Billing;

public interface ProductManufacturerApi
{
    public void getManufacturerList();

    public void saveManufacturerData(String manufacturerId,String manufacturerName);
}
