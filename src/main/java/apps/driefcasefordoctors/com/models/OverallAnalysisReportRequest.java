/*
 * Request body for an overall analysis report that adds to RequestBaseModel a doctor assistant id,
 * a selected option, a month and year pair, and a from/to date pair. Every string field starts as
 * "" and both int fields start at 0, so a new request never holds null unless a setter is given
 * null.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class OverallAnalysisReportRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";
    public String SelectedOption="";
    /**
     * Starts at 0 and takes any int through setSelectedMonth; nothing here checks the month or the
     * year against a range.
     */
    public int SelectedMonth=0;
    public int SelectedYear=0;
    public String FromDate="";
    public String ToDate="";


    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public int getSelectedMonth() {
        return SelectedMonth;
    }

    public String getSelectedOption() {
        return SelectedOption;
    }

    public int getSelectedYear() {
        return SelectedYear;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setFromDate(String fromDate) {
        this.FromDate = fromDate;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.SelectedMonth = selectedMonth;
    }

    public void setSelectedOption(String selectedOption) {
        this.SelectedOption = selectedOption;
    }

    public void setSelectedYear(int selectedYear) {
        this.SelectedYear = selectedYear;
    }

    public void setToDate(String toDate) {
        this.ToDate = toDate;
    }
}
