/*
 * Doctor entry with five string fields, filled by JSON parsing or setters, that can cross Android
 * component boundaries as a Parcelable. writeToParcel and the parcel constructor move the fields
 * in one fixed order, and CREATOR rebuilds entries or makes typed arrays. The presenter reads its
 * assistant and master doctor IDs to build the clinics request.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorListWrapper implements Parcelable {
    /**
     * Android finds this by its exact name as a public static field when unparcelling, so it must
     * not be renamed.
     */
    public static final Creator<DoctorListWrapper> CREATOR = new Creator<DoctorListWrapper>() {
        @Override
        public final DoctorListWrapper createFromParcel(Parcel parcel) {
            return new DoctorListWrapper(parcel);
        }

        @Override
        public final DoctorListWrapper[] newArray(int i) {
            return new DoctorListWrapper[i];
        }
    };
    private String DoctorAssistantId;
    private String FirstName;
    private String LastName;
    private String MasterDoctorId;
    private String FullName;

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor for building an entry through setters or by reflection.
     */
    public DoctorListWrapper() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is DoctorAssistantId, FirstName, LastName, MasterDoctorId, FullName; the
        // parcel constructor must read in this same order or values land in the wrong fields.
        parcel.writeString(this.DoctorAssistantId);
        parcel.writeString(this.FirstName);
        parcel.writeString(this.LastName);
        parcel.writeString(this.MasterDoctorId);
        parcel.writeString(this.FullName);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; writeString and readString
     * carry null through, so an unset field stays null.
     */
    protected DoctorListWrapper(Parcel parcel) {
        this.DoctorAssistantId = parcel.readString();
        this.FirstName = parcel.readString();
        this.LastName = parcel.readString();
        this.MasterDoctorId = parcel.readString();
        this.FullName = parcel.readString();
    }

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getFirstName() {
        return this.FirstName;
    }

    /**
     * FullName is its own stored field, not built from the first and last names.
     */
    public String getFullName() {
        return this.FullName;
    }

    public String getLastName() {
        return this.LastName;
    }

    public String getMasterDoctorId() {
        return this.MasterDoctorId;
    }

    public void setDoctorAssistantId(String str) {
        this.DoctorAssistantId = str;
    }

    public void setFirstName(String str) {
        this.FirstName = str;
    }

    public void setFullName(String str) {
        this.FullName = str;
    }

    public void setLastName(String str) {
        this.LastName = str;
    }

    public void setMasterDoctorId(String str) {
        this.MasterDoctorId = str;
    }
}
