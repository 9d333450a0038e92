/*
 * Response whose Result wrapper declares no members, so the only thing Result can convey is
 * whether it is null or present.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CheckHprIdAlreadyLinkedResponse extends ResponseBaseModel {

    public CheckHprIdAlreadyLinkedWrapper Result;

    public CheckHprIdAlreadyLinkedWrapper getResult() {
        return Result;
    }

    public void setResult(CheckHprIdAlreadyLinkedWrapper result) {
        Result = result;
    }

    public class CheckHprIdAlreadyLinkedWrapper{}
}
