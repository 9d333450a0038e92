/*
 * Reply model for one entry's questions. Result wraps two separate lists: MelreRoQuestionsList
 * holds questions with their header, default question and diet time, and
 * MelreRoQuestionOptionsList holds predefined answers. Each option names its question through
 * QuestionId, but nothing in these classes joins the two lists. Both item classes are inner
 * classes of the wrapper, so creating one needs a wrapper instance.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MelreRoQuestionListResponse extends ResponseBaseModel {


	/**
	 * Public, so it can be read directly as well as through getResult. It stays null unless
	 * something sets it.
	 */
	public MelreRoQuestionListWrapper Result;

	public MelreRoQuestionListWrapper getResult() {
		return Result;
	}

	public void setResult(MelreRoQuestionListWrapper result) {
		Result = result;
	}

	public class MelreRoQuestionListWrapper {
		/**
		 * A package-private list that starts empty. setMelreRoQuestionsList stores the given list
		 * object, so later changes to that list show through here.
		 */
		ArrayList<MelreRoQuestion> MelreRoQuestionsList = new ArrayList<>();

		public ArrayList<MelreRoQuestion> getMelreRoQuestionsList() {
			return MelreRoQuestionsList;
		}

		public void setMelreRoQuestionsList(ArrayList<MelreRoQuestion> melreRoQuestionsList) {
			MelreRoQuestionsList = melreRoQuestionsList;
		}

		/**
		 * Every text field defaults to an empty string, and IsMultiLineText defaults to false.
		 */
		public class MelreRoQuestion {
			public String HeaderId = "";
			public String HeaderName = "";
			public String QuestionId = "";
			public String QuestionName = "";
			public boolean IsMultiLineText;
			public String DefaultQuestionId = "";
			public String DefaultQuestion = "";
			/**
			 * MelreRoQuestionDetails has no DietNotes field, so that class cannot carry this
			 * value.
			 */
			public String DietNotes = "";
			public String DietTimeId = "";
			public String DietTime = "";

			public String getDefaultQuestion() {
				return DefaultQuestion;
			}

			public String getDefaultQuestionId() {
				return DefaultQuestionId;
			}

			public String getDietNotes() {
				return DietNotes;
			}

			public String getDietTime() {
				return DietTime;
			}

			public String getDietTimeId() {
				return DietTimeId;
			}

			public String getHeaderId() {
				return HeaderId;
			}

			public String getHeaderName() {
				return HeaderName;
			}

			public String getQuestionId() {
				return QuestionId;
			}

			public String getQuestionName() {
				return QuestionName;
			}


			public boolean isMultiLineText() {
				return IsMultiLineText;
			}

			public void setDefaultQuestion(String defaultQuestion) {
				DefaultQuestion = defaultQuestion;
			}

			public void setDefaultQuestionId(String defaultQuestionId) {
				DefaultQuestionId = defaultQuestionId;
			}

			public void setDietNotes(String dietNotes) {
				DietNotes = dietNotes;
			}

			public void setDietTime(String dietTime) {
				DietTime = dietTime;
			}

			public void setDietTimeId(String dietTimeId) {
				DietTimeId = dietTimeId;
			}

			public void setHeaderId(String headerId) {
				HeaderId = headerId;
			}

			public void setHeaderName(String headerName) {
				HeaderName = headerName;
			}

			public void setMultiLineText(boolean multiLineText) {
				IsMultiLineText = multiLineText;
			}

			public void setQuestionId(String questionId) {
				QuestionId = questionId;
			}

			public void setQuestionName(String questionName) {
				QuestionName = questionName;
			}
		}

		/**
		 * A second list, also empty by default, holding the predefined answers for the questions
		 * above.
		 */
		ArrayList<MelreRoQuestionOption> MelreRoQuestionOptionsList = new ArrayList<>();

		public ArrayList<MelreRoQuestionOption> getMelreRoQuestionOptionsList() {
			return MelreRoQuestionOptionsList;
		}

		public void setMelreRoQuestionOptionsList(ArrayList<MelreRoQuestionOption> melreRoQuestionOptionsList) {
			MelreRoQuestionOptionsList = melreRoQuestionOptionsList;
		}

		/**
		 * One predefined answer: its id, the question it belongs to, the option text, a quantity
		 * with its unit, and an AndOr value. All fields are strings that start empty.
		 */
		public class MelreRoQuestionOption {

			String MelreRoPredefinedAnsId = "";
			String QuestionId = "";
			String Question = "";
			String QuestionOption = "";
			/**
			 * Quantity is kept as a string, so any numeric use needs parsing by the reader.
			 */
			String Quantity = "";
			String UnitId = "";
			String Unit = "";
			/**
			 * Shares its field names, MelreRoPredefinedAnsId and AndOr, with
			 * MelreRoItemChangeAndOrRequest.
			 */
			String AndOr = "";

			public String getAndOr() {
				return AndOr;
			}

			public String getMelreRoPredefinedAnsId() {
				return MelreRoPredefinedAnsId;
			}

			public String getQuantity() {
				return Quantity;
			}

			public String getQuestion() {
				return Question;
			}

			public String getQuestionId() {
				return QuestionId;
			}

			public String getQuestionOption() {
				return QuestionOption;
			}

			public String getUnit() {
				return Unit;
			}

			public String getUnitId() {
				return UnitId;
			}

			public void setAndOr(String andOr) {
				AndOr = andOr;
			}

			public void setMelreRoPredefinedAnsId(String melreRoPredefinedAnsId) {
				MelreRoPredefinedAnsId = melreRoPredefinedAnsId;
			}

			public void setQuantity(String quantity) {
				Quantity = quantity;
			}

			public void setQuestion(String question) {
				Question = question;
			}

			public void setQuestionId(String questionId) {
				QuestionId = questionId;
			}

			public void setQuestionOption(String questionOption) {
				QuestionOption = questionOption;
			}

			public void setUnit(String unit) {
				Unit = unit;
			}

			public void setUnitId(String unitId) {
				UnitId = unitId;
			}
		}
	}
}
