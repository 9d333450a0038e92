/*
 * Plain holder for one signature string and its int flag ShowSignatureInDietAndPrescription.
 * AddedSignatureCallback builds it from the server's nested entries and passes a list of them to
 * UploadSignature.showSignatures. The fields have package access, so classes in this package can
 * also reach them without the getters.
 */
package apps.driefcasefordoctors.com.letterhead.model;

public class AddedSignatureModel {
    String Signature;
    int ShowSignatureInDietAndPrescription;

    public AddedSignatureModel(String Signature, int ShowSignatureInDietAndPrescription) {
        this.Signature = Signature;
        this.ShowSignatureInDietAndPrescription = ShowSignatureInDietAndPrescription;
    }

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
