/*
 * Response body for the overall analysis report, where Result holds a wrapper and the wrapper's
 * ReportDetail list holds one ReportDataDetail row per entry. Each row has a Particulars label,
 * four int totals and a from/to date pair. The wrapper and the row are non-static inner classes,
 * so each instance is bound to an instance of the class that encloses it.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class OverallAnalysisReportResponse extends ResponseBaseModel {

    /**
     * Has no initializer, so Result is null until it is set; callers must check it before they
     * read ReportDetail.
     */
    public OverallAnalysisReportWrapper Result;

    public OverallAnalysisReportWrapper getResult() {
        return Result;
    }

    public void setResult(OverallAnalysisReportWrapper result) {
        this.Result = result;
    }

    public class OverallAnalysisReportWrapper {
        /**
         * Starts as an empty list, so a new wrapper has no rows rather than null; setReportDetail
         * stores whatever reference it is given, null included.
         */
        public ArrayList<ReportDataDetail> ReportDetail = new ArrayList<>();

        public ArrayList<ReportDataDetail> getReportDetail() {
            return ReportDetail;
        }

        public void setReportDetail(ArrayList<ReportDataDetail> reportDetail) {
            this.ReportDetail = reportDetail;
        }

        /**
         * Non-static inner class, so code that builds a row needs an existing wrapper, as in
         * wrapper.new ReportDataDetail().
         */
        public class ReportDataDetail {

            public String Particulars = "";
            /**
             * The four totals start at 0 and the label and dates start at "", so a new row shows
             * blank text and zero counts.
             */
            public int TotalTillDate=0;
            public int TotalToday=0;
            public int TotalTill=0;
            public int Total=0;
            public String FromDate = "";
            public String ToDate = "";


            public String getFromDate() {
                return FromDate;
            }

            public String getParticulars() {
                return Particulars;
            }

            public String getToDate() {
                return ToDate;
            }

            public int getTotal() {
                return Total;
            }

            public int getTotalTill() {
                return TotalTill;
            }

            public int getTotalTillDate() {
                return TotalTillDate;
            }

            public int getTotalToday() {
                return TotalToday;
            }

            public void setFromDate(String fromDate) {
                FromDate = fromDate;
            }

            public void setParticulars(String particulars) {
                Particulars = particulars;
            }

            public void setToDate(String toDate) {
                ToDate = toDate;
            }

            public void setTotal(int total) {
                Total = total;
            }

            public void setTotalTill(int totalTill) {
                TotalTill = totalTill;
            }

            public void setTotalTillDate(int totalTillDate) {
                TotalTillDate = totalTillDate;
            }

            public void setTotalToday(int totalToday) {
                TotalToday = totalToday;
            }
        }
    }
}
