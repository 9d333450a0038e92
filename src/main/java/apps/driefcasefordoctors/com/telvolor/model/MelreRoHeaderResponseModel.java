/*
 * Reply model listing headers. Result wraps MelreRoDefaultQuestionList, and each entry in that
 * list holds a TelvoLorHeaderId and a TelvoLorHeader string.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MelreRoHeaderResponseModel extends ResponseBaseModel {

	public MelreRoHeaderWrapper Result;


	public MelreRoHeaderWrapper getResult() {
		return Result;
	}

	public void setResult(MelreRoHeaderWrapper result) {
		Result = result;
	}

	public class MelreRoHeaderWrapper {
		/**
		 * Starts as an empty list, so a reader gets an empty list rather than null unless the
		 * setter stores null.
		 */
		public ArrayList<MelreRoHeaderResponse> MelreRoDefaultQuestionList = new ArrayList<>();

		public ArrayList<MelreRoHeaderResponse> getMelreRoDefaultQuestionList() {
			return MelreRoDefaultQuestionList;
		}

		public void setMelreRoDefaultQuestionList(ArrayList<MelreRoHeaderResponse> melreRoDefaultQuestionList) {
			MelreRoDefaultQuestionList = melreRoDefaultQuestionList;
		}

		/**
		 * An inner, non-static class, so each instance is tied to an enclosing
		 * MelreRoHeaderWrapper. Both fields default to empty strings.
		 */
		public class MelreRoHeaderResponse {
			String TelvoLorHeaderId = "";

			public String getTelvoLorHeader() {
				return TelvoLorHeader;
			}

			public String getTelvoLorHeaderId() {
				return TelvoLorHeaderId;
			}

			public void setTelvoLorHeader(String telvoLorHeader) {
				TelvoLorHeader = telvoLorHeader;
			}

			public void setTelvoLorHeaderId(String telvoLorHeaderId) {
				TelvoLorHeaderId = telvoLorHeaderId;
			}

			String TelvoLorHeader = "";


		}
	}
}
