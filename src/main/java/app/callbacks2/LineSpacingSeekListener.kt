/*
 * Maps the slider to line spacing on the selected text, but only for changes made by the user.
 */
package app.callbacks2

import android.widget.SeekBar
import billing.GlobalState

class LineSpacingSeekListener : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, prog: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The progress is offset by 10, so 0 gives 10 and 15 gives 25. This throws if
                    // no text is selected.
                    GlobalState.selectedText!!.setLineSpacing(prog+10);
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                
            }
        }
