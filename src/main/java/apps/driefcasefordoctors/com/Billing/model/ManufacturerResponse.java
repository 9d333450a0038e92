/*
 * Extends the shared response base with a Result that wraps a list of manufacturer entries, each
 * an id and a name stored as strings. The list and both strings start empty rather than null.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ManufacturerResponse extends ResponseBaseModel {

    /**
     * Null until setResult assigns a wrapper.
     */
    public ManufacturerWrapper Result;

    public ManufacturerWrapper getResult() {
        return Result;
    }

    public void setResult(ManufacturerWrapper result) {
        this.Result = result;
    }

    /**
     * Non-static inner class, as is Manufacturer inside it, so creating either with new needs an
     * enclosing instance.
     */
    public class ManufacturerWrapper
    {
        /**
         * The getter returns this same list, so changes made through it alter the wrapper's
         * contents.
         */
        ArrayList<Manufacturer> ManufacturerList = new ArrayList<>();

        public ArrayList<Manufacturer> getManufacturerList() {
            return ManufacturerList;
        }

        public void setManufacturerList(ArrayList<Manufacturer> manufacturerList) {
            ManufacturerList = manufacturerList;
        }

        /**
         * Has the same two fields as ManufacturerModel but is a separate type, so values pass
         * between them only field by field.
         */
        public class Manufacturer
        {
            String ManufacturerId="";
            String ManufacturerName="";

            public String getManufacturerId() {
                return ManufacturerId;
            }

            public String getManufacturerName() {
                return ManufacturerName;
            }

            public void setManufacturerId(String manufacturerId) {
                ManufacturerId = manufacturerId;
            }

            public void setManufacturerName(String manufacturerName) {
                ManufacturerName = manufacturerName;
            }
        }
    }
}
