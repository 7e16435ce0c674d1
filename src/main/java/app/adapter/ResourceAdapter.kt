/*
 * Binds a mixed list whose entries are either BackgroundResources.Data images or values whose
 * toString is a colour string, and frames the selected position. setItems replaces the list, the
 * mode and the selection together, then rebinds everything. A click moves selectedPosition,
 * reports the entry and mode to the listener, then rebinds the previous and new rows. A
 * selectedPosition of -1 frames no row.
 */
package app.adapter

import android.graphics.Color
import android.graphics.PorterDuff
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
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources
import app.databinding.ColorItemBindingBase
import app.listener.ClickListenerAdapter
import prefs.PrefsHelper

class ResourceAdapter(@JvmField var listener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var items = ArrayList<Any?>()
    @JvmField var selectedPosition = -1
    /**
     * Passed to the listener on every click; only mode 1 enables the paid badge.
     */
    @JvmField var mode = 0
    /**
     * The fields are set before notifyDataSetChanged, so the full rebind sees the new mode and
     * selection.
     */
    fun setItems(list: List<Any?>, mode: Int, selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        this.mode = mode
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ResourceViewHolder
        val item = items[viewHolder.adapterPosition]
        if (selectedPosition == position) {
            viewHolder.binding.selectorFrame.visibility = View.VISIBLE
        } else {
            viewHolder.binding.selectorFrame.visibility = View.INVISIBLE
        }
        if (item is BackgroundResources.Data) {
            viewHolder.binding.imageView.visibility = View.VISIBLE
            viewHolder.binding.colorView.visibility = View.GONE
            // The badge shows only when mode is 1, free is 0 and the stored is_pro_user flag is
            // false.
            if (mode == 1 && item.free == 0 && !PrefsHelper.get("is_pro_user",false)) {
                viewHolder.binding.paidIcon.visibility = View.VISIBLE
            } else {
                viewHolder.binding.paidIcon.visibility = View.GONE
            }
            // The full image is folder_path + webp, or + name when webp is empty; the 128px/ copy
            // is the thumbnail. Example: "x/", empty webp, "a.png" gives "x/a.png" and
            // "x/128px/a.png".
            Glide.with(holder.itemView.context)
                .load(
                    if (item.preview_image?.folder_path != null) {
                        (item.preview_image?.folder_path +
                                if (item.preview_image?.webp.isNullOrEmpty()){
                                    ""+item.preview_image?.name
                                } else{
                                    item.preview_image?.webp
                                })
                    } else null)
                    .thumbnail(
                        Glide.with(holder.itemView.context)
                            .load(
                                if (item.preview_image?.folder_path != null) {
                                    (item.preview_image?.folder_path +
                                            "128px/" +
                                            if (item.preview_image?.webp.isNullOrEmpty())
                                                item.preview_image?.name
                                            else
                                                item.preview_image?.webp)
                                } else null
                            )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(ColorDrawable(ContextCompat.getColor(holder.itemView.context,R.color.extra_light_gray_q)))
                    .into(viewHolder.binding.imageView)
        } else {
            // Any non-Data entry is a colour. Color.parseColor throws IllegalArgumentException on
            // a string it does not accept. Hiding paidIcon and imageView stops a recycled image
            // row from showing through.
            viewHolder.binding.paidIcon.visibility = View.GONE
            viewHolder.binding.imageView.visibility = View.GONE
            viewHolder.binding.colorView.visibility = View.VISIBLE
            viewHolder.binding.colorView.background.setColorFilter(
                Color.parseColor(item.toString()),PorterDuff.Mode.SRC
            )
        }
        holder.itemView.setOnClickListener {
            val previousItem = selectedPosition
            selectedPosition = viewHolder.adapterPosition
            // The listener is called before the two rows are rebound.
            listener.onItemClick(items[selectedPosition], position, mode)
            notifyItemChanged(previousItem)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResourceViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),R.layout.background_resource_list_item, parent,false))
        }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ResourceViewHolder(@JvmField val binding: ColorItemBindingBase):RecyclerView.ViewHolder(binding.root)
}
