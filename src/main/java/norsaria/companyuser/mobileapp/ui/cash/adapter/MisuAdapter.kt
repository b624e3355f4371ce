package norsaria.companyuser.mobileapp.ui.cash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.companyuser.mobileapp.databinding.RvItemMisuBinding
import norsaria.companyuser.mobileapp.ui.cash.MisuItem

/**
 * Rows of an unpaid (misu) list; the list comes from the fragment's binding (setItems).
 */
class MisuAdapter : RecyclerView.Adapter<MisuAdapter.ViewHolder>() {

    var list: List<MisuItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RvItemMisuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setMisuItem(list[position])
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: RvItemMisuBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun setItems(view: RecyclerView, items: List<MisuItem>?) {
            (view.adapter as? MisuAdapter)?.list = items ?: emptyList()
        }
    }
}
