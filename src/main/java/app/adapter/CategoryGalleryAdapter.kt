/*
 * Draws a row of background categories whose position 0 is a fixed gallery entry with its own icon
 * and label. Every other position shows a category name and a 128px preview loaded by Glide. The
 * shared selectedPosition decides which row gets black text and a visible divider. Taps go to
 * SelectableItemClickListener, which gets the holder, this adapter and the position.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentItemBindingBase
import app.listener.ClickListenerAdapter
import androidx.core.content.ContextCompat as ColorResources
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory

class CategoryGalleryAdapter(@JvmField var listener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 counts as the gallery row, so that entry must exist, but its fields are never read.
     */
    @JvmField var items: ArrayList<BackGroundCategory.Data> = ArrayList()
    /**
     * Starts at 1 so the first real category, not the gallery entry, is highlighted at first.
     */
    @JvmField var selectedPosition: Int = 1

    inner class CategoryViewHolder(
        val binding: ContentItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder

        /**
         * The selected row gets black text and a visible divider. Others get light gray text and
         * an INVISIBLE divider, keeping the row height the same.
         */
        if (selectedPosition == position) {
            viewHolder.binding.titleText.setTextColor(viewHolder.itemView.context.getColor(R.color.black_q))
            viewHolder.binding.dividerView.visibility = View.VISIBLE
        } else {
            viewHolder.binding.dividerView.visibility = View.INVISIBLE
            viewHolder.binding.titleText.setTextColor(viewHolder.itemView.context.getColor(R.color.light_gray_q))
        }

        /**
         * A new listener per bind captures the holder, this adapter and the bound position.
         */
        viewHolder.itemView.setOnClickListener(
            SelectableItemClickListener(viewHolder, this, position)
        )

        // The first entry is the gallery item
        if (position == 0) {
            viewHolder.binding.titleText.text =
                viewHolder.itemView.context.getString(R.string.str_image_cap)
            viewHolder.binding.imageView.setImageResource(R.drawable.ic_gallery_grey)
        } else {
            // Categories at index 1 and above show their own name and preview.
            viewHolder.binding.titleText.text = items[position].name
            // Only the small image is loaded. For example, folder "cat/" with webp "x.webp" gives
            // "cat/128px/x.webp", and an empty webp falls back to name.
            val selectedPath =
                items[position].preview_image?.folder_path?.let { it + ("128px/" + (if (items[position].preview_image?.webp.isNullOrEmpty()) items[position].preview_image?.name else items[position].preview_image?.webp)) }
            // dontAnimate skips Glide's fade, so a recycled row switches images without a
            // transition.
            Glide.with(viewHolder.itemView.context).load(selectedPath)
                .placeholder(
                    ColorDrawable(
                        ColorResources.getColor(
                            viewHolder.binding.imageView.context,
                            R.color.light_gray_q
                        )
                    )
                ).dontAnimate().centerCrop().into(viewHolder.binding.imageView)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both the gallery entry and the category rows use background_list_item.
        return CategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.background_list_item,
                parent,
                false
            )
        )
    }

    /**
     * The count includes the gallery row at index 0.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
