/*
 * Fills a spinner with patients' ABHA entries, each shown as first name and last name. The closed
 * view and the drop-down rows both come from getCustomView, which inflates spinner_child_layout
 * anew on every call and does not reuse convertView.
 */
package apps.driefcasefordoctors.com.hrp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.models.PatientAbhaDetail

class PatientSpinnerAdapter(context: Context, resource: Int, item: ArrayList<PatientAbhaDetail>)
    : ArrayAdapter<PatientAbhaDetail>(context, resource, item) {

    private val abhaList: ArrayList<PatientAbhaDetail> = item

    private val mContext: Context = context

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    @SuppressLint("ViewHolder")
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

        @SuppressLint("ViewHolder") val view: View = LayoutInflater.from(mContext).inflate(R.layout.spinner_child_layout, parent, false)
        val txtUserName = view.findViewById<View>(R.id.txtUserName) as TextView


        // position indexes abhaList, the same list handed to ArrayAdapter, so the row count and
        // the text shown stay in step.
        txtUserName.text = "${abhaList[position].FirstName} ${abhaList[position].LastName}"

        return view
    }
}
