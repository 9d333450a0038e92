/*
 * Root of a patient form tree, made of an ordered list of QuetionHeaderModel sections that each
 * hold their own questions.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class PatientFormModel {
    public ArrayList<QuetionHeaderModel> getAlHeaderList() {
        return alHeaderList;
    }

    public void setAlHeaderList(ArrayList<QuetionHeaderModel> alHeaderList) {
        this.alHeaderList = alHeaderList;
    }

    /**
     * Starts empty, and the getter returns this same list, so adding to the returned list changes
     * the model.
     */
    public ArrayList<QuetionHeaderModel>alHeaderList =new ArrayList<>();
}
