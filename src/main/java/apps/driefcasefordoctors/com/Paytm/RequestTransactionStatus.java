/*
 * Holds three string fields named in uppercase, each starting empty. A serializer that maps by
 * field name therefore uses exactly MID, ORDERID and CHECKSUMHASH as keys.
 */
package apps.driefcasefordoctors.com.Paytm;

public class RequestTransactionStatus {
    String MID = "";
    String ORDERID = "";
    String CHECKSUMHASH = "";

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }


    public String getMID() {
        return MID;
    }

    public String getORDERID() {
        return ORDERID;
    }
    public void setCHECKSUMHASH(String CHECKSUMHASH) {
        this.CHECKSUMHASH = CHECKSUMHASH;
    }

    /**
     * The parameter is lowercase but it sets the uppercase MID field.
     */
    public void setMID(String mid) {
        MID = mid;
    }

    public void setORDERID(String orderId) {
        this.ORDERID = orderId;
    }

}
