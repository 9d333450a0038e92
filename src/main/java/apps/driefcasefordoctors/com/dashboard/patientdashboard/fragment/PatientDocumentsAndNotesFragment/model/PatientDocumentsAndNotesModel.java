/*
 * Holds one row of the patient documents and notes list. It has an integer document type plus
 * name, date, report type and document date strings, each read and written through the m-prefixed
 * getters and setters.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

public class PatientDocumentsAndNotesModel {

    private int mDocumentType;
    private String mName, mDate, mDocDate, mReportType;

    /**
     * Parameters come in the order type, name, date, reportType, docDate, which differs from the
     * order the fields are declared in. Callers must keep the last two strings in this order.
     */
    public PatientDocumentsAndNotesModel(int mDocumentType, String name, String date, String reportType, String mDocDate) {

        this.mDocumentType = mDocumentType;
        this.mName = name;
        this.mDate = date;
        this.mReportType = reportType;
        this.mDocDate = mDocDate;
    }

    /**
     * Package-private and sets only the type, leaving all four strings null. Only code in this
     * package can call it.
     */
    PatientDocumentsAndNotesModel(int documenType) {

        this.mDocumentType = documenType;
    }

    public int getmDocumentType() {
        return mDocumentType;
    }

    public void setmDocumentType(int mDocumentType) {
        this.mDocumentType = mDocumentType;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmDocDate() {
        return mDocDate;
    }

    public void setmDocDate(String mDocDate) {
        this.mDocDate = mDocDate;
    }

    public String getmReportType() {
        return mReportType;
    }

    public void setmReportType(String mReportType) {
        this.mReportType = mReportType;
    }

}
