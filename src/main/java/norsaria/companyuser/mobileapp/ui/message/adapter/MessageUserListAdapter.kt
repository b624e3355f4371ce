/*
 * Shows message target users in a RecyclerView: setItems hands over each new list, the list setter
 * redraws the rows, and each row's click listener looks up the row's current position before
 * calling onClick.
 */
package norsaria.companyuser.mobileapp.ui.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.companyuser.mobileapp.databinding.RvItemMessageUserBinding
import norsaria.companyuser.mobileapp.model.MessageUserModel

/**
 * Rows of message target users; a tap goes to onClick.
 */
class MessageUserListAdapter(private val onClick: (MessageUserModel) -> Unit) :
    RecyclerView.Adapter<MessageUserListAdapter.ViewHolder>() {

    var list: List<MessageUserModel> = emptyList()
        set(value) {
            field = value
            // Redraws every row, since the new list may differ anywhere, e.g. one toggled check.
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RvItemMessageUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setUserItem(list[position])
        // Applies the binding now so a recycled row does not show its previous user for a frame.
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: RvItemMessageUserBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time; NO_POSITION, as during a pending update, is
                // ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(list[it]) }
            }
        }
    }

    companion object {
        /** Binding adapter of rv_user: hands the list to this adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, items: List<MessageUserModel>?) {
            (view.adapter as? MessageUserListAdapter)?.list = items ?: emptyList()
        }
    }
}
