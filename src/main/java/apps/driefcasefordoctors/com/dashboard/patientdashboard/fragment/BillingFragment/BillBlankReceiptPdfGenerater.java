/*
 * Builds a payment receipt PDF with iText. The same object also serves as the page-event handler,
 * so one instance writes the body and draws a clinic footer on each page. A caller passes the
 * receipt values and letterhead lists to the constructor, then calls generatePDF. That method
 * clears the output folder and creates the target file. It then writes a doctor letterhead with a
 * logo when doctors exist, a patient block with today's date, and a two-column receipt table.
 * While the document is open, iText calls onEndPage, which builds the footer through setFooter;
 * getFile and getPdfFileName expose the result afterwards.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.DateUtils;
import app.util2.AppUtils;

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
 * Extends PdfPageEventHelper only to override onEndPage. generatePDF registers this instance with
 * the writer, so the footer reads the same clinic list the constructor received.
 */
public class BillBlankReceiptPdfGenerater extends PdfPageEventHelper {
    /**
     * Set by createFile to a file inside the patientbill folder; null until then, and deleted
     * again by generatePDF when writing fails.
     */
    File file;
    Context context;
    /**
     * White bold 10pt, used only for the Receipt heading so it reads on the blue background cell.
     */
    Font smallfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.WHITE);
    /**
     * 12pt black bold, used only for the first doctor's name in the letterhead; later doctors use
     * smallBlackfont.
     */
    Font largfont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);
    /**
     * 8pt regular text for the secondary letterhead lines, the footer lines and the patient detail
     * lines.
     */
    Font xsfont = new Font(Font.FontFamily.HELVETICA, 8);
    Font font = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
    Font smallBlackfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
    ArrayList<BillItemModel> alBillItemList = new ArrayList<>();
    /**
     * Placeholder until createFile replaces it with ReceiptId plus ".pdf", so a receipt id R42
     * gives R42.pdf.
     */
    String sFileName = "receipt.pdf";
    String ReceiptId, ReceiptNumber, PaidAmount, PaymentType, PaymentMode, LogoFilePath;
    ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
    ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
    /**
     * Read by position in setpatientInfo: index 3 picks the gender label, index 2 follows it, and
     * index 4 is its own line, so a non-empty list needs at least five entries.
     */
    ArrayList alPatientInfo;
    /**
     * Decoded in setLetterheadTitle, and only when LogoFilePath is non-empty and doctors exist.
     */
    File LogoImg;

    /**
     * Stores the arguments only; no file exists until generatePDF. The lists are kept by reference
     * and read during generation and at every page end. alDoctorInfoList and alClinicInfoList are
     * read with size() without a null check, so they must be non-null.
     */
    public BillBlankReceiptPdfGenerater(Context context, String receiptId, String receiptNumber, String paidAmount, String paymentType, String paymentMode, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String logoFilePath, File logoImg) {
        this.context = context;
        ReceiptId = receiptId;
        ReceiptNumber = receiptNumber;
        PaidAmount = paidAmount;
        PaymentType = paymentType;
        PaymentMode = paymentMode;
        this.alDoctorInfoList = alDoctorInfoList;
        this.alClinicInfoList = alClinicInfoList;
        this.alPatientInfo = alPatientInfo;
        LogoFilePath = logoFilePath;
        LogoImg = logoImg;
    }

    /**
     * Returns true only when the target File was built and its path passed the FileProvider check;
     * generatePDF writes nothing when this is false.
     */
    public boolean createFile() {
        // Clears earlier files first, so the folder ends up holding only this receipt.
        deleteFile();
        boolean isFileCreated = false;
        try {
            sFileName = ReceiptId + ".pdf";
            if (sFileName != null) {
                String extStorageDirectory = Environment.getExternalStorageDirectory()
                        .toString();
                File folder = new File(extStorageDirectory, ".EvraVo/patientbill/");
                // The result is unused: mkdirs gives false when the folder already exists, which
                // does not stop the method.
                boolean isCreated = folder.mkdirs();

                file = new File(folder, sFileName);
                // The returned Uri is discarded, so the call serves as a check. getUriForFile
                // throws IllegalArgumentException when the file lies outside the paths configured
                // for that provider authority, and then isFileCreated stays false.
                FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                isFileCreated = true;
            }
        } catch (Exception e) {
            Log.v("FormPDF", "fileName = " + e.getMessage());
        }
        Log.v("FormPDF", "isFileCreated = " + isFileCreated + " | fileName = " + sFileName);
        Log.v("FormPDF", "file = " + file.getAbsolutePath());
        return isFileCreated;
    }

    /**
     * Deletes every entry directly inside the patientbill folder on external storage. Any
     * exception is swallowed, including one from list() returning null, so the caller carries on.
     * File.delete leaves non-empty subdirectories in place.
     */
    public void deleteFile() {
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .toString();
            File folder = new File(extStorageDirectory, ".EvraVo/patientbill/");

            if (folder.exists() && folder.isDirectory()) {
                String[] listFile = folder.list();
                for (int i = 0; i < listFile.length; i++) {
                    File myFile = new File(folder, listFile[i]);
                    myFile.getAbsolutePath();
                    myFile.delete();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when every body part was added without an exception. On failure, the
     * partly written file is deleted after close. Footers are drawn through onEndPage as pages
     * end, including the last one at close.
     */
    public boolean generatePDF() {
        boolean result = false;
        boolean isFileCreated = createFile();
        if (isFileCreated) {
            // A4 with 10pt left, right and top margins and a 100pt bottom margin, which leaves
            // room for the footer that onEndPage places 100pt above the page bottom.
            Document document = new Document(PageSize.A4, 10, 10, 10, 100);
            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                // Without this registration onEndPage would never run and no footer would appear.
                writer.setPageEvent(this);
                document.open();
                PdfPTable table;
                PdfPCell cell;

                float[] columnWidths;
                columnWidths = new float[]{1f};
                table = new PdfPTable(columnWidths);
                // A missing PatientName key leaves the name empty rather than failing.
                HashMap patientData = EvraVoDoctorApplication.getPatientDetails();
                String patientName = "";
                if (patientData.get("PatientName") != null)
                    patientName = patientData.get("PatientName").toString();
                // With doctors, the letterhead is drawn and it adds the patient block itself.
                // Without doctors, a blank borderless 150pt cell holds the letterhead's place
                // before the patient block.
                if (alDoctorInfoList.size() > 0) {
                    setLetterheadTitle(document, patientName);
                } else {
                    table = new PdfPTable(columnWidths);
                    cell = new PdfPCell();
                    cell.setFixedHeight(150);
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    table.setSpacingAfter(10f);
                    document.add(table);
                    setpatientInfo(document, patientName);
                }

                // Labels take a quarter of the width and values the rest.
                float[] colspw = new float[]{25f, 75f};
                table = new PdfPTable(colspw);
                //Billing Details
                Phrase phrase = new Phrase(new Phrase("Receipt", smallfont));
                cell = new PdfPCell(phrase);
                // The heading spans both columns, so each later pair of cells forms one
                // label/value row.
                cell.setColspan(2);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setBackgroundColor(new BaseColor(28, 117, 188));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);

                //Receipt Number
                phrase = new Phrase(new Phrase("Receipt No:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                phrase = new Phrase(new Phrase(ReceiptNumber, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);


                //Patient Name
                phrase = new Phrase(new Phrase("Patient Name:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                phrase = new Phrase(new Phrase(patientName, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);

                //Amount Paid
                phrase = new Phrase(new Phrase("Amount Paid:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                phrase = new Phrase(new Phrase(PaidAmount, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);

                //In Words
                phrase = new Phrase(new Phrase("In Words:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                // Commas are stripped and the value is cut toward zero before conversion, so
                // "1,250.75" becomes 1250.75 and then 1250. A null or non-numeric PaidAmount
                // throws here, and the catch below makes generation return false.
                int AmountInt = (int) Double.parseDouble(PaidAmount.replaceAll(",", ""));
                String AmountInWord = AppUtils.convertToWords(AmountInt);
                phrase = new Phrase(new Phrase(AmountInWord, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);

                //Paid As
                phrase = new Phrase(new Phrase("Paid As:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                phrase = new Phrase(new Phrase(PaymentType, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);

                //payment Mode
                phrase = new Phrase(new Phrase("payment Mode:", smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
                phrase = new Phrase(new Phrase(PaymentMode, smallBlackfont));
                cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);


                document.add(table);

                result = true;
            } catch (Exception e) {
                String msg = e.getMessage();

                // Any failure is logged here, and result stays false.
                e.fillInStackTrace();
                Log.e("FormPDF", "generatePDF failed: " + msg, e);
            }
            // Closing finishes the last page, which fires onEndPage for it, and releases the file
            // stream before a failed file is deleted.
            document.close();
            if (!result) {
                file.delete();
            }
        }
        return result;
    }

    /**
     * iText calls this at the end of each page, and it builds a fresh footer table each time from
     * alClinicInfoList.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfPTable foot = null;

        try {
            // The footer is drawn only when clinic info exists. An exception here is logged, and
            // page output continues without a footer.
            if (alClinicInfoList.size() > 0) {
                foot = setFooter();
                PdfContentByte cb = writer.getDirectContent();
                // Marking the footer as an artifact tags it as page furniture rather than document
                // content in tagged output.
                cb.beginMarkedContentSequence(PdfName.ARTIFACT);
                foot.setSpacingBefore(10);
                // Rows 0 to -1 select all rows. x is 63pt from the left edge. y is getBottom(100),
                // the page bottom plus 100, so on A4, where the bottom is 0, the table's top edge
                // sits at 100pt inside the reserved bottom margin.
                foot.writeSelectedRows(0, -1, 63, document.getPageSize().getBottom(100), cb);
                cb.endMarkedContentSequence();
            }
        } catch (Exception e) {
            Log.e("FormPDF", "footer failed", e);
        }
    }

    /**
     * Builds one single-column block per doctor; pos is the doctor's index in the list. Only pos 0
     * gets a leading blank spacer row and the 12pt name, so pos 0 yields seven rows and pos 1
     * yields six. Empty fields still add an empty row. getRegistration, getMobileNo and getEmail
     * are dereferenced without a null check.
     */
    public PdfPTable setDoctorInfo(LetterHeadDoctorInfoModel doctorInfoModel, int pos) {
        float[] columnWidths = new float[]{1f};
        PdfPTable table = new PdfPTable(columnWidths);
        table.setSpacingAfter(5f);

        PdfPCell cell;
        Phrase ph;
        if (pos == 0) {
            ph = new Phrase(new Phrase(" ", largfont));
            cell = new PdfPCell(ph);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 5f);
            table.addCell(cell);
        }
        ph = new Phrase(new Phrase("Dr. " + doctorInfoModel.getDoctorName(), (pos == 0 ? largfont : smallBlackfont)));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        ph = new Phrase(new Phrase(doctorInfoModel.getDegree(), xsfont));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        String title = doctorInfoModel.getTitle();
        ph = new Phrase(new Phrase(title, xsfont));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        // Registration is trimmed before the emptiness test, so a value of only spaces prints
        // nothing; mobile and email are tested untrimmed.
        String regNo = (!doctorInfoModel.getRegistration().trim().equals("") ? "(Registration: " + doctorInfoModel.getRegistration() + ")" : "");
        ph = new Phrase(new Phrase(regNo, xsfont));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        String mobNo = (!doctorInfoModel.getMobileNo().equals("") ? "Mobile: " + doctorInfoModel.getMobileNo() : "");
        ph = new Phrase(new Phrase(mobNo, xsfont));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        String email = (!doctorInfoModel.getEmail().equals("") ? "Email: " + doctorInfoModel.getEmail() : "");
        ph = new Phrase(new Phrase(email, xsfont));
        cell = new PdfPCell(ph);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        table.addCell(cell);

        return table;
    }

    /**
     * Lays clinics side by side: one outer column per clinic, each holding a nested table with
     * name, three address lines and phone. For two clinics, the relative widths are 100:100 and
     * the total width is 150 + 150 = 300pt. writeSelectedRows needs that total because the table
     * is drawn at a position instead of added to the document. onEndPage calls this only for a
     * non-empty list.
     */
    public PdfPTable setFooter() throws Exception {
        PdfPCell cell;
        Phrase phrase;

        float[] columnWidths = new float[alClinicInfoList.size()];
        float[] columnWidths2 = new float[alClinicInfoList.size()];
        int[] columnWidths3 = new int[alClinicInfoList.size()];
        for (int i = 0; i < alClinicInfoList.size(); i++) {
            columnWidths[i] = 1F;
            columnWidths2[i] = 150;
            columnWidths3[i] = 100;
        }
        PdfPTable tableFirst = new PdfPTable(columnWidths);
        tableFirst.setWidths(columnWidths3);
        tableFirst.setTotalWidth(columnWidths2);
        tableFirst.setLockedWidth(false);

        columnWidths = new float[]{1f};
        for (int i = 0; i < alClinicInfoList.size(); i++) {
            PdfPTable table = new PdfPTable(columnWidths);
            //Location Detail
            String clinicName = (alClinicInfoList.get(i).getLocationName() != null && !alClinicInfoList.get(i).getLocationName().equals("null") ? alClinicInfoList.get(i).getLocationName() : "");
            phrase = new Phrase(new Phrase(clinicName, smallBlackfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);

            String address1 = (alClinicInfoList.get(i).getAddress1() != null && !alClinicInfoList.get(i).getAddress1().equals("null") ? alClinicInfoList.get(i).getAddress1() : "");
            phrase = new Phrase(new Phrase(address1, xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);

            String address2 = (alClinicInfoList.get(i).getAddress2() != null && !alClinicInfoList.get(i).getAddress2().equals("null") ? alClinicInfoList.get(i).getAddress2() : "");
            phrase = new Phrase(new Phrase(address2, xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);

            String address3 = (alClinicInfoList.get(i).getAddress3() != null && !alClinicInfoList.get(i).getAddress3().equals("null") ? alClinicInfoList.get(i).getAddress3() : "");
            phrase = new Phrase(new Phrase(address3, xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);


            // A null or empty mobile number is treated as missing here.
            String mobNo = (alClinicInfoList.get(i).getMobileNo() != null && !alClinicInfoList.get(i).getMobileNo().equals("") ? "Tel: " + alClinicInfoList.get(i).getMobileNo() : "");
            phrase = new Phrase(new Phrase(mobNo, xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);

            // Wrapping each clinic table in a borderless cell places it in the next column of the
            // outer table.
            cell = new PdfPCell(table);
            cell.setBorder(Rectangle.NO_BORDER);
            tableFirst.addCell(cell);
        }

        return tableFirst;
    }

    /**
     * Adds a two-column row: on the left, the doctor blocks from setDoctorInfo stacked in list
     * order; on the right, the logo or an empty cell. It then calls setpatientInfo, so the
     * letterhead always comes before the patient details. LogoFilePath must be non-null here
     * because equals is called on it.
     */
    public void setLetterheadTitle(Document document, String patientName) throws Exception {
        PdfPTable table;
        PdfPCell cell;
        PdfPCell nameCell;
        table = new PdfPTable(new float[]{1f, 1f});
        float[] columnWidths = new float[]{1f};
        PdfPTable doctorTable = new PdfPTable(columnWidths);
        for (int d = 0; d < alDoctorInfoList.size(); d++) {
            nameCell = new PdfPCell(setDoctorInfo(alDoctorInfoList.get(d), d));
            nameCell.setBorder(Rectangle.NO_BORDER);
            doctorTable.addCell(nameCell);
        }
        cell = new PdfPCell(doctorTable);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        table.addCell(cell);
        // A non-empty LogoFilePath only enables the logo cell. The image itself comes from
        // LogoImg, and a null LogoImg or any decoding error gives an empty right cell instead of
        // failing the PDF.
        if (!LogoFilePath.equals("")) {
            try {
                if (LogoImg != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bm = BitmapFactory.decodeFile(LogoImg.getAbsolutePath(), options);
                    // Re-encoding as JPEG at quality 100 hands iText bytes in one format, from any
                    // source BitmapFactory can decode.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Image image = Image.getInstance(byteArray);
                    // Scaled to a fixed 50 by 50pt regardless of the source aspect ratio.
                    image.scaleAbsolute(50f, 50f);
                    image.setPaddingTop(100f);
                    cell = new PdfPCell(image);
                } else {
                    cell = new PdfPCell();
                }
            } catch (Exception e) {
                cell = new PdfPCell();
                e.printStackTrace();

            }
            cell.setPaddingTop(18);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
            cell = new PdfPCell(new Phrase(new Phrase("")));
        }
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);

        table.setSpacingAfter(10f);

        document.add(table);

        setpatientInfo(document, patientName);
    }

    /**
     * Adds one row with two halves. The left half is a nested table with the patient name and,
     * when alPatientInfo is non-empty, a gender line and a line taken from index 4. The right half
     * shows today's date in dd-MM-yyyy, right-aligned.
     */
    public void setpatientInfo(Document document, String patientName) throws Exception {
        PdfPTable table;
        PdfPCell cell;
        Phrase phrase;
        table = new PdfPTable(1);
        phrase = new Phrase(new Phrase(patientName, smallBlackfont));
        cell = new PdfPCell(phrase);
        UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 3f);
        table.addCell(cell);
        if (alPatientInfo.size() > 0) {
            // Only the text "1" maps to Male; any other value, empty included, prints Female.
            // Index 2 is appended after a dash, so entries "1" and "A" give "Male - A".
            String gender = (alPatientInfo.get(3).toString().equals("1") ? "Male" : "Female");
            phrase = new Phrase(new Phrase(gender + " - " + alPatientInfo.get(2), xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);

            phrase = new Phrase(new Phrase(alPatientInfo.get(4).toString(), xsfont));
            cell = new PdfPCell(phrase);
            UiHelper.styleCell(cell, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            table.addCell(cell);
        }
        table.setSpacingAfter(10f);


        PdfPTable table2 = new PdfPTable(1);
        cell = new PdfPCell(new Phrase("Date: " + DateUtils.getCurrentDate("dd-MM-yyyy"), xsfont));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table2.addCell(cell);

        PdfPTable tableD = new PdfPTable(new float[]{1f, 1f});
        cell = new PdfPCell(table);
        cell.setVerticalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(1f);

        tableD.addCell(cell);

        cell = new PdfPCell(table2);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(1f);
        tableD.addCell(cell);
        document.add(tableD);
    }

    /**
     * Null until createFile runs. After a failed generatePDF, it still holds the path of the
     * deleted file.
     */
    public File getFile() {
        return file;
    }

    /**
     * Gives "receipt.pdf" before createFile, and after it the receipt id followed by ".pdf".
     */
    public String getPdfFileName() {
        return sFileName;
    }
}
