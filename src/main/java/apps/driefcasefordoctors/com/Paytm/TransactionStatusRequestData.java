/*
 * Holds MID, ORDERID and CHECKSUMHASH, each starting empty, with the same shape and defaults as
 * RequestTransactionStatus.
 */
package apps.driefcasefordoctors.com.Paytm;

public class TransactionStatusRequestData
{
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
     * The lowercase parameter sets the uppercase MID field.
     */
    public void setMID(String mid) {
        MID = mid;
    }

    public void setORDERID(String orderId) {
        this.ORDERID = orderId;
    }
}
