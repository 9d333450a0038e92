/*
 * Names a remark list view contract that adds nothing to BaseView.
 */
package adapters;

import apps.driefcasefordoctors.com.base.BaseView;

public interface RemarkListView extends BaseView {
}
