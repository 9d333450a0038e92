/*
 * Marker view type for the investigation screen, adding nothing to BaseView.
 */
package app.investigation;

import apps.driefcasefordoctors.com.base.BaseView;

public interface InvestigationView extends BaseView {
}
