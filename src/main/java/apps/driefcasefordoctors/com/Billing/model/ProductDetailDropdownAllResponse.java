/*
 * Holds the result of a dropdown lookup as four lists of id and text pairs: manufacturers,
 * suppliers, amount units and units. The response keeps one wrapper in Result, and the wrapper
 * owns the four lists. Each entry type is an inner class of the wrapper, so every Manufacturer,
 * Supplier, AmountUnit or Unit instance is bound to a wrapper instance. Callers read getResult()
 * first, then the list they need, then each entry's id and text.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ProductDetailDropdownAllResponse extends ResponseBaseModel {

    /**
     * Result has no initial value, so getResult() returns null until setResult or other code
     * assigns it; check it before reaching the lists.
     */
    public ProductDetailDropdownAllWrapper Result;

    public ProductDetailDropdownAllWrapper getResult() {
        return Result;
    }

    public void setResult(ProductDetailDropdownAllWrapper result) {
        Result = result;
    }

    /**
     * As a non-static inner class, a wrapper can only be created from an existing response
     * instance, as response.new ProductDetailDropdownAllWrapper().
     */
    public class ProductDetailDropdownAllWrapper
    {
        /**
         * The four lists start empty, so a wrapper whose setters were never called yields empty
         * lists rather than null. A setter replaces the list reference itself, and passing null
         * makes the matching getter return null.
         */
        ArrayList<Manufacturer>ManufacturerList=new ArrayList<>();
        ArrayList<Supplier>SupplierList=new ArrayList<>();
        ArrayList<AmountUnit>AmountUnitList=new ArrayList<>();
        ArrayList<Unit>UnitList=new ArrayList<>();

        public ArrayList<AmountUnit> getAmountUnitList() {
            return AmountUnitList;
        }

        public ArrayList<Manufacturer> getManufacturerList() {
            return ManufacturerList;
        }

        public ArrayList<Supplier> getSupplierList() {
            return SupplierList;
        }

        public ArrayList<Unit> getUnitList() {
            return UnitList;
        }

        public void setAmountUnitList(ArrayList<AmountUnit> amountUnitList) {
            AmountUnitList = amountUnitList;
        }

        public void setManufacturerList(ArrayList<Manufacturer> manufacturerList) {
            ManufacturerList = manufacturerList;
        }

        public void setSupplierList(ArrayList<Supplier> supplierList) {
            SupplierList = supplierList;
        }

        public void setUnitList(ArrayList<Unit> unitList) {
            UnitList = unitList;
        }

        /**
         * Like the other entry types, this is an inner class of the wrapper, so an entry is made
         * with wrapper.new Manufacturer(), and its fields start as empty strings.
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

        public class Supplier
        {
            String SupplierId="";
            String SupplierName="";

            public String getSupplierId() {
                return SupplierId;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierId(String supplierId) {
                SupplierId = supplierId;
            }

            public void setSupplierName(String supplierName) {
                SupplierName = supplierName;
            }
        }

        public class AmountUnit
        {
            String AmountUnitId="";
            String AmountUnitType="";

            public String getAmountUnitId() {
                return AmountUnitId;
            }

            public String getAmountUnitType() {
                return AmountUnitType;
            }

            public void setAmountUnitId(String amountUnitId) {
                AmountUnitId = amountUnitId;
            }

            public void setAmountUnitType(String amountUnitType) {
                AmountUnitType = amountUnitType;
            }
        }

        public class Unit
        {
            String UnitId="";
            /**
             * This field shares its name with the enclosing class Unit; getUnit returns this text
             * field, not a Unit object.
             */
            String Unit="";

            public String getUnit() {
                return Unit;
            }

            public String getUnitId() {
                return UnitId;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public void setUnitId(String unitId) {
                UnitId = unitId;
            }
        }

    }
}
