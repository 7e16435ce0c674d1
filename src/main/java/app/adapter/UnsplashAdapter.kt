/*
 * Shows a paged grid of Unsplash photos in a staggered RecyclerView, where a null entry at the end
 * stands for a loading row. showLoadMore appends that null, and hideLoadMore removes it only while
 * it is still the last entry. Photo rows bind an item into UnsplashItemBinding. A tap on the row
 * goes to AuthorClickListener, and a tap on titleView goes to AuthorOrDismissClickListener.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.ProgressBaseBinding
import app.databinding.UnsplashItemBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse

class UnsplashAdapter(@JvmField val listener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = ArrayList<UnSplashResponse.UnSplashResponseItem?>()

    override fun getItemViewType(position: Int): Int {
        // Null marks the loading placeholder (type 1); real photos are type 0.
        return if (items[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return UnsplashLoadMoreViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.load_more_progress_item,
                    parent,
                    false
                )
            )
        }
        return UnsplashViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.unsplash_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class UnsplashViewHolder(val binding: UnsplashItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class UnsplashLoadMoreViewHolder(binding: ProgressBaseBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnsplashViewHolder) {
            // The item is read by adapterPosition rather than by the position argument.
            val item = items[holder.adapterPosition]
            holder.binding.item = item
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                // Rows being removed, or not yet laid out, have no position and ignore the tap.
                if (position == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                AuthorClickListener(this, holder).onClick(it)
            }
            holder.binding.titleView.setOnClickListener {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                AuthorOrDismissClickListener(this, holder, 0).onClick(it)
            }
            // OR adds underlining without clearing the paint flags already set on the title.
            holder.binding.titleView.paintFlags =
                holder.binding.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full span stretches the loading row across every column of the grid.
            layoutParams.isFullSpan = true
            (holder.itemView.layoutParams) = layoutParams
        }
    }


    fun showLoadMore() {
        //Add null value to feed in order to show load more progress bar
        if (items.isNotEmpty()) {
            // Only a non-empty list gets the placeholder, so an empty list never shows the loading
            // row.
            items.add(null)
            notifyItemInserted(items.size - 1)
        }
    }

    fun hideLoadMore() {
        if (items.isNotEmpty()) {
            if (items.last() == null) {
                items.removeAt(items.size - 1)
                // After removal, the size equals the placeholder's old index; for example, 30
                // photos plus the null make 31 entries, and removing it leaves 30, so row 30 is
                // reported removed.
                notifyItemRemoved(items.size)
            }
        }
    }

}
