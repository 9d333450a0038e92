/*
 * Plain pair of a question id and its text, set by the constructor. Both fields are public and can
 * be reassigned.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoQuestionModel {

	public MelreRoQuestionModel(String questionId, String question) {
		QuestionId = questionId;
		Question = question;
	}

	public String getQuestion() {
		return Question;
	}

	public String getQuestionId() {
		return QuestionId;
	}

	public String QuestionId;
	public String Question;
}
