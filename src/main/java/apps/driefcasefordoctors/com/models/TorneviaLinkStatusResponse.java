/*
 * Response model whose Result wrapper carries one IsLinked flag. Result starts null and IsLinked
 * defaults to false, so a wrapper with no assigned value reads as not linked.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class TorneviaLinkStatusResponse extends ResponseBaseModel {
    public TorneviaLinkStatusResponseWrapper Result;

    public TorneviaLinkStatusResponseWrapper getResult() {
        return Result;
    }

    public void setResult(TorneviaLinkStatusResponseWrapper result) {
        Result = result;
    }

    public class TorneviaLinkStatusResponseWrapper {
          public boolean IsLinked;

        public boolean isLinked() {
            return IsLinked;
        }

        public void setLinked(boolean linked) {
            IsLinked = linked;
        }
    }
}
