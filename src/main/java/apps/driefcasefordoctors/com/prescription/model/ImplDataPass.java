package apps.driefcasefordoctors.com.prescription.model;

/**
 * Holds one date string. Its format is neither checked nor enforced.
 */
public class ImplDataPass {

	private String mDate;

	/**
	 * @return the {@code String} for date part.
	 */
	public String getmDate() {
		return mDate;
	}

	/**
	 * Sets the date value
	 * @param mDate  the {@code String} date value to set.
	 */
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

}
