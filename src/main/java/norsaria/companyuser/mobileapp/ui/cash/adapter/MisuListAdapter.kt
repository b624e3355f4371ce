package norsaria.companyuser.mobileapp.ui.cash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import norsaria.companyuser.mobileapp.BR
import norsaria.companyuser.mobileapp.ui.cash.MisuItem

/**
 * Rows of an unpaid (misu) list, each inflated by the given row binding; the list comes from the
 * fragment's binding (setItems).
 */
abstract class MisuListAdapter(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding
) : RecyclerView.Adapter<MisuListAdapter.ViewHolder>() {

    var list: List<MisuItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(BR.misuItem, list[position])
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Binding adapter of rv_misu, called through MisuAdapter or MisuDepositAdapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, items: List<MisuItem>?) {
            (view.adapter as? MisuListAdapter)?.list = items ?: emptyList()
        }
    }
}
