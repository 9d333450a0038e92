/*
 * Holds one relationship choice, an id and its display text, that can be listed in a spinner. Two
 * instances are equal when their RelationshipId strings match, and the Relation text is ignored.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember;

public class Model_Relationship
{
        private String RelationshipId;
        private String Relation;

        public String getRelationshipId() {
                return RelationshipId;
        }

        public void setRelationshipId(String relationshipId) {
                RelationshipId = relationshipId;
        }

        public String getRelation() {
                return Relation;
        }

        public void setRelation(String relation) {
                Relation = relation;
        }

        /**
         * Both equals and hashCode call methods on RelationshipId, so an instance whose id was
         * never set throws NullPointerException when compared or put in a hash-based collection.
         */
        @Override
        public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Model_Relationship that = (Model_Relationship) o;

                return RelationshipId.equals(that.RelationshipId);
        }

        @Override
        public int hashCode() {
                return RelationshipId.hashCode();
        }
}
