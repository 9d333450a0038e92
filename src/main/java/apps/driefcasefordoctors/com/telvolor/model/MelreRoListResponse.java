/*
 * Reply holding the entry list. Result wraps MelreRoList, and each TelvoLorList item in it carries
 * an id, a name, an active flag and diet notes.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MelreRoListResponse extends ResponseBaseModel {

	/**
	 * Package-private, unlike the public Result fields of the other reply models, so code outside
	 * this package reaches it only through getResult.
	 */
	MelreRoListWrapper Result;

	public MelreRoListWrapper getResult() {
		return Result;
	}

	public void setResult(MelreRoListWrapper result) {
		Result = result;
	}

	public class MelreRoListWrapper {

		public ArrayList<TelvoLorList> getMelreRoList() {
			return MelreRoList;
		}

		public void setMelreRoList(ArrayList<TelvoLorList> melreRoList) {
			MelreRoList = melreRoList;
		}

		public ArrayList<TelvoLorList> MelreRoList = new ArrayList<>();

		/**
		 * Text fields default to empty strings and IsActive defaults to true, so an item built
		 * without those values counts as active with blank text.
		 */
		public class TelvoLorList {
			String MelreRoID = "";
			String MelreRoName = "";
			boolean IsActive = true;
			String DietNotes="";

			public String getMelreRoID() {
				return MelreRoID;
			}

			public String getMelreRoName() {
				return MelreRoName;
			}

			public String getDietNotes()
			{
				return DietNotes;
			}

			public boolean isActive() {
				return IsActive;
			}

			public void setActive(boolean active) {
				IsActive = active;
			}

			public void setMelreRoID(String melreRoID) {
				MelreRoID = melreRoID;
			}

			public void setMelreRoName(String melreRoName) {
				MelreRoName = melreRoName;
			}

			public void setDietNotes(String dietNotes)
			{
				DietNotes=dietNotes;
			}
		}

	}
}
