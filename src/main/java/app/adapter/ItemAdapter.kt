/*
 * Binds a RecyclerView grid of saved images, with each card sized to its image's shape and loaded
 * with Glide. The selection frame follows each entry's isSelected flag. Tap, long-press and
 * more-button handlers are built on each bind from the adapter and the holder.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.CardItemBindingBase
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel

/** The saved-image grid is known by both names: its click listeners name it SavedAdapter. */
typealias ItemAdapter = SavedAdapter

/**
 * items is the list object passed in, so the caller's changes to it show only after a notify call.
 */
class SavedAdapter(
        @JvmField var listener: ClickListenerAdapter,
        @JvmField var items: ArrayList<ImageFileModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class SavedViewHolder(val binding: CardItemBindingBase) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as SavedViewHolder

        /**
         * Both branches set visibility because recycled rows keep their previous frame state.
         */
        if (items[holder.adapterPosition].isSelected) {
            holder.binding.selectionFrame.visibility = View.VISIBLE
        } else {
            holder.binding.selectionFrame.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(ItemClickListener(this,holder))

        holder.binding.moreButton.setOnClickListener(MoreClickListener(this,holder))


        /**
         * Height over width: a 1080 by 1920 image gives about 1.78, and "H,1:1.78" makes the
         * card's height follow its width. A zero width gives Infinity.
         */
        val aspectRatio = items[holder.adapterPosition].height.toFloat() /
                          items[holder.adapterPosition].width.toFloat()
        val params = holder.binding.cardBG.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "H,1:$aspectRatio"
        holder.binding.cardBG.layoutParams = params


        /**
         * The gray placeholder fills the card until the file loads, and dontAnimate skips the
         * fade.
         */
        Glide.with(holder.itemView.context)
                .load(items[holder.adapterPosition].file)
                .placeholder(ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.extra_light_gray_q)))
                .dontAnimate()
                .centerCrop()
                .into(holder.binding.imageView)

        holder.itemView.setOnLongClickListener(LongPressListener(this,holder))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {

        return SavedViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.saved_list_item, parent,
                        false
                )
        )
    }

    override fun getItemCount() = items.size

}
