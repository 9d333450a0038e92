/*
 * Response model whose Result holds one ABDMSettingResponseWrapper: an enabled flag plus several
 * string settings. Result has no initializer, so it is null until it is assigned through the
 * public field or setResult. Callers must check it before reading the wrapper.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ABDMSettingResponse extends ResponseBaseModel {

    public ABDMSettingResponseWrapper Result;
    public ABDMSettingResponseWrapper getResult() {
        return Result;
    }
    public void setResult(ABDMSettingResponseWrapper result) {
        Result = result;
    }


    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * ABDMSettingResponse. Every string field starts empty and IsABDMEnabled starts false, so a
     * wrapper with nothing assigned reads as disabled with blank values.
     */
    public class ABDMSettingResponseWrapper {
        public boolean IsABDMEnabled;
        public String HPRName ="";
        public String HipID ="";
        public String HiuID ="";
        public String QRCodeURL ="";
        public String QRCodeLogoURL ="";
        public String AwsBucketName = "";

        public String getAwsBucketName() {
            return AwsBucketName;
        }

        public void setAwsBucketName(String awsBucketName) {
            AwsBucketName = awsBucketName;
        }

        public String getHPRName() {
            return HPRName;
        }

        public void setHPRName(String HPRName) {
            this.HPRName = HPRName;
        }

        /**
         * This getter and setter pair for IsABDMEnabled drops the Is prefix, following the
         * JavaBeans boolean naming pattern.
         */
        public boolean isABDMEnabled() {
            return IsABDMEnabled;
        }

        public void setABDMEnabled(boolean ABDMEnabled) {
            IsABDMEnabled = ABDMEnabled;
        }

        public String getHipID() {
            return HipID;
        }

        public void setHipID(String hipID) {
            HipID = hipID;
        }

        public String getHiuID() {
            return HiuID;
        }

        public void setHiuID(String hiuID) {
            HiuID = hiuID;
        }

        public String getQRCodeLogoURL() {
            return QRCodeLogoURL;
        }

        public void setQRCodeLogoURL(String QRCodeLogoURL) {
            this.QRCodeLogoURL = QRCodeLogoURL;
        }

        public String getQRCodeURL() {
            return QRCodeURL;
        }

        public void setQRCodeURL(String QRCodeURL) {
            this.QRCodeURL = QRCodeURL;
        }


    }
}
