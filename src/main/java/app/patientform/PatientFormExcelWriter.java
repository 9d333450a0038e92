/*
 * Writes a filled patient form to an .xls workbook in app storage using Apache POI's HSSF classes.
 * createFile must run before writeWorkbook, because it sets the target file that writeWorkbook
 * opens; getFile then returns that file. writeWorkbook puts the patient's name and age in the
 * first two rows. Then, for each section key, it writes a title row followed by one row per
 * question, taking the answer from the selected choices, the notes or the table data depending on
 * the question type. sizeColumns autosizes as many columns as the widest table needs, and at least
 * two. The lookup tables come from the caller and are only read here.
 */
package app.patientform;

import android.content.Context;
import android.util.Log;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableHeaderModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import app.prescription.callbacks.ObservationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public final class PatientFormExcelWriter {
  private File excelFile;
  private Context context;
  /**
   * Ordered section keys; their order sets the order of the sections in the sheet.
   */
  private List sectionKeys;
  /**
   * Maps a section key to its title string; a section without an entry is skipped entirely.
   */
  private Hashtable answers;
  /**
   * Maps a section key to its List of DoctorQuestionModel and is looked up with the key's
   * toString().
   */
  private Hashtable subQuestions;
  /**
   * Maps a question id to its List of QuestionChoiceModel.
   */
  private Hashtable questionChoices;
  /**
   * Maps a question id to its free-text answer.
   */
  private Hashtable notes;
  /**
   * Maps a question id to an ArrayList of the selected choice ids.
   */
  private Hashtable selectedChoices;
  private String formTitle;
  private String patientName;
  private String patientAge;
  /**
   * Table answers, keyed by question header id, an underscore, then question id.
   */
  HashMap<String, PatientFormTableDataModel> tableModels;

  public PatientFormExcelWriter(Context context, List sectionKeys, Hashtable answers, Hashtable subQuestions,
      Hashtable questionChoices, Hashtable notes, Hashtable selectedChoices, String formTitle, String patientName,
      String patientAge, HashMap<String, PatientFormTableDataModel> tableModels) {
    // These empty defaults are overwritten by the arguments below, so a null argument leaves the
    // field null, not empty.
    this.formTitle = "";
    this.patientName = "";
    this.patientAge = "";
    new TreeMap();
    new HashMap();
    this.context = context;
    this.sectionKeys = sectionKeys;
    this.answers = answers;
    this.subQuestions = subQuestions;
    this.questionChoices = questionChoices;
    this.notes = notes;
    this.selectedChoices = selectedChoices;
    this.formTitle = formTitle;
    this.patientName = patientName;
    this.patientAge = patientAge;
    this.tableModels = tableModels;
  }

  public final boolean createFile() {
    boolean isFileCreated;

    try {
      // The directory is in app-private internal storage. mkdirs returns false without throwing
      // when the directory already exists, so repeated calls reuse it.
      File file = new File(this.context.getFilesDir().getAbsolutePath()
          + File.separator + "patientForms/");
      file.mkdirs();
      // The name is fixed, so each write replaces the previous PatientForm.xls.
      this.excelFile = new File(file, "PatientForm.xls");
      isFileCreated = true;
      // getUriForFile throws IllegalArgumentException when the path is not covered by the
      // "<package>.provider" FileProvider, and that makes the result false. excelFile is set
      // before this call, so it stays set even then.
      FileProvider.getUriForFile(this.context, this.context.getApplicationContext()
          .getPackageName() + ".provider", this.excelFile);
    } catch (Exception e) {
      Log.v("patientForm", ObservationUtils.newBuilder("fileName = ").append(e.getMessage()).toString());
      isFileCreated = false;
    }

    Log.v("patientForm", "isFileCreated = " + isFileCreated + " | fileName = PatientForm.xls");
    Log.v("patientForm", "file = " + this.excelFile.getAbsolutePath());

    return isFileCreated;
  }

  /**
   * Builds the whole sheet in memory and writes it to excelFile at the end. Any exception,
   * including a null excelFile when createFile was not called, is caught and reported as false.
   */
  public final boolean writeWorkbook() {
    boolean isWritten = false;

    try {
      HSSFWorkbook workbook = new HSSFWorkbook();
      // createSafeSheetName replaces characters Excel forbids in sheet names and cuts the name to
      // 31 characters; an empty title falls back to "Patient Form".
      Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(
          !this.formTitle.equals("") ? this.formTitle : "Patient Form"));
      HSSFFont font = (HSSFFont) workbook.createFont();
      font.setBold(true);

      // cellStyle and sectionStyle are the same object, and the section loop later sets the fill
      // and the font color on it.
      CellStyle cellStyle = workbook.createCellStyle();
      HSSFCellStyle sectionStyle = (HSSFCellStyle) cellStyle;
      sectionStyle.setFont(font);
      sectionStyle.setBorderTop(BorderStyle.THIN);
      sectionStyle.setBorderBottom(BorderStyle.THIN);
      sectionStyle.setBorderLeft(BorderStyle.THIN);
      sectionStyle.setBorderRight(BorderStyle.THIN);

      CellStyle headerCellStyle = workbook.createCellStyle();
      HSSFCellStyle headerStyle = (HSSFCellStyle) headerCellStyle;
      // The same bold font is shared with the section style, so the white color set in the section
      // loop also applies to the table header text.
      headerStyle.setFont(font);
      headerStyle.setBorderTop(BorderStyle.THIN);
      headerStyle.setBorderBottom(BorderStyle.THIN);
      headerStyle.setBorderLeft(BorderStyle.THIN);
      headerStyle.setBorderRight(BorderStyle.THIN);
      headerStyle.setAlignment(HorizontalAlignment.CENTER);
      headerStyle.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
      headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

      CellStyle plainCellStyle = workbook.createCellStyle();
      HSSFCellStyle plainStyle = (HSSFCellStyle) plainCellStyle;
      plainStyle.setWrapText(true);
      plainStyle.setBorderTop(BorderStyle.THIN);
      plainStyle.setBorderBottom(BorderStyle.THIN);
      plainStyle.setBorderLeft(BorderStyle.THIN);
      plainStyle.setBorderRight(BorderStyle.THIN);

      // A second bold font, kept separate, so question text keeps the default color when the first
      // font turns white.
      HSSFFont boldFont = (HSSFFont) workbook.createFont();
      boldFont.setBold(true);

      CellStyle boldCellStyle = workbook.createCellStyle();
      HSSFCellStyle boldStyle = (HSSFCellStyle) boldCellStyle;
      boldStyle.setWrapText(true);
      boldStyle.setFont(boldFont);
      boldStyle.setBorderTop(BorderStyle.THIN);
      boldStyle.setBorderBottom(BorderStyle.THIN);
      boldStyle.setBorderLeft(BorderStyle.THIN);
      boldStyle.setBorderRight(BorderStyle.THIN);

      // Row 0 holds the name and row 1 the age, each in column 0 with no style.
      Cell cell = ((HSSFRow) ((HSSFSheet) sheet).createRow(0)).createCell(0);
      String nameText = "NAME: " + this.patientName;
      ((HSSFCell) cell).setCellValue(nameText);

      cell = ((HSSFRow) ((HSSFSheet) sheet).createRow(1)).createCell(0);
      String ageText = "AGE: " + this.patientAge;
      ((HSSFCell) cell).setCellValue(ageText);

      // sections start below the name and age rows
      int rowCounter = 3;
      // Each section's title row is at rowCounter, and its question rows follow at ++rowCounter. A
      // section at row 3 with two single-row questions fills rows 3–5, and the next section starts
      // at row 6.
      for (int sectionInd = 0; sectionInd < sectionKeys.size(); sectionInd++) {
        // A section with no title entry produces no rows and does not advance rowCounter.
        if (this.answers.get(this.sectionKeys.get(sectionInd)) != null) {
          HSSFRow sectionRow = (HSSFRow) ((HSSFSheet) sheet).createRow(rowCounter);
          HSSFCell sectionCell = (HSSFCell) sectionRow.createCell(0);
          String sectionTitle = " " + (String) this.answers.get(this.sectionKeys.get(sectionInd));
          sectionCell.setCellValue(sectionTitle);
          sectionCell.setCellStyle(cellStyle);
          // These calls change the shared style and font, not just this cell, so every cell using
          // cellStyle gets the light blue fill and white text.
          sectionStyle.setFillForegroundColor(IndexedColors.LIGHT_BLUE.getIndex());
          sectionStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
          font.setColor(IndexedColors.WHITE.getIndex());

          // Column 1 of the section row is an empty bordered cell, so the border runs across both
          // columns.
          HSSFCell sectionAnswerCell = (HSSFCell) sectionRow.createCell(1);
          sectionAnswerCell.setCellValue("");
          sectionAnswerCell.setCellStyle(plainCellStyle);

          if (this.subQuestions.get(this.sectionKeys.get(sectionInd)) != null) {
            List questionList = (List) this.subQuestions.get(this.sectionKeys.get(sectionInd)
                .toString());

            for (int questionInd = 0; questionInd < questionList.size(); questionInd++) {
              // Each question takes its own row, and the numbering restarts at 1 in every section.
              Row questionRow = ((HSSFSheet) sheet).createRow(++rowCounter);
              DoctorQuestionModel questionModel = (DoctorQuestionModel) questionList.get(questionInd);
              HSSFCell questionCell = (HSSFCell) ((HSSFRow) questionRow).createCell(0);
              questionCell.setCellStyle(boldCellStyle);
              String question = (questionInd + 1) + ") " + questionModel.getQuestion();
              questionCell.setCellValue(question);

              // Empty by default, so a question with no choices entry falls through to the " -- "
              // placeholder.
              List choiceModels = new ArrayList();
              if (this.questionChoices.get(questionModel.getQuestionId()) != null) {
                choiceModels = (List) this.questionChoices.get(questionModel.getQuestionId());
              }

              // The two type ids excluded here go to the single-choice branch at the end; every
              // other type is handled in this branch.
              if (!questionModel.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076")
                  && !questionModel.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
                if (questionModel.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b")) {
                  // every selected choice after the first goes into a row of its own
                  int selectedCount = 0;
                  // hasSelection records whether any choice was written, so the placeholder is
                  // added only when none was. With choices A and C selected, A fills column 1 of
                  // the question row and C goes into column 1 of a new row whose column 0 is
                  // empty.
                  int hasSelection = 0;

                  for (int choiceInd = 0; choiceInd < choiceModels.size(); ++choiceInd) {
                    QuestionChoiceModel choiceModel = (QuestionChoiceModel) choiceModels.get(choiceInd);
                    if (this.selectedChoices.get(questionModel.getQuestionId()) != null
                        && ((ArrayList) this.selectedChoices.get(questionModel.getQuestionId()))
                        .contains(choiceModel.getQuestionChoiceId())) {
                      if (selectedCount == 0) {
                        HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                        answerCell.setCellStyle(plainCellStyle);
                        answerCell.setCellValue(choiceModel.getChoice());
                        ++selectedCount;
                      } else {
                        // questionRow is replaced, so the next selected choice lands below the
                        // newest row.
                        questionRow = ((HSSFSheet) sheet).createRow(++rowCounter);
                        HSSFCell emptyCell = (HSSFCell) ((HSSFRow) questionRow).createCell(0);
                        emptyCell.setCellValue("");
                        emptyCell.setCellStyle(plainCellStyle);
                        HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                        answerCell.setCellValue(choiceModel.getChoice());
                        answerCell.setCellStyle(plainCellStyle);
                      }
                      hasSelection = 1;
                    }
                  }

                  if (hasSelection == 0) {
                    HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                    answerCell.setCellValue(" -- ");
                    answerCell.setCellStyle(plainCellStyle);
                  }
                } else if (!questionModel.getQuestonTypeId().equals("4b928c0b-7639-4b99-955c-6867cb33f83c")
                    && !questionModel.getQuestonTypeId().equals("a3705dc7-6c55-4b34-975a-94267dd6e2e7")
                    && !questionModel.getQuestonTypeId().equals("42bb8dc6-751b-4d99-b589-cf2622828223")) {
                  // Reached for types other than the three ids listed above. Of these, only the
                  // table type writes rows, and the rest leave column 1 empty.
                  if (questionModel.getQuestonTypeId().trim()
                      .equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
                    // A table question must have an entry under headerId_questionId; a missing one
                    // raises an exception that makes writeWorkbook return false.
                    PatientFormTableDataModel patientFormTableData = (PatientFormTableDataModel) tableModels
                        .get(questionModel.getQuestionHeaderId() + "_" + questionModel.getQuestionId());
                    // The header row goes below the question row, whose column 1 stays empty.
                    Row tableHeaderRow = ((HSSFSheet) sheet).createRow(++rowCounter);
                    Cell headerCell = null;
                    HashMap<String, TableHeaderModel> tableHeaders = patientFormTableData.getTableHeader();
                    HashMap<String, TableCellDataModel> tableCellValues = patientFormTableData.getTableCellValue();
                    int columnNumber = 0;

                    // header keys are 1-based column numbers
                    for (int index = 0; index < patientFormTableData.getQuestionTableColumns(); ++index) {
                      ++columnNumber;
                      String columnHeaderText = "Column " + columnNumber;
                      // A missing header name falls back to "Column N", so the third column with
                      // no entry reads "Column 3".
                      if (tableHeaders != null && tableHeaders.get("" + columnNumber) != null) {
                        columnHeaderText = ((TableHeaderModel) tableHeaders.get("" + columnNumber))
                            .getQuestionTableColumnName();
                      }

                      headerCell = ((HSSFRow) tableHeaderRow).createCell(index);
                      ((HSSFCell) headerCell).setCellValue(columnHeaderText);
                      ((HSSFCell) headerCell).setCellStyle(headerCellStyle);
                    }

                    Objects.toString(tableCellValues);
                    // cell keys are "row_column"; deleted rows are skipped
                    for (int rowNumber = 0; rowNumber <= patientFormTableData.getQuestionTableRows(); ++rowNumber) {
                      // rowNumber runs from 0 to getQuestionTableRows inclusive, giving keys such
                      // as "0_0" or "2_1". cellIndex counts only written cells, so a missing cell
                      // shifts the later values of that row one column to the left.
                      int cellIndex = 0;
                      for (int colNum = 0; colNum < patientFormTableData.getQuestionTableColumns(); ++colNum) {
                        if (tableCellValues.get(rowNumber + "_" + colNum) != null) {
                          TableCellDataModel tableCellDataModel = (TableCellDataModel) tableCellValues
                              .get(rowNumber + "_" + colNum);
                          tableCellDataModel.isRowDeleted();
                          tableCellDataModel.getQuestionCellValue();
                          if (!tableCellDataModel.isRowDeleted()) {
                            if (colNum == 0) {
                              tableHeaderRow = ((HSSFSheet) sheet).createRow(++rowCounter);
                            }

                            Cell rowCell = ((HSSFRow) tableHeaderRow).createCell(cellIndex++);
                            String tableCellValue = tableCellDataModel.getQuestionCellValue();
                            ((HSSFCell) rowCell).setCellValue(tableCellValue);
                            ((HSSFCell) rowCell).setCellStyle(plainCellStyle);
                          }
                        }
                      }
                    }
                  }
                } else if (this.notes.get(questionModel.getQuestionId()) != null) {
                  // For notes answers, blank or whitespace-only text is shown as " -- "; otherwise
                  // the stored text is shown untrimmed.
                  HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                  answerCell.setCellStyle(plainCellStyle);
                  String answerText = " -- ";
                  if (!this.notes.get(questionModel.getQuestionId()).toString().trim().equals("")) {
                    answerText = this.notes.get(questionModel.getQuestionId()).toString();
                  }

                  answerCell.setCellValue(answerText);
                } else {
                  // A question of those three types with no notes entry also shows the
                  // placeholder.
                  HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                  answerCell.setCellValue(" -- ");
                  answerCell.setCellStyle(plainCellStyle);
                }
              } else {
                // single-choice types: the selected choice fills the answer cell
                int selected = 0;

                // If several choices are selected, each creates column 1 again, and the last
                // selected one in choice order is the one left.
                for (int choiceInd = 0; choiceInd < choiceModels.size(); ++choiceInd) {
                  QuestionChoiceModel choiceModel = (QuestionChoiceModel) choiceModels.get(choiceInd);
                  if (this.selectedChoices.get(questionModel.getQuestionId()) != null
                      && ((ArrayList) this.selectedChoices.get(questionModel.getQuestionId()))
                      .contains(choiceModel.getQuestionChoiceId())) {
                    HSSFCell answerCell = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                    answerCell.setCellStyle(plainCellStyle);
                    String answerText = choiceModel.getChoice();
                    answerCell.setCellValue(answerText);
                    selected = 1;
                  }
                }

                if (selected == 0) {
                  HSSFCell defaultChoice = (HSSFCell) ((HSSFRow) questionRow).createCell(1);
                  defaultChoice.setCellValue(" -- ");
                  defaultChoice.setCellStyle(plainCellStyle);
                }
              }
            }
          }
          // Moves past the section's last row, so the next section starts on the row right after
          // it.
          ++rowCounter;
        }
        this.answers.get(this.sectionKeys.get(sectionInd));
      }

      // Columns are sized once every row is written.
      this.sizeColumns(sheet);

      // Opened only after the whole sheet is built. The finally closes the stream even if write
      // throws, and that exception still reaches the catch below, so the result is false.
      FileOutputStream fileOutputStream = new FileOutputStream(this.excelFile);
      try {
        workbook.write(fileOutputStream);
      } finally {
        fileOutputStream.close();
      }
      isWritten = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isWritten;
  }

  /**
   * Scans the same section and question lookups as writeWorkbook to find the widest table, then
   * autosizes columns 0 up to that count; tables of 3 and 5 columns give columns 0–4.
   */
  public final void sizeColumns(Sheet sheet) {
    // at least two columns, more when a table question needs them
    int maxColumns = 2;
    for (int j = 0; j < this.sectionKeys.size(); ++j) {
      if (this.subQuestions.get(this.sectionKeys.get(j)) != null) {
        List questionList = (List) this.subQuestions.get(this.sectionKeys.get(j).toString());

        for (int k = 0; k < questionList.size(); ++k) {
          DoctorQuestionModel doctorQuestionModel =
              (DoctorQuestionModel) questionList.get(k);
          // Unlike in writeWorkbook, a table question with no entry in tableModels is skipped
          // here.
          if (doctorQuestionModel.getQuestonTypeId().trim().equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")
              && this.tableModels.get(doctorQuestionModel.getQuestionHeaderId() + "_"
              + doctorQuestionModel.getQuestionId()) != null) {
            PatientFormTableDataModel patientFormTableDataModel = (PatientFormTableDataModel) this.tableModels
                .get(doctorQuestionModel.getQuestionHeaderId() + "_" + doctorQuestionModel.getQuestionId());
            if (maxColumns < patientFormTableDataModel.getQuestionTableColumns()) {
              maxColumns = patientFormTableDataModel.getQuestionTableColumns();
            }
          }
        }
      }
    }

    for (int currentCol = 0; currentCol < maxColumns; ++currentCol) {
      ((HSSFSheet) sheet).autoSizeColumn(currentCol);
    }
  }

  /**
   * Null until createFile has run, and still set when createFile returned false after building the
   * path.
   */
  public final File getFile() {
    return this.excelFile;
  }
}
