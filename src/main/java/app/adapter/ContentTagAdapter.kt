/*
 * Shows tag rows in a RecyclerView, each bound to one tag, and hands each tap to a
 * FolderClickListener built with Constant.CONTENT_TAG_CLICK. submitList replaces the whole list,
 * sorting tags with featured == 1 ahead of the rest, and then redraws every row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.TagItemBinding
import com.alvinex.creator.maker.dalvolia.app.gallery.FolderClickListener
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse

class ContentTagAdapter(@JvmField val clickListener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = ArrayList<ContentTagResponse.Data>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return ContentTagViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.content_list_tag_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ContentTagViewHolder(val binding: TagItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        /**
         * The cast holds because onCreateViewHolder only ever creates ContentTagViewHolder.
         */
        val tagHolder = holder as ContentTagViewHolder

        holder.itemView.setOnClickListener(
                FolderClickListener(
                    this, tagHolder,
                    Constant.CONTENT_TAG_CLICK
                )
            )

        val data = items[position]
        tagHolder.binding.tagData = data
        tagHolder.binding.executePendingBindings()
    }

    fun submitList(data: List<ContentTagResponse.Data>?) {
        data?.let {
            items.clear()
            // sortedWith is stable, so featured tags come first and each group keeps the order it
            // arrived in.
            items.addAll(it.sortedWith(FeaturedTagComparator()))
        }
        // A null list leaves the current items and rows untouched; notifyDataSetChanged runs only
        // after a replacement.
        data?.let {
            notifyDataSetChanged()
        }
    }
}
