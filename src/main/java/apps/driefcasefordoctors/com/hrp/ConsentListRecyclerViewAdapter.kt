/*
 * Shows a list of consent requests as cards, one per entry in items. onCreateViewHolder inflates
 * lyt_consent_item, and onBindViewHolder fills in the patient id, status and formatted dates and
 * colours each card by its status. A tap on a card goes through handleCardClick to
 * mView.setConsentDetail. Only a status equal to "granted", ignoring case and surrounding spaces,
 * turns the header green and opens the detail.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import apps.driefcasefordoctors.com.R

import app.util2.DateUtils

class ConsentListRecyclerViewAdapter(
    context: Context,
    private val dataSet: ArrayList<ConsentRequestDetail>,
    view: IConsentListView
) :
    RecyclerView.Adapter<ConsentListRecyclerViewAdapter.ViewHolder>() {
    var mContext = context
    /**
     * items starts as the same list object as dataSet, not a copy, so changes to that list show up
     * here.
     */
    var items = dataSet
    var mView: IConsentListView = view

    /**
     * Each lookup uses !!, so inflating a layout that lacks any of these ids throws here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAbhaAddress: TextView = view.findViewById(R.id.tv_AbhaAddress)!!
        val tvConsentStatus: TextView = view.findViewById(R.id.tvConsentStatus)!!
        val tvFromDate: TextView = view.findViewById(R.id.tvFromdate)!!
        val tvTodate: TextView = view.findViewById(R.id.tvTodate)!!
        val tvConsentExpiredOn: TextView = view.findViewById(R.id.tvConsentExpiredOn)!!
        val llHeder: LinearLayout = view.findViewById(R.id.llHeder)!!
        val imgArrow: ImageView = view.findViewById(R.id.imgArrow)!!
        val cardView: CardView = view.findViewById(R.id.cardView)!!
        val llGrantedOn: LinearLayout = view.findViewById(R.id.llGrantedOn)!!
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentListRecyclerViewAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(mContext).inflate(R.layout.lyt_consent_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ConsentListRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.tvAbhaAddress.setText(items[position].patientId)
        holder.tvConsentStatus.setText(items[position].status)
        holder.tvFromDate.setText(DateUtils.formatIsoDateTime(items[position].dateFrom))
        holder.tvTodate.setText(DateUtils.formatIsoDateTime(items[position].dateTo))
        holder.tvConsentExpiredOn.setText(DateUtils.formatIsoDateTime(items[position].dateErase))
        // For example, " Granted " becomes "granted" and matches. Both branches set the colour and
        // the arrow visibility because a recycled holder keeps its previous state.
        if (items[position].status.lowercase().trim().equals("granted")) {
            holder.llHeder.setBackgroundColor(mContext.resources.getColor(R.color.green))
            holder.imgArrow.visibility = View.VISIBLE
        } else {
            holder.llHeder.setBackgroundColor(mContext.resources.getColor(R.color.red))
            holder.imgArrow.visibility = View.GONE
        }
        // The click handler reads the item back from the tag, so a tap always acts on the row's
        // current item.
        holder.cardView.tag = items[position]
        // Only granted consents open the consent detail
        holder.cardView.setOnClickListener { v ->
            ConsentListRecyclerViewAdapter.handleCardClick(this, v)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    companion object {
        @JvmStatic
        fun handleCardClick(adapter: ConsentListRecyclerViewAdapter, v: View) {
            // The cast throws if the tag holds anything other than a ConsentRequestDetail.
            val cr = v.tag as ConsentRequestDetail
            val status = cr.status.lowercase().trim()
            if (status.equals("granted")) {
                adapter.mView.setConsentDetail(cr)
            }
        }
    }
}
