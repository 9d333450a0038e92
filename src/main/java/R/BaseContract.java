/*
 * Declares no members of its own; it only extends BaseView.
 */
package R;

import apps.driefcasefordoctors.com.base.BaseView;

public interface BaseContract extends BaseView {
}
