/*
 * Draws parts of a blank patient-form PDF with iText: a doctor header with a logo, section title
 * bars, and question tables laid out two per row. It holds the section order, header names by id,
 * questions by header id and choices by question id, the same shapes DoctorQuestionsCallback
 * builds. numInc numbers questions across all addQuestions calls on one instance, so successive
 * sections continue the count. Each method only adds tables to a Document the caller supplies,
 * which must be open.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;

import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class PatientFormPdfBuilder {
    Activity activity;
    /**
     * Helvetica 10 pt, style 1 (Font.BOLD), in white, for text drawn on the coloured section bar.
     */
    Font boldFont = new Font(Font.FontFamily.HELVETICA, 10.0f, 1, BaseColor.WHITE);
    Context context;
    /**
     * Question id to its choices; addQuestions reads it, and a missing entry means the question
     * gets no choice cells.
     */
    Hashtable<String, List<QuestionChoiceModel>> data;
    /**
     * Header id to that header's questions.
     */
    Hashtable<String, List<DoctorQuestionModel>> data1;
    /**
     * Header id to header name.
     */
    Hashtable<String, String> data2;
    /**
     * Helvetica 8 pt, created in the constructor and used for labels, choices and header text.
     */
    Font fontLabel;
    boolean headerNeeded = true;
    File mPDFFile;
    /**
     * Next question number; it starts at 1 and advances for every question drawn, including ones
     * with blank text.
     */
    int numInc = 1;
    /** The section keys (header ids), in order. */
    List questions = new ArrayList();

    /**
     * Stores the given references in the order list, header names, questions by header, then
     * choices by question.
     */
    public PatientFormPdfBuilder(Context context2, Activity activity2, List list, Hashtable<String, String> hashtable, Hashtable<String, List<DoctorQuestionModel>> hashtable2, Hashtable<String, List<QuestionChoiceModel>> hashtable3) {
        Font.FontFamily fontFamily = Font.FontFamily.HELVETICA;
        this.fontLabel = new Font(fontFamily, 8.0f);
        this.context = context2;
        this.activity = activity2;
        this.questions = list;
        this.data2 = hashtable;
        this.data1 = hashtable2;
        this.data = hashtable3;
    }

    /**
     * A non-zero index adds a "[   ] " box marker before the text; index 0 is used for the padding
     * cell, so it stays blank with no marker.
     */
    public final void addChoiceCell(PdfPTable pdfPTable, String str, int i) {
        PdfPCell pdfPCell = new PdfPCell(new Phrase(new Phrase(MiscUtilsKt.concatWith(i != 0 ? "[   ] " : "", str), this.fontLabel)));
        UiHelper.styleCell(pdfPCell, 0, 0, 5.0f);
        pdfPTable.addCell(pdfPCell);
    }

    /**
     * The outer table has two equal columns, and each question is a nested table filling one cell,
     * so questions flow two per row.
     */
    public final void addQuestions(Document document, List<DoctorQuestionModel> list) throws Exception {
        PdfPTable pdfPTable = new PdfPTable(new float[]{1.0f, 1.0f});
        for (int i = 0; i < list.size(); i++) {
            DoctorQuestionModel doctorQuestionModel = list.get(i);
            // these question types get a label and an underlined blank instead of choices
            if (doctorQuestionModel.getQuestonTypeId().equals("4b928c0b-7639-4b99-955c-6867cb33f83c") || doctorQuestionModel.getQuestonTypeId().equals("a3705dc7-6c55-4b34-975a-94267dd6e2e7") || doctorQuestionModel.getQuestonTypeId().equals("42bb8dc6-751b-4d99-b589-cf2622828223")) {
                // Only non-empty question text gets a number prefix built from numInc and ") ";
                // blank text gets none, but numInc still advances.
                String str = "";
                String question = doctorQuestionModel.getQuestion();
                if (!question.equals(str)) {
                    str = MiscUtils.appendIntAndString(new StringBuilder(), this.numInc, ") ");
                }
                float[] fArr = new float[1];
                fArr[0] = 1.0f;
                // A one-column nested table holding the label and then a blank line to write on.
                PdfPTable pdfPTable2 = new PdfPTable(fArr);
                PdfPCell pdfPCell = new PdfPCell(new Phrase(new Phrase(UiHelper.concatThree(str, question, " : "), this.fontLabel)));
                // Alignment 0 is Element.ALIGN_LEFT, vertical 5 is ALIGN_MIDDLE, and border 0
                // removes all borders.
                pdfPCell.setHorizontalAlignment(0);
                pdfPCell.setVerticalAlignment(5);
                pdfPCell.setBorder(0);
                pdfPCell.setPadding(5.0f);
                pdfPTable2.addCell(pdfPCell);
                PdfPCell pdfPCell2 = new PdfPCell(new Phrase(" "));
                // Variable borders with white top, left and right and a black bottom leave only an
                // underline; the bottom padding gives room to write above it.
                pdfPCell2.setUseVariableBorders(true);
                pdfPCell2.setHorizontalAlignment(0);
                pdfPCell2.setVerticalAlignment(5);
                pdfPCell2.setBorderColorBottom(BaseColor.BLACK);
                pdfPCell2.setBorderColorTop(BaseColor.WHITE);
                pdfPCell2.setBorderColorLeft(BaseColor.WHITE);
                pdfPCell2.setBorderColorRight(BaseColor.WHITE);
                pdfPCell2.setPaddingBottom(10.0f);
                pdfPTable2.addCell(pdfPCell2);
                // Adding a PdfPTable as a cell nests the whole question into one column of the
                // outer table.
                pdfPTable.addCell(pdfPTable2);
                this.numInc++;
            } else {
                String question = doctorQuestionModel.getQuestion();
                String questionId = doctorQuestionModel.getQuestionId();
                String str3 = "";
                if (!question.equals(str3)) {
                    str3 = MiscUtils.appendIntAndString(new StringBuilder(), this.numInc, ") ");
                }
                // A two-column table where the label spans both columns, so the choices start on
                // the next row, two per row.
                PdfPTable pdfPTable3 = new PdfPTable(new float[]{1.0f, 1.0f});
                PdfPCell pdfPCell3 = new PdfPCell(new Phrase(new Phrase(MiscUtilsKt.concatWith(str3, question), this.fontLabel)));
                pdfPCell3.setHorizontalAlignment(0);
                pdfPCell3.setVerticalAlignment(5);
                pdfPCell3.setBorder(0);
                pdfPCell3.setPadding(5.0f);
                pdfPCell3.setColspan(2);
                pdfPTable3.addCell(pdfPCell3);
                // Choices are looked up by question id; null leaves the question with its label
                // only.
                List<QuestionChoiceModel> list2 = this.data.get(questionId);
                if (list2 != null) {
                    for (int i2 = 0; i2 < list2.size(); i2++) {
                        addChoiceCell(pdfPTable3, list2.get(i2).getChoice(), i2 + 1);
                        // pad an odd number of choices so the two-column row is complete
                        if (i2 == list2.size() - 1 && list2.size() % 2 != 0) {
                            // Example: three choices A, B, C give rows [A, B] and [C, blank].
                            addChoiceCell(pdfPTable3, "", 0);
                        }
                    }
                }
                pdfPTable.addCell(pdfPTable3);
                this.numInc++;
            }
        }
        // An odd number of questions leaves the last row half full; completeRow fills it, since
        // iText does not render incomplete rows.
        pdfPTable.completeRow();
        document.add(pdfPTable);
    }

    /**
     * str is the doctor's name and str2 the degree; the row is logo, name/degree block, then two
     * empty cells in widths 1.3 : 4 : 0.5 : 0.7.
     */
    public final void addDoctorHeader(Document document, String str, String str2) throws Exception {
        Bitmap decodeResource = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.evravo_logo);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The logo bitmap is re-encoded as JPEG at quality 100 so iText can read the bytes; JPEG
        // has no alpha, so transparent areas lose their transparency.
        decodeResource.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        Image instance = Image.getInstance(byteArrayOutputStream.toByteArray());
        // Forced to 70 by 17 points whatever the bitmap's own aspect ratio.
        instance.scaleAbsolute(70.0f, 17.0f);
        PdfPTable pdfPTable = new PdfPTable(new float[]{1.3f, 4.0f, 0.5f, 0.7f});
        PdfPCell pdfPCell = new PdfPCell(instance);
        pdfPCell.setVerticalAlignment(5);
        pdfPCell.setBorder(0);
        pdfPCell.setPadding(5.0f);
        pdfPTable.addCell(pdfPCell);
        float[] fArr = {1.0f};
        PdfPTable pdfPTable2 = new PdfPTable(fArr);
        Font font = this.fontLabel;
        PdfPCell pdfPCell2 = new PdfPCell(new Phrase(MiscUtilsKt.concatWith("Dr. Name : ", str), font));
        pdfPCell2.setBorder(0);
        pdfPTable2.addCell(pdfPCell2);
        PdfPCell pdfPCell3 = new PdfPCell(new Phrase(MiscUtilsKt.concatWith("Degree : ", str2), font));
        pdfPCell3.setBorder(0);
        pdfPTable2.addCell(pdfPCell3);
        // The name and degree rows are nested as one table inside a single cell of the header row.
        PdfPCell pdfPCell4 = new PdfPCell(pdfPTable2);
        UiHelper.styleCell(pdfPCell4, 4, 0, 5.0f);
        pdfPTable.addCell(pdfPCell4);
        Font font2 = this.fontLabel;
        // The two empty cells fill the last two columns so the four-column row is complete and is
        // rendered.
        Phrase phrase = new Phrase(new Phrase("", font2));
        PdfPCell pdfPCell5 = new PdfPCell(phrase);
        pdfPCell5.setVerticalAlignment(5);
        // Horizontal alignment 2 is Element.ALIGN_RIGHT.
        pdfPCell5.setHorizontalAlignment(2);
        pdfPCell5.setBorder(0);
        pdfPTable.addCell(pdfPCell5);
        Font font3 = this.fontLabel;
        Phrase phrase2 = new Phrase(new Phrase("", font3));
        PdfPCell pdfPCell6 = new PdfPCell(phrase2);
        pdfPCell6.setVerticalAlignment(5);
        pdfPCell6.setBorder(0);
        pdfPTable.addCell(pdfPCell6);
        document.add(pdfPTable);
    }

    /**
     * One full-width cell with the title in bold white text on the given RGB background, padded by
     * 5.
     */
    public final void addSectionTitle(Document document, String str) throws Exception {
        PdfPTable pdfPTable = new PdfPTable(new float[]{1.0f});
        PdfPCell pdfPCell = new PdfPCell(new Phrase(new Phrase(str, this.boldFont)));
        pdfPCell.setBackgroundColor(new BaseColor(28, 117, 188));
        pdfPCell.setVerticalAlignment(0);
        pdfPCell.setBorder(0);
        pdfPCell.setPadding(5.0f);
        pdfPTable.addCell(pdfPCell);
        document.add(pdfPTable);
    }
}
