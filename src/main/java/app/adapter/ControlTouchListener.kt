/*
 * Colours a ControlAdapter row's icon and label while the row is pressed. When the press ends, it
 * reads the adapter's selectedOption, controls and isSelectableOption so that it leaves the
 * selected selectable control's styling alone. onTouch always returns false, so the row's click
 * listener still gets the tap.
 */
package app.adapter

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R

class ControlTouchListener(
    private val viewHolder: RecyclerView.ViewHolder,
    val adapter: ControlAdapter
) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The cast relies on ControlAdapter creating only ControlViewHolder rows.
        val holder = (viewHolder as ControlAdapter.ControlViewHolder)
        // -1 is RecyclerView.NO_POSITION; a row without a position has no control to look up, so
        // the event is passed on untouched.
        if (holder.adapterPosition == -1)
            return false

        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                holder.binding.txtDelete.setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.black_q
                    )
                )
                holder.binding.imageClose.setColorFilter(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.black_q
                    )
                )
            }

            if (event.action == MotionEvent.ACTION_UP) {
                // On release, the press colours are reset unless the row is the currently selected
                // selectable option, which keeps its selected styling.
                if (adapter.selectedOption != adapter.controls[holder.adapterPosition].option || !adapter.isSelectableOption(
                        adapter.selectedOption
                    )
                ) {
                    holder.binding.imageClose.setColorFilter(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.black_q
                        )
                    )
                    holder.binding.txtDelete.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.black_q
                        )
                    )
                }
            }

            // A cancelled gesture, such as one taken over by list scrolling, gets the same reset
            // as a release.
            if (event.action == MotionEvent.ACTION_CANCEL) {
                if (adapter.selectedOption != adapter.controls[holder.adapterPosition].option || !adapter.isSelectableOption(
                        adapter.selectedOption
                    )
                ) {
                    holder.binding.imageClose.setColorFilter(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.black_q
                        )
                    )
                    holder.binding.txtDelete.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.black_q
                        )
                    )
                }
            }
        }
        return false
    }

}
