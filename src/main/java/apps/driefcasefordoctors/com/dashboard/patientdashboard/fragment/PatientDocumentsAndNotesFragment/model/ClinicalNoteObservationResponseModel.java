/*
 * Response shape for one clinical note's details. Result wraps two separate lists: observations,
 * each a title and a value string, and tracker entries, each a health parameter key and a value
 * string. The wrapper and both entry types are non-static inner classes, so creating one by hand
 * needs an enclosing instance, as in wrapper.new ClinicalNotesTracker().
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ClinicalNoteObservationResponseModel extends ResponseBaseModel {
    /**
     * Result is null until set, so check it before asking for either list.
     */
    private ClinicalNoteObservationWrapper Result;

    public ClinicalNoteObservationWrapper getResult() {
        return Result;
    }

    public void setResult(ClinicalNoteObservationWrapper result) {
        Result = result;
    }

    public class ClinicalNoteObservationWrapper {
        public ArrayList<ClinicalNotesObservation> getObservationsList() {
            return ObservationsList;
        }

        public void setObservationsList(ArrayList<ClinicalNotesObservation> observationsList) {
            ObservationsList = observationsList;
        }

        public ArrayList<ClinicalNotesTracker> getTrackerList() {
            return TrackerList;
        }

        public void setTrackerList(ArrayList<ClinicalNotesTracker> trackerList) {
            TrackerList = trackerList;
        }

        /**
         * Neither list has an initializer, so each is null, not empty, until its setter runs. Code
         * that loops over them must check for null first.
         */
        ArrayList<ClinicalNotesObservation> ObservationsList;

        public class ClinicalNotesTracker {

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthDetailValue() {
                return HealthDetailValue;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                HealthParameterKey = healthParameterKey;
            }

            public void setHealthDetailValue(String healthDetailValue) {
                HealthDetailValue = healthDetailValue;
            }

            /**
             * The key and value are both kept as plain strings, and nothing here parses the value
             * as a number.
             */
            private String HealthParameterKey;
            private String HealthDetailValue;
        }

        public class ClinicalNotesObservation {

            public String getObservationTitle() {
                return ObservationTitle;
            }

            public String getObservationValues() {
                return ObservationValues;
            }

            public void setObservationTitle(String observationTitle) {
                ObservationTitle = observationTitle;
            }

            public void setObservationValues(String observationValues) {
                ObservationValues = observationValues;
            }

            private String ObservationTitle;
            private String ObservationValues;

        }

        ArrayList<ClinicalNotesTracker> TrackerList;
    }
}
