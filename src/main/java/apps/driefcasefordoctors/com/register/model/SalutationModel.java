/*
 * Pairs a salutation id with its title. Both are set together through the constructor and can be
 * changed one at a time through the setters; the class has no parsing or parcel support.
 */
package apps.driefcasefordoctors.com.register.model;

public class SalutationModel
{

    String SalutationID, SalutationTitle;

    public SalutationModel(String salutationID, String salutationTitle)
    {
        SalutationID = salutationID;
        SalutationTitle = salutationTitle;
    }


    public String getSalutationID()
    {
        return SalutationID;
    }

    public String getSalutationTitle()
    {
        return SalutationTitle;
    }

    public void setSalutationID(String salutationID)
    {
        SalutationID = salutationID;
    }

    public void setSalutationTitle(String salutationTitle)
    {
        SalutationTitle = salutationTitle;
    }
}
