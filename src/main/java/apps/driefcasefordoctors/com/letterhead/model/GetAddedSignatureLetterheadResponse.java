/*
 * Shape into which AddedSignatureCallback parses the added-signature reply with Gson. Result wraps
 * a list of nested AddedSignatureModel entries, each holding a signature string and an int display
 * flag. This nested class is distinct from the top-level AddedSignatureModel, and the callback
 * copies each entry across into the top-level one. Under Gson's default naming the list is read
 * from the key getAddedSignatureLetterheadList inside Result.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetAddedSignatureLetterheadResponse extends ResponseBaseModel {
    public GetAddedSignatureLetterheadWrapper Result;

    public GetAddedSignatureLetterheadWrapper getResult() {
        return Result;
    }

    public void setResult(GetAddedSignatureLetterheadWrapper result) {
        Result = result;
    }

    public class GetAddedSignatureLetterheadWrapper {
        ArrayList<AddedSignatureModel> getAddedSignatureLetterheadList;

        public GetAddedSignatureLetterheadWrapper() {
            // A wrapper built through this constructor returns an empty list rather than null from
            // getAddedSignatureModel.
            this.getAddedSignatureLetterheadList = new ArrayList<AddedSignatureModel>();
        }

        public ArrayList<AddedSignatureModel> getAddedSignatureModel() {
            return getAddedSignatureLetterheadList;
        }

        public void setAddedSignatureModel(ArrayList<AddedSignatureModel> getAddedSignatureLetterheadList) {
            this.getAddedSignatureLetterheadList = getAddedSignatureLetterheadList;
        }

        public class AddedSignatureModel {
            String Signature = "";
            int ShowSignatureInDietAndPrescription = 0;

            public int getShowSignatureInDietAndPrescription() {
                return ShowSignatureInDietAndPrescription;
            }

            public String getSignature() {
                return Signature;
            }

            public void setShowSignatureInDietAndPrescription(int showSignatureInDietAndPrescription) {
                ShowSignatureInDietAndPrescription = showSignatureInDietAndPrescription;
            }

            public void setSignature(String signature) {
                Signature = signature;
            }
        }
    }
}
