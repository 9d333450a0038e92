/*
 * Response body whose Result wrapper carries two independent lists. The first holds observation
 * rows, each a title and values with three id strings. The second holds tracker rows, each a
 * parameter key and value under a health type with four id strings. Both row types are non-static
 * inner classes of the wrapper, which is itself an inner class of the response, so code that
 * builds one needs the enclosing instances. Every string starts as "" and both lists start empty,
 * so a new wrapper or row reads as blank rather than null.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientObservationTrackerParameterResponse extends ResponseBaseModel {


    /**
     * Null until it is set, so callers must check it before reaching either list.
     */
    public PatientObservationTrackerParameterWrapper Result;
    public PatientObservationTrackerParameterWrapper getResult() {
        return Result;
    }

    public void setResult(PatientObservationTrackerParameterWrapper result) {
        this.Result = result;
    }

    public class PatientObservationTrackerParameterWrapper {

        /**
         * Starts empty; setObservationParamList replaces the reference, so passing null makes the
         * getter return null.
         */
        public ArrayList<ObservationParamDetail> ObservationParamList = new ArrayList<>();
        /**
         * Kept apart from ObservationParamList; the only field a tracker row shares with an
         * observation row is an EPrescriptionID string.
         */
        public ArrayList<TrackerDetail> TrackerParamList = new ArrayList<>();



        /**
         * One observation row made of five public strings: a title, its values, and the master,
         * values and prescription ids. No setter validates or trims its input.
         */
        public class ObservationParamDetail
        {
            public String ObservationMasterID ="";
            public String ObservationTitle ="";
            public String ObservationValuesID ="";
            public String ObservationValues ="";
            public String EPrescriptionID ="";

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

            public void setEPrescriptionID(String EPrescriptionID) {
                this.EPrescriptionID = EPrescriptionID;
            }

            public void setObservationMasterID(String observationMasterID) {
                this.ObservationMasterID = observationMasterID;
            }

            public void setObservationTitle(String observationTitle) {
                this.ObservationTitle = observationTitle;
            }

            public void setObservationValues(String observationValues) {
                this.ObservationValues = observationValues;
            }

            public void setObservationValuesID(String observationValuesID) {
                this.ObservationValuesID = observationValuesID;
            }
        }

        /**
         * One tracker row, a HealthParameterKey and HealthParameterValue under a HealthType, plus
         * master, detail, type and prescription ids; the value is kept as a string, so any numeric
         * reading must be parsed by the caller.
         */
        public class TrackerDetail
        {
            public String HealthMasterId ="";
            public String HealthDetailId ="";
            public String HealthTypeId ="";
            public String EPrescriptionID ="";
            public String HealthType ="";
            public String HealthParameterKey ="";
            public String HealthParameterValue ="";

            public String getEPrescriptionID() {
                return EPrescriptionID;
            }

            public String getHealthDetailId() {
                return HealthDetailId;
            }

            public String getHealthMasterId() {
                return HealthMasterId;
            }

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthParameterValue() {
                return HealthParameterValue;
            }

            public String getHealthType() {
                return HealthType;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }

            public void setEPrescriptionID(String EPrescriptionID) {
                this.EPrescriptionID = EPrescriptionID;
            }

            public void setHealthDetailId(String healthDetailId) {
                this.HealthDetailId = healthDetailId;
            }

            public void setHealthMasterId(String healthMasterId) {
                this.HealthMasterId = healthMasterId;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                this.HealthParameterKey = healthParameterKey;
            }

            public void setHealthParameterValue(String healthParameterValue) {
                this.HealthParameterValue = healthParameterValue;
            }

            public void setHealthType(String healthType) {
                this.HealthType = healthType;
            }

            public void setHealthTypeId(String healthTypeId) {
                this.HealthTypeId = healthTypeId;
            }
        }
        /**
         * Returns the live list, so edits made through it change this wrapper.
         */
        public ArrayList<ObservationParamDetail> getObservationParamList() {
            return ObservationParamList;
        }

        public ArrayList<TrackerDetail> getTrackerParamList() {
            return TrackerParamList;
        }

        public void setObservationParamList(ArrayList<ObservationParamDetail> observationParamList) {
            this.ObservationParamList = observationParamList;
        }

        public void setTrackerParamList(ArrayList<TrackerDetail> trackerParamList) {
            this.TrackerParamList = trackerParamList;
        }
    }

}
