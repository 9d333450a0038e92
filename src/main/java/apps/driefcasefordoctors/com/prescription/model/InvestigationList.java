/*
 * Holds one investigation with a comment and a fasting flag.
 */
package apps.driefcasefordoctors.com.prescription.model;

public class InvestigationList {

	private String Investigation;

	private String Comment;

	/**
	 * False until setFasting(true) is called.
	 */
	private boolean isFasting;

	public String getComment() {
		return Comment;
	}

	public boolean isFasting() {
		return isFasting;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public void setFasting(boolean isFasting) {
		this.isFasting = isFasting;
	}

	public String getInvestigation() {
		return Investigation;
	}

	public void setInvestigation(String investigation) {
		Investigation = investigation;
	}

	/**
	 * Prints Investigation and Comment only; isFasting is left out of the text.
	 */
	@Override
	public String toString() {
		return "ClassPojo [Investigation = " + Investigation + ", Comment = " + Comment + "]";
	}
}
