package apps.driefcasefordoctors.com.models;

/**
 * Has no no-argument constructor, so every instance must be built with all seven values.
 */
public class PatientRedFlagDocumentModel
{
    /**
     * The argument order is id, first name, last name, mobile, email, document count, then ABHA
     * address. All seven are Strings, so a call with swapped arguments still compiles.
     */
    public PatientRedFlagDocumentModel(String patientId, String firstName, String lastName, String mobileNumber, String email, String redFlagDocumentCount, String abhaAddress)
    {
        this.PatientId = patientId;
        this.FirstName = firstName;
        this.LastName = lastName;
        this.MobileNumber = mobileNumber;
        this.Email = email;
        this.RedFlagDocumentCount = redFlagDocumentCount;
        this.AbhaAddress = abhaAddress;
    }

    /**
     * The fields are declared after the constructor. They are public and have no defaults, so any
     * of them can be null.
     */
    public String PatientId;
    public String FirstName;
    public String LastName;
    public String MobileNumber;
    public String Email;
    /**
     * The document count is kept as a String. Parse it before comparing it or adding to it, and
     * expect a NumberFormatException if it is not numeric.
     */
    public String RedFlagDocumentCount;
    public String AbhaAddress;

    /**
     * @return the abhaAddress
     */
    public String getAbhaAddress()
    {
        return AbhaAddress;
    }

    /**
     * @return the email
     */
    public String getEmail()
    {
        return Email;
    }

    /**
     * @return the firstName
     */
    public String getFirstName()
    {
        return FirstName;
    }

    /**
     * @return the lastName
     */
    public String getLastName()
    {
        return LastName;
    }

    /**
     * @return the mobileNumber
     */
    public String getMobileNumber()
    {
        return MobileNumber;
    }

    /**
     * @return the patientId
     */
    public String getPatientId()
    {
        return PatientId;
    }

    /**
     * @return the redFlagDocumentCount
     */
    public String getRedFlagDocumentCount()
    {
        return RedFlagDocumentCount;
    }

    /**
     * @param abhaAddress the abhaAddress to set
     */
    public void setAbhaAddress(String abhaAddress)
    {
        this.AbhaAddress = abhaAddress;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email)
    {
        this.Email = email;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(String firstName)
    {
        this.FirstName = firstName;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(String lastName)
    {
        this.LastName = lastName;
    }

    /**
     * @param mobileNumber the mobileNumber to set
     */
    public void setMobileNumber(String mobileNumber)
    {
        this.MobileNumber = mobileNumber;
    }

    /**
     * @param patientId the patientId to set
     */
    public void setPatientId(String patientId)
    {
        this.PatientId = patientId;
    }

    /**
     * @param redFlagDocumentCount the redFlagDocumentCount to set
     */
    public void setRedFlagDocumentCount(String redFlagDocumentCount)
    {
        this.RedFlagDocumentCount = redFlagDocumentCount;
    }
}
