/*
 * Holds one complaint entry as an ID, a title and a value, plus two flags that start false and
 * change only through their setters or direct field writes; the constructor is the only place
 * where the three strings are set together.
 */
package apps.driefcasefordoctors.com.models;

public class ComplaintParameterDetail
{

    public String ComplaintDetailsID;
    public String ComplaintTitle;
    public String ComplaintValue;
    /**
     * Shares its name with the isSelcted() accessor, which Java allows because fields and methods
     * live in separate namespaces; the same holds for isAddedNewComplaintTitle.
     */
    public boolean isSelcted;
    public boolean isAddedNewComplaintTitle;

    /**
     * Leaves both flags at false, so a new entry starts unselected.
     */
    public ComplaintParameterDetail(String complaintDetailsID, String complaintTitle, String complaintValue)
    {
        ComplaintDetailsID = complaintDetailsID;
        ComplaintTitle = complaintTitle;
        ComplaintValue = complaintValue;
    }

    public String getComplaintDetailsID()
    {
        return ComplaintDetailsID;
    }

    public String getComplaintTitle()
    {
        return ComplaintTitle;
    }

    public String getComplaintValue()
    {
        return ComplaintValue;
    }

    public boolean isAddedNewComplaintTitle()
    {
        return isAddedNewComplaintTitle;
    }

    public boolean isSelcted()
    {
        return isSelcted;
    }

    public void setAddedNewComplaintTitle(boolean addedNewComplaintTitle)
    {
        isAddedNewComplaintTitle = addedNewComplaintTitle;
    }

    public void setComplaintDetailsID(String complaintDetailsID)
    {
        ComplaintDetailsID = complaintDetailsID;
    }

    public void setComplaintTitle(String complaintTitle)
    {
        ComplaintTitle = complaintTitle;
    }

    public void setComplaintValue(String complaintValue)
    {
        ComplaintValue = complaintValue;
    }

    public void setSelcted(boolean selcted)
    {
        isSelcted = selcted;
    }
}
