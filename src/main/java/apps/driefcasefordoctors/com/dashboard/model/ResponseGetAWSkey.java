/*
 * Response model whose Result holds three strings: a bucket name, an access key and a secret key,
 * each defaulting to empty.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetAWSkey extends ResponseBaseModel {

    public GetAWSkeyWrapper Result;

    public GetAWSkeyWrapper getResult() {
        return Result;
    }

    public void setResult(GetAWSkeyWrapper result) {
        Result = result;
    }

    /**
     * The wrapper fields have package access and the getters return them unchanged. An empty
     * string therefore means the value was never set or was empty when assigned. Result itself is
     * null until set.
     */
    public class GetAWSkeyWrapper {
        String Bucket = "";
        String AccessKey = "";
        String SecretKey = "";

        public String getAccessKey() {
            return AccessKey;
        }

        public String getBucket() {
            return Bucket;
        }

        public String getSecretKey() {
            return SecretKey;
        }

        public void setAccessKey(String accessKey) {
            AccessKey = accessKey;
        }

        public void setBucket(String bucket) {
            Bucket = bucket;
        }

        public void setSecretKey(String secretKey) {
            SecretKey = secretKey;
        }
    }
}
