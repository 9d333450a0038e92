/*
 * Callbacks through which HrpApiImpl hands search and ABHA check results back to a screen. They
 * are invoked from Retrofit callbacks or, when offline, directly.
 */
package apps.driefcasefordoctors.com.hrp;

import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.List;

public interface HrpApiView {
     void sendOtp();
     /**
      * requestId is the value passed to callSearch, returned unchanged with each result.
      */
     void setMobileSearchResult(List<PatientSearchResponseModel.MemberList> patientListModels, String errMsg,boolean isSearchAvailable,String requestId);
     void setSelectedAbhaList(String valchkAbhaAddressAlreadyLinked);
     void setFilteredAbhaList(String[] valfilterAlreadyLinkedAbhaAddress);
     void setSearchMobileResult(String valsearchMobileNumber);
     void setAbhaProfile();
     void setSelectedProfile(HealthIdDetail selectedHealthIdDetail);

     void refreshAbhaList();
}
