/*
 * Lays out a row of edit controls in a RecyclerView, each showing the icon and text of one
 * ControlModel from controls. selectedOption and isSelectableOption decide which row shows the
 * selector view, and selectedAlign swaps the ALIGN control's icon. Each bound row gets a click
 * listener that forwards to ControlOrShareClickListener and a ControlTouchListener that colours it
 * while pressed. Both listeners read selectedOption, controls and isSelectableOption from this
 * adapter. A change to selectedOption or selectedAlign shows only on rows that are rebound
 * afterwards.
 */
package app.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import app.databinding.TextDeleteBinding
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ControlModel
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import utils.dpToPx
import kotlin.math.roundToInt

class ControlAdapter(
    @JvmField val recyclerView: RecyclerView,
    val context: Activity,
    @JvmField val clickListener: ClickListenerAdapter,
    @JvmField val controls: ArrayList<ControlModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The option whose row shows the selector, provided isSelectableOption allows it; it starts as
     * NONE.
     */
    @JvmField var selectedOption = EditAreaActivity.OPTION.NONE

    /**
     * The values 0, 1 and 2 pick the left, centre and right icons for the ALIGN control; any other
     * value keeps the icon from its ControlModel. It starts at 1 (centre).
     */
    var selectedAlign = 1

    private var itemWidth = 0f

    init {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Sized so that 4.5 items fill the screen width less 50 dp; for example, a 1080-pixel
        // screen where dpToPx(50f) is 150 gives (1080 − 150) / 4.5 ≈ 206.7, which is rounded to
        // 207 px at bind time.
        itemWidth = ((displayMetrics.widthPixels - dpToPx(50f)) / 4.5f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ControlViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.control_list_item,
                parent,
                false
            )
        )
    }

    /**
     * The eight options listed here never stay highlighted; every other option returns true and
     * can remain the selected one.
     */
    fun isSelectableOption(option: EditAreaActivity.OPTION): Boolean {
        return when (option) {
            EditAreaActivity.OPTION.CROPE -> false
            EditAreaActivity.OPTION.DUPLICATE -> false
            EditAreaActivity.OPTION.REPLACE -> false
            EditAreaActivity.OPTION.DELETE -> false
            EditAreaActivity.OPTION.EDIT -> false
            EditAreaActivity.OPTION.ROTATE -> false
            EditAreaActivity.OPTION.ALIGN -> false
            EditAreaActivity.OPTION.RESET -> false
            else -> true
        }
    }

    override fun getItemCount(): Int {
        return controls.size
    }

    inner class ControlViewHolder(val binding: TextDeleteBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val controlViewHolder = (holder as ControlViewHolder)
        /**
         * This sets a minimum width, so short labels still take the computed share of the screen
         * while longer ones may grow.
         */
        holder.itemView.findViewById<RelativeLayout>(R.id.llTextDelete).minimumWidth =
            itemWidth.roundToInt()
        controlViewHolder.binding.imageClose.setImageResource(controls[controlViewHolder.adapterPosition].res)
        controlViewHolder.binding.txtDelete.text =
            controls[controlViewHolder.adapterPosition].text
        /**
         * The icon set from res above is replaced by the one that matches selectedAlign.
         */
        if (controls[controlViewHolder.adapterPosition].option == EditAreaActivity.OPTION.ALIGN) {
            when (selectedAlign) {
                0 -> {
                    controlViewHolder.binding.imageClose.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_align_left
                        )
                    )
                }
                1 -> {
                    controlViewHolder.binding.imageClose.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_align_center
                        )
                    )
                }
                2 -> {
                    controlViewHolder.binding.imageClose.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_align_right
                        )
                    )
                }
            }
        }
        /**
         * The selector shows only when this row's option is the selected one and that option is
         * selectable.
         */
        if (selectedOption == controls[controlViewHolder.adapterPosition].option && isSelectableOption(
                selectedOption
            )
        ) {
            controlViewHolder.binding.txtDelete.setTextColor(ContextCompat.getColor(context, R.color.black_q))
            controlViewHolder.binding.imageClose.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black_q
                )
            )
            controlViewHolder.binding.viewSelector.visibility = View.VISIBLE
        } else {
            controlViewHolder.binding.viewSelector.visibility = View.INVISIBLE
            controlViewHolder.binding.imageClose.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black_q
                )
            )
            controlViewHolder.binding.txtDelete.setTextColor(ContextCompat.getColor(context, R.color.black_q))
        }
        holder.itemView.setOnClickListener {
            val viewHolder = holder as ControlViewHolder
            // Rows being removed, or not yet laid out, have no position and ignore the tap.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the selected selectable option again does nothing; any other tap, including
            // a repeat tap on a non-selectable option, is forwarded every time.
            if (selectedOption != controls[viewHolder.adapterPosition].option || !isSelectableOption(
                    selectedOption
                )
            ) {
                    ControlOrShareClickListener(
                        this, viewHolder,
                        Constant.CONTROL_CLICK
                    ).onClick(it)
            }
        }

        /**
         * The touch listener returns false, so this row's click listener still receives the tap.
         */
        holder.itemView.setOnTouchListener(
            ControlTouchListener(holder, this)
        )
    }
}
