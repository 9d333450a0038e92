/*
 * Holds one city record as plain strings: id, name, deleted flag, pincode and price fields
 * (service tax percent, subtotal, taxes, total). Each getter and setter reads or writes one field
 * with no conversion or checks.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember;

public class Model_City {

    private String CityId;
    /**
     * The deleted flag is a string rather than a boolean, so it holds whatever text was set.
     */
    private String IsDeleted;
    private String Name;

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    /**
     * Pincode and the amounts are strings, so callers must parse them before any arithmetic.
     */
    private String Pincode;

    private String ServiceTaxPercent;
    private String SubTotal;
    private String Taxes;
    private String Total;

    public String getCityId() {
        return CityId;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getServiceTaxPercent() {
        return ServiceTaxPercent;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public String getTaxes() {
        return Taxes;
    }

    public String getTotal() {
        return Total;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setServiceTaxPercent(String serviceTaxPercent) {
        ServiceTaxPercent = serviceTaxPercent;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public void setTotal(String total) {
        Total = total;
    }
}
