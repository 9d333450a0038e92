/*
 * Plain data holder for a time slot: its id, a from and to date kept as strings, and a list of
 * weekday numbers. Nothing is validated, so any field may be null until it is set.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import java.util.List;

public class LstSlotWiseDayList {
	private String ToDate;

	private String TimeSlotId;

	private List<Integer> WeekDayList;

	private String FromDate;

	public String getToDate ()
	{
		return ToDate;
	}

	public void setToDate (String ToDate)
	{
		this.ToDate = ToDate;
	}

	public String getTimeSlotId ()
	{
		return TimeSlotId;
	}

	public void setTimeSlotId (String TimeSlotId)
	{
		this.TimeSlotId = TimeSlotId;
	}

	public List<Integer> getWeekDayList ()
	{
		return WeekDayList;
	}

	public void setWeekDayList (List<Integer> WeekDayList)
	{
		this.WeekDayList = WeekDayList;
	}

	public String getFromDate ()
	{
		return FromDate;
	}

	public void setFromDate (String FromDate)
	{
		this.FromDate = FromDate;
	}

	@Override
	public String toString()
	{
		// Builds a one-line debug string. The list prints through its own toString, and null
		// fields print as "null".
		return "ClassPojo [ToDate = "+ToDate+", TimeSlotId = "+TimeSlotId+", WeekDayList = "+WeekDayList+", FromDate = "+FromDate+"]";
	}
}
