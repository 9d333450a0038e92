/*
 * Returns encryption output inside a Result wrapper that is null until set. The inner wrapper
 * holds two value strings and two label strings, each starting empty; its plain getters and
 * setters use this. because the parameters share the field names.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class EncryptDataResponse extends ResponseBaseModel
{
    public EncryptDataWrapper Result;

    public EncryptDataWrapper getResult()
    {
        return Result;
    }

    public void setResult(EncryptDataWrapper result)
    {
        Result = result;
    }


     public class EncryptDataWrapper {

        /**
         * Values and labels come in pairs, with the second of each pair suffixed 1; only the
         * naming ties a value to its label.
         */
        public String encryptedValue = "";
        public String encryptedValue1 = "";
        public String encryptedLable = "";
        public String encryptedLable1 = "";

        public String getEncryptedLable() {
            return encryptedLable;
        }

        public String getEncryptedLable1() {
            return encryptedLable1;
        }

        public String getEncryptedValue() {
            return encryptedValue;
        }

        public String getEncryptedValue1() {
            return encryptedValue1;
        }

        public void setEncryptedLable(String encryptedLable) {
            this.encryptedLable = encryptedLable;
        }

        public void setEncryptedLable1(String encryptedLable1) {
            this.encryptedLable1 = encryptedLable1;
        }

        public void setEncryptedValue(String encryptedValue) {
            this.encryptedValue = encryptedValue;
        }

        public void setEncryptedValue1(String encryptedValue1) {
            this.encryptedValue1 = encryptedValue1;
        }
    }

}
