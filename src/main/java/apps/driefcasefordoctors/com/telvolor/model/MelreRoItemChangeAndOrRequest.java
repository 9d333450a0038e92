package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Carries an AndOr value for the answer named by MelreRoPredefinedAnsId. Both start as empty
 * strings.
 */
public class MelreRoItemChangeAndOrRequest extends RequestBaseModel {

	public String getAndOr() {
		return AndOr;
	}

	public String getMelreRoPredefinedAnsId() {
		return MelreRoPredefinedAnsId;
	}

	public void setAndOr(String andOr) {
		AndOr = andOr;
	}

	public void setMelreRoPredefinedAnsId(String melreRoPredefinedAnsId) {
		MelreRoPredefinedAnsId = melreRoPredefinedAnsId;
	}

	String MelreRoPredefinedAnsId = "";
	String AndOr = "";
}
