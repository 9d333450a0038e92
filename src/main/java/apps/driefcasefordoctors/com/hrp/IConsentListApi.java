/*
 * Declares one operation that requests ABHA addresses for a doctor assistant and a type string.
 */
package apps.driefcasefordoctors.com.hrp;

public interface IConsentListApi {
     void getAbhaAddressList(String doctorAssistantId, String type);
}
