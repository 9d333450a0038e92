/*
 * Holds a location list reply, a Result with its own LastCheckedDtm and a list of LocationList
 * entries, and lets it move between Android components as a Parcelable. writeToParcel writes a
 * presence flag for Result, then Result's timestamp, the list length, and for each entry a
 * 14-string array, a 4-boolean array and clinicNumber. The Parcel constructor reads the same
 * sequence back, and CREATOR routes unparcelling to it. The top-level LastCheckedDtm is not
 * written, so it is null after a round trip, and this code writes no field of ResponseBaseModel.
 */
package apps.driefcasefordoctors.com.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class LocationResponseModel extends ResponseBaseModel implements Parcelable
{
	private String LastCheckedDtm;

	/**
	 * The field shares its type's name; in expressions such as Result.LastCheckedDtm Java reads
	 * Result as this field, because a variable name takes precedence over a type name.
	 */
	private Result Result;

	public String getLastCheckedDtm ()
	{
		return LastCheckedDtm;
	}

	public void setLastCheckedDtm (String LastCheckedDtm)
	{
		this.LastCheckedDtm = LastCheckedDtm;
	}

	public Result getResult ()
	{
		return Result;
	}

	public void setResult (Result Result)
	{
		this.Result = Result;
	}


	/**
	 * Must read values in the same order writeToParcel writes them. Result and its locations are
	 * rebuilt field by field.
	 */
	public LocationResponseModel(Parcel in) {
		// 0 means Result was null when written; Result then stays null and nothing more is read.
		if (in.readInt() != 0) {
			// Result is a non-static inner class, so this instance becomes its enclosing object.
			Result = new Result();
			Result.LastCheckedDtm = in.readString();
			int size = in.readInt();
			// A size of -1 from writeLocations marks a null list, which is left null; 0 gives an
			// empty list.
			if (size >= 0) {
				Result.LocationList = new ArrayList<LocationList>(size);
				for (int i = 0; i < size; i++) {
					// readLocation is an instance method because LocationList is an inner class
					// and needs this as its enclosing object.
					Result.LocationList.add(readLocation(in));
				}
			}
		}
	}

	public LocationResponseModel() {
	}

	/**
	 * Android uses this creator to rebuild instances and arrays when unparcelling.
	 */
	public static final Parcelable.Creator<LocationResponseModel> CREATOR = new Parcelable.Creator<LocationResponseModel>() {
		@Override
		public LocationResponseModel createFromParcel(Parcel in) {
			return new LocationResponseModel(in);
		}

		@Override
		public LocationResponseModel[] newArray(int size) {
			return new LocationResponseModel[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 says the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Flag written first so the reader knows whether any Result data follows.
		dest.writeInt(Result == null ? 0 : 1);
		if (Result != null) {
			dest.writeString(Result.LastCheckedDtm);
			writeLocations(dest, Result.LocationList);
		}
	}

	private static void writeLocations(Parcel dest, ArrayList<LocationList> list) {
		// Size goes first so the reader knows how many entry blocks follow; for example 2
		// locations write 2, then two blocks, and a null list writes -1 and nothing else.
		dest.writeInt(list == null ? -1 : list.size());
		if (list == null) {
			return;
		}
		for (LocationList l : list) {
			// The order of this array is the contract with readLocation's indexes 0 to 13; a new
			// field needs both sides changed in step.
			dest.writeStringArray(new String[] {l.Address1, l.Address2, l.Address3, l.CreatedDtm,
					l.FacilityId, l.Latitude, l.Location, l.LocationId, l.LocationURL, l.Longitute,
					l.MobileNumber, l.Pincode, l.UpdatedDtm, l.counterId});
			// Order IsAddAsFacility, IsAllocated, IsChecked, IsDeleted matches b[0] to b[3] in
			// readLocation.
			dest.writeBooleanArray(new boolean[] {l.IsAddAsFacility, l.IsAllocated, l.IsChecked, l.IsDeleted});
			dest.writeInt(l.clinicNumber);
		}
	}

	private LocationList readLocation(Parcel in) {
		LocationList l = new LocationList();
		// createStringArray reads back the length and elements that writeStringArray wrote, so s
		// has the 14 entries written above.
		String[] s = in.createStringArray();
		l.Address1 = s[0];
		l.Address2 = s[1];
		l.Address3 = s[2];
		l.CreatedDtm = s[3];
		l.FacilityId = s[4];
		l.Latitude = s[5];
		l.Location = s[6];
		l.LocationId = s[7];
		l.LocationURL = s[8];
		l.Longitute = s[9];
		l.MobileNumber = s[10];
		l.Pincode = s[11];
		l.UpdatedDtm = s[12];
		l.counterId = s[13];
		boolean[] b = in.createBooleanArray();
		l.IsAddAsFacility = b[0];
		l.IsAllocated = b[1];
		l.IsChecked = b[2];
		l.IsDeleted = b[3];
		// Read last, matching the int writeLocations writes after the boolean array.
		l.clinicNumber = in.readInt();
		return l;
	}

	/**
	 * Non-static inner class, so every instance belongs to an enclosing LocationResponseModel.
	 */
	public class Result {
		private String LastCheckedDtm;

		private ArrayList<LocationList> LocationList;




		public String getLastCheckedDtm() {
			return LastCheckedDtm;
		}

		public void setLastCheckedDtm(String LastCheckedDtm) {
			this.LastCheckedDtm = LastCheckedDtm;
		}

		public ArrayList<LocationList> getLocationList() {
			return LocationList;
		}

		public void setLocationList(ArrayList<LocationList> LocationList) {
			this.LocationList = LocationList;
		}

		@Override
		public String toString() {
			// Uses the list's own toString, which calls LocationList.toString for each entry.
			return "ClassPojo [LocationList = " + LocationList + "]";
		}
	}

	/**
	 * One location entry; all its fields are carried across a parcel by writeLocations and
	 * readLocation.
	 */
	public class LocationList {

		private String Address1;

		private String Address2;

		private String Address3;

		private String CreatedDtm;

		private String FacilityId;

		private String Latitude;

		private String Location;

		private String LocationId;

		private String LocationURL;

		private String Longitute;

		private String MobileNumber;

		private String Pincode;

		private String UpdatedDtm;

		private boolean IsAddAsFacility;

		private boolean IsAllocated;

		private boolean IsChecked;

		private boolean IsDeleted;


		/**
		 * Starts empty, but readLocation overwrites it with whatever was parcelled, including
		 * null.
		 */
		private String counterId = "";
		private int clinicNumber;

		public String getAddress1 ()
		{
			return Address1;
		}

		public void setAddress1 (String Address1)
		{
			this.Address1 = Address1;
		}

		public String getAddress2 ()
		{
			return Address2;
		}

		public void setAddress2 (String Address2)
		{
			this.Address2 = Address2;
		}

		public String getAddress3 ()
		{
			return Address3;
		}

		public int getClinicNumber() {
			return clinicNumber;
		}

		public void setClinicNumber(int clinicNumber) {
			this.clinicNumber = clinicNumber;
		}

		public void setAddress3 (String Address3)
		{
			this.Address3 = Address3;
		}

		public String getCreatedDtm ()
		{
			return CreatedDtm;
		}

		public void setCreatedDtm (String CreatedDtm)
		{
			this.CreatedDtm = CreatedDtm;
		}

		public String getCounterId() {
			return counterId;
		}

		public void setCounterId(String counterId) {
			this.counterId = counterId;
		}

		public String getFacilityId ()
		{
			return FacilityId;
		}

		public void setFacilityId (String FacilityId)
		{
			this.FacilityId = FacilityId;
		}

		public String getLatitude ()
		{
			return Latitude;
		}

		public void setLatitude (String Latitude)
		{
			this.Latitude = Latitude;
		}

		public String getLocation ()
		{
			return Location;
		}

		public void setLocation (String Location)
		{
			this.Location = Location;
		}

		public String getLocationId ()
		{
			return LocationId;
		}

		public void setLocationId (String LocationId)
		{
			this.LocationId = LocationId;
		}

		public String getLocationURL ()
		{
			return LocationURL;
		}

		public void setLocationURL (String LocationURL)
		{
			this.LocationURL = LocationURL;
		}

		public String getLongitute ()
		{
			return Longitute;
		}

		public void setLongitute (String Longitute)
		{
			this.Longitute = Longitute;
		}

		public String getMobileNumber ()
		{
			return MobileNumber;
		}

		public void setMobileNumber (String MobileNumber)
		{
			this.MobileNumber = MobileNumber;
		}

		public String getPincode ()
		{
			return Pincode;
		}

		public void setPincode (String Pincode)
		{
			this.Pincode = Pincode;
		}

		public String getUpdatedDtm ()
		{
			return UpdatedDtm;
		}

		public void setUpdatedDtm (String UpdatedDtm)
		{
			this.UpdatedDtm = UpdatedDtm;
		}

		public boolean isAddAsFacility ()
		{
			return IsAddAsFacility;
		}

		public void setAddAsFacility (boolean IsAddAsFacility)
		{
			this.IsAddAsFacility = IsAddAsFacility;
		}

		public boolean isAllocated ()
		{
			return IsAllocated;
		}

		public void setAllocated (boolean IsAllocated) {
			this.IsAllocated = IsAllocated;
		}

		public boolean isChecked() {
			return IsChecked;
		}

		public void setChecked(boolean checked) {
			IsChecked = checked;
		}

		public boolean isDeleted()
		{
			return IsDeleted;
		}

		public void setDeleted (boolean IsDeleted)
		{
			this.IsDeleted = IsDeleted;
		}

		@Override
		public String toString()
		{
			// Shows only LocationId and Location.
			return "ClassPojo [LocationId = "+LocationId+", Location = "+Location+"]";
		}
	}
}
