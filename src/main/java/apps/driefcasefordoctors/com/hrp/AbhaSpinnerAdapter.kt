/*
 * Spinner adapter over patient detail records that draws each entry as a two-line row, with the
 * address on top and the first and last name below. The closed spinner and its drop-down both use
 * the same builder, so they look alike.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.models.PatientAbhaDetail
import java.util.ArrayList

class AbhaSpinnerAdapter(
    context: Context,
    resource: Int,
    item: ArrayList<PatientAbhaDetail>
) : ArrayAdapter<PatientAbhaDetail>(
    context,
    resource, item
) {
    private val abhaList: ArrayList<PatientAbhaDetail> = item
    private val mContext: Context = context

    /**
     * Inflates a new spinner_child_layout on each call and fills it from abhaList at position. The
     * info line is made visible because the name line is always filled here.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.spinner_child_layout, parent, false)
        val tv_Option = layout.findViewById<TextView>(R.id.tv_option)!!
        val tv_optionInfo = layout.findViewById<TextView>(R.id.tv_optionInfo)!!
        tv_Option.text = abhaList[position].abhaAddress
        tv_optionInfo.visibility = View.VISIBLE
        tv_optionInfo.text = abhaList[position].firstName + " " + abhaList[position].LastName

        return layout
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }
}
