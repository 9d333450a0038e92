/*
 * Builds an .xls workbook that lists patients against chosen form questions, then writes it into
 * the app's private files directory. prepareFile must run first: it creates the patientForms
 * directory and sets outputFile, and writeWorkbook later writes to that file. Row 0 holds the date
 * range and row 1 the column headers. Each later row holds one patient, with answers looked up in
 * cellValues under "patientId_headerKey". writeWorkbook catches every exception and returns false
 * instead of throwing.
 */
package app.doctorform;

import android.content.Context;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import app.util2.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class PatientFormExporter {
    String fileName;
    private File outputFile;
    private String title;
    Context context;
    String startDate;
    String endDate;
    /**
     * The order of headerKeys sets the column order: key i goes to sheet column i + 1, after the
     * patient-name column.
     */
    ArrayList<String> headerKeys = new ArrayList<String>();
    /**
     * Maps each header key to the label shown in header row 1. Every key in headerKeys needs an
     * entry, otherwise toString on null aborts the export.
     */
    HashMap headerValues = new HashMap();
    /**
     * Maps "patientId_headerKey" to a cell's answer. Missing entries produce empty cells.
     */
    HashMap cellValues = new HashMap();
    ArrayList<PatientModel> patients = new ArrayList<>();
    public PatientFormExporter(Context context, String title, ArrayList<PatientModel> patients, ArrayList<String> headerKeys,
                               HashMap headerValues, HashMap cellValues, String startDate, String endDate) {
        // The file name is fixed, so each export replaces the previous file in the same directory.
        fileName = "PatientForm.xls";
        this.context = context;
        this.title = title;
        this.headerKeys = headerKeys;
        this.headerValues = headerValues;
        this.cellValues = cellValues;
        this.patients = patients;
        this.startDate = startDate;
        this.endDate = endDate;
    }


    /**
     * Returns true only when the directory and file path are set up and the FileProvider accepts
     * the file. outputFile is assigned before that check, so it is set even when the check fails
     * and false is returned.
     */
    public final boolean prepareFile() {
        boolean success = false;
        try {
            if (fileName != null) {
                String filesDir = this.context.getFilesDir().getAbsolutePath();
                StringBuilder stringBuilder = new StringBuilder();
                // Builds a path such as <filesDir>/patientForms/. mkdirs leaves an existing
                // directory alone.
                stringBuilder.append(filesDir).append(File.separator).append("patientForms/");
                filesDir = stringBuilder.toString();
                File file = new File(filesDir);
                file.mkdirs();
                File called_file = new File(filesDir, fileName);
                outputFile = called_file;
                // The returned URI is thrown away. The call only confirms that the file lies under
                // a path set up for the "<package>.provider" authority, and it throws if it does
                // not.
                FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".provider", called_file);
                success = true;
            }
        } catch (Exception exception_obj) {
            exception_obj.getMessage();
            int level = AppUtils.logLevel;
        }
        int level = AppUtils.logLevel;
        outputFile.getAbsolutePath();
        return success;
    }

    /**
     * Needs outputFile from prepareFile. With a null outputFile, the FileOutputStream constructor
     * throws and the method returns false.
     */
    public final boolean writeWorkbook() {
        boolean success = false;
        try {
            HSSFWorkbook workbook = new HSSFWorkbook();
            String str = this.title;
            // An empty title falls back to "Patient Form". createSafeSheetName then replaces
            // characters that sheet names can't contain and shortens long titles.
            if (str.equals("")) {
                str = "Patient Form";
            }
            Sheet k_sheet = (Sheet) workbook.createSheet(WorkbookUtil.createSafeSheetName(str));
            // The bold, bordered style is for header cells. cellStyle1 below, with wrapped text
            // and borders, is for the date row and patient rows.
            Font r_cellStyle = (Font) workbook.createFont();
            r_cellStyle.setBold(true);
            CellStyle cellStyle = workbook.createCellStyle();
            ((CellStyle) cellStyle).setFont(r_cellStyle);
            ((CellStyle) cellStyle).setBorderBottom(BorderStyle.THIN);
            ((CellStyle) cellStyle).setBorderTop(BorderStyle.THIN);
            ((CellStyle) cellStyle).setBorderLeft(BorderStyle.THIN);
            ((CellStyle) cellStyle).setBorderRight(BorderStyle.THIN);
            CellStyle cellStyle1 = workbook.createCellStyle();
            ((CellStyle) cellStyle1).setWrapText(true);
            ((CellStyle) cellStyle1).setBorderBottom(BorderStyle.THIN);
            ((CellStyle) cellStyle1).setBorderTop(BorderStyle.THIN);
            ((CellStyle) cellStyle1).setBorderLeft(BorderStyle.THIN);
            ((CellStyle) cellStyle1).setBorderRight(BorderStyle.THIN);
            Row k_row = (Row) k_sheet.createRow(0);
            Cell k_cell = (Cell) k_row.createCell(0);
            // For example, startDate "A" and endDate "B" give "Date: A To B" in cell A1.
            k_cell.setCellValue("Date: " + startDate + " To " + endDate);
            k_cell.setCellStyle(cellStyle1);
            k_row = (Row) k_sheet.createRow(1);
            k_cell = (Cell) k_row.createCell(0);
            k_cell.setCellValue("Patient Name");
            k_cell.setCellStyle(cellStyle);
            // Header labels fill columns 1 to n of row 1, next to "Patient Name" in column 0.
            for (int i = 0; i < headerKeys.size(); i++) {
                Row k_row1 = (Row) k_row;
                Cell k_cell2 = k_row1.createCell(i + 1);
                String str2 = headerKeys.get(i).toString();
                String str3 = headerValues.get(str2).toString();
                Cell k_cell1 = (Cell) k_cell2;
                k_cell1.setCellValue(str3);
                k_cell1.setCellStyle(cellStyle);
            }
            // Patient rows start at index 2, after the date row and the header row.
            int k_rowIndex = 2;
            for (int k = 0; k < patients.size(); k++) {
                Row k_row2 = (Row) k_sheet.createRow(k_rowIndex++);
                Row k_row3 = (Row) k_row2;
                k_cell = (Cell) k_row3.createCell(0);
                int i2 = k + 1;
                // Names are numbered from 1. For example, the third patient with first name "A"
                // and last name "B" becomes "3) A B".
                String str4 = i2 + ") " + patients.get(k).getFirstName() + " " + patients.get(k).getLastName();
                k_cell.setCellValue(str4);
                k_cell.setCellStyle(cellStyle1);
                for (int l = 0; l < headerKeys.size(); l++) {
                    // For patient id 42 and key "q7", the lookup key is "42_q7". A missing answer
                    // still gets an empty bordered cell, so the grid stays complete.
                    if (cellValues.get(patients.get(k).getPatientId() + "_" + headerKeys.get(l)) != null) {
                        Cell k_cell2 = k_row3.createCell(l + 1);
                        String str5 = cellValues.get(patients.get(k).getPatientId() + "_" + headerKeys.get(l)).toString();
                        Cell k_cell1 = (Cell) k_cell2;
                        k_cell1.setCellValue(str5);
                        k_cell1.setCellStyle(cellStyle1);
                    } else {
                        Row k_row4 = (Row) k_row3;
                        Cell k_cell2 = k_row4.createCell(l + 1);
                        Cell k_cell1 = (Cell) k_cell2;
                        k_cell1.setCellValue("");
                        k_cell1.setCellStyle(cellStyle1);
                    }
                }
            }
            // Uses <= because the sheet has n + 1 columns: the name column plus one column per
            // header key.
            for (int i = 0; i <= headerKeys.size(); i++) {
                k_sheet.autoSizeColumn(i);
            }
            // Opening the stream overwrites any earlier file at outputFile.
            FileOutputStream k_fileOutputStream = new FileOutputStream(outputFile);
            workbook.write(k_fileOutputStream);
            k_fileOutputStream.close();
            success = true;
        } catch (Exception e) { }
        return success;
    }

    public final File getOutputFile() {
        return this.outputFile;
    }
}
