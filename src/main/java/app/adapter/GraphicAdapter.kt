/*
 * Feeds a paged RecyclerView of graphic entries, where a null entry in items stands for the
 * load-more row. getItemViewType maps null to type 1, and onCreateViewHolder turns that type into
 * a progress row. Other entries become graphic rows loaded with Glide, with a paid badge and a
 * click that hands the entry to listener. addItems replaces the list on page 1 and appends on
 * later pages, and removeLoadingItem drops the placeholder row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.PaidImageBaseBinding
import app.databinding.ProgressBaseBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicResource
import prefs.PrefsHelper

class GraphicAdapter(var listener: ClickListenerAdapter) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<GraphicResource.Data?>()
    /**
     * Set by addItems from its third argument; the value -1 turns the paid badge off for every
     * row.
     */
    var selectedId: Int = 0

    // Drops the trailing null placeholder used for the load-more row
    fun removeLoadingItem() {
        // Only a null in the last slot is removed, so an empty list or a non-null last entry
        // leaves items unchanged.
        if (items.isNotEmpty() && items.lastOrNull() == null) {
            items.removeLast()
            notifyDataSetChanged()
        }
    }

    /**
     * A null list or null integer throws at !!. Appending does not remove a trailing null, so any
     * loading row still present ends up before the new page.
     */
    fun addItems(
        list: List<GraphicResource.Data?>?,
        page: Int,
        integer: Int?
    ) {

        selectedId = integer!!
        val lastPos = items.size
        if (page == 1) {
            items.clear()

            items.addAll(list!!)
            notifyDataSetChanged()

        } else {

            items.addAll(list!!)
            // Example: with 20 rows and a new page of 10, this notifies an insert of 10 rows
            // starting at position 20.
            notifyItemRangeInserted(lastPos,list.size)

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more rows have nothing to bind.
        if (holder is GraphicViewHolder) {
            val item = items[holder.adapterPosition]!!

            // The path is folder_path followed by name when webp is null or empty, and by webp
            // otherwise; it is null when folder_path is null. The thumbnail reads the same file
            // from the 128px subfolder.
            val rmIndexes: String? =
                    if (item.preview_image?.webp.isNullOrEmpty()) {
                        item.preview_image?.folder_path?.let { s ->
                            s + item.preview_image?.name
                        }
                    } else {
                        item.preview_image?.folder_path?.let { s ->
                            s + item.preview_image?.webp
                        }
                    }

            Glide.with(holder.itemView.context)
                    .load(
                            rmIndexes
                    ).thumbnail(
                            Glide.with(holder.itemView.context)
                                    .load(
                                            item.preview_image?.folder_path?.let { s ->
                                                "${s}128px/${if (item.preview_image?.webp.isNullOrEmpty())
                                                    item.preview_image?.name
                                                else
                                                    item.preview_image?.webp}"
                                            }
                                    )

                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_graphics_ph))
                    .into(holder.binding.ivGraphic)
            val mIsPropreview: Int? = item.free
            val mIsPro: Boolean = PrefsHelper.getBoolean("is_pro_user", false)
            // The badge shows only for entries with free 0, when no pro flag is saved and
            // selectedId is not -1.
            if (mIsPropreview == 0 && !mIsPro && selectedId != -1) holder.binding.ivPaid.visibility =
                    View.VISIBLE else holder.binding.ivPaid.visibility = View.GONE

            holder.binding.root.setOnClickListener {
                // The item captured at bind time is passed, not the entry at the row's position
                // when the click happens.
                listener.onItemClick(item)
            }
        }
    }


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 1) return LoadMoreViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.load_more_progress_item, parent,
                        false
                )
        )

        return GraphicViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.graphic_list_item, parent,
                        false
                )
        )
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] == null)
        1
    else
        0

    inner class GraphicViewHolder(var binding: PaidImageBaseBinding) :
            RecyclerView.ViewHolder(binding.root)

    inner class LoadMoreViewHolder(binding: ProgressBaseBinding) :
            RecyclerView.ViewHolder(binding.root)


}
