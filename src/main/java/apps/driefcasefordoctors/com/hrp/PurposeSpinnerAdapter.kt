/*
 * Adapts a list of strings for a spinner, drawing both the selected item and each dropdown row
 * from purpose_child_layout, with the string at that position as the row text.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import apps.driefcasefordoctors.com.R
import java.util.ArrayList

class PurposeSpinnerAdapter(context: Context, resource: Int, item: ArrayList<String>) : ArrayAdapter<String>(context, resource, item) {

    private val mContext: Context = context
    private val puposeList: ArrayList<String> = item

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    /**
     * Inflates a new row on every call rather than reusing convertView, and indexes puposeList
     * directly, so position must lie within the list passed to the constructor.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.purpose_child_layout, parent, false)
        val name = view.findViewById<TextView>(R.id.purpose_tv)!!
        name.text = puposeList[position]
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

}
