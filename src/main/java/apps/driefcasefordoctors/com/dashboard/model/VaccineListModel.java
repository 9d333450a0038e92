/*
 * Pairs a vaccine id with a name, both set in the constructor and exposed only through getters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class VaccineListModel
{
	String sId, sName;
	
	public VaccineListModel (String sId, String sName)
	{
		this.sId = sId;
		this.sName = sName;
	}
	
	public String getId ()
	{
		return sId;
	}
	
	public String getName ()
	{
		return sName;
	}
}
