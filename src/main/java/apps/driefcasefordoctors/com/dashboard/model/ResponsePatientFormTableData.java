/*
 * Response model describing one table-style question. Result carries the table's ids, its row and
 * column counts, a dynamic-rows flag, a list of column headers and a list of cell values. Headers
 * and cells are tied to columns only by QuestionTableColumnNo, and cells to rows by
 * QuestionTableRowNo. Nothing here builds a grid or checks that the lists fit the counts. All
 * nested types are non-static inner classes that need an enclosing instance to be created in code.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponsePatientFormTableData extends ResponseBaseModel {
    /**
     * Result is public and also exposed through getResult. It is null until set.
     */
    public PatientFormTableDataWrapper Result;

    public PatientFormTableDataWrapper getResult() {
        return Result;
    }

    public void setResult(PatientFormTableDataWrapper result) {
        Result = result;
    }

    public class PatientFormTableDataWrapper {

        /**
         * Both list setters store the caller's list reference, so later changes to that list show
         * through this object.
         */
        public ArrayList<TableHeader> getPatientQuestionTableColumnType() {
            return PatientQuestionTableColumnType;
        }

        public void setPatientQuestionTableColumnType(ArrayList<TableHeader> patientQuestionTableColumnType) {
            PatientQuestionTableColumnType = patientQuestionTableColumnType;
        }

        public ArrayList<TableCellData> getPatientQuestionTableCellValue() {
            return PatientQuestionTableCellValue;
        }

        public void setPatientQuestionTableCellValue(ArrayList<TableCellData> patientQuestionTableCellValue) {
            PatientQuestionTableCellValue = patientQuestionTableCellValue;
        }

        /**
         * Both lists start empty, so a response with no headers or cells gives loops zero
         * iterations instead of a NullPointerException, unless a setter replaces a list with null.
         */
        public ArrayList<TableHeader> PatientQuestionTableColumnType = new ArrayList<>();
        public ArrayList<TableCellData> PatientQuestionTableCellValue = new ArrayList<>();

        public String getDoctorFormListId() {
            return DoctorFormListId;
        }

        public String getHeaderId() {
            return HeaderId;
        }

        public String getQuestionId() {
            return QuestionId;
        }

        /**
         * Counts are ints, so an unset count reads as 0.
         */
        public int getQuestionTableColumns() {
            return QuestionTableColumns;
        }

        public String getQuestionTableId() {
            return QuestionTableId;
        }

        public int getQuestionTableRows() {
            return QuestionTableRows;
        }

        /**
         * The getter is named isDynamicRows while the field is IsDynamicRows. An unset flag reads
         * false.
         */
        public boolean isDynamicRows() {
            return IsDynamicRows;
        }

        public void setDoctorFormListId(String doctorFormListId) {
            DoctorFormListId = doctorFormListId;
        }

        public void setDynamicRows(boolean dynamicRows) {
            IsDynamicRows = dynamicRows;
        }

        public void setHeaderId(String headerId) {
            HeaderId = headerId;
        }

        public void setQuestionId(String questionId) {
            QuestionId = questionId;
        }

        public void setQuestionTableColumns(int questionTableColumns) {
            QuestionTableColumns = questionTableColumns;
        }

        public void setQuestionTableId(String questionTableId) {
            QuestionTableId = questionTableId;
        }

        public void setQuestionTableRows(int questionTableRows) {
            QuestionTableRows = questionTableRows;
        }

        /**
         * These fields have package access and are declared after their accessors. The strings
         * default to empty, the counts to 0 and the flag to false.
         */
        String QuestionTableId = "";
        String QuestionId = "";
        String DoctorFormListId = "";
        String HeaderId = "";
        int QuestionTableColumns;
        int QuestionTableRows;
        boolean IsDynamicRows;

        /**
         * One column header, holding its number, a size, a name, a column type id, a question type
         * id and the table id that the wrapper and cells also carry. For example, with headers
         * numbered 1, 2 and 3 and a cell whose QuestionTableColumnNo is 2, the cell lines up with
         * the second header only if the caller matches the numbers. No index or map is built here.
         */
        public class TableHeader {
            String QuestionTableId = "";
            String QuestionTableColumnTypeId = "";
            String QuestionTableColumnName = "";
            /**
             * Column number and size read 0 when unset, so a 0 here can mean either column 0 or a
             * missing value.
             */
            int QuestionTableColumnNo;
            int QuestionTableColumnSize;
            String QuestionTypeId = "";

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

        /**
         * One cell value, positioned by QuestionTableRowNo and QuestionTableColumnNo and tagged
         * with the table id and a setting id. For a table with QuestionTableRows 3 and
         * QuestionTableColumns 2, a full grid would need 3 × 2 = 6 cells. The list may hold fewer
         * or more, since no count is checked.
         */
        public class TableCellData {

            public String getQuestionCellValue() {
                return QuestionCellValue;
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

            public void setQuestionCellValue(String questionCellValue) {
                QuestionCellValue = questionCellValue;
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

            /**
             * The value is kept as a string whatever the column's type id, so any conversion is
             * left to the code that reads it.
             */
            String QuestionTableSettingId = "";
            String QuestionTableId = "";
            /**
             * Row and column numbers default to 0, like the header's column number, so an unset
             * position reads as row 0, column 0.
             */
            int QuestionTableRowNo;
            int QuestionTableColumnNo;
            String QuestionCellValue = "";
        }
    }
}
