/*
 * Declares the HRP network operations that HrpApiImpl performs. Each returns void and delivers its
 * outcome later through HrpApiView or an alert dialog.
 */
package apps.driefcasefordoctors.com.hrp;

import apps.driefcasefordoctors.com.hrp.model.SearchMobileNumberRequest;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;

public interface HrpApiInterface {
     /**
      * MobileNo may also hold an email; the implementation sends non-numeric input as the email
      * field.
      */
     void callSearch(String MobileNo ,String BMSID,String RequestId);
     void checkABHAAddressAssignToAnyPatient(SearchPatientByABHAModel requestModel);
     void checkAbhaAddressAlreadyLinked(String abhaAdress,String doctorAssistantId);
     void filterAlreadyLinkedAbhaAddress(String[] abhaAddressList,String doctorAssistantId);
     void searchMobileNumber(SearchMobileNumberRequest requestModel);
     void searchPatientByABHAAddress(SearchPatientByABHAModel requestModel);
}
