/*
 * Lists suggested address strings and hands the tapped one to a CreateAbhaProfileView through
 * setAbhaAddress. The adapter keeps no selection. A tap, whether through the row listener or the
 * companion helper, only forwards the row's tag, and the rows are not redrawn.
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

class AbhaSuggetionAdapter(
    context: Context,
    suggetionList: Array<String>,
    createAbhaProfileView: CreateAbhaProfileView
) : RecyclerView.Adapter<AbhaSuggetionAdapter.MyViewHolder?>() {
    var mContext: Context = context
    var abhaSuggetionList: Array<String> = suggetionList
    var mView: CreateAbhaProfileView = createAbhaProfileView

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottomLine: View
        val option_txt: TextView
        val llOptionLayout: LinearLayout

        init {
            option_txt = itemView.findViewById(R.id.option_txt)!!
            llOptionLayout = itemView.findViewById(R.id.ll_option_layout)!!
            bottomLine = itemView.findViewById(R.id.bottomLine)!!
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.option_txt.text = abhaSuggetionList[position]
        // Text and divider colours are set on every bind, so recycled rows always get the same
        // colours.
        holder.option_txt.setTextColor(mContext.resources.getColor(R.color.black_30))
        holder.bottomLine.setBackgroundColor(mContext.resources.getColor(R.color.black_100))
        // The tag holds the suggestion text that the click listener reads back.
        holder.llOptionLayout.tag = abhaSuggetionList[position]
        holder.llOptionLayout.setOnClickListener { v ->
            val data = v.tag as String
            mView.setAbhaAddress(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.simple_string_item_layout2, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return abhaSuggetionList.size
    }

    companion object {
        @JvmStatic
        fun onSuggestionClick(adapter: AbhaSuggetionAdapter, v: View) {
            val data = v.tag as String
            adapter.mView.setAbhaAddress(data)
        }
    }
}
