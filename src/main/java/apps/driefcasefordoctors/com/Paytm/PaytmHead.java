package apps.driefcasefordoctors.com.Paytm;

/**
 * The head part of a Paytm initiate-transaction request (RequestInitiateTransaction.head).
 */
public class PaytmHead {
}
