/*
 * Holds one cell of a question table: the table and setting it belongs to, its row and column
 * position, its question id, its text value and a row-deleted flag, each with a plain getter and
 * setter. It carries QuestionTableId and QuestionTableColumnNo, the same two fields that
 * TableHeaderModel holds.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class TableCellDataModel
{
	String				QuestionTableSettingId = "";
	String				QuestionTableId = "";
	/**
	 * Row and column numbers default to 0 when unset. The String fields start as empty text, so a
	 * fresh cell returns "" rather than null from those getters unless null is set later.
	 */
	int					QuestionTableRowNo;
	int					QuestionTableColumnNo;
	String				QuestionCellValue = "";
	String				QuestionId = "";
	
	/**
	 * Defaults to false, so a cell counts as not deleted until setRowDeleted(true) is called.
	 */
	boolean				isRowDeleted;



	public String getQuestionCellValue() {
		return QuestionCellValue;
	}

	public String getQuestionId() {
		return QuestionId;
	}

	public int getQuestionTableColumnNo() {
		return QuestionTableColumnNo;
	}

	public String getQuestionTableId() {
		return QuestionTableId;
	}

	public int getQuestionTableRowNo() {
		return QuestionTableRowNo;
	}

	public String getQuestionTableSettingId() {
		return QuestionTableSettingId;
	}

	public boolean isRowDeleted() {
		return isRowDeleted;
	}

	public void setQuestionCellValue(String questionCellValue) {
		QuestionCellValue = questionCellValue;
	}

	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}

	public void setQuestionTableColumnNo(int questionTableColumnNo) {
		QuestionTableColumnNo = questionTableColumnNo;
	}

	public void setQuestionTableId(String questionTableId) {
		QuestionTableId = questionTableId;
	}

	public void setQuestionTableRowNo(int questionTableRowNo) {
		QuestionTableRowNo = questionTableRowNo;
	}

	public void setQuestionTableSettingId(String questionTableSettingId) {
		QuestionTableSettingId = questionTableSettingId;
	}

	public void setRowDeleted(boolean isRowDeleted) {
		this.isRowDeleted = isRowDeleted;
	}

	
}
