/*
 * Fields shared by responses: an error flag, a message and an error code. They stay false, null
 * and 0 until their setters are called.
 */
package apps.driefcasefordoctors.com.APICalling.model;

public class ResponseBaseModel
{

    public ResponseBaseModel()
    {
    }

    public boolean isError()
    {
        return IsError;
    }

    public void setIsError(boolean isError)
    {
        IsError = isError;
    }

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String message)
    {
        Message = message;
    }

    public int getErrorCode()
    {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode)
    {
        ErrorCode = errorCode;
    }

    private boolean IsError;
    private String Message;
    private int ErrorCode;
}
