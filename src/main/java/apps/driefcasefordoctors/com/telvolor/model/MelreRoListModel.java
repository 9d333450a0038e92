/*
 * List entry whose id, name and active flag are fixed by the constructor. DietNotes is the only
 * field with a setter.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoListModel {
	String MelreRoId;
	String MelreRoName;
	boolean IsActive;
    /**
     * The only field with a default, so getDietNotes returns an empty string until it is set.
     */
    String DietNotes = "";

	public MelreRoListModel(String melreRoId, String melreRoName,boolean IsActive) {
		MelreRoId = melreRoId;
		MelreRoName = melreRoName;
		this.IsActive = IsActive;
	}

	public String getMelreRoId() {
		return MelreRoId;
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

    public void setDietNotes(String dietNotes)
    {
        DietNotes = dietNotes;
    }
}
