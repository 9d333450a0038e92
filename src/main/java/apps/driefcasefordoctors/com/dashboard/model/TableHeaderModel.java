/*
 * Describes one column of a question table: the table id, question type id, column type id, column
 * number, column size and column name, each read and written through a plain getter and setter.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class TableHeaderModel
{
	String					QuestionTableId = "";
	String					QuestionTypeId = "";
	String					QuestionTableColumnTypeId = "";
	/**
	 * Column number and size default to 0. The four String fields start as empty text, so a fresh
	 * header returns "" rather than null unless null is set. QuestionTableId and
	 * QuestionTableColumnNo are also held by TableCellDataModel.
	 */
	int						QuestionTableColumnNo;
	int						QuestionTableColumnSize;
	String           		QuestionTableColumnName = "";
	
	
	public String getQuestionTableColumnName() {
		return QuestionTableColumnName;
	}
	
	
	public int getQuestionTableColumnNo() {
		return QuestionTableColumnNo;
	}
	
	
	public int getQuestionTableColumnSize() {
		return QuestionTableColumnSize;
	}
	
	
	public String getQuestionTableColumnTypeId() {
		return QuestionTableColumnTypeId;
	}
	
	
	public String getQuestionTableId() {
		return QuestionTableId;
	}
	
	
	public String getQuestionTypeId() {
		return QuestionTypeId;
	}
	
	
	public void setQuestionTableColumnName(String questionTableColumnName) {
		QuestionTableColumnName = questionTableColumnName;
	}
	
	
	public void setQuestionTableColumnNo(int questionTableColumnNo) {
		QuestionTableColumnNo = questionTableColumnNo;
	}
	
	
	public void setQuestionTableColumnSize(int questionTableColumnSize) {
		QuestionTableColumnSize = questionTableColumnSize;
	}
	
	
	public void setQuestionTableColumnTypeId(String questionTableColumnTypeId) {
		QuestionTableColumnTypeId = questionTableColumnTypeId;
	}
	
	
	public void setQuestionTableId(String questionTableId) {
		QuestionTableId = questionTableId;
	}
	
	
	public void setQuestionTypeId(String questionTypeId) {
		QuestionTypeId = questionTypeId;
	}
	
	
}
