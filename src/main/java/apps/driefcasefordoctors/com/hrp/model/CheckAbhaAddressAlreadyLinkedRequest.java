/*
 * Request body with one assistant id and one ABHA address. Both fields start as empty strings, and
 * Lombok generates their accessors.
 */
package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class CheckAbhaAddressAlreadyLinkedRequest extends RequestBaseModel {
    public String DoctorAssistantId = "";
    public String AbhaAddress = "";
}
