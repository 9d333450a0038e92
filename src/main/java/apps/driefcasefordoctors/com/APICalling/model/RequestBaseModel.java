/*
 * Base request holding a command type, made Parcelable so it can travel in Parcels. Only
 * CommandType is written and read back, in matching order.
 */
package apps.driefcasefordoctors.com.APICalling.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestBaseModel
    implements Parcelable
{

    protected RequestBaseModel(Parcel in)
    {
        CommandType = in.readString();
    }

    public RequestBaseModel()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(CommandType);
    }

    public String getCommandType()
    {
        return CommandType;
    }

    public void setCommandType(String commandType)
    {
        CommandType = commandType;
    }

    /**
     * Always builds base instances, so a parcel written from a subclass comes back as a plain
     * RequestBaseModel.
     */
    public static final Parcelable.Creator<RequestBaseModel> CREATOR = new Parcelable.Creator<RequestBaseModel>() {

        @Override
        public RequestBaseModel createFromParcel(Parcel in)
        {
            return new RequestBaseModel(in);
        }

        @Override
        public RequestBaseModel[] newArray(int size)
        {
            return new RequestBaseModel[size];
        }

    };
    private String CommandType;

}
