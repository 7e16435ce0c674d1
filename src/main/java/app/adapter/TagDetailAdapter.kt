/*
 * Backs a paged staggered grid of tag detail entries in which a null entry stands for a load-more
 * progress row. updateItems either replaces the list (type 1) or appends a page. It only adds
 * non-null data, so the null row is put into items directly, and removeLoadMore drops it when it
 * is last. getItemViewType maps null to type 1, which onCreateViewHolder turns into a progress row
 * that spans every column.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.ProgressBaseBinding
import app.databinding.TagDetailBindingBase
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse

class TagDetailAdapter(@JvmField var listener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; null entries are the load-more rows.
     */
    @JvmField var items: ArrayList<TagDetailResponse.Data?> = ArrayList()

    /**
     * It removes only a trailing null. The notify index equals the old last index: for example, 11
     * entries with null at 10 leave size 10, and position 10 is reported removed.
     */
    fun removeLoadMore() {
        if (items.isNotEmpty() && items.lastOrNull() == null) {
            items.removeAt(items.lastIndex)
            notifyItemRemoved(items.size)
        }
    }

    /**
     * Type 1 clears the list and redraws all rows. Any other value appends and reports the range
     * from the old size: 20 items plus 10 new gives 20 to 29. The list must be non-null because of
     * !!. A trailing null stays ahead of the new data unless removeLoadMore ran first.
     */
    fun updateItems(updatedAppList: List<TagDetailResponse.Data>?, updateType: Int) {
        val position = items.size
        if (updateType == 1) {
            items.clear()
            items.addAll(updatedAppList!!)
            notifyDataSetChanged()
        } else {
            items.addAll(updatedAppList!!)
            notifyItemRangeInserted(position, updatedAppList.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            // A fresh TagClickListener gets this adapter and the holder on each bind.
            holder.itemView.setOnClickListener(TagClickListener(this, holder))
            val data = items[position]!!
            holder.binding.data = data
            // Runs the pending binding now, so the row shows this data in the current layout pass
            // rather than a later frame.
            holder.binding.executePendingBindings()
        } else {
            // The load-more row spans all columns
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // The cast holds only under a StaggeredGridLayoutManager. Full span puts the progress
            // row on its own line below all columns.
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType 1 comes from a null entry in getItemViewType.
        return if (viewType == 1)
            LoadMoreViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.load_more_progress_item,
                    parent,
                    false
                )
            )
        else
            TagViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.tag_detail_list_item,
                    parent,
                    false
                )
            )

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TagViewHolder(
        val binding: TagDetailBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    inner class LoadMoreViewHolder(
        binding: ProgressBaseBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // A null item marks the load-more row
    override fun getItemViewType(position: Int): Int {
        /**
         * Types: 1 is the progress row, 0 is a tag row.
         */
        return if (items[position] == null) 1 else 0
    }

}
