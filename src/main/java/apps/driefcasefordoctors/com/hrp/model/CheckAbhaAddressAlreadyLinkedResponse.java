/*
 * Response model whose Result wrapper declares no fields. Result stays null until set, and the
 * wrapper is an inner class, so it needs an enclosing response instance.
 */
package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class CheckAbhaAddressAlreadyLinkedResponse extends ResponseBaseModel {
    public CheckAbhaAddressAlreadyLinkedWrapper Result;

    @Getter
    @Setter
    @NoArgsConstructor
    public class CheckAbhaAddressAlreadyLinkedWrapper {
    }
}
