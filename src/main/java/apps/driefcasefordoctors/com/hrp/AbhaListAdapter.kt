/*
 * Shows address strings as single-choice radio rows and reports the chosen one to an HrpApiView.
 * The current choice lives in selectedAbhaAddress, and each bind compares its row against it. A
 * tap on the radio icon, on the row layout or through either companion helper does three things:
 * it stores the tapped row's tag, passes it to setSelectedAbhaList and redraws every row.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apps.driefcasefordoctors.com.R
import app.prescription.callbacks.TrackerUtils

class AbhaListAdapter(
    context: Context,
    phrAddress: Array<String>,
    hrpApiView: HrpApiView
) : RecyclerView.Adapter<AbhaListAdapter.MyViewHolder?>() {
    var mContext: Context = context
    var abhaList: Array<String> = phrAddress
    /**
     * Empty means no choice. The comparison trims both sides, so " a@x " selects the row "a@x",
     * and duplicate entries show as selected together.
     */
    var selectedAbhaAddress = ""
    var mView: HrpApiView = hrpApiView

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvHprId: TextView
        val icChk: ImageView
        val ll_HprIdLayout: LinearLayout

        init {
            tvHprId = view.findViewById(R.id.tvHprId)!!
            icChk = view.findViewById(R.id.ic_chk)!!
            ll_HprIdLayout = view.findViewById(R.id.ll_HprIdLayout)!!
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tvHprId.text = abhaList[position]
        if (abhaList[position].trim().equals(selectedAbhaAddress.trim())) {
            TrackerUtils.setImageRes(
                mContext,
                R.drawable.ic_radio2_select,
                holder.icChk
            )
        } else {
            TrackerUtils.setImageRes(mContext, R.drawable.ic_radio2, holder.icChk)
        }
        // The tag carries the row's own string, so the shared listener knows which address was
        // tapped after the holder is reused.
        holder.icChk.tag = abhaList[position]
        holder.icChk.setOnClickListener { v ->
            selectedAbhaAddress = v.tag as String
            mView.setSelectedAbhaList(selectedAbhaAddress)
            // A full refresh is needed because the previous selection may sit on any other row.
            notifyDataSetChanged()
        }
        holder.ll_HprIdLayout.tag = abhaList[position]
        holder.ll_HprIdLayout.setOnClickListener { v ->
            selectedAbhaAddress = v.tag as String
            mView.setSelectedAbhaList(selectedAbhaAddress)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.list_hpr_id, parent, false)
        return MyViewHolder(v)
    }

    /**
     * This only resets the value, so rows keep their drawn radio state until the adapter is
     * notified.
     */
    fun clearSelectedAbhaAddress() {
        selectedAbhaAddress = ""
    }

    override fun getItemCount(): Int {
        return abhaList.size
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: AbhaListAdapter, v: View) {
            adapter.selectedAbhaAddress = v.tag as String
            adapter.mView.setSelectedAbhaList(adapter.selectedAbhaAddress)
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun onAbhaItemClick(adapter: AbhaListAdapter, v: View) {
            adapter.selectedAbhaAddress = v.tag as String
            adapter.mView.setSelectedAbhaList(adapter.selectedAbhaAddress)
            adapter.notifyDataSetChanged()
        }
    }
}
