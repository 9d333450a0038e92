/*
 * Flat model of a transaction status reply with fourteen string fields. Each field has a getter
 * and a setter and no other logic. Amounts, codes and the date are all kept as text, so any
 * numeric or date handling is up to the caller. Every field starts empty, so on a
 * constructor-built instance a getter returns "" rather than null unless a setter stored null.
 */
package apps.driefcasefordoctors.com.Paytm;

public class ResponseTransactionStatus {
    /**
     * A single declaration initialises all fourteen fields to empty strings. Because amounts such
     * as TXNAMOUNT and REFUNDAMT are strings, a value like "100.00" keeps its exact text with no
     * floating-point rounding.
     */
    String TXNID = "", BANKTXNID = "", ORDERID = "", TXNAMOUNT = "", STATUS = "", TXNTYPE = "", GATEWAYNAME = "", RESPCODE = "", RESPMSG = "", BANKNAME = "", MID = "", PAYMENTMODE = "", REFUNDAMT = "", TXNDATE = "";

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getBANKTXNID() {
        return BANKTXNID;
    }

    public String getGATEWAYNAME() {
        return GATEWAYNAME;
    }

    public String getMID() {
        return MID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public String getPAYMENTMODE() {
        return PAYMENTMODE;
    }

    public String getREFUNDAMT() {
        return REFUNDAMT;
    }

    public String getRESPCODE() {
        return RESPCODE;
    }

    /**
     * Returns the text as stored, with no lookup or mapping from RESPCODE.
     */
    public String getRESPMSG() {
        return RESPMSG;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public String getTXNDATE() {
        return TXNDATE;
    }

    public String getTXNID() {
        return TXNID;
    }

    public String getTXNTYPE() {
        return TXNTYPE;
    }

    /**
     * Setters replace the value directly and perform no trimming or validation.
     */
    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public void setBANKTXNID(String BANKTXNID) {
        this.BANKTXNID = BANKTXNID;
    }

    public void setGATEWAYNAME(String GATEWAYNAME) {
        this.GATEWAYNAME = GATEWAYNAME;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public void setPAYMENTMODE(String PAYMENTMODE) {
        this.PAYMENTMODE = PAYMENTMODE;
    }

    public void setREFUNDAMT(String REFUNDAMT) {
        this.REFUNDAMT = REFUNDAMT;
    }

    public void setRESPCODE(String RESPCODE) {
        this.RESPCODE = RESPCODE;
    }

    public void setRESPMSG(String RESPMSG) {
        this.RESPMSG = RESPMSG;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTXNAMOUNT(String TXNAMOUNT) {
        this.TXNAMOUNT = TXNAMOUNT;
    }

    public void setTXNDATE(String TXNDATE) {
        this.TXNDATE = TXNDATE;
    }

    public void setTXNID(String TXNID) {
        this.TXNID = TXNID;
    }

    public void setTXNTYPE(String TXNTYPE) {
        this.TXNTYPE = TXNTYPE;
    }
}
