/*
 * Row model for an analysis report: a label, four integer totals, a date range held as strings,
 * and the red-flag documents behind the row. The constructor sets every field except
 * RedFlagDocuments, which starts as a new empty list for each instance.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class AnalysisReportDetail {
    public String Particulars;
    public int TotalTillDate;
    public int TotalToday;
    public int TotalTill;
    public int Total;
    public String FromDate;
    public String ToDate;
    /** The red-flag documents behind this row's count; AnalysisReportAdapter passes them on when the count is tapped. */
    public ArrayList<PatientRedFlagDocumentModel> RedFlagDocuments = new ArrayList<>();

    /**
     * Arguments are stored in order with no arithmetic between them. For example, new
     * AnalysisReportDetail(label, 5, 2, 0, 7, from, to) leaves TotalTillDate 5, TotalToday 2,
     * TotalTill 0 and Total 7, exactly as passed. Null strings are kept as null.
     */
    public AnalysisReportDetail(String particulars, int totalTillDate, int totalToday, int totalTill, int total, String fromDate, String toDate) {
        Particulars = particulars;
        TotalTillDate = totalTillDate;
        TotalToday = totalToday;
        TotalTill = totalTill;
        Total = total;
        FromDate = fromDate;
        ToDate = toDate;
    }

    /**
     * There is no setter for this list, so callers fill it by adding to the returned list or by
     * assigning the public field.
     */
    public ArrayList<PatientRedFlagDocumentModel> getRedFlagDocuments() {
        return RedFlagDocuments;
    }

    public String getParticulars() {
        return Particulars;
    }

    public void setParticulars(String particulars) {
        Particulars = particulars;
    }

    public int getTotalTillDate() {
        return TotalTillDate;
    }

    public void setTotalTillDate(int totalTillDate) {
        TotalTillDate = totalTillDate;
    }

    public int getTotalToday() {
        return TotalToday;
    }

    public void setTotalToday(int totalToday) {
        TotalToday = totalToday;
    }

    public int getTotalTill() {
        return TotalTill;
    }

    public void setTotalTill(int totalTill) {
        TotalTill = totalTill;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
