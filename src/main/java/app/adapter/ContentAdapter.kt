/*
 * Shows a paged content list in a RecyclerView, where a null entry in items stands for a loading
 * row. getItemViewType maps each entry to a row type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either binds the data or stretches the progress row. submitList
 * appends a page at the end and hideLoadMore drops a trailing null, so hideLoadMore must run
 * before submitList or the new page lands after the loading row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.ContentItemBinding
import app.databinding.ProgressBaseBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse.Data

class ContentAdapter(@JvmField val clickListener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = ArrayList<Data?>()

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks a null placeholder and selects the progress layout; any non-null item is
        // type 0.
        return if (items[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == 1) {
            return ContentLoadMoreViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.load_more_progress_item,
                    parent,
                    false
                )
            )
        }

        return ContentViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.content_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ContentViewHolder(val binding: ContentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ContentLoadMoreViewHolder(binding: ProgressBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ContentViewHolder) {
            // adapterPosition is read when the tap happens, not when the row is bound, so rows
            // that shifted after binding report their current index.
            holder.itemView.setOnClickListener { clickListener.onItemClick(holder.adapterPosition) }
            holder.binding.setData(items[position])
            holder.binding.executePendingBindings()
        } else {
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full span makes the progress row cover every column of the staggered grid instead of
            // a single cell.
            layoutParams.isFullSpan = true
            (holder.itemView.layoutParams) = layoutParams
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun submitList(subItems: List<Data>) {
        val indexStartIn = items.size
        items.addAll(subItems)
        val indexCountIn = subItems.size
        // Only the appended range is announced; for example, 20 existing items plus a page of 10
        // gives notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(indexStartIn, indexCountIn)
    }

    fun hideLoadMore() {
        if (items.isNotEmpty()) {
            if (items.last() == null) {
                items.removeAt(items.size - 1)
                // After removal, items.size equals the placeholder's old index; for example, 11
                // entries leave 10, and row 10 is reported removed.
                notifyItemRemoved(items.size)
            }
        }
    }


}
