/*
 * Request carrying a search text for the question list; SearchText starts as "" and is
 * package-private, so outside code uses the accessors.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MelreRoQuestionRequestModel extends RequestBaseModel {

    String SearchText = "";

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }
}
