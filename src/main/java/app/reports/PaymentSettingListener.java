package app.reports;

/**
 * Implemented by PaymentSettingActivity; ExternalLinkApi and ExternalLinkAdapter keep it and the
 * callbacks cast it back to the activity to call handleResult.
 */
public interface PaymentSettingListener {
}
