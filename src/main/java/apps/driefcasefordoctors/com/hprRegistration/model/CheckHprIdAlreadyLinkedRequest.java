/*
 * Request that carries one hprId string, empty by default and reachable through its getter and
 * setter.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CheckHprIdAlreadyLinkedRequest extends RequestBaseModel {

    public String hprId="";

    public String getHprId() {
        return hprId;
    }

    public void setHprId(String hprId) {
        this.hprId = hprId;
    }
}
