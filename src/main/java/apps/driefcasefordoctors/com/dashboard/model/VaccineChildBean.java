/*
 * Holds one vaccine entry with an id, name, short name, given date and remark, all strings passed
 * to the constructor. Only the given date and remark have setters; the id, name and short name
 * keep their constructed values unless code in the same package writes the fields directly.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class VaccineChildBean
{
	String sVaccineId, sVaccineName, sGivenDate, sRemark, sShortName;
	
	public VaccineChildBean (String sVaccineId, String sVaccineName, String sGivenDate, String sRemark, String sShortName)
	{
		this.sVaccineId = sVaccineId;
		this.sVaccineName = sVaccineName;
		this.sGivenDate = sGivenDate;
		this.sRemark = sRemark;
		this.sShortName = sShortName;
	}
	
	public String getGivenDate ()
	{
		return sGivenDate;
	}
	
	public String getRemark ()
	{
		return sRemark;
	}
	
	public String getShortName ()
	{
		return sShortName;
	}
	
	public String getVaccineId ()
	{
		return sVaccineId;
	}
	
	public String getVaccineName ()
	{
		return sVaccineName;
	}

	public void setGivenDate (String sGivenDate)
	{
		this.sGivenDate = sGivenDate;
	}
	
	public void setRemark (String sRemark)
	{
		this.sRemark = sRemark;
	}
}
