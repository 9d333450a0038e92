/*
 * Wraps one permission id string so that a list of them can be parcelled. writeToParcel writes the
 * string, and CREATOR rebuilds each entry through the protected constructor. RegisterRequestModel
 * writes and reads a typed list of these inside its own parcel.
 */
package apps.driefcasefordoctors.com.register.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionIdListModel implements Parcelable {

    private String PermissionId;

    public PermissionIdListModel() {
    }

    @Override
    public String toString() {
        return "ClassPojo [PermissionId = " + PermissionId + "]";
    }

    public String getPermissionId() {
        return PermissionId;
    }

    public void setPermissionId(String PermissionId) {
        this.PermissionId = PermissionId;
    }


    /**
     * RegisterRequestModel passes this to Parcel.createTypedArrayList to rebuild each entry of its
     * permission list.
     */
    public static final Parcelable.Creator<PermissionIdListModel>
            CREATOR = new Parcelable.Creator<PermissionIdListModel>() {

        @Override
        public PermissionIdListModel createFromParcel(Parcel source) {
            return new PermissionIdListModel(source);
        }

        @Override
        public PermissionIdListModel[] newArray(int size) {
            return new PermissionIdListModel[size];
        }
    };


    /**
     * Reads back the single string written by writeToParcel; a null id stays null.
     */
    protected PermissionIdListModel(Parcel in) {
        this.PermissionId = in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.PermissionId);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
