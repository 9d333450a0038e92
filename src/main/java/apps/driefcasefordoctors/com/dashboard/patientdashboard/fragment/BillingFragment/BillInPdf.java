/*
 * Builds a patient bill as an A4 PDF with iText and writes it to external storage. generatePDF
 * clears the patientbill folder and names the file after the bill id. It then writes a letterhead
 * (or a blank spacer), a patient and invoice block, and either a service table or a product table.
 * Both tables fill the shared GSTAmtMap while adding rows and then call setGSTTable, which reads
 * that map, so the row loop must run before the summary is built. The class registers itself as
 * the writer's page event, so onEndPage stamps the clinic footer into the bottom margin of every
 * page. Bill data arrives through the constructor, except the patient name, which is read from the
 * application's patient details.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.AppUtils;
import app.util2.DateUtils;

import app.reports.UiHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.GSTSlabModel;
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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Extending PdfPageEventHelper lets one instance be both the document builder and the page
 * listener, so the footer callback reads the same clinic list the constructor received.
 */
public class BillInPdf  extends PdfPageEventHelper {

    /**
     * Fonts are shared fields, so every cell built below reuses these instances; the 12-point bold
     * font is used only for the first doctor's name and the spacer line above it.
     */
    Font largfont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);

    File file;
    Font font = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
    Font xsfont = new Font(Font.FontFamily.HELVETICA, 8);
    /**
     * White bold text is used only on the blue header rows of the two bill tables, where it stands
     * against the filled background.
     */
    Font smallfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.WHITE);
    Font smallBlackfont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);

    /**
     * Holds this placeholder until createFile replaces it with the bill-id name; getPdfFileName
     * returns whatever is current, so read it after createFile.
     */
    String sFileName = "bill.pdf";
    String[] GST = {"5", "12", "18", "28"};
    /**
     * Running tax totals keyed by "CGST", "SGST" or "IGST", each value a GSTSlabModel with the
     * matching amount set. The table builders add to it row by row and setGSTTable reads it.
     * Nothing in this class clears it, so a second PDF built with the same instance adds to the
     * earlier totals.
     */
    HashMap GSTAmtMap = new HashMap();

    Context context;

    Activity activity;

    String BillMasterId, InvoiceNumber, TotalAmount, PaidAmount;
    ArrayList<BillItemModel> alBillItemList;
    ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
    ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
    /**
     * Untyped list read by position in setpatientInfo: indexes 2, 3 and 4 are printed, and index 3
     * is compared with "1" to choose the gender word.
     */
    ArrayList alPatientInfo;
    String LogoFilePath;

    File LogoImg;

    String PaymentType;
    String PaymentMode;
    private ArrayList<ProductDetailModel> invoiceProductList;
    private boolean isServiceBillingTabSelected;
    /**
     * Discount, card charges and the service bill's actual amount are printed by plain
     * double-to-string conversion, so 50 prints as "50.0".
     */
    private double DiscountAmt;
    private double CardChargesAmt;
    private double dServiceBillActualAmount;

    /**
     * Stores the references as given, with no checks. Later methods call size(), equals() or
     * trim() on most of these values, so each must be non-null by the time the section that uses
     * it is drawn.
     */
    public BillInPdf(Context mContext,
                     String BillMasterId,
                     String InvoiceNumber,
                     String TotalAmount,
                     String PaidAmount,
                     String PaymentType,
                     String PaymentMode,
                     ArrayList<BillItemModel> alBillItemList ,
                     ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList,
                     ArrayList<LetterHeadClinicInfoModel> alClinicInfoList,
                     ArrayList alPatientInfo,
                     String LogoFilePath,
                     File LogoImg,
                     boolean  isServiceBillingTabSelected,
                     ArrayList<ProductDetailModel> invoiceProductList,
                     double DiscountAmt,
                     double CardChargesAmt,
                     double dServiceBillActualAmount) {

        this.context = mContext;
        this.BillMasterId = BillMasterId;
        this.InvoiceNumber = InvoiceNumber;
        this.TotalAmount = TotalAmount;
        this.PaidAmount = PaidAmount;
        this.alBillItemList = alBillItemList;
        this.alDoctorInfoList = alDoctorInfoList;
        this.alClinicInfoList = alClinicInfoList;
        this.alPatientInfo = alPatientInfo;
        this.LogoFilePath = LogoFilePath;
        this.LogoImg = LogoImg;
        this.PaymentType = PaymentType;
        this.PaymentMode =  PaymentMode;
        this.invoiceProductList = invoiceProductList;
        this.isServiceBillingTabSelected = isServiceBillingTabSelected;
        this.DiscountAmt = DiscountAmt;
        this.CardChargesAmt = CardChargesAmt;
        this.dServiceBillActualAmount = dServiceBillActualAmount;
    }

    /**
     * Sets the output path to <external storage>/.EvraVo/patientbill/<BillMasterId>.pdf and
     * creates the folder if needed. Returns false if the name is null or any step throws.
     */
    public boolean createFile() {
        boolean isFileCreated = false;
        // Runs before the new name is chosen, so any earlier bills in the patientbill folder are
        // removed before this one is written.
        deleteFile();
        try {
            // getFileName appends ".pdf" to the bill id; a BillMasterId of "1042" gives the file
            // 1042.pdf.
            sFileName = getFileName();
            if (sFileName != null)
            {
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root, ".EvraVo/patientbill/");
                // mkdirs returns false when the folder already exists, and its result is ignored.
                // If the folder cannot be created, the failure surfaces when generatePDF opens the
                // output stream, which then makes generatePDF return false.
                myDir.mkdirs();
                file = new File(myDir, sFileName);
                // The returned Uri is discarded. FileProvider throws IllegalArgumentException when
                // the file lies outside the paths configured for the package's ".provider"
                // authority; that exception reaches the catch below and makes createFile return
                // false.
                FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                isFileCreated = true;
            }
        } catch (Exception e) {
            Log.v("FormPDF", "fileName = " + e.getMessage());
            isFileCreated = false;
        }
        Log.v("FormPDF", "isFileCreated = " + isFileCreated + " | fileName = " + sFileName);
        Log.v("FormPDF", "file = " + file.getAbsolutePath());
        return isFileCreated;
    }

    /**
     * Deletes each direct entry of the patientbill folder. File.delete does not remove non-empty
     * subfolders. Every failure is swallowed, including a missing folder or a null result from
     * list().
     */
    public void deleteFile() {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, ".EvraVo/patientbill/");
            if (myDir.exists() && myDir.isDirectory()) {
                String[] children = myDir.list();
                for (int i = 0; i < children.length; i++) {
                    File toDelete = new File(myDir, children[i]);
                    toDelete.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the path was set and every section was added without an exception.
     * The steps run in a fixed order: createFile, open the writer with this object as page event,
     * the header area, then the bill table. An exception after the writer opens is printed and
     * leaves the result false.
     */
    public boolean generatePDF() {
        boolean isGenerated = false;
        if (createFile()) {
            // Margins are left 10, right 10, top 10 and bottom 100 points. The 100-point bottom
            // margin keeps body content clear of the footer that onEndPage draws from y = 100
            // downward.
            Document document = new Document(PageSize.A4, 10, 10, 10, 100);
            PdfWriter writer;
            try {
                writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                // Registering this instance makes iText call onEndPage as each page finishes. That
                // is how the clinic footer reaches every page, including overflow pages of a long
                // bill table.
                writer.setPageEvent(this);
                document.open();
                float[] columnWidths = { 1f };
                PdfPTable table = new PdfPTable(columnWidths);
                String patientName = "";
                // The patient name comes from application-wide state, not from the constructor; a
                // missing key leaves it empty, and the name cell is then blank.
                HashMap patientMap = EvraVoDoctorApplication.getPatientDetails();
                if (patientMap.get("PatientName") != null) {
                    patientName = patientMap.get("PatientName").toString();
                }
                // Both branches end with setpatientInfo, so the patient and invoice block always
                // follows the header area; only the area above it changes.
                if (alDoctorInfoList.size() > 0) {
                    setLetterheadTitle(document, patientName);
                } else {
                    // No letterhead: leave blank space at the top of the page
                    PdfPTable patientTable = new PdfPTable(columnWidths);
                    PdfPCell cell = new PdfPCell();
                    cell.setFixedHeight(150f);
                    cell.setBorder(0);
                    patientTable.addCell(cell);
                    patientTable.setSpacingAfter(10f);
                    document.add(patientTable);
                    setpatientInfo(document, patientName);
                }
                // A service bill always gets a table, even with no items, showing header and
                // totals only. A product bill with an empty product list gets no table at all, and
                // therefore no totals or GST summary.
                if (isServiceBillingTabSelected) {
                    document.add(setServiceBillTable());
                } else {
                    if (invoiceProductList.size() > 0) {
                        document.add(setProductBillTable());
                    }
                }

                isGenerated = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // close runs after both success and failure so the output stream is released; callers
            // should rely on the returned boolean, not on the file existing, to know the bill is
            // complete.
            document.close();
        }

        return isGenerated;
    }

    /**
     * Null until createFile has built a path. The path is set before the provider check, so a
     * failed check still leaves it set; pair this with generatePDF's result.
     */
    public File getFile()
    {
        return file;
    }

    /**
     * String concatenation always produces a string, so a null BillMasterId gives "null.pdf"
     * rather than null.
     */
    public String getFileName() {
        String fileName = null;
        try {
            new Timestamp(System.currentTimeMillis());
            fileName = BillMasterId + ".pdf";
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * Returns "bill.pdf" before createFile runs and the bill-id name afterwards.
     */
    public String getPdfFileName(){
        return sFileName;
    }

    /**
     * Called by iText at the end of every page because generatePDF registered this instance. The
     * footer is rebuilt for each page and skipped when there are no clinics. Any exception is
     * swallowed, so a footer problem cannot stop the page from finishing.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        try {
            if (alClinicInfoList.size() > 0) {
                PdfPTable head = setFooter();
                PdfContentByte cb = writer.getDirectContent();
                // Wrapping the footer as an artifact marks it as page decoration rather than
                // document content for tagged-PDF readers.
                cb.beginMarkedContentSequence(PdfName.ARTIFACT);
                head.setSpacingBefore(10);
                // Rows 0 to -1 selects every row. x = 63 is the table's left edge, and
                // getBottom(100) gives y = 100 above the page bottom as its top edge, so the
                // footer hangs down into the 100-point bottom margin.
                head.writeSelectedRows(0, -1, 63, document.getPageSize().getBottom(100), cb);
                cb.endMarkedContentSequence();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds a two-column row with the doctors stacked on the left and the logo on the right, then
     * the patient block. LogoFilePath must be non-null because equals is called on it.
     */
    public void setLetterheadTitle(Document document, String PatientName) throws Exception {

        PdfPTable letterheadTitle = new PdfPTable(new float[]{1f, 1f});

        float[] columnWidths = {1f};
        PdfPTable docInfo = new PdfPTable(columnWidths);

        // Each doctor gets its own nested table. The loop index is passed so that only the first
        // doctor is styled as the main name.
        for (int i = 0; i < alDoctorInfoList.size(); i++) {
            PdfPCell cell = new PdfPCell(setDoctorInfo(alDoctorInfoList.get(i),i));
            cell.setBorder(Rectangle.NO_BORDER);
            docInfo.addCell(cell);
        }

        PdfPCell cell = new PdfPCell(docInfo);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        letterheadTitle.addCell(cell);

        PdfPCell docpic = null;
        // An empty LogoFilePath yields a blank text cell. A non-empty one tries LogoImg, and falls
        // back to an empty cell when LogoImg is null or decoding throws.
        if(!LogoFilePath.equals("")){

            try {
                if(LogoImg!=null) {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapFactory.Options o2 = new BitmapFactory.Options();
                    // decodeFile returns null for an unreadable or non-image file; the compress
                    // call then throws, and the catch below turns that into an empty cell.
                    Bitmap bmap = BitmapFactory.decodeFile(LogoImg.getAbsolutePath(), o2);
                    // Re-encodes the decoded bitmap in memory as JPEG at quality 100, so iText
                    // receives JPEG bytes whatever the file's original format; JPEG keeps no
                    // transparency.
                    bmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    Image image = Image.getInstance(baos.toByteArray());
                    // The logo is forced to 50 x 50 points regardless of its aspect ratio; the
                    // image padding here and the 18-point cell padding below position it in the
                    // right column.
                    image.scaleAbsolute(50f, 50f);
                    image.setPaddingTop(100f);

                    docpic = new PdfPCell(image);

                }else{
                    docpic = new PdfPCell();
                }

            } catch (Exception e) {
                docpic = new PdfPCell();
                e.printStackTrace();
            }

            // These padding and alignment settings apply equally to the image cell and to the
            // empty fallback cell.
            docpic.setPaddingTop(18f);

            docpic.setVerticalAlignment(Element.ALIGN_MIDDLE);
            docpic.setHorizontalAlignment(Element.ALIGN_RIGHT);
        }else{

            docpic = new PdfPCell(new Phrase(new Phrase("")));
        }

        // The border is removed in every branch, so no box is drawn around the logo column.
        docpic.setBorder(0);
        letterheadTitle.addCell(docpic);

        letterheadTitle.setSpacingAfter(10f);

        document.add(letterheadTitle);

        setpatientInfo(document, PatientName);
    }

    /**
     * Builds one doctor's block as single-column rows: the name prefixed with "Dr. ", then degree,
     * title, registration, mobile and email. The last three lines print empty when their value is
     * empty. Every getter result must be non-null, since equals or trim is called on it.
     * Registration is trimmed before the empty check, but mobile and email are not, so a value of
     * two spaces prints as "Mobile:   ".
     */
    public PdfPTable setDoctorInfo(LetterHeadDoctorInfoModel b,int index) {

        float[] columnWidths = {1f};
        PdfPTable docInfo = new PdfPTable(columnWidths);
        docInfo.setSpacingAfter(5);

        PdfPCell dummy = null;
        // Only the first doctor gets a leading blank line in the 12-point font with 5-point
        // styling, which pushes the main block down; later doctors start directly with their name
        // in 10-point bold.
        if(index==0){
            dummy = new PdfPCell(new Phrase( new Phrase(" ",largfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 5f);
            docInfo.addCell(dummy);
        }
        dummy = new PdfPCell(new Phrase( new Phrase("Dr. "+b.getDoctorName(),(index == 0?largfont:smallBlackfont))));

        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);

        docInfo.addCell(dummy);

        dummy = new PdfPCell(new Phrase( new Phrase(b.getDegree(),xsfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        docInfo.addCell(dummy);

        dummy = new PdfPCell(new Phrase( new Phrase(b.getTitle(),xsfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        docInfo.addCell(dummy);


        dummy = new PdfPCell(new Phrase( new Phrase(((b.getRegistration().trim().equals(""))?"":"(Registration: "+b.getRegistration()+")"),xsfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        docInfo.addCell(dummy);

        dummy = new PdfPCell(new Phrase( new Phrase(((b.getMobileNo().equals(""))?"":"Mobile: "+b.getMobileNo()),xsfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        docInfo.addCell(dummy);

        dummy = new PdfPCell(new Phrase( new Phrase(((b.getEmail().equals(""))?"":"Email: "+b.getEmail()),xsfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
        docInfo.addCell(dummy);

        return docInfo;

    }

    /**
     * Colors all four borders light gray; cells that skip this call, such as several cells in the
     * tables below, keep the default border color.
     */
    public void setCellBorderColor(PdfPCell cell) {
        cell.setBorderColorLeft(BaseColor.LIGHT_GRAY);
        cell.setBorderColorRight(BaseColor.LIGHT_GRAY);
        cell.setBorderColorTop(BaseColor.LIGHT_GRAY);
        cell.setBorderColorBottom(BaseColor.LIGHT_GRAY);
    }

    /**
     * Lays out one equal column per clinic, holding the name in 10-point bold and three address
     * lines and a phone line in 8-point. setWidths makes the columns equal and setTotalWidth gives
     * each 150 points. writeSelectedRows needs that total width because the table is drawn at an
     * absolute position rather than added to the document. Two clinics make a 300-point footer
     * starting at x = 63. Called only when the clinic list is non-empty.
     */
    public PdfPTable setFooter() throws Exception {

        float[] clinicColumn = new float[alClinicInfoList.size()];
        float[] widthFull = new float[alClinicInfoList.size()];
        int[] widthPercentage = new int[alClinicInfoList.size()];

        for (int i=0; i<alClinicInfoList.size(); i++)
        {
            clinicColumn[i] = 1f;
            widthFull[i] = 150f;
            widthPercentage[i] = 100;
        }


        PdfPTable footer = new PdfPTable(clinicColumn);
        footer.setWidths(widthPercentage);
        footer.setTotalWidth(widthFull);
        footer.setLockedWidth(false);

        float[] columnWidths = { 1f };
        for(int i=0;i<alClinicInfoList.size();i++){
            PdfPTable clinicAddress = new PdfPTable(columnWidths);

            // Clinic name and address fields print blank when null or when they hold the literal
            // text "null"; the phone line instead checks for null or an empty string and adds a
            // "Tel: " prefix.
            PdfPCell dummy = new PdfPCell(new Phrase( new Phrase(((alClinicInfoList.get(i).getLocationName()==null || alClinicInfoList.get(i).getLocationName().equals("null"))?"":alClinicInfoList.get(i).getLocationName()),smallBlackfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            clinicAddress.addCell(dummy);

            dummy = new PdfPCell(new Phrase( new Phrase(((alClinicInfoList.get(i).getAddress1()==null || alClinicInfoList.get(i).getAddress1().equals("null"))?"":alClinicInfoList.get(i).getAddress1()),xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            clinicAddress.addCell(dummy);

            dummy = new PdfPCell(new Phrase( new Phrase(((alClinicInfoList.get(i).getAddress2()==null || alClinicInfoList.get(i).getAddress2().equals("null"))?"":alClinicInfoList.get(i).getAddress2()),xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            clinicAddress.addCell(dummy);

            dummy = new PdfPCell(new Phrase( new Phrase(((alClinicInfoList.get(i).getAddress3()==null || alClinicInfoList.get(i).getAddress3().equals("null"))?"":alClinicInfoList.get(i).getAddress3()),xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            clinicAddress.addCell(dummy);

            dummy = new PdfPCell(new Phrase( new Phrase(((alClinicInfoList.get(i).getMobileNo()==null || alClinicInfoList.get(i).getMobileNo().equals(""))?"":"Tel: "+alClinicInfoList.get(i).getMobileNo()),xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            clinicAddress.addCell(dummy);

            dummy = new PdfPCell(clinicAddress);
            dummy.setBorder(0);
            footer.addCell(dummy);
        }

        return footer;
    }

    /**
     * Builds the three-column tax summary: a gray header row of CGST, SGST and IGST, then one row
     * of totals. It only reads GSTAmtMap, so it must run after a table builder has filled the map.
     * Each column sums its own getter across all three map entries rather than reading only its
     * own key.
     */
    public PdfPTable setGSTTable() {
        PdfPCell firstCell = null;

        String[] headerName = {"CGST", "SGST", "IGST"};

        PdfPTable gstTable = new PdfPTable(new float[]{34f, 33f, 33f});

        for (int i = 0; i < 3; i++) {
            firstCell = new PdfPCell(new Phrase(new Phrase(headerName[i], smallBlackfont)));
            firstCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            firstCell.setBackgroundColor(new BaseColor(220, 220, 220));
            firstCell.setPadding(3f);
            gstTable.addCell(firstCell);
        }

        double CGSTAmt = 0d;
        double SGSTAmt = 0d;
        double IGSTAmt = 0d;

        for (int i = 0; i < 3; i++) {

            // A missing key is skipped, so with no taxed rows all three sums stay 0.
            if(GSTAmtMap.get(headerName[i]) !=null){

                GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get(headerName[i]);
                CGSTAmt += model.getCGST();
                SGSTAmt += model.getSGST();
                IGSTAmt += model.getIGST();
            }
        }
        firstCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(CGSTAmt,"#,##0.00"), smallBlackfont));
        firstCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        firstCell.setPadding(3f);
        gstTable.addCell(firstCell);

        firstCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(SGSTAmt,"#,##0.00"), smallBlackfont));
        firstCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        firstCell.setPadding(3f);
        gstTable.addCell(firstCell);

        firstCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(IGSTAmt,"#,##0.00"), smallBlackfont));
        firstCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        firstCell.setPadding(3f);
        gstTable.addCell(firstCell);

        return gstTable;
    }

    /**
     * Builds the nine-column product bill: a blue header, one row per product, then totals, the
     * GST summary and payment lines. Rows read string amounts from ProductDetailModel and parse
     * them with Double.parseDouble. MRP and final price must therefore be numeric strings, and tax
     * amounts numeric or empty. A bad value throws out through generatePDF, which then returns
     * false.
     */
    public PdfPTable setProductBillTable() {

        PdfPCell cell, pdCell;
        // Widths of 20 plus eight columns of 10 sum to 100, so the product column takes a fifth of
        // the table; the footer rows below use colspan 8 plus one value cell, or colspan 9, to
        // fill a full row.
        PdfPTable table = new PdfPTable(new float[]{20f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f});
        // Sum of every row's final price. It is printed as the Final Amount row, independently of
        // the TotalAmount string passed in.
        double fFinalPriceTotal=0;

        String headerName[] = {"Product", "MRP(Rs)", "Qnt", "Discount", "CGST","SGST", "IGST", "NetPrice(Rs)", "Final(Rs)"};

        for (int i = 0; i < 9; i++) {
            cell = new PdfPCell(new Phrase(new Phrase(headerName[i], smallfont)));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            setCellBorderColor(cell);
            cell.setBackgroundColor(new BaseColor(28, 117, 188));
            cell.setPadding(3f);
            table.addCell(cell);
        }

        for (int i = 0; i < invoiceProductList.size(); i++) {

            cell = new PdfPCell(new Phrase(new Phrase(invoiceProductList.get(i).getProductName(), smallBlackfont)));
            cell.setVerticalAlignment(Element.ALIGN_LEFT);
            cell.setPadding(3f);
            table.addCell(cell);

            // MRP uses the pattern "#,###.00", unlike the "#,##0.00" of the other money cells in
            // this table.
            pdCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(Double.parseDouble(invoiceProductList.get(i).getMRP()),"#,###.00"), smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            // Quantity, and discount after it, are printed as the stored strings, without parsing
            // or formatting.
            pdCell = new PdfPCell(new Phrase(new Phrase(invoiceProductList.get(i).getSupplyQnty(), smallBlackfont)));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);


            pdCell = new PdfPCell(new Phrase(new Phrase(invoiceProductList.get(i).getDiscountOnProduct(), smallBlackfont)));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            // An empty amount string counts as 0 and leaves the cell blank. Otherwise the cell
            // shows the formatted amount followed by the rate; amount "45" with rate "9" prints
            // the formatted 45 then "(9%)".
            double cgstAmmount = (!invoiceProductList.get(i).getCGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getCGSTAmount()):0;
            pdCell = new PdfPCell(new Phrase((cgstAmmount==0?"":AppUtils.formatDecimal(cgstAmmount,"#,##0.00")+"("+invoiceProductList.get(i).getCGST()+"%)")  ,smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            double sgstAmmount = (!invoiceProductList.get(i).getSGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getSGSTAmount()):0;
            pdCell = new PdfPCell(new Phrase((sgstAmmount==0?"":AppUtils.formatDecimal(sgstAmmount,"#,##0.00")+"("+invoiceProductList.get(i).getSGST()+"%)"), smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            double igstAmmount = (!invoiceProductList.get(i).getIGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getIGSTAmount()):0;
            pdCell = new PdfPCell(new Phrase((igstAmmount==0?"":AppUtils.formatDecimal(igstAmmount,"#,##0.00")+"("+invoiceProductList.get(i).getIGST()+"%)"), smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);


            // Net price after discount is already a double on the model, so it is formatted
            // without parsing.
            pdCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(invoiceProductList.get(i).getdAfterDiscountNetPrice(),"#,##0.00"), smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            pdCell = new PdfPCell(new Phrase(AppUtils.formatDecimal(Double.parseDouble(invoiceProductList.get(i).getFinalPrice()),"#,##0.00"), smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            // Accumulate the tax amounts per tax type for the GST summary table
            double cgst = (!invoiceProductList.get(i).getCGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getCGSTAmount()):0;
            double sgst = (!invoiceProductList.get(i).getSGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getSGSTAmount()):0;
            double igst = (!invoiceProductList.get(i).getIGSTAmount().equals(""))?Double.parseDouble(invoiceProductList.get(i).getIGSTAmount()):0;

            // IGST takes precedence: a row with any IGST amount adds only that amount to the
            // "IGST" entry, and its CGST and SGST amounts are not added. Only rows with no IGST
            // add to "CGST" and "SGST". For example, a row with IGST 18 and CGST 9 adds 18 to IGST
            // and nothing to CGST.
            if (igst > 0) {

                // Parsing the rate requires it to be numeric whenever the amount is positive; a
                // blank rate throws NumberFormatException.
                double igstslab = Double.parseDouble(invoiceProductList.get(i).getIGST().trim());

                // The first matching row creates the entry with its amount, and later rows add to
                // it, so the entry holds the running sum over all products.
                if (GSTAmtMap.get("IGST") != null) {

                    GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("IGST");
                    model.setIGST(model.getIGST() + igst);
                } else {
                    GSTSlabModel model = new GSTSlabModel();
                    model.setIGST(igst);
                    GSTAmtMap.put("IGST", model);
                }

            } else {
                if (cgst > 0) {

                    double cgstslabb = Double.parseDouble(invoiceProductList.get(i).getCGST().trim());

                    if (GSTAmtMap.get("CGST") != null) {

                        GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("CGST");
                        model.setCGST(model.getCGST() + cgst);
                    } else {
                        GSTSlabModel model = new GSTSlabModel();
                        model.setCGST(cgst);
                        GSTAmtMap.put("CGST", model);
                    }

                }
                if (sgst > 0) {

                    double sgstslabb = Double.parseDouble(invoiceProductList.get(i).getSGST().trim());
                    if (GSTAmtMap.get("SGST") != null) {

                        GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("SGST");
                        model.setSGST(model.getSGST() + sgst);
                    } else {
                        GSTSlabModel model = new GSTSlabModel();
                        model.setSGST(sgst);
                        GSTAmtMap.put("SGST", model);
                    }

                }
            }


            // Final prices "500" and "750.5" give 1250.5, which the Final Amount row prints as
            // "1250.5" because the total is concatenated as a raw double.
            fFinalPriceTotal += Double.parseDouble(invoiceProductList.get(i).getFinalPrice());
        }

        // Total Amount shows the TotalAmount string exactly as passed in, while Final Amount below
        // shows the summed row prices; the two are computed separately.
        pdCell = new PdfPCell(new Phrase("Total Amount: ", smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setColspan(8);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase(TotalAmount, smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        // The discount and card charge rows appear only for positive amounts; zero or negative
        // values omit the row.
        if(DiscountAmt>0) {

            pdCell = new PdfPCell(new Phrase("Discount: ", smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setColspan(8);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            pdCell = new PdfPCell(new Phrase(DiscountAmt + "", smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);
        }

        if(CardChargesAmt>0) {

            pdCell = new PdfPCell(new Phrase("CardCharges: ", smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setColspan(8);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);

            pdCell = new PdfPCell(new Phrase(CardChargesAmt + "", smallBlackfont));
            pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdCell.setPadding(3f);
            setCellBorderColor(pdCell);
            table.addCell(pdCell);
        }

        pdCell = new PdfPCell(new Phrase("Final Amount: ", smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setColspan(8);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase(fFinalPriceTotal+"", smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase("Paid Amount: ", smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setColspan(8);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase(PaidAmount, smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        // The GST summary spans the eight label columns, and the empty cell after it fills the
        // last column to keep the row at nine cells.
        pdCell = new PdfPCell(setGSTTable());
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setColspan(8);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase("", smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);


        pdCell = new PdfPCell(new Phrase("Pay As : "+ PaymentType, smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdCell.setColspan(9);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);

        pdCell = new PdfPCell(new Phrase("Payment Mode : "+ PaymentMode, smallBlackfont));
        pdCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdCell.setColspan(9);
        pdCell.setPadding(3f);
        setCellBorderColor(pdCell);
        table.addCell(pdCell);


        // PaidAmount must be non-null here because equals is called on it. Commas are stripped and
        // the fraction is dropped by the int cast, so "1,250.75" becomes 1250 before
        // convertToWords.
        if(!PaidAmount.equals("")) {
            cell = new PdfPCell(new Phrase(new Phrase("In Words: " + AppUtils.convertToWords((int) Double.parseDouble(PaidAmount.replaceAll(",", ""))) + " Only", smallBlackfont)));
            cell.setVerticalAlignment(Element.ALIGN_LEFT);
            cell.setColspan(9);
            cell.setPadding(3f);
            setCellBorderColor(cell);
            table.addCell(cell);
        }

        return table;
    }

    /**
     * Builds the seven-column service bill. A row is a package, a service inside a package
     * (non-empty package id, not a package) or a stand-alone service (empty package id). Tax cells
     * stay blank for any row with a package id. The accumulation below still counts every row's
     * tax amounts, so the taxes of services inside a package reach the summary.
     */
    public PdfPTable setServiceBillTable() {

        PdfPCell cell = null;
        String headerName[] = {"Service", "Charges", "Discount",  "CGST", "SGST", "IGST", "Amount"};

        // Widths of 30, five columns of 10 and 20 sum to 100; the footer rows use colspan 6 plus a
        // value cell, or colspan 7, to fill full rows.
        PdfPTable table = new PdfPTable(new float[]{30f, 10f, 10f, 10f, 10f, 10f, 20f});

        for (int i = 0; i < 7; i++) {
            cell = new PdfPCell(new Phrase(new Phrase(headerName[i], smallfont)));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            setCellBorderColor(cell);
            cell.setBackgroundColor(new BaseColor(28, 117, 188));
            cell.setPadding(3f);
            table.addCell(cell);
        }

        // In the charges cell the amount is cut to a whole number by an int cast, so 1499.99
        // prints as the formatted 1499. getPackageId must be non-null there, because equals is
        // called on it without a null check.
        for (int i = 0; i < alBillItemList.size(); i++) {
            // A non-empty provider name is appended in parentheses; getProviderName must be
            // non-null.
            cell = new PdfPCell(new Phrase((alBillItemList.get(i).getServiceName()+((alBillItemList.get(i).getProviderName().equals(""))?"":"  ("+alBillItemList.get(i).getProviderName()+")")), smallBlackfont));
            cell.setVerticalAlignment(Element.ALIGN_LEFT);
            cell.setPadding(3f);
            table.addCell(cell);

            // Packages and stand-alone services show their charge; services inside a package show a dash
            cell = (alBillItemList.get(i).isPackage())?(new PdfPCell(new Phrase((AppUtils.formatDecimal((int)Double.parseDouble((alBillItemList.get(i).getAmount()+"")),"#,###")), smallBlackfont))):(new PdfPCell(new Phrase(new Phrase(((alBillItemList.get(i).getPackageId().equals(""))?(AppUtils.formatDecimal((int)Double.parseDouble((alBillItemList.get(i).getAmount()+"")),"#,###")):"-- "), smallBlackfont))));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setPadding(3f);
            setCellBorderColor(cell);
            table.addCell(cell);

            // Discount shows only when the string is non-empty and parses above zero, and is
            // printed as a double, so "50" becomes "50.0".
            cell = new PdfPCell(
                new Phrase(
                    (!alBillItemList.get(i).getDiscountOnService().equals("") && Double.parseDouble(alBillItemList.get(i).getDiscountOnService())>0 )?(Double.parseDouble(alBillItemList.get(i).getDiscountOnService()))+"":""
                    , smallBlackfont)
            );
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(3f);
            table.addCell(cell);

            // Unlike the charges cell, the checks below tolerate a null package id and treat a
            // whitespace-only id as empty.
            String packageID = alBillItemList.get(i).getPackageId();

            // For rows without a package id, the cell shows the stored amount string and the rate
            // when the trimmed rate parses above zero, giving for example "45(9%)"; otherwise it
            // is blank.
            cell = (packageID!=null && !packageID.trim().equals(""))?(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))):((!(alBillItemList.get(i).getCGST()+"").trim().equals("") && Double.parseDouble(alBillItemList.get(i).getCGST().trim()) > 0)?(new PdfPCell(new Phrase(alBillItemList.get(i).getCGSTAmount() + "("+alBillItemList.get(i).getCGST()+"%)", smallBlackfont))):(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setPadding(3f);
            table.addCell(cell);

            cell = (packageID!=null && !packageID.trim().equals(""))?(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))):(!(alBillItemList.get(i).getSGST()+"").trim().equals("") && Double.parseDouble(alBillItemList.get(i).getSGST().trim()) > 0?(new PdfPCell(new Phrase(alBillItemList.get(i).getSGSTAmount() + "("+alBillItemList.get(i).getSGST()+"%)", smallBlackfont))):(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setPadding(3f);
            table.addCell(cell);

            cell = (packageID!=null && !packageID.trim().equals(""))?(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))):(!(alBillItemList.get(i).getIGST()+"").trim().equals("") && Double.parseDouble(alBillItemList.get(i).getIGST().trim()) > 0?(new PdfPCell(new Phrase(alBillItemList.get(i).getIGSTAmount() + "("+alBillItemList.get(i).getIGST()+"%)", smallBlackfont))):(new PdfPCell(new Phrase(new Phrase("", smallBlackfont)))));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setPadding(3f);
            table.addCell(cell);


            // Only services inside a package show "--"; packages and stand-alone services show
            // their final price string as stored.
            cell = (!alBillItemList.get(i).isPackage() && packageID!=null && !packageID.trim().equals(""))?(new PdfPCell(new Phrase(new Phrase("--", smallBlackfont)))):(new PdfPCell(new Phrase(alBillItemList.get(i).getFinalPrice(), smallBlackfont)));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setPadding(3f);
            table.addCell(cell);

            // Accumulate the tax amounts per tax type for the GST summary table
            double cgstAmmount = (!(alBillItemList.get(i).getCGSTAmount()+"").equals(""))?Double.parseDouble(alBillItemList.get(i).getCGSTAmount()):0;
            // Appending "" turns a null amount into the text "null", which is not empty and fails
            // to parse, so every amount must be non-null.
            double sgstAmmount = (!(alBillItemList.get(i).getSGSTAmount()+"").equals(""))?Double.parseDouble(alBillItemList.get(i).getSGSTAmount()):0;
            double igstAmmount = (!(alBillItemList.get(i).getIGSTAmount()+"").equals(""))?Double.parseDouble(alBillItemList.get(i).getIGSTAmount()):0;


            // Same precedence as in the product table: a positive IGST amount keeps the row's CGST
            // and SGST out of the summary.
            if (igstAmmount>0) {

                double igstslab = Double.parseDouble(alBillItemList.get(i).getIGST().trim());

                if (GSTAmtMap.get("IGST") != null) {
                    GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("IGST");
                    model.setIGST(model.getIGST() + igstAmmount);
                } else {
                    GSTSlabModel model = new GSTSlabModel();
                    model.setIGST(igstAmmount);
                    GSTAmtMap.put("IGST", model);
                }

            } else{
                if (cgstAmmount>0) {

                    double cgstslab = Double.parseDouble(alBillItemList.get(i).getCGST().trim());

                    if (GSTAmtMap.get("CGST") != null) {
                        GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("CGST");
                        model.setCGST(model.getCGST() + cgstAmmount);
                    } else {
                        GSTSlabModel model = new GSTSlabModel();
                        model.setCGST(cgstAmmount);
                        GSTAmtMap.put("CGST", model);
                    }

                }

                if (sgstAmmount>0) {

                    double sgstslab = Double.parseDouble(alBillItemList.get(i).getSGST().trim());

                    if (GSTAmtMap.get("SGST") != null) {
                        GSTSlabModel model = (GSTSlabModel) GSTAmtMap.get("SGST");
                        Objects.toString(model);

                        model.setSGST(model.getSGST() + sgstAmmount);
                    } else {
                        GSTSlabModel model = new GSTSlabModel();
                        model.setSGST(sgstAmmount);
                        GSTAmtMap.put("SGST", model);
                    }

                }
            }

            }

        // Four total rows always print: Total Amount from the passed string, Actual Amount and
        // Discount as raw doubles (the discount even when zero), and Paid Amount.
        cell = new PdfPCell(new Phrase( new Phrase("Total Amount: ", smallBlackfont)));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        cell.setColspan(6);

        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(TotalAmount, smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);


        cell = new PdfPCell(new Phrase( new Phrase("Actual Amount: ", smallBlackfont)));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        cell.setColspan(6);
        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(dServiceBillActualAmount+"", smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);


        cell = new PdfPCell(new Phrase( new Phrase("Discount: ", smallBlackfont)));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        cell.setColspan(6);
        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase( DiscountAmt+"", smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);


        cell = new PdfPCell(new Phrase("Paid Amount: ", smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setColspan(6);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);

        // A null or empty PaidAmount prints "-- ". Otherwise it is parsed without stripping
        // commas, so it must be a plain number here, even though the words row below strips them.
        cell = new PdfPCell(new Phrase(((PaidAmount==null || PaidAmount.equals(""))?"-- ":AppUtils.formatDecimal(Double.parseDouble(PaidAmount),"#,###")), smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);

        // The GST summary spans six columns, with a blank cell completing the seven-column row.
        cell = new PdfPCell(setGSTTable());
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setColspan(6);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", smallBlackfont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Pay As: "+PaymentType, smallBlackfont));
        cell.setColspan(7);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("PaymentMode: "+PaymentMode, smallBlackfont));
        cell.setColspan(7);
        cell.setPadding(3f);
        setCellBorderColor(cell);
        table.addCell(cell);


        // Same words rendering as in the product bill: commas are removed and the fraction is
        // dropped by the int cast before convertToWords.
        if(PaidAmount != null && !PaidAmount.equals("")) {
            cell = new PdfPCell(new Phrase("In Words: " + AppUtils.convertToWords((int) Double.parseDouble(PaidAmount.replaceAll(",", ""))) + " Only", smallBlackfont));
            cell.setVerticalAlignment(Element.ALIGN_LEFT);
            cell.setColspan(7);
            cell.setPadding(3f);
            setCellBorderColor(cell);
            table.addCell(cell);
        }

        return table;
    }

    /**
     * Adds a two-column row with patient details on the left and the invoice number and date
     * right-aligned on the right. The date is today's date at generation time, in dd-MM-yyyy form,
     * not a date taken from the bill.
     */
    public void setpatientInfo(Document document, String PatientName) throws Exception {

        PdfPTable patientInfo = new PdfPTable(1);
        PdfPCell dummy = null;
        dummy = new PdfPCell(new Phrase(new Phrase(PatientName, smallBlackfont)));
        UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 3f);
        patientInfo.addCell(dummy);

        // A non-empty alPatientInfo must hold at least five entries, since indexes 2 to 4 are
        // read. Index 3 equal to "1" prints Male and any other value prints Female, followed by "
        // - " and the value at index 2.
        if(alPatientInfo.size() > 0)
        {
            String sGender = alPatientInfo.get(3).toString().equals("1") ? "Male" : "Female";
            dummy = new PdfPCell(new Phrase(new Phrase( sGender + " - " + alPatientInfo.get(2), xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            patientInfo.addCell(dummy);

            dummy = new PdfPCell(new Phrase(new Phrase(alPatientInfo.get(4).toString(), xsfont)));
            UiHelper.styleCell(dummy, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, 1f);
            patientInfo.addCell(dummy);
        }

        patientInfo.setSpacingAfter(10f);

        PdfPTable invoice = new PdfPTable(1);
        dummy = new PdfPCell(new Phrase( "Invoice No: "+InvoiceNumber, xsfont));
        dummy.setBorder(Rectangle.NO_BORDER);
        dummy.setHorizontalAlignment(Element.ALIGN_RIGHT);
        invoice.addCell(dummy);

        dummy = new PdfPCell(new Phrase( "Date: "+ DateUtils.getCurrentDate("dd-MM-yyyy"), xsfont));
        dummy.setBorder(Rectangle.NO_BORDER);
        dummy.setHorizontalAlignment(Element.ALIGN_RIGHT);
        invoice.addCell(dummy);

        PdfPTable table = new PdfPTable(new float[]{1f, 1f});

        PdfPCell cellDate = new PdfPCell(patientInfo);
        cellDate.setVerticalAlignment(Element.ALIGN_LEFT);
        cellDate.setBorder(Rectangle.NO_BORDER);
        cellDate.setPadding(1f);
        table.addCell(cellDate);

        cellDate = new PdfPCell(invoice);
        cellDate.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellDate.setBorder(Rectangle.NO_BORDER);
        cellDate.setPadding(1f);
        table.addCell(cellDate);


        document.add(table);

    }
}
