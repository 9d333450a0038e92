/*
 * Builds a payment receipt as an A4 PDF with iText and writes it to a fixed folder on external
 * storage. Callers construct it with the receipt values and letterhead lists, then call
 * generatePDF. That method runs createFile, which empties the folder and picks the target file. It
 * then adds, in order, a letterhead or blank header block, the patient block and the receipt
 * table. Because the class registers itself as the writer's page event, onEndPage draws the clinic
 * footer built by setFooter at the bottom of each page, and getFile and getPdfFileName read the
 * fields set during generation.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.AppUtils;
import app.util2.DateUtils;

import app.reports.UiHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends PdfPageEventHelper only to override onEndPage; every other page event keeps the helper's
 * empty implementation.
 */
public class BillReceiptPdfGenerater extends PdfPageEventHelper {

    /**
     * Target PDF, which stays null until createFile assigns it to <ReceiptId>.pdf inside the
     * receipt folder.
     */
    File file;
    Context context;
    /**
     * Receipt values are printed as given, with two exceptions. PaidAmount must also parse as a
     * number for the amount-in-words row, and an empty CardCharges hides the card-charge row.
     * LogoFilePath is only tested for emptiness; the logo pixels are read from LogoImg.
     */
    String ReceiptId,ReceiptNumber,InvoiceNumber,InvoiceDate,TotalAmount,PaidAmount,PaymentType,PaymentMode,LogoFilePath,CardCharges;
    ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
    ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
    ArrayList<BillItemModel> alBillItemList = new ArrayList<>();
    ArrayList alPatientInfo;
    File LogoImg;
    /**
     * Fonts shared by the builder methods. smallfont is white and appears only on the blue receipt
     * header, largfont marks the first doctor's name, and xsfont carries secondary details.
     */
    Font smallfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.WHITE);
    Font largfont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);
    Font xsfont = new Font(Font.FontFamily.HELVETICA, 8);
    Font font = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
    Font smallBlackfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
    /**
     * Name reported by getPdfFileName until createFile replaces it with one built from the receipt
     * id.
     */
    String sFileName = "receipt.pdf";

    /**
     * Only stores its arguments; no file or PDF work happens until generatePDF. The lists are kept
     * by reference, so changes the caller makes to them before generation show up in the output.
     */
    public BillReceiptPdfGenerater(Context context, String ReceiptId, String ReceiptNumber, String InvoiceNumber, String InvoiceDate,
                                   String TotalAmount, String PaidAmount, String PaymentType,
                                   String PaymentMode, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList,
                                   ArrayList<LetterHeadClinicInfoModel> alClinicInfoList,
                                   ArrayList alPatientInfo, String LogoFilePath, File LogoImg,
                                   String CardCharges) {

        this.context = context;
        this.ReceiptId = ReceiptId;
        this.ReceiptNumber = ReceiptNumber;
        this.InvoiceNumber = InvoiceNumber;
        this.InvoiceDate = InvoiceDate;
        this.TotalAmount = TotalAmount;
        this.PaidAmount = PaidAmount;
        this.PaymentType = PaymentType;
        this.PaymentMode = PaymentMode;
        this.alDoctorInfoList = alDoctorInfoList;
        this.alClinicInfoList = alClinicInfoList;
        this.alPatientInfo = alPatientInfo;
        this.LogoFilePath = LogoFilePath;
        this.LogoImg = LogoImg;
        this.CardCharges = CardCharges;
    }

    /**
     * Prepares the output location. It empties the receipt folder, names the file after ReceiptId,
     * creates missing folders and asks FileProvider for a content URI. The URI is discarded.
     * FileProvider throws IllegalArgumentException when the file lies outside the provider's
     * configured paths, and that exception is caught here, leaving the result false.
     */
    public boolean createFile() {
        boolean isFileCreated = false;

        // Removes every earlier receipt first, so older receipts don't pile up in the folder.
        deleteFile();

        try {
            // For ReceiptId "R-17" the file becomes R-17.pdf.
            sFileName = ReceiptId + ".pdf";
            if (sFileName != null) {
                String path = Environment.getExternalStorageDirectory().toString();
                File folder2 = new File(path, ".EvraVo/patientbill/");
                // Creates the hidden .EvraVo folder and its patientbill child when absent; the
                // result is ignored, so a failure only surfaces later when the file is opened for
                // writing.
                folder2.mkdirs();
                file = new File(folder2, sFileName);

                FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

                isFileCreated = true;

            }
        } catch (Exception ex) {
            Log.v("FormPDF", "fileName = " + ex.getMessage());
        }
        Log.v("FormPDF", "isFileCreated = " + isFileCreated + " | fileName = " + sFileName);
        Log.v("FormPDF", "file = " + file.getAbsolutePath());
        return isFileCreated;
    }

    /**
     * Deletes each direct entry of the receipt folder. Each delete's result and any exception are
     * ignored, and a missing folder does nothing. A non-empty subfolder would remain because
     * File.delete fails on it.
     */
    public void deleteFile() {
        try {
            String path = Environment.getExternalStorageDirectory().toString();
            File folder2 = new File(path, ".EvraVo/patientbill/");

            if (folder2.exists() && folder2.isDirectory()) {
                String[] children = folder2.list();
                for (int i = 0; i < children.length; i++) {
                    File f = new File(folder2, children[i]);
                    String path2 = f.getAbsolutePath();

                    f.delete();
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Runs the whole pipeline and returns true only when every element was added without an
     * exception. The top block is either the letterhead via setLetterheadTitle, or a blank
     * 150-point gap followed by setpatientInfo when no doctor info exists. The two-column receipt
     * table follows.
     */
    public boolean generatePDF() {

        boolean isFileCreated = createFile();
        boolean isPdfCreated = false;

        if (isFileCreated) {
            // A4 with 10-point margins on three sides and a 100-point bottom margin; that bottom
            // band is where onEndPage draws the clinic footer, so body content stops above it.
            Document document = new Document(PageSize.A4, 10, 10, 10, 100);
            try {

                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                // Registers this object for page events, which makes iText call onEndPage as each
                // page is finished.
                writer.setPageEvent(this);

                document.open();


                float[] columnWidth = {1};
                PdfPTable table = new PdfPTable(columnWidth);

                // The patient name comes from the application-wide patient details map, not from
                // the constructor; a missing key leaves it empty.
                HashMap hashMap = EvraVoDoctorApplication.getPatientDetails();

                String PatientName = "";
                if (hashMap.get("PatientName") != null) {
                    PatientName = hashMap.get("PatientName").toString();
                }

                // With at least one doctor the letterhead (doctors plus logo) is drawn, and
                // setLetterheadTitle adds the patient block itself.
                if (alDoctorInfoList.size() > 0) {
                    setLetterheadTitle(document, PatientName);

                } else {
                    // Without doctor info, an empty borderless 150-point cell holds that space at
                    // the top before the patient block.
                    PdfPTable table2 = new PdfPTable(columnWidth);
                    PdfPCell cell = new PdfPCell();
                    cell.setFixedHeight(150);
                    cell.setBorder(Rectangle.NO_BORDER);
                    table2.addCell(cell);
                    table2.setSpacingAfter(10);
                    document.add(table2);
                    setpatientInfo(document, PatientName);
                }

                /***********receipt info**********/
                float[] tColumnWidths = {25, 75};

                // Two columns in a 25:75 ratio, labels left and values right. Every row below adds
                // one label cell and then one value cell, which keeps each pair on the same line.
                PdfPTable J = new PdfPTable(tColumnWidths);
                // The header spans both columns and uses white text on a blue background.
                PdfPCell Jcellhead = new PdfPCell(new Phrase(new Phrase("Receipt", smallfont)));

                Jcellhead.setColspan(2);
                Jcellhead.setBorder(Rectangle.NO_BORDER);
                Jcellhead.setBackgroundColor(new BaseColor(28,117,188));
                Jcellhead.setVerticalAlignment(Element.ALIGN_MIDDLE);
                Jcellhead.setHorizontalAlignment(Element.ALIGN_CENTER);

                J.addCell(Jcellhead);

                PdfPCell cell1 = new PdfPCell(new Phrase(new Phrase("Receipt No:", smallBlackfont)));
                cell1.setBorder(Rectangle.NO_BORDER);
                cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell1.setHorizontalAlignment(Element.ALIGN_LEFT);


                J.addCell(cell1);

                PdfPCell cell2 = new PdfPCell(new Phrase(new Phrase(ReceiptNumber, smallBlackfont)));
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell2.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell2);

                PdfPCell cell3 = new PdfPCell(new Phrase(new Phrase("Patient Name:", smallBlackfont)));
                cell3.setBorder(Rectangle.NO_BORDER);
                cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell3);

                PdfPCell cell4 = new PdfPCell(new Phrase(new Phrase(PatientName, smallBlackfont)));
                cell4.setBorder(Rectangle.NO_BORDER);
                cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell4.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell4);

                PdfPCell cell5 = new PdfPCell(new Phrase(new Phrase("Invoice Number:", smallBlackfont)));
                cell5.setBorder(Rectangle.NO_BORDER);
                cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell5.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell5);

                PdfPCell cell6 = new PdfPCell(new Phrase(new Phrase(InvoiceNumber, smallBlackfont)));
                cell6.setBorder(Rectangle.NO_BORDER);
                cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell6.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell6);


                PdfPCell cell7 = new PdfPCell(new Phrase(new Phrase("Invoice Date:", smallBlackfont)));
                cell7.setBorder(Rectangle.NO_BORDER);
                cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell7.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell7);

                PdfPCell cell8 = new PdfPCell(new Phrase(new Phrase(InvoiceDate, smallBlackfont)));
                cell8.setBorder(Rectangle.NO_BORDER);
                cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell8.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell8);


                PdfPCell cell11 = new PdfPCell(new Phrase(new Phrase("Total Amount:", smallBlackfont)));
                cell11.setBorder(Rectangle.NO_BORDER);
                cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell11.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell11);

                PdfPCell cell12 = new PdfPCell(new Phrase(new Phrase(TotalAmount, smallBlackfont)));
                cell12.setBorder(Rectangle.NO_BORDER);
                cell12.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell12.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell12);

                // The card charge row appears only when CardCharges is non-empty. For example, ""
                // skips both cells, while "25.00" adds them between Total Amount and Amount Paid.
                if (!CardCharges.equals("")) {
                    PdfPCell cell13 = new PdfPCell(new Phrase(new Phrase("Card Charges:", smallBlackfont)));
                    cell13.setBorder(Rectangle.NO_BORDER);
                    cell13.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell13.setHorizontalAlignment(Element.ALIGN_LEFT);

                    J.addCell(cell13);

                    PdfPCell cell14 = new PdfPCell(new Phrase(new Phrase(CardCharges, smallBlackfont)));
                    cell14.setBorder(Rectangle.NO_BORDER);
                    cell14.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell14.setHorizontalAlignment(Element.ALIGN_LEFT);

                    J.addCell(cell14);
                }


                PdfPCell cell9 = new PdfPCell(new Phrase(new Phrase("Amount Paid:", smallBlackfont)));
                cell9.setBorder(Rectangle.NO_BORDER);
                cell9.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell9.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell9);

                PdfPCell cell10 = new PdfPCell(new Phrase(new Phrase(PaidAmount, smallBlackfont)));
                cell10.setBorder(Rectangle.NO_BORDER);
                cell10.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell10.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell10);


                PdfPCell cell17 = new PdfPCell(new Phrase(new Phrase("In Words:", smallBlackfont)));
                cell17.setBorder(Rectangle.NO_BORDER);
                cell17.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell17.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell17);

                // The amount in words comes from PaidAmount with commas stripped and the fraction
                // truncated: "1,250.75" becomes 1250.75 and then 1250 before convertToWords. A
                // non-numeric amount throws NumberFormatException, which the catch below absorbs,
                // so the method returns false.
                PdfPCell cell18 = new PdfPCell(new Phrase(new Phrase(AppUtils.convertToWords((int)Double.parseDouble(PaidAmount.replaceAll(",",""))), smallBlackfont)));
                cell18.setBorder(Rectangle.NO_BORDER);
                cell18.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell18.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell18);

                PdfPCell cell15 = new PdfPCell(new Phrase(new Phrase("Paid As:", smallBlackfont)));
                cell15.setBorder(Rectangle.NO_BORDER);
                cell15.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell15.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell15);

                PdfPCell cell16 = new PdfPCell(new Phrase(new Phrase(PaymentType, smallBlackfont)));
                cell16.setBorder(Rectangle.NO_BORDER);
                cell16.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell16.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell16);

                PdfPCell cell19 = new PdfPCell(new Phrase(new Phrase("payment Mode:", smallBlackfont)));
                cell19.setBorder(Rectangle.NO_BORDER);
                cell19.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell19.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell19);

                PdfPCell cell20 = new PdfPCell(new Phrase(new Phrase(PaymentMode, smallBlackfont)));
                cell20.setBorder(Rectangle.NO_BORDER);
                cell20.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell20.setHorizontalAlignment(Element.ALIGN_LEFT);

                J.addCell(cell20);

                document.add(J);

                isPdfCreated = true;
            } catch (Exception ex) {
                // Any failure while building leaves isPdfCreated false; the exception is neither
                // logged nor rethrown.
                ex.getMessage();
                ex.fillInStackTrace();
            }

            // Closed outside the try, so the document is closed and the writer finishes the file
            // whether or not every element was added.
            document.close();
        }

        return isPdfCreated;

    }

    /**
     * Called by iText as each page ends. When clinic info exists, all footer rows are written
     * straight onto the page content at x=63, with the table's top edge 100 points above the page
     * bottom, inside the margin reserved in generatePDF. Wrapping it as an artifact marked-content
     * sequence flags it as page decoration rather than document text. Exceptions are swallowed, so
     * a footer problem does not stop page output.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        try {

            if (alClinicInfoList.size() > 0) {

                PdfPTable table = setFooter();
                PdfContentByte cb = writer.getDirectContent();
                cb.beginMarkedContentSequence(PdfName.ARTIFACT);
                table.setSpacingBefore(10);
                table.writeSelectedRows(0, -1, 63, document.getPageSize().getBottom(100), cb);
                cb.endMarkedContentSequence();

            }

        } catch (Exception ex) {

        }
    }

    /**
     * Builds one doctor's block as a single-column table: name, degree, title, registration,
     * mobile and email. For liCount 0 a blank spacer row comes first and the name uses the
     * 12-point font; later doctors use 10 points. Registration, mobile and email keep their rows
     * with empty text when the value is empty.
     */
    public PdfPTable setDoctorInfo(LetterHeadDoctorInfoModel model, int liCount) {
        PdfPTable table = null;
        float[] columnWidth = {1};
        table = new PdfPTable(columnWidth);
        table.setSpacingAfter(5);
        if (liCount == 0) {
            PdfPCell cell = new PdfPCell(new Phrase(new Phrase(" ", largfont)));
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 5f);
            table.addCell(cell);
        }

        PdfPCell cell = new PdfPCell(new Phrase(new Phrase("Dr. " + model.getDoctorName(), liCount == 0 ? largfont : smallBlackfont)));
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        PdfPCell cell2 = new PdfPCell(new Phrase(new Phrase(model.getDegree(), xsfont)));
        UiHelper.styleCell(cell2, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell2);

        PdfPCell cell3 = new PdfPCell(new Phrase(new Phrase(model.getTitle(), xsfont)));
        UiHelper.styleCell(cell3, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell3);


        // Registration is trimmed before the test, so whitespace-only counts as empty; mobile and
        // email are compared untrimmed.
        PdfPCell cell4 = new PdfPCell(new Phrase(new Phrase(!model.getRegistration().trim().equals("") ? "(Registration: " + model.getRegistration() + ")" : "", xsfont)));
        UiHelper.styleCell(cell4, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell4);

        PdfPCell cell5 = new PdfPCell(new Phrase(new Phrase(!model.getMobileNo().equals("") ? "Mobile: " + model.getMobileNo() : "", xsfont)));
        UiHelper.styleCell(cell5, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell5);

        PdfPCell cell6 = new PdfPCell(new Phrase(new Phrase(!model.getEmail().equals("") ? "Email: " + model.getEmail() : "", xsfont)));
        UiHelper.styleCell(cell6, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell6);


        return table;
    }

    /**
     * Makes one footer column per clinic, each holding a nested table with the location name,
     * three address lines and phone. Absolute widths are 150 points per column, so three clinics
     * give a 450-point footer, and the equal setWidths values keep the columns the same size.
     */
    public PdfPTable setFooter() throws Exception {
        PdfPTable table1 = null;

        float[] Footercolumns = new float[alClinicInfoList.size()];
        float[] columns = new float[alClinicInfoList.size()];
        int[] percentColumns = new int[alClinicInfoList.size()];

        for (int i = 0; i < alClinicInfoList.size(); i++) {
            Footercolumns[i] = 1;
            columns[i] = 150;
            percentColumns[i] = 100;
        }

        table1 = new PdfPTable(Footercolumns);
        table1.setWidths(percentColumns);
        table1.setTotalWidth(columns);
        table1.setLockedWidth(false);

        float[] columnWidth = {1};

        for (int i = 0; i < alClinicInfoList.size(); i++) {

            /*****************InnerTable*****************************/
            PdfPTable listClinicDetails = new PdfPTable(columnWidth);

            // A value equal to the text "null" prints as empty, as does a real null; the phone
            // check below tests for an empty string instead.
            PdfPCell cr = new PdfPCell(new Phrase(new Phrase(alClinicInfoList.get(i).getLocationName() != null && !alClinicInfoList.get(i).getLocationName().equals("null") ? alClinicInfoList.get(i).getLocationName() : "", smallBlackfont)));
            UiHelper.styleCell(cr, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            listClinicDetails.addCell(cr);

            PdfPCell crm = new PdfPCell(new Phrase(new Phrase(alClinicInfoList.get(i).getAddress1() != null && !alClinicInfoList.get(i).getAddress1().equals("null") ? alClinicInfoList.get(i).getAddress1() : "", xsfont)));
            UiHelper.styleCell(crm, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            listClinicDetails.addCell(crm);

            PdfPCell crmd = new PdfPCell(new Phrase(new Phrase(alClinicInfoList.get(i).getAddress2() != null && !alClinicInfoList.get(i).getAddress2().equals("null") ? alClinicInfoList.get(i).getAddress2() : "", xsfont)));
            UiHelper.styleCell(crmd, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            listClinicDetails.addCell(crmd);

            PdfPCell crmdh = new PdfPCell(new Phrase(new Phrase(alClinicInfoList.get(i).getAddress3() != null && !alClinicInfoList.get(i).getAddress3().equals("null") ? alClinicInfoList.get(i).getAddress3() : "", xsfont)));
            UiHelper.styleCell(crmdh, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            listClinicDetails.addCell(crmdh);

            PdfPCell crmf = new PdfPCell(new Phrase(new Phrase(alClinicInfoList.get(i).getMobileNo() != null && !alClinicInfoList.get(i).getMobileNo().equals("") ? "Tel: " + alClinicInfoList.get(i).getMobileNo() : "", xsfont)));
            UiHelper.styleCell(crmf, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            listClinicDetails.addCell(crmf);

            PdfPCell crmfE = new PdfPCell(listClinicDetails);
            crmfE.setBorder(Rectangle.NO_BORDER);
            table1.addCell(crmfE);

        }

        return table1;
    }

    /**
     * Draws a 50:50 header with the stacked doctor blocks from setDoctorInfo on the left and the
     * logo on the right. The loop index is passed, so only the first doctor is emphasised. It then
     * calls setpatientInfo, so callers must not add the patient block a second time.
     */
    public void setLetterheadTitle(Document document, String patientName) throws Exception {
        float[] columnWidth = {50, 50};
        PdfPTable table = new PdfPTable(columnWidth);

        float[] Doctorcolumns = {1};
        PdfPTable ListDoctorDetails = new PdfPTable(Doctorcolumns);

        for (int i = 0; i < alDoctorInfoList.size(); i++) {
            PdfPCell crmF = new PdfPCell(setDoctorInfo(alDoctorInfoList.get(i), i));
            crmF.setBorder(Rectangle.NO_BORDER);
            ListDoctorDetails.addCell(crmF);
        }

        PdfPCell ListDoctorDetailsCell = new PdfPCell(ListDoctorDetails);
        ListDoctorDetailsCell.setBorder(Rectangle.NO_BORDER);
        ListDoctorDetailsCell.setVerticalAlignment(Element.ALIGN_TOP);
        table.addCell(ListDoctorDetailsCell);

        PdfPCell cell = null;
        // The logo is only attempted when LogoFilePath is non-empty, but the pixels come from
        // LogoImg. Without LogoImg, or when decodeFile returns null and compress then throws, the
        // right cell stays empty.
        if (!LogoFilePath.equals("")) {
            try {
                if (LogoImg != null) {

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    BitmapFactory.Options options = new BitmapFactory.Options();

                    android.graphics.Bitmap myBitmap = BitmapFactory.decodeFile(LogoImg.getAbsolutePath(), options);

                    // The decoded bitmap is re-encoded as JPEG at quality 100, and those bytes
                    // rather than the original file go to iText. The image is then set to 50 by 50
                    // points regardless of its aspect ratio.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    Image imgLogo = Image.getInstance(byteArrayOutputStream.toByteArray());
                    imgLogo.scaleAbsolute(50f, 50f);
                    imgLogo.setPaddingTop(100f);
                    cell = new PdfPCell(imgLogo);
                } else {
                    cell = new PdfPCell();
                }
            } catch (Exception ex) {
                cell = new PdfPCell();
                ex.printStackTrace();
            }

            // Applied to whichever cell was chosen, including the empty fallback, so the right
            // column keeps the same padding and alignment either way.
            cell.setPaddingTop(18f);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
            cell = new PdfPCell(new Phrase(new Phrase("")));
        }

        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);

        table.setSpacingAfter(10);
        document.add(table);

        setpatientInfo(document, patientName);


    }

    /**
     * Adds a two-column row with the patient details on the left and a right-aligned date on the
     * right. The left side holds the name and, when alPatientInfo is non-empty, a gender line and
     * one more detail line.
     */
    public void setpatientInfo(Document document, String patientName) throws Exception {
        /***********patient info**********/

        /*****************patient table*****************************/
        PdfPTable PatientTable = new PdfPTable(1);

        PdfPCell cp = new PdfPCell(new Phrase(new Phrase(patientName, smallBlackfont)));
        UiHelper.styleCell(cp, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 3f);
        PatientTable.addCell(cp);

        if (alPatientInfo.size() > 0) {

            //Gender Setup
            String mGender = "";
            // Reads positions 2, 3 and 4, so a non-empty list needs at least five entries. Index 3
            // equal to "1" prints Male and any other value prints Female; index 2 follows a dash,
            // so "1" with "34" gives "Male - 34".
            if (alPatientInfo.get(3).toString().equals("1")) {
                mGender = "Male";
            } else {
                mGender = "Female";
            }

            PdfPCell cp2 = new PdfPCell(new Phrase(new Phrase(mGender+" - " + alPatientInfo.get(2), xsfont)));
            UiHelper.styleCell(cp2, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            PatientTable.addCell(cp2);

            PdfPCell cp3 = new PdfPCell(new Phrase(new Phrase(alPatientInfo.get(4).toString(), xsfont)));
            UiHelper.styleCell(cp3, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            PatientTable.addCell(cp3);

        }

        PatientTable.setSpacingAfter(10);

        PdfPTable dateTable = new PdfPTable(1);

        // The date text is whatever DateUtils.getCurrentDate returns for the dd-MM-yyyy pattern,
        // prefixed with "Date: ".
        PdfPCell c = new PdfPCell(new Phrase("Date: " + DateUtils.getCurrentDate("dd-MM-yyyy"), xsfont));
        c.setBorder(Rectangle.NO_BORDER);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        dateTable.addCell(c);

        float[] columnWidth2 = {1, 1};
        PdfPTable table2 = new PdfPTable(columnWidth2);

        PdfPCell d = new PdfPCell(PatientTable);
        d.setVerticalAlignment(Element.ALIGN_LEFT);
        d.setBorder(Rectangle.NO_BORDER);
        d.setPadding(1f);
        table2.addCell(d);

        PdfPCell e = new PdfPCell(dateTable);
        e.setHorizontalAlignment(Element.ALIGN_RIGHT);
        e.setBorder(Rectangle.NO_BORDER);
        e.setPadding(1f);
        table2.addCell(e);

        document.add(table2);
    }

    /**
     * Null until createFile has assigned the target file.
     */
    public File getFile()
    {
        return file;
    }

    /**
     * Returns "receipt.pdf" until createFile runs, then the name built from ReceiptId.
     */
    public String getPdfFileName() {
        return sFileName;
    }
}
