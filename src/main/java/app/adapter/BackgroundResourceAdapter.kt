/*
 * Lists background choices that are either BackgroundResources.Data image records or objects whose
 * string form names a color. setItems sets the list, the selected index and the mode flag at once,
 * and onBindViewHolder reads all three per row. Each row gets a selection frame, a paid badge, and
 * either a Glide preview with a smaller thumbnail or a tinted swatch. Color parsing errors are
 * caught and logged rather than stopping the bind. Taps go to ItemVisibilityClickListener with the
 * holder, adapter and position.
 */
package app.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import app.databinding.ColorItemBindingBase
import app.listener.ClickListenerAdapter
import prefs.PrefsHelper
import androidx.core.content.ContextCompat as ColorResources
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources

class BackgroundResourceAdapter(
    @JvmField var listener: ClickListenerAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Data entries show as images, and any other entry is turned into a color via toString().
     */
    @JvmField var items: ArrayList<Any?> = ArrayList()
    /**
     * -1 matches no position, so no selector frame is drawn until a real index is set.
     */
    @JvmField var selectedPosition = -1
    /**
     * The paid badge can only appear when this is 1.
     */
    @JvmField var proMode = 0

    inner class BackgroundResourceViewHolder(
        @JvmField val binding: ColorItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The selection, mode and contents change together, so every row is rebound through
     * notifyDataSetChanged.
     */
    fun setItems(updatedAppList: List<Any?>, mode: Int, position: Int) {
        selectedPosition = position
        proMode = mode
        items.clear()
        items.addAll(updatedAppList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BackgroundResourceViewHolder

        // The item comes from holder.adapterPosition, while the selection test and the listener
        // use position.
        val item = items[holder.adapterPosition]

        if (selectedPosition == position) {
            viewHolder.binding.selectorFrame.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps unselected rows the same size as the selected one.
            viewHolder.binding.selectorFrame.visibility = View.INVISIBLE
        }

        if (item is BackgroundResources.Data) {
            // Recycled holders may have shown a color swatch, so both views are reset here.
            viewHolder.binding.imageView.visibility = View.VISIBLE
            viewHolder.binding.colorView.visibility = View.GONE

            // The badge needs mode 1, free 0, and a false "is_pro_user" preference (default
            // false). For example, free 1 hides it in any mode.
            if (proMode == 1 && item.free == 0 && !PrefsHelper.getBoolean("is_pro_user", false)) {
                viewHolder.binding.paidIcon.visibility = View.VISIBLE
            } else {
                viewHolder.binding.paidIcon.visibility = View.GONE
            }

            // The full URL is folder_path plus webp, or plus name when webp is null or empty. For
            // example, "bg/" with name "b.png" gives "bg/b.png". A null folder_path yields null.
            val selectedPath = item.preview_image?.folder_path?.let {
                it + (
                        if (item.preview_image?.webp.isNullOrEmpty()) "${item.preview_image?.name}" else item.preview_image?.webp
                        )
            }

            // The thumbnail path adds "128px/" before the same file name, for example
            // "bg/128px/b.png".
            val smallUrl = item.preview_image?.folder_path?.let { it + ("128px/" + (if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name else item.preview_image?.webp)) }

            // Both cached forms are stored on disk, and a light gray drawable shows until either
            // image loads.
            Glide.with(holder.itemView.context).load(selectedPath)
                .thumbnail(Glide.with(holder.itemView.context).load(smallUrl))
                .diskCacheStrategy(CacheStrategy.ALL)
                .centerCrop()
                .placeholder(
                    ColorDrawable(ColorResources.getColor(holder.itemView.context, R.color.light_gray_q))
                ).into(viewHolder.binding.imageView)
        } else {
            // Plain color entry: tint the swatch with the color string
            viewHolder.binding.paidIcon.visibility = View.GONE
            viewHolder.binding.imageView.visibility = View.GONE
            viewHolder.binding.colorView.visibility = View.VISIBLE
            // Color.parseColor throws IllegalArgumentException for text it cannot read. The catch
            // prints the trace and the swatch gets no new filter for this row.
            try {
                val colorCodeDrawable = viewHolder.binding.colorView.background
                // SRC replaces the background's pixels with the parsed color, so "#00FF00" gives a
                // green swatch.
                colorCodeDrawable.setColorFilter(Color.parseColor(item.toString()), PorterDuff.Mode.SRC)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each bind sets a fresh listener holding the holder, this adapter and this position.
        holder.itemView.setOnClickListener(
            ItemVisibilityClickListener(holder, this, position)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        return BackgroundResourceViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.background_resource_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
