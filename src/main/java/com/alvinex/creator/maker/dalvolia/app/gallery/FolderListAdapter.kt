/*
 * Binds a list of Buckets to folder rows, each showing the folder label, a cover image loaded with
 * Glide from the Bucket's file path, and the count of its media. The list starts empty and is
 * filled through submitList. A tap on a row passes the Bucket at that row's current position to
 * the ClickListenerAdapter given to the constructor.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R

import app.databinding.TagItemBindingBase
import app.listener.ClickListenerAdapter

import java.io.File

class FolderListAdapter(
    var context: Context,
    val baseClickListener: ClickListenerAdapter
) : RecyclerView.Adapter<FolderListAdapter.FolderListItemHolder>() {

    var list: ArrayList<Bucket> = ArrayList()

    fun submitList(list: List<Bucket>?) {
        // This appends to the held list instead of replacing it, so a second call shows every
        // folder twice, and a null argument throws at the !!. notifyDataSetChanged then rebinds
        // all rows.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FolderListItemHolder, position: Int) {
        val mainItem = list[holder.adapterPosition]
        holder.binding.nameText.text = mainItem.folder
        // Only an existing file is loaded; otherwise the ImageView is cleared so it does not
        // show the image from the item last bound to this holder.
        if (File(mainItem.absolutePathOfImage).exists()) {
            Glide.with(context).load(File(mainItem.absolutePathOfImage))
                .into(holder.binding.imageView)
        } else {
            Glide.with(context).clear(holder.binding.imageView)
        }
        // Shows the size of mediaList; a Bucket rebuilt from a Parcel carries no media and so
        // shows 0.
        holder.binding.countText.text = mainItem.mediaList.size.toString()
        // The index is read when the row is tapped, not when it is bound, so a row that has moved
        // still reports the Bucket now under it.
        holder.itemView.setOnClickListener {
            baseClickListener.onItemClick(list[holder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderListItemHolder {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // view itself.
        return FolderListItemHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.photo_list_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    companion object {
        /** A tap on a folder row: the folder at the row's current position. */
        @JvmStatic
        fun onItemViewClick(adapter: FolderListAdapter, holder: FolderListItemHolder, view: View) {
            adapter.baseClickListener.onItemClick(adapter.list[holder.adapterPosition])
        }
    }

    inner class FolderListItemHolder(
        var binding: TagItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)
}
