/*
 * Holds an age-group row of vaccine data. Age id, age label and due date are fixed by the
 * constructor and have no setters, while the given-vaccine count and the member id can change
 * afterwards.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class VaccineBean
{
	String sAgeId, sAge, sDueDate;
	/**
	 * Starts as empty text and changes only through setMemberid.
	 */
	private String sMemberId = "";
	int iGivenVaccineNo;
	
	public VaccineBean (String sAgeId, String sAge, String sDueDate, int iGivenVaccineNo)
	{
		this.sAgeId = sAgeId;
		this.sAge = sAge;
		this.sDueDate = sDueDate;
		this.iGivenVaccineNo = iGivenVaccineNo;
	}
	
	public String getAge ()
	{
		return sAge;
	}
	
	public String getAgeId ()
	{
		return sAgeId;
	}
	
	public String getDueDate ()
	{
		return sDueDate;
	}
	
	public int getGivenVaccineNo ()
	{
		return iGivenVaccineNo;
	}
	
	public String getMemberId()
	{
		return sMemberId;
	}
	
	public void setGivenVaccineNo (int iGivenVaccineNo)
	{
		this.iGivenVaccineNo = iGivenVaccineNo;
	}

	public void setMemberid(String memberid)
	{
		sMemberId = memberid;
	}
}
