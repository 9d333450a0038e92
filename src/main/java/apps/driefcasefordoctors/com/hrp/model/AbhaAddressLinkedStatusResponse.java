/*
 * Response model whose Result wraps an assistant id and a list of entries. Each entry pairs an
 * ABHA address with a flag for whether it is linked with a patient. The wrapper and entry classes
 * are inner, not static, so each instance belongs to an enclosing instance.
 */
package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class AbhaAddressLinkedStatusResponse extends ResponseBaseModel {

    /**
     * Null until set. Inside it the list and the assistant id start empty, not null, and each
     * entry's address starts as an empty string.
     */
    public AbhaAddressLinkedStatusWrapper Result;

    public AbhaAddressLinkedStatusWrapper getResult() {
        return Result;
    }

    public void setResult(AbhaAddressLinkedStatusWrapper result) {
        Result = result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    public class AbhaAddressLinkedStatusWrapper {
        public ArrayList<AbhaAddressLinkedStatus> abhaAddressList = new ArrayList<>();
        public String DoctorAssistantId = "";
        @Getter
        @Setter
        @NoArgsConstructor
        public class AbhaAddressLinkedStatus{
            public boolean isLinkedWithPatient;

            public boolean isLinkedWithPatient() {
                return isLinkedWithPatient;
            }

            public String abhaAddress = "";
        }
    }
}
