/*
 * Top-level health tracker reading with eight String fields: detail, master and type IDs, a type
 * name, a value, a date-time, a parameter key and a prescription ID. It mirrors the nested
 * EPrescriptionWrapper.TrackerListModel field for field, yet the two are distinct types. Code
 * inside EPrescriptionWrapper that names TrackerListModel gets the nested one, so values cross
 * between them only by copying each field.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class TrackerListModel {

   /**
    * All eight arguments are Strings in field order, so the compiler cannot catch two swapped
    * values, and no argument is checked for null.
    */
   public TrackerListModel(String healthDetailId, String healthMasterId, String healthTypeId, String healthType, String healthDetailValue, String healthDateTime, String healthParameterKey, String ePrescriptionId) {
        HealthDetailId = healthDetailId;
        HealthMasterId = healthMasterId;
        HealthTypeId = healthTypeId;
        HealthType = healthType;
        HealthDetailValue = healthDetailValue;
        HealthDateTime = healthDateTime;
        HealthParameterKey = healthParameterKey;
        EPrescriptionId = ePrescriptionId;
    }

    public String getEPrescriptionId() {
        return EPrescriptionId;
    }

    public String getHealthDateTime() {
        return HealthDateTime;
    }

    public String getHealthDetailId() {
        return HealthDetailId;
    }

    public String getHealthDetailValue() {
        return HealthDetailValue;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public String getHealthParameterKey() {
        return HealthParameterKey;
    }

    public String getHealthType() {
        return HealthType;
    }

    public String getHealthTypeId() {
        return HealthTypeId;
    }

    public void setEPrescriptionId(String EPrescriptionId) {
        this.EPrescriptionId = EPrescriptionId;
    }

    public void setHealthDateTime(String healthDateTime) {
        HealthDateTime = healthDateTime;
    }

    public void setHealthDetailId(String healthDetailId) {
        HealthDetailId = healthDetailId;
    }

    public void setHealthDetailValue(String healthDetailValue) {
        HealthDetailValue = healthDetailValue;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public void setHealthType(String healthType) {
        HealthType = healthType;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    /**
     * The fields have package access, so code in this package can read or change them without the
     * accessors. Nothing here parses HealthDateTime or HealthDetailValue.
     */
    String HealthDetailId;
    String HealthMasterId;
    String HealthTypeId;
    String HealthType;
    String HealthDetailValue;
    String HealthDateTime;
    String HealthParameterKey;
    String EPrescriptionId;
}
