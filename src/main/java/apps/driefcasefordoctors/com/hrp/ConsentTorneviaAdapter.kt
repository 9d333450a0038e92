/*
 * Shows consent records as cards with the provider, header reference and formatted expiry, and
 * opens the linked document when the card's more icon is tapped. Each bound icon carries its
 * TorneViaModel as its tag, and onTorneViaClick reads it back. When the record has no file name it
 * shows an alert; otherwise it starts ConsentDocumentViewActivity with the record's path.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.hrp.model.TorneViaModel
import app.prescription.callbacks.ObservationUtils
import java.util.ArrayList
import app.util2.AppUtils
import app.util2.DateUtils

class ConsentTorneviaAdapter(
    context: Context,
    dataList: ArrayList<TorneViaModel>
) : RecyclerView.Adapter<ConsentTorneviaAdapter.MyViewHolder?>() {
    var mContext: Context = context
    var item: ArrayList<TorneViaModel> = dataList

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProviderName: TextView
        val tvHeaderName: TextView
        val tvConsentExpiredOn: TextView
        val llIconMore: LinearLayout

        init {
            tvProviderName = view.findViewById(R.id.tvProviderName)!!
            tvHeaderName = view.findViewById(R.id.tvHeaderName)!!
            tvConsentExpiredOn = view.findViewById(R.id.tvConsentExpiredOn)!!
            llIconMore = view.findViewById(R.id.llIconMore)!!
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each prefix is padded to nine characters before the colon ("Provider ", "Header   ",
        // "Expiry On"), so the values line up in a fixed-width font.
        holder.tvProviderName.text = ObservationUtils.newBuilder("Provider : ").append(item[position].providerName).toString()
        holder.tvHeaderName.text = ObservationUtils.newBuilder("Header   : ").append(item[position].torneViaReference).toString()
        holder.tvConsentExpiredOn.text =
            ObservationUtils.newBuilder("Expiry On: ").append(DateUtils.formatIsoDateTime(item[position].expiryDate)).toString()
        // The whole model goes in the tag, so the click handler needs no position lookup.
        holder.llIconMore.tag = item[position]
        holder.llIconMore.setOnClickListener { v ->
            ConsentTorneviaAdapter.onTorneViaClick(this, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.list_consent, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return item.size
    }

    companion object {
        @JvmStatic
        fun onTorneViaClick(adapter: ConsentTorneviaAdapter, v: View) {
            val cmodel = v.tag as TorneViaModel
            cmodel.filename
            cmodel.documentid
            val logMsg = AppUtils.NO_FLAGS
            // Without a file name there is no document to open
            if (cmodel.filename == null || cmodel.filename.trim() == "") {
                // The alert needs an Activity, so this path requires the adapter to be built with
                // an Activity context.
                EvravoAlertDialog.getInstance().onShowAlertDialog(adapter.mContext as Activity, "Document not Available!")
                return
            }
            val i = Intent(adapter.mContext, ConsentDocumentViewActivity::class.java)
            // The viewer receives the record's path under the "documentpath" key.
            i.putExtra("documentpath", cmodel.path)
            adapter.mContext.startActivity(i)
        }
    }
}
