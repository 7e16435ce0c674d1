/*
 * Binds font preview rows for a RecyclerView from the font entries held in items. Each bind sizes
 * the left preview box to the image's aspect ratio and sets a pro badge from freeFilter, the
 * entry's free flag and the stored pro-user preference. It also marks the row whose font name
 * equals selectedName and starts a Glide load whose 128px thumbnail and full image each hide the
 * row's progress view when ready. Clicks go to FontClickListener together with this adapter and
 * the holder. Callers change items, selectedName or freeFilter directly and must notify the
 * adapter themselves.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.PreviewItemBaseBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import prefs.PrefsHelper

class FontAdapter(@JvmField var listener: ClickListenerAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The type allows null entries, but binding a null entry throws at the cast to Font.
     */
    @JvmField var items = ArrayList<CategoryWithFontRes.Data.Font?>()
    @JvmField var selectedName = ""
    var lastQuery = ""
    /**
     * Only the value 1 enables the pro badge; null or any other value keeps it hidden.
     */
    @JvmField var freeFilter: Int? = 0

    inner class FontViewHolder(val binding: PreviewItemBaseBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FontViewHolder
        val font = items[holder.adapterPosition] as CategoryWithFontRes.Data.Font
        /**
         * Width over height of the original file: a 600 by 200 image gives 3.0 and the ratio "W,
         * 3.0:1", so the width is derived from the height. A missing size throws at !!, and a zero
         * height gives Infinity.
         */
        val aspectRatio = font.preview_image!!.files?.original?.width!!.toFloat() /
                          font.preview_image!!.files?.original?.height!!.toFloat()
        /**
         * The cloned set holds the constraints of clPreviewRight's children, so clPreviewLeft has
         * to be one of them for getConstraint to return a constraint.
         */
        val constrainSet = ConstraintSet()
        constrainSet.clone(holder.binding.clPreviewRight)
        constrainSet.getConstraint(holder.binding.clPreviewLeft.id).layout.dimensionRatio = "W, $aspectRatio:1"
        constrainSet.applyTo(holder.binding.clPreviewRight)

        // The path is not used further; a missing folder path fails here
        val rmIndexes: String =
                if (font.preview_image?.webp.isNullOrEmpty()) {
                    font.preview_image?.folder_path?.let { s -> "$s${font.preview_image?.webp}" }!!
                } else {
                    font.preview_image?.folder_path?.let { s -> "$s${font.preview_image?.name}" }!!
                }
        val mIsPropreview: Int? = font.free
        val mIsPro: Boolean = PrefsHelper.getBoolean("is_pro_user", false)
        /**
         * Example: with freeFilter 1, a font whose free is 0 shows the badge when no pro flag is
         * saved; a pro user or a free value of 1 hides it.
         */
        if (freeFilter == 1 && mIsPropreview == 0 && !mIsPro) {
            holder.binding.ivPro.visibility = View.VISIBLE
        } else {
            holder.binding.ivPro.visibility = View.GONE
        }

        /**
         * This is shown on every bind and hidden only when a listener's onResourceReady runs.
         */
        holder.binding.progress.visibility = View.VISIBLE
        /**
         * Both branches set visibility because recycled holders keep the value from their previous
         * row.
         */
        if (selectedName == font.name)
                holder.binding.viewSelector.visibility = View.VISIBLE
        else holder.binding.viewSelector.visibility = View.GONE

        /**
         * The full image path is folder_path followed by name when webp is null or empty, and by
         * webp otherwise. The thumbnail takes the same file from the 128px subfolder. A null
         * folder_path makes the model null, and both requests use the disk cache for original and
         * resized data.
         */
        Glide.with(holder.itemView.context)
                .load(
                        font.preview_image?.folder_path?.let { s ->
                            "$s${if (font.preview_image?.webp.isNullOrEmpty())
                                ""+ font.preview_image?.name
                            else
                                font.preview_image?.webp}"
                        }
                )
                .thumbnail(
                        Glide.with(holder.itemView.context)
                                .load(
                                        font.preview_image?.folder_path?.let { s ->
                                            "${s}128px/${if (font.preview_image?.webp.isNullOrEmpty())
                                                font.preview_image?.name
                                            else
                                                font.preview_image?.webp}"
                                        }
                                )
                                .listener(FontPreviewFallbackListener(holder))

                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .listener(FontPreviewLoadListener(holder))
                .into(holder.binding.ivGraphic)
        /**
         * The listener is rebuilt on each bind so it holds the current holder; the trailing 0 is
         * passed through as given.
         */
        holder.itemView.setOnClickListener(fun(_: View) {
            FontClickListener(this@FontAdapter, holder, 0).onClick(holder.itemView)
        })
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same font_resource_list_item layout.
        return FontViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.font_resource_list_item, parent, false
                )
        )
    }

    override fun getItemCount() = items.size

    /**
     * Returns RecyclerView's default, so items have no stable ids.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    /**
     * This hides the progress view of the holder it was built with; onLoadFailed does nothing.
     */
    class FontPreviewLoadListener(private val holder: RecyclerView.ViewHolder) :
            RequestListener<Drawable> {
        // Returning false leaves error handling to Glide, so on failure the progress view stays
        // visible unless the thumbnail already hid it.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
        override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            holder as FontViewHolder
            holder.binding.progress.visibility = View.GONE
            return false
        }
    }

    /**
     * Attached to the thumbnail request, so the progress view goes away as soon as the 128px image
     * arrives, before the full image does. Returning false in both callbacks lets Glide place the
     * drawable or the error as usual.
     */
    class FontPreviewFallbackListener(private val holder: RecyclerView.ViewHolder) :
            RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
        override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            holder as FontViewHolder
            holder.binding.progress.visibility = View.GONE
            return false
        }
    }
}
