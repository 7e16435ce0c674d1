/*
 * Shows background categories as selectable tabs, keeping one shared selectedPosition. selectById
 * turns a category id into an index, falling back to 0, and redraws all rows. When the selected
 * row is bound, onBindViewHolder also reports it to listener.onItemClick, so a selection reaches
 * the listener on every redraw. Taps go to SelectOnClickListener with this adapter and the holder.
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

class CategorySelectAdapter(
    var listener: ClickListenerAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable entries are accepted here, but onBindViewHolder dereferences them with !!, so every
     * bound entry must be non-null.
     */
    var items: ArrayList<BackGroundCategory.Data?> = ArrayList()
    @JvmField var selectedPosition: Int = 0

    /**
     * For example, with ids [5, 9, 12], selectById(9) gives 1. selectById(7), or any id on an
     * empty list, finds -1 and falls back to 0. All rows are then rebound.
     */
    fun selectById(id: Int) {
        selectedPosition = items.indexOfFirst { it?.id == id }
        if (selectedPosition == -1)
            selectedPosition = 0
        notifyDataSetChanged()
    }

    inner class CategorySelectViewHolder(
        val binding: ContentItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategorySelectViewHolder
        if (selectedPosition == position) {
            viewHolder.binding.titleText.setTextColor(viewHolder.itemView.context.getColor(R.color.black_q))
            viewHolder.binding.dividerView.visibility = View.VISIBLE
            // Because this runs during binding, the listener fires again each time the selected
            // row is rebound, such as after notifyDataSetChanged or scrolling back, not only on a
            // tap.
            listener.onItemClick(items[position], position)
        } else {
            viewHolder.binding.dividerView.visibility = View.INVISIBLE
            // Unselected rows keep the divider's space through INVISIBLE, so every row is the same
            // height.
            viewHolder.binding.titleText.setTextColor(viewHolder.itemView.context.getColor(R.color.light_gray_q))
        }

        /**
         * The listener gets the adapter and holder but no position, unlike the other adapters'
         * listeners.
         */
        viewHolder.itemView.setOnClickListener(
            SelectOnClickListener(this, viewHolder)
        )

        viewHolder.binding.titleText.text = items[position]!!.name
        /**
         * Loads folder_path plus "128px/" and the webp name, or name when webp is empty. For
         * example, "c/" and "t.webp" give "c/128px/t.webp".
         */
        Glide.with(viewHolder.itemView.context).load(items[position]!!.preview_image?.folder_path?.let { it + ("128px/" + (if (items[position]!!.preview_image?.webp.isNullOrEmpty()) items[position]!!.preview_image?.name else items[position]!!.preview_image?.webp)) })
            .placeholder(
                ColorDrawable(
                    ColorResources.getColor(
                        viewHolder.itemView.context, R.color.extra_light_gray_q
                    )
                )
            ).dontAnimate().centerCrop().into(viewHolder.binding.imageView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated unattached from background_list_item, for RecyclerView to place.
        return CategorySelectViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.background_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
