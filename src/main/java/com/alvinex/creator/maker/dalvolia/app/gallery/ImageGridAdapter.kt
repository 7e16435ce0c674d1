/*
 * Shows a list of Media items in a RecyclerView grid. submitList appends items and redraws, and
 * onCreateViewHolder inflates the photo_grid_item binding. onBindViewHolder loads each item's path
 * into its image view with Glide and passes taps to the ClickListenerAdapter along with the tapped
 * Media.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.ImageBindingBase
import app.listener.ClickListenerAdapter

class ImageGridAdapter(
    var context: Context,
    var clickListener: ClickListenerAdapter
) : RecyclerView.Adapter<ImageGridAdapter.FolderListItemHolder>() {
    var list = ArrayList<Media>()
    fun submitList(list: List<Media>?) {
        // Adds to the existing items instead of replacing them, so two calls show both lists; a
        // null argument throws at the !! assertion.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FolderListItemHolder, position: Int) {
        Glide.with(context)
            .load(list[holder.adapterPosition].path).into(holder.binding.imageView)

        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than at bind time, so the Media
            // passed matches the row's current position.
            clickListener.onItemClick(list[holder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderListItemHolder {
        return FolderListItemHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.photo_grid_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class FolderListItemHolder(var binding: ImageBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
