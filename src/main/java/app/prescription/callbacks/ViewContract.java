/*
 * Marker interface extending BaseView and adding no methods.
 */
package app.prescription.callbacks;

import apps.driefcasefordoctors.com.base.BaseView;

public interface ViewContract extends BaseView {

}
