/*
 * Carries the relationship choices from the server reply: getResult() gives the nested Result, and
 * its getRelationshipList() gives the Model_Relationship entries.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.Model_Relationship;

import java.util.ArrayList;

/**
 * Reply to get_all_relationship: the relationships a family member can be added under.
 */
public class RelationShipResponseModel extends ResponseBaseModel {

    /**
     * The field has the same name as its type, and it stays null unless it is filled from the
     * reply.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public class Result {

        private ArrayList<Model_Relationship> RelationshipList;

        public ArrayList<Model_Relationship> getRelationshipList() {
            return RelationshipList;
        }
    }
}
