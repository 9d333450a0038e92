/*
 * Declares calls to load services, load service providers for an id, and insert a service
 * provider.
 */
package apps.driefcasefordoctors.com.Billing;

public interface ServiceProviderApi
{
    public void getServiceList();

    public void getServiceProviderList(String id);

    public void inserServiceProvider(String msage,String type,String name,String listmsgContent,String id,String insertStatus,String paycategoryId,String servicesId,boolean isEditable);
}
