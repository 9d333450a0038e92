/*
 * Returns a manufacturer id and name plus an IsInsert int inside the Result wrapper. Result has no
 * initializer, so getResult returns null until a wrapper is assigned.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveManufacturerResponse extends ResponseBaseModel {
    public SaveManufacturerWrapper Result;

    public SaveManufacturerWrapper getResult() {
        return Result;
    }

    public void setResult(SaveManufacturerWrapper result) {
        Result = result;
    }

    public class SaveManufacturerWrapper
    {
        String ManufacturerId = "",ManufacturerName = "";
        /**
         * IsInsert is a plain int starting at 0. This class gives its values no meaning and does
         * not convert it to a boolean.
         */
        int IsInsert = 0;

        public int getIsInsert() {
            return IsInsert;
        }

        public String getManufacturerId() {
            return ManufacturerId;
        }

        public String getManufacturerName() {
            return ManufacturerName;
        }

        public void setIsInsert(int IsInsert) {
            this.IsInsert = IsInsert;
        }

        public void setManufacturerId(String manufacturerId) {
            ManufacturerId = manufacturerId;
        }

        public void setManufacturerName(String manufacturerName) {
            ManufacturerName = manufacturerName;
        }

    }

}
