/*
 * Holds one assistant id string and lets it travel through an Android Parcel: writeToParcel writes
 * the single string, and CREATOR rebuilds an instance through the protected Parcel constructor,
 * which reads it back. RegisterRequestModel writes and reads a typed list of these as part of its
 * own parcel.
 */
package apps.driefcasefordoctors.com.register.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorAssistantIdListModel implements Parcelable {

    private String DoctorAssistantId;

    /**
     * Parcel.createTypedArrayList calls createFromParcel once per list entry; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<DoctorAssistantIdListModel>
            CREATOR = new Parcelable.Creator<DoctorAssistantIdListModel>() {


        @Override
        public DoctorAssistantIdListModel createFromParcel(Parcel source) {
            return new DoctorAssistantIdListModel(source);
        }

        @Override
        public DoctorAssistantIdListModel[] newArray(int size) {
            return new DoctorAssistantIdListModel[size];
        }
    };

    public DoctorAssistantIdListModel() {
    }

    @Override
    public String toString() {
        return "ClassPojo [DoctorAssistantId = " + DoctorAssistantId + "]";
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    /**
     * Reads the one string that writeToParcel wrote, so a null id comes back as null.
     */
    protected DoctorAssistantIdListModel(Parcel in) {
        this.DoctorAssistantId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.DoctorAssistantId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
