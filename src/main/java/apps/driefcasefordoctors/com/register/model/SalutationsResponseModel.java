/*
 * Nests a salutation list in a wrapper: Result holds a SalutationsResponseWrapper, whose
 * salutationList holds Salutation entries, each an id and a title. The list starts empty and each
 * entry's strings start as empty strings, so unset values read as "" rather than null. Result
 * itself stays null until set.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class SalutationsResponseModel extends ResponseBaseModel
{


    public SalutationsResponseWrapper Result;

    public SalutationsResponseWrapper getResult()
    {
        return Result;
    }

    public void setResult(SalutationsResponseWrapper result)
    {
        Result = result;
    }

    public class SalutationsResponseWrapper
    {
        /**
         * The list is public and can also be replaced whole through setSalutationList, so a caller
         * holding the old list will not see a list swapped in later.
         */
        public ArrayList<Salutation> salutationList = new ArrayList<Salutation>();

        public ArrayList<Salutation> getSalutationList()
        {
            return salutationList;
        }

        public void setSalutationList(ArrayList<Salutation> salutationList)
        {
            this.salutationList = salutationList;
        }

        public class Salutation
        {
            /**
             * Same two values as SalutationModel, but with empty-string defaults and no
             * constructor taking them.
             */
            String SalutationID = "", SalutationTitle = "";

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
    }
}
