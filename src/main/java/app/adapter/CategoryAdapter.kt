/*
 * Binds background categories into rows with a title and a preview image, and keeps one row marked
 * as selected. items is filled by the caller and selectedPosition starts at row 0. A click moves
 * the selection and rebinds the old and new rows. The selection is reported to the listener from
 * onBindViewHolder, not from the click handler. reportedItem remembers the last reported item by
 * identity, so rebinding the same row does not report it again.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import app.databinding.ContentItemBindingBase
import app.listener.ClickListenerAdapter

class CategoryAdapter (var listener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A mutable list with no setter of its own; this class does not notify RecyclerView when its
     * contents change.
     */
    var items = ArrayList<BackGroundCategory.Data>()
    @JvmField var selectedPosition = 0
    private var reportedItem: BackGroundCategory.Data? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        if (position == selectedPosition) {
            viewHolder.binding.titleText.setTextColor(
                holder.itemView.context.getColor(R.color.black_q)
            )
            viewHolder.binding.dividerView.visibility = View.VISIBLE
            // The listener fires here once per newly selected item. That includes the first bind
            // of row 0 and the rebind after a click on another row.
            if (reportedItem !== items[position]) {
                reportedItem = items[position]
                listener.onItemClick(items[position], position)
            }
        } else {
            viewHolder.binding.dividerView.visibility = View.INVISIBLE
            viewHolder.binding.titleText.setTextColor(
                holder.itemView.context.getColor(R.color.light_gray_q)
            )
        }
        holder.itemView.setOnClickListener {
            val previousItem = selectedPosition
            // Both rows are rebound, so the old one loses its highlight and the new one gains it
            // and reports itself. Example: selection at 0, a click on row 3 rebinds rows 0 and 3,
            // and row 3 reports once.
            selectedPosition = viewHolder.adapterPosition
            notifyItemChanged(previousItem)
            notifyItemChanged(selectedPosition)
        }
        viewHolder.binding.titleText.text = items[position].name
        // The URL is folder_path + "128px/" + webp, or + name when webp is null or empty. Without
        // folder_path, Glide is given null.
        Glide.with(viewHolder.itemView.context)
            .load(
                if (items[position].preview_image?.folder_path != null) {
                    (items[position].preview_image?.folder_path +
                            "128px/" +
                            if (items[position].preview_image?.webp.isNullOrEmpty())
                                items[position].preview_image?.name
                            else
                                items[position].preview_image?.webp)
                } else null
            )
            .placeholder(ColorDrawable(ContextCompat.getColor(viewHolder.itemView.context,R.color.extra_light_gray_q)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop()
            .into(viewHolder.binding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.background_list_item,parent,false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class CategoryViewHolder(val binding: ContentItemBindingBase): RecyclerView.ViewHolder(binding.root)
}
