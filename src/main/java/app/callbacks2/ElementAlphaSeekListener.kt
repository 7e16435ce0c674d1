/*
 * Applies slider changes to the opacity of the selected text element and mirrors the value in a
 * label.
 */
package app.callbacks2

import android.widget.SeekBar
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class ElementAlphaSeekListener(val activity: EditAreaActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, prog: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so setting the slider programmatically does not write
        // back to the element.
        if (fromUser) {
            activity.binding.txtAlphaValue.setText(prog.toString())
            // Throws if no text is selected while the user drags the slider.
            GlobalState.selectedText!!.setElementAlpha(prog)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        
    }
}
