package apps.driefcasefordoctors.com.Paytm;

/**
 * The amount part of a Paytm transaction body (TransactionBody.txnAmount).
 */
public class TransactionAmount {
}
