/*
 * Shows the aspect-ratio items as icon-and-label cells whose selection flags live in the items
 * list itself. A tap goes through select, which rewrites the flags so that one is true, redraws
 * the list and scrolls to that item; then the listener hears the position. Scrolling needs the
 * RecyclerView kept on attach.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.pojo.AspectRatioItem

/**
 * The aspect-ratio strip: one item selected at a time; a tap selects it, scrolls it into the
 * middle and tells the listener.
 */
class SelectableAdapter(
    private val activity: Activity,
    private val items: ArrayList<AspectRatioItem>
) : RecyclerView.Adapter<SelectableAdapter.ItemHolder>() {

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    /**
     * Optional; without a listener a tap still selects the item.
     */
    private var listener: OnItemSelectListener? = null
    /**
     * Null until onAttachedToRecyclerView; while null, select changes the flags without scrolling.
     */
    private var recyclerView: RecyclerView? = null

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    /**
     * Marks the item at position as the only selected one.
     */
    fun select(position: Int) {
        // An item that is already selected is left as is, with no redraw or scroll, though a tap
        // on it still reaches the listener.
        if (items[position].isSelected) return
        // For example, three items and position 2 give the flags false, false, true.
        items.forEachIndexed { i, item -> item.isSelected = i == position }
        notifyDataSetChanged()
        recyclerView?.smoothScrollToPosition(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(activity).inflate(R.layout.aspect_ratio_item, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.resId)
        holder.name.text = item.name
        val color = ContextCompat.getColor(activity, if (item.isSelected) R.color.gallery_ratio_selected else R.color.gallery_ratio_normal)
        holder.icon.setColorFilter(color)
        holder.name.setTextColor(color)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than at bind time because holders are
            // reused. NO_POSITION means the item is being removed or laid out.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            select(pos)
            listener?.onItemSelected(pos)
        }
    }

    override fun getItemCount(): Int = items.size

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(R.id.ivRatio)
        val name: TextView = view.requireViewById(R.id.txtRatio)
    }
}
