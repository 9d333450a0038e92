/*
 * Marker view type for the prescription screen, adding nothing to BaseView.
 */
package app.prescription.ui;

import apps.driefcasefordoctors.com.base.BaseView;

public interface PrescriptionView extends BaseView {
}
