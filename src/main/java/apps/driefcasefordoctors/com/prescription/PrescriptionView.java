/*
 * View type for the medicine search screen, adding nothing to BaseView.
 */
package apps.driefcasefordoctors.com.prescription;

import apps.driefcasefordoctors.com.base.BaseView;

interface PrescriptionView extends BaseView {
}
