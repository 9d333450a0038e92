/*
 * Lists ABHA health IDs in a RecyclerView and reports the row the user picks to a
 * CreateAbhaProfileView. Each row keeps its HealthIdDetail in the Continue view's tag. Both the
 * click listener set in onBindViewHolder and the static onItemClick read that tag back and pass it
 * to setSelectedProfile.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail

class HealthIdListAdapter(context: Context,
                          healthIds: ArrayList<HealthIdDetail>?,
                          hrpApiView: CreateAbhaProfileView) :
        RecyclerView.Adapter<HealthIdListAdapter.MyViewHolder>() {
    var mContext: Context = context
    var healthIdList: ArrayList<HealthIdDetail>? = healthIds
    var mView: CreateAbhaProfileView  = hrpApiView

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is asserted non-null, so row_abha_address must contain all five ids or
         * creating a holder throws.
         */
        val txtName: TextView = view.findViewById(R.id.txtName)!!
        val txtAbhaNumber: TextView = view.findViewById(R.id.txtAbhaNumber)!!
        val txtAbhaAddress: TextView = view.findViewById(R.id.txtAbhaAddress)!!
        val viewLayout: LinearLayout = view.findViewById(R.id.ll_Layout)!!
        val txtContinue : TextView = view.findViewById(R.id.txtContinue)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.row_abha_address, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        viewHolder.txtName.text = healthIdList?.get(position)?.name
        viewHolder.txtAbhaNumber.text = healthIdList?.get(position)?.healthIdNumber
        viewHolder.txtAbhaAddress.text = healthIdList?.get(position)?.healthId
        // The tag is set on every bind, so a recycled row hands over the item now shown, not the
        // one it held before; the click cast relies on it being a HealthIdDetail.
        viewHolder.txtContinue.tag = healthIdList?.get(position)
        viewHolder.txtContinue.setOnClickListener { view ->
            mView.setSelectedProfile(view.tag as HealthIdDetail)
        }
    }

    /**
     * healthIdList must be non-null whenever the RecyclerView asks for a count; an empty list
     * shows no rows.
     */
    override fun getItemCount(): Int {
        return healthIdList!!.size
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: HealthIdListAdapter, view: View) {
            adapter.mView.setSelectedProfile(view.tag as HealthIdDetail)
        }
    }
}
