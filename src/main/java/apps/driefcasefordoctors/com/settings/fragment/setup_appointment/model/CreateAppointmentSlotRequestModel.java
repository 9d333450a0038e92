/*
 * Request body for creating a time slot: a doctor-assistant, a location, a date range, a daily
 * time window, a slot-length id, a capacity and the chosen weekdays. Every value except the
 * weekday list is a String, so numbers, dates and times are not checked here. The accessors store
 * and return exactly what is passed, null included.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class CreateAppointmentSlotRequestModel extends RequestBaseModel {
    /**
     * The setter keeps the caller's list reference instead of copying it, so later changes to that
     * list show up in this request.
     */
    private ArrayList<WeekDayModelWithString> DayOfWeekList;

    private String DoctorAssistantId;

    private String EndTime;

    private String FromDate;

    /**
     * Spelled as declared; renaming it also renames the getter and setter that callers use.
     */
    private String LenghtOfTimeSlodId;

    private String LocationId;

    /**
     * Kept as a String, so a non-numeric or negative capacity is not rejected here.
     */
    private String MaximumNoOfPeople;

    private String StartTime;

    private String TimeSlotId;

    /**
     * Bounds the range together with FromDate; nothing here checks that FromDate comes first.
     */
    private String ToDate;

    public ArrayList<WeekDayModelWithString> getDayOfWeekList ()
    {
        return DayOfWeekList;
    }

    public void setDayOfWeekList (ArrayList<WeekDayModelWithString> DayOfWeekList)
    {
        this.DayOfWeekList = DayOfWeekList;
    }

    public String getDoctorAssistantId ()
    {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId (String DoctorAssistantId)
    {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public String getEndTime ()
    {
        return EndTime;
    }

    public void setEndTime (String EndTime)
    {
        this.EndTime = EndTime;
    }

    public String getFromDate ()
    {
        return FromDate;
    }

    public void setFromDate (String FromDate)
    {
        this.FromDate = FromDate;
    }

    public String getLenghtOfTimeSlodId ()
    {
        return LenghtOfTimeSlodId;
    }

    public void setLenghtOfTimeSlodId (String LenghtOfTimeSlodId)
    {
        this.LenghtOfTimeSlodId = LenghtOfTimeSlodId;
    }

    public String getLocationId ()
    {
        return LocationId;
    }

    public void setLocationId (String LocationId)
    {
        this.LocationId = LocationId;
    }

    public String getMaximumNoOfPeople ()
    {
        return MaximumNoOfPeople;
    }

    public void setMaximumNoOfPeople (String MaximumNoOfPeople)
    {
        this.MaximumNoOfPeople = MaximumNoOfPeople;
    }

    public String getStartTime ()
    {
        return StartTime;
    }

    public void setStartTime (String StartTime)
    {
        this.StartTime = StartTime;
    }

    public String getTimeSlotId ()
    {
        return TimeSlotId;
    }

    public void setTimeSlotId (String TimeSlotId)
    {
        this.TimeSlotId = TimeSlotId;
    }

    public String getToDate ()
    {
        return ToDate;
    }

    public void setToDate (String ToDate)
    {
        this.ToDate = ToDate;
    }
}
