/*
 * Response extending ResponseBaseModel whose Result carries a list of tab entries, a
 * PatientQueueDayLimit int and an IsDocProcessByDataEntryTeam flag. Callers go through
 * getResult(), then getDefaultTabList(), then each entry's getters.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseGetDefaultTab extends ResponseBaseModel {
    /**
     * Null until set; getResult() has no fallback.
     */
    public GetDefaultTabWrapper Result;

    public GetDefaultTabWrapper getResult() {
        return Result;
    }

    public void setResult(GetDefaultTabWrapper result) {
        Result = result;
    }

    public class GetDefaultTabWrapper {
        /**
         * Starts as an empty list, so getDefaultTabList() returns an empty list rather than null
         * until setDefaultTabList replaces it; that setter can store null. The element type is the
         * nested DefaultTabName below, which shadows the top-level settings.model.DefaultTabName
         * inside this file.
         */
        ArrayList<DefaultTabName> defaultTabList = new ArrayList<>();

        /**
         * Defaults to 0 when unset, while RequestSaveDefaultTab starts its own limit at 1.
         */
        public int PatientQueueDayLimit;
        public int getPatientQueueDayLimit() {
            return PatientQueueDayLimit;
        }

        public void setPatientQueueDayLimit(int patientQueueDayLimit) {
            PatientQueueDayLimit = patientQueueDayLimit;
        }

        public boolean IsDocProcessByDataEntryTeam;
        public boolean isDocProcessByDataEntryTeam() {
            return IsDocProcessByDataEntryTeam;
        }

        public void setDocProcessByDataEntryTeam(boolean docProcessByDataEntryTeam) {
            IsDocProcessByDataEntryTeam = docProcessByDataEntryTeam;
        }

        public ArrayList<DefaultTabName> getDefaultTabList() {
            return defaultTabList;
        }

        public void setDefaultTabList(ArrayList<DefaultTabName> defaultTabList) {
            this.defaultTabList = defaultTabList;
        }

        /**
         * An inner class of an inner class, so an instance needs an enclosing
         * GetDefaultTabWrapper. Its name field is DefaultTab, not TabName.
         */
        public class DefaultTabName {
            String DefaultTab = "";
            String DefaultTabId = "";
            boolean IsSelected;

            public String getDefaultTab() {
                return DefaultTab;
            }

            public String getDefaultTabId() {
                return DefaultTabId;
            }

            public boolean isSelected() {
                return IsSelected;
            }

            public void setDefaultTab(String defaultTab) {
                DefaultTab = defaultTab;
            }

            public void setDefaultTabId(String defaultTabId) {
                DefaultTabId = defaultTabId;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }
        }
    }
}
