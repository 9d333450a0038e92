/*
 * Response that, besides the base error flag, message and code, carries a Result with a Cognito
 * token, identity id and bucket name.
 */
package apps.driefcasefordoctors.com.APICalling.model;

public class GetAWSTokenResponseModel extends ResponseBaseModel
{

    /**
     * Non-static inner class, so creating an instance needs an enclosing response.
     */
    public class CheckAccessResponseModelWrapper
    {

        public String CognitoToken;
        public String CognitoIdentityId;
        public String BucketName;

        public CheckAccessResponseModelWrapper()
        {
            super();
        }
    }


    public GetAWSTokenResponseModel()
    {
        super();
    }

    public CheckAccessResponseModelWrapper Result;
}
