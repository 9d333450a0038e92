/*
 * Holds four private strings with no accessors or constructor, so only reflection can reach them.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

public class ExcelBook {

    private String key1;
    private String Date;
    private String Time;
    private String comment1;

}
