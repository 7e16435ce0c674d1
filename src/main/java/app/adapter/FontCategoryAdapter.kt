/*
 * Lists font category names as tabs in a RecyclerView and marks the row at selectedPosition with a
 * visible divider. Each tap creates an ItemSelectClickListener with this adapter, the tapped
 * position and the holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.TitleViewBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes

class FontCategoryAdapter(@JvmField val clickListener: ClickListenerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries may be null; a null entry or a null name shows as an empty title.
     */
    @JvmField val categories = ArrayList<CategoryWithFontRes.Data?>()

    /**
     * The index of the highlighted category starts at 0, so the first row is marked before any
     * tap; a change shows only on rows that are rebound.
     */
    @JvmField var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FontCategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.font_category_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class FontCategoryViewHolder(val binding: TitleViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fontCategoryViewHolder = (holder as FontCategoryViewHolder)
        var title =
            categories[position]?.name
        if (title == null)
            title = ""
        fontCategoryViewHolder.binding.txtTitle.text = title
        /**
         * The divider marks the selected row; other rows hide it with INVISIBLE rather than GONE,
         * so every row keeps the same height.
         */
        if (selectedPosition == position) {
            fontCategoryViewHolder.binding.txtTitle.setTextColor(
                holder.itemView.context.getColor(
                    R.color.black_q
                )
            )
            fontCategoryViewHolder.binding.viewDivider.visibility = View.VISIBLE
        } else {
            fontCategoryViewHolder.binding.viewDivider.visibility = View.INVISIBLE
            fontCategoryViewHolder.binding.txtTitle.setTextColor(
                holder.itemView.context.getColor(
                    R.color.black_q
                )
            )
        }
        /**
         * adapterPosition is read inside the lambda at tap time, so a row that has moved reports
         * its current index.
         */
        holder.itemView.setOnClickListener {
                ItemSelectClickListener(
                    this, holder.adapterPosition, fontCategoryViewHolder
                ).onClick(it)
        }
    }

}
