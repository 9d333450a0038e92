/*
 * Reply listing observation parameters: Result points to a wrapper whose list holds one
 * ObservationParamDetail per entry. Each detail pairs a master observation id and title with a
 * value id, the value text and a prescription id. The nested classes are inner, so a detail is
 * created through a wrapper instance and a wrapper through a response instance. No method
 * transforms data; each accessor reads or writes one field.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class LastObservationParamListResponse extends ResponseBaseModel {

    /**
     * Null until setResult runs or the field is assigned directly.
     */
    public LastObservationParamListResponseWraper Result;

    public LastObservationParamListResponseWraper getResult() {
        return Result;
    }

    public void setResult(LastObservationParamListResponseWraper result) {
        Result = result;
    }

    public class LastObservationParamListResponseWraper {

        /**
         * Starts empty, so a new wrapper yields zero entries rather than null; the setter swaps in
         * a whole new list reference.
         */
        public ArrayList<ObservationParamDetail> ObservationParamList = new ArrayList<>();

        public ArrayList<ObservationParamDetail> getObservationParamList() {
            return ObservationParamList;
        }

        public void setObservationParamList(ArrayList<ObservationParamDetail> observationParamList) {
            ObservationParamList = observationParamList;
        }

        public class ObservationParamDetail {

            public String ObservationMasterID = "";

            public String ObservationTitle = "";

            public String ObservationValuesID = "";

            /**
             * Values are kept as a single string defaulting to empty; no parsing into numbers
             * happens here.
             */
            public String ObservationValues = "";

            public String EPrescriptionID = "";

            public String getEPrescriptionID() {
                return EPrescriptionID;
            }

            public String getObservationMasterID() {
                return ObservationMasterID;
            }

            public String getObservationTitle() {
                return ObservationTitle;
            }

            public String getObservationValues() {
                return ObservationValues;
            }

            public String getObservationValuesID() {
                return ObservationValuesID;
            }

            /**
             * Uses this. because the parameter has the same name as the field, whereas the other
             * setters take lowercase parameters that differ from the field name.
             */
            public void setEPrescriptionID(String EPrescriptionID) {
                this.EPrescriptionID = EPrescriptionID;
            }

            public void setObservationMasterID(String observationMasterID) {
                ObservationMasterID = observationMasterID;
            }

            public void setObservationTitle(String observationTitle) {
                ObservationTitle = observationTitle;
            }

            public void setObservationValues(String observationValues) {
                ObservationValues = observationValues;
            }

            public void setObservationValuesID(String observationValuesID) {
                ObservationValuesID = observationValuesID;
            }
        }
    }

}
