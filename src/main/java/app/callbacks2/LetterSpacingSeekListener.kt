/*
 * Maps the slider to letter spacing on the selected text, but only for changes made by the user.
 */
package app.callbacks2

import android.widget.SeekBar
import billing.GlobalState

class LetterSpacingSeekListener : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, prog: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The progress is shifted down by 8: 0 gives -8, 8 gives 0 and 20 gives 12.
                    // This throws if no text is selected.
                    GlobalState.selectedText!!
                        .setLatterSpacing(prog.toFloat()-8)
                }            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                
            }
        }
