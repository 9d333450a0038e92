/*
 * Response whose Result wraps a single IsFacilityAlreadyLinked flag.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CheckFacilityIdAlreadyLinkedResponse extends ResponseBaseModel {

    /**
     * No initialiser, so getResult returns null until a wrapper is set, and calling
     * isFacilityAlreadyLinked through it would then throw.
     */
    public CheckFacilityIdAlreadyLinkedWrapper Result;

    public CheckFacilityIdAlreadyLinkedWrapper getResult() {
        return Result;
    }

    public void setResult(CheckFacilityIdAlreadyLinkedWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so an instance can only be built through an enclosing response
     * object.
     */
    public class CheckFacilityIdAlreadyLinkedWrapper{

        /**
         * Defaults to false, so a wrapper whose flag was never set reads as not linked.
         */
        public boolean IsFacilityAlreadyLinked;

        public boolean isFacilityAlreadyLinked() {
            return IsFacilityAlreadyLinked;
        }

        public void setFacilityAlreadyLinked(boolean facilityAlreadyLinked) {
            IsFacilityAlreadyLinked = facilityAlreadyLinked;
        }
    }
}
