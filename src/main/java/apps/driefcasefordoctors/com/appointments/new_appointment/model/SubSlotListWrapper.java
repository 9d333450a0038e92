/*
 * Holds one sub-slot inside a time slot (ids, several time strings, and flags for allocation and
 * expired validity) so it can pass between Android components as a Parcelable. Instances are
 * rebuilt from a Parcel through CREATOR, which calls the protected constructor. writeToParcel and
 * that constructor must list the fields in the same order, or every later field is read into the
 * wrong slot. ToTime is the only field with a setter; the rest are only read after construction.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

public  class SubSlotListWrapper implements Parcelable{


    private String TimeSlotId;

    private String SubSlotId;

    private String FromTime;

    private String StartTime;

    private String EndTime;

    private boolean IsAllocated;

    private boolean IsValidityExpired;

    private String ToTime;



    /**
     * Reads fields in exactly the order writeToParcel writes them: five strings, then two
     * booleans, then ToTime last.
     */
    protected SubSlotListWrapper(Parcel in) {
        TimeSlotId = in.readString();
        SubSlotId = in.readString();
        FromTime = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        // Booleans travel as one byte each. Any nonzero byte reads back as true, which matches the
        // 1/0 written in writeToParcel.
        IsAllocated = in.readByte() != 0;
        IsValidityExpired = in.readByte() != 0;
        ToTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TimeSlotId);
        dest.writeString(SubSlotId);
        dest.writeString(FromTime);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeByte((byte) (IsAllocated ? 1 : 0));
        dest.writeByte((byte) (IsValidityExpired ? 1 : 0));
        dest.writeString(ToTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<SubSlotListWrapper> CREATOR = new Creator<SubSlotListWrapper>() {
        @Override
        public SubSlotListWrapper createFromParcel(Parcel in) {
            return new SubSlotListWrapper(in);
        }

        @Override
        public SubSlotListWrapper[] newArray(int size) {
            // Parcel uses this when reading an array of these; every slot starts as null.
            return new SubSlotListWrapper[size];
        }
    };

    public String getEndTime ()
    {
        return EndTime;
    }

    public String getFromTime ()
    {
        return FromTime;
    }

    public String getStartTime ()
    {
        return StartTime;
    }

    public String getSubSlotId ()
    {
        return SubSlotId;
    }

    public String getTimeSlotId ()
    {
        return TimeSlotId;
    }

    public boolean isAllocated ()
    {
        return IsAllocated;
    }



    public boolean isValidityExpired ()
    {
        return IsValidityExpired;
    }


    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }
}
