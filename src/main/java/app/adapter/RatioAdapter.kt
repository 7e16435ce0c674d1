/*
 * Shows aspect-ratio choices as cards sized from each RatioModel's widthDP and heightDP, with the
 * card at selectedPosition highlighted. The selection is reported during binding: each time the
 * selected row is bound, clickListener.onItemClick receives its position. A tap rebinds the old
 * and new selected rows, and the listener learns of the new choice through that rebind.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.InstaItemBindingBase
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import utils.dpToPx
import kotlin.math.roundToInt

class RatioAdapter(
    val context: Context,
    val list: ArrayList<RatioModel>,
    private val clickListener: ClickListenerAdapter
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first ratio is highlighted and reported to clickListener on the first
     * bind.
     */
    @JvmField var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.canvas_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RatioViewHolder(val binding: InstaItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val runningHolder = (holder as RatioViewHolder)
        /**
         * The row's model is taken by adapterPosition rather than by the position argument.
         */
        val ratioModel = list[runningHolder.adapterPosition]
        val layoutParams =
            runningHolder.binding.cardView.layoutParams as FrameLayout.LayoutParams
        /**
         * Each side is converted from dp to pixels and rounded on its own.
         */
        layoutParams.height = dpToPx(ratioModel.heightDP).roundToInt()
        layoutParams.width = dpToPx(ratioModel.widthDP).roundToInt()
        runningHolder.binding.cardView.layoutParams = layoutParams
        if (selectedPosition == runningHolder.adapterPosition) {
            // This runs on every bind of the selected row, including redraws when the row scrolls
            // back into view, so the listener can receive the same position more than once.
            clickListener.onItemClick(runningHolder.adapterPosition)
            runningHolder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.panel_tool_q
                )
            )
            runningHolder.binding.cardView.strokeColor = ContextCompat.getColor(context, R.color.black_q)
        } else {
            runningHolder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.extra_light_gray_q
                )
            )
            runningHolder.binding.cardView.strokeColor =
                ContextCompat.getColor(context, R.color.extra_light_gray_q)
        }
        runningHolder.binding.ratioText.text = ratioModel.ration
        /**
         * Type 1 shows the content layout instead of the ratio text; any other type shows the
         * text.
         */
        if (ratioModel.type == 1) {
            runningHolder.binding.contentLayout.visibility = View.VISIBLE
            runningHolder.binding.ratioText.visibility = View.GONE
        } else {
            runningHolder.binding.contentLayout.visibility = View.GONE
            runningHolder.binding.ratioText.visibility = View.VISIBLE
        }
        runningHolder.binding.cardView.setOnClickListener {
            // The old row is notified before selectedPosition changes and the new row after; for
            // example, moving from 0 to 3 rebinds row 0 unhighlighted and row 3 highlighted, and
            // row 3's bind calls onItemClick(3). Tapping the selected card notifies it twice and
            // reports it again.
            notifyItemChanged(selectedPosition)
            selectedPosition = runningHolder.adapterPosition
            notifyItemChanged(selectedPosition)
        }
    }
}
