/*
 * Holds the list of DocumentType entries; the field has no initializer, so getTypeOfDocumnetList
 * returns null until a list is set.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class DocumentTypeResult {

    private ArrayList<DocumentType> TypeOfDocumnetList;

    public ArrayList<DocumentType> getTypeOfDocumnetList() {
        return TypeOfDocumnetList;
    }

    public void setTypeOfDocumnetList(ArrayList<DocumentType> typeOfDocumnetList) {
        TypeOfDocumnetList = typeOfDocumnetList;
    }
}
