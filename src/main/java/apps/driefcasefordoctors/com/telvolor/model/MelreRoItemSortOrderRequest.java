/*
 * Request body for saving an item order. The doctor ids and MelreRoId name the list, and
 * MelreRoOptionOrder holds the ordered entries.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class MelreRoItemSortOrderRequest extends RequestBaseModel {

	String MasterDoctorId = "";
	String AssistansDoctorId = "";
	String MelreRoId = "";
	/**
	 * A raw ArrayList, so the compiler does not check element types. It starts empty, and
	 * setMelreRoOptionOrder replaces the list object itself.
	 */
	ArrayList MelreRoOptionOrder = new ArrayList();

	public String getAssistansDoctorId() {
		return AssistansDoctorId;
	}

	public String getMelreRoId() {
		return MelreRoId;
	}

	public ArrayList getMelreRoOptionOrder() {
		return MelreRoOptionOrder;
	}

	public String getMasterDoctorId() {
		return MasterDoctorId;
	}

	public void setAssistansDoctorId(String assistansDoctorId) {
		AssistansDoctorId = assistansDoctorId;
	}

	public void setMelreRoId(String melreRoId) {
		MelreRoId = melreRoId;
	}

	public void setMelreRoOptionOrder(ArrayList melreRoOptionOrder) {
		MelreRoOptionOrder = melreRoOptionOrder;
	}

	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}


}
