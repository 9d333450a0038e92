/*
 * Holds the history entries from the server reply: getResult() gives the HealthHistoryResult, and
 * its getLstHealthDetailList() gives the PatientHealthCardModel rows.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;

import java.util.ArrayList;

/**
 * Reply of get_patient_history: the stored values of one health parameter.
 */
public class PatientGetHealthHistoryResponse extends ResponseBaseModel {

    public HealthHistoryResult Result;

    public HealthHistoryResult getResult() {
        return Result;
    }

    public class HealthHistoryResult {
        /**
         * Starts as an empty list, so a result built without data reads as no entries rather than
         * as null.
         */
        ArrayList<PatientHealthCardModel> lstHealthDetailList = new ArrayList<>();

        public ArrayList<PatientHealthCardModel> getLstHealthDetailList() {
            return lstHealthDetailList;
        }
    }
}
