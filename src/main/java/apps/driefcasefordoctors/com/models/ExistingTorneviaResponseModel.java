/*
 * Returns a list of existing entries nested inside a Result wrapper, where each entry has an ID, a
 * reference number and a display string. Result itself stays null until setResult runs, so callers
 * must check it before reaching the list. The detail type is nested one more level, so creating an
 * ExistingTorneviaDetail needs a wrapper instance.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ExistingTorneviaResponseModel extends ResponseBaseModel {
    public ExistingTorneviaResponseModelWrapper Result;

    public ExistingTorneviaResponseModelWrapper getResult() {
        return Result;
    }

    public void setResult(ExistingTorneviaResponseModelWrapper result) {
        Result = result;
    }

    /**
     * As an inner class, it needs an ExistingTorneviaResponseModel instance to be created.
     */
    public class ExistingTorneviaResponseModelWrapper
    {

        /**
         * Starts empty, so it can be iterated without a null check unless setTorneViaList is
         * given null.
         */
        public ArrayList<ExistingTorneviaDetail> TorneViaList = new ArrayList<>();

        public ArrayList<ExistingTorneviaDetail> getTorneViaList() {
            return TorneViaList;
        }

        /**
         * Stores the caller's list reference, so entries added to that list later also appear
         * here.
         */
        public void setTorneViaList(ArrayList<ExistingTorneviaDetail> torneViaList) {
            TorneViaList = torneViaList;
        }

        public class ExistingTorneviaDetail {

            /**
             * All three strings start empty, and the setters assign without checks, so a detail
             * built by hand carries "" for any field left unset.
             */
            public String TorneViaId = "";
            public String TorneViaReferenceNumber = "";
            public String TorneViaDisplay = "";

            public String getTorneViaDisplay() {
                return TorneViaDisplay;
            }

            public String getTorneViaId() {
                return TorneViaId;
            }

            public String getTorneViaReferenceNumber() {
                return TorneViaReferenceNumber;
            }

            public void setTorneViaDisplay(String torneViaDisplay) {
                TorneViaDisplay = torneViaDisplay;
            }

            public void setTorneViaId(String torneViaId) {
                TorneViaId = torneViaId;
            }

            public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
                TorneViaReferenceNumber = torneViaReferenceNumber;
            }
        }
    }
}
