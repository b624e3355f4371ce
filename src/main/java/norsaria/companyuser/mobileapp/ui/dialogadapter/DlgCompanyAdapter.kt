/*
 * Shows registered companies as key-value rows in a RecyclerView and reports taps through onClick;
 * each holder's click listener looks up the item at its current adapter position.
 */
package norsaria.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.companyuser.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList

/**
 * Reassigning list does not notify the adapter here, so callers must trigger a refresh themselves.
 */
class DlgCompanyAdapter(var list: List<ObjRegCompanyList.Item>, private val onClick: (item: ObjRegCompanyList.Item) -> Unit) : RecyclerView.Adapter<DlgCompanyAdapter.ViewHolder>() {


    private fun getItem(position: Int) = list[position]

    fun getContext(view: View): Context = view.context

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(holder.bindingAdapterPosition), holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Read at click time with NO_POSITION skipped, so taps during removal or layout
                // changes are ignored.
                val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                position?.let {

                        onClick(getItem(it))

                }
            }
        }

        fun bind(item: ObjRegCompanyList.Item, position: Int) {
            // Name then number in parentheses, e.g. company_name Alpha and company_num 12 show as
            // Alpha(12).
            binding.tvwValue.text = item.company_name + "("+item.company_num+")"
        }
    }

}
