/*
 * Response shape for download links. Result holds documentDownloadLinkList, in which each
 * MembersWrapper gives a document id, a bucket name and a list of path strings.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class DownloadDocumentResponseModel extends ResponseBaseModel {

    public CheckAccessResponseModelWrapper Result;

    public class CheckAccessResponseModelWrapper {

        public ArrayList<MembersWrapper> documentDownloadLinkList;

    }

    /**
     * Declared beside the wrapper, not inside it. It has no getters, so its values are read
     * through the public fields.
     */
    public class MembersWrapper {

        public String DocumentId;
        public String BucketName;
        public ArrayList<String> DocumentPath;

    }
}
