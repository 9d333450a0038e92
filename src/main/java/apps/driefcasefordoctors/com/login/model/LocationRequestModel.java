/*
 * Holds DoctorAssistantId, DoctorId, MasterDoctorId and LastCheckedDtm as strings with plain
 * accessors, added to RequestBaseModel's fields.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class LocationRequestModel extends RequestBaseModel
{
	private String DoctorAssistantId;

	private String DoctorId;

	/**
	 * Stored as a string in whatever format the caller supplies; nothing here parses it.
	 */
	private String LastCheckedDtm;

	private String MasterDoctorId;

	public String getDoctorAssistantId ()
	{
		return DoctorAssistantId;
	}

	public void setDoctorAssistantId (String DoctorAssistantId)
	{
		this.DoctorAssistantId = DoctorAssistantId;
	}

	public String getDoctorId ()
	{
		return DoctorId;
	}

	public void setDoctorId (String DoctorId)
	{
		this.DoctorId = DoctorId;
	}

	public String getLastCheckedDtm ()
	{
		return LastCheckedDtm;
	}

	public void setLastCheckedDtm (String LastCheckedDtm)
	{
		this.LastCheckedDtm = LastCheckedDtm;
	}

	public String getMasterDoctorId ()
	{
		return MasterDoctorId;
	}

	public void setMasterDoctorId (String MasterDoctorId)
	{
		this.MasterDoctorId = MasterDoctorId;
	}

	@Override
	public String toString()
	{
		// Shows only DoctorAssistantId and LastCheckedDtm; the two doctor ids are left out.
		return "ClassPojo [ DoctorAssistantId = "+DoctorAssistantId+", LastCheckedDtm = "+LastCheckedDtm+"]";
	}
}
