/*
 * Chooses which HRP view model to build from the type flag fixed at construction, passing each one
 * only the repository it needs.
 */
package apps.driefcasefordoctors.com.hrp.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.repository.HrpLinkTorneviaApiRepository

class HrpViewmodelFactory(
    val context: Context,
    val hrpApiRepository: HrpApiRepository?,
    val hrpLinkTorneviaApiRepository: HrpLinkTorneviaApiRepository?,
    val type: Int
) : ViewModelProvider.Factory {
    // type 1 builds the care-context linking view model, anything else the general one
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so type must match the requested class; otherwise the unchecked
        // cast fails where the result is used.
        if (type == 1) {
            return HrpLinkTorneviaViewModel(hrpLinkTorneviaApiRepository) as T
        } else return HrpViewModel(context, hrpApiRepository) as T
    }

}
