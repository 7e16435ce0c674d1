/*
 * Blurs the background picture live while the user drags a seek bar. The first drag caches the
 * unblurred bitmap in tempBitmap, and every later change blurs from that copy, so blur never
 * stacks on earlier output. Progress above 0 shrinks the picture to a tenth and runs the
 * RenderScript blur intrinsic on it; progress 0 puts back the cached original.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.SeekBar
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BlurSeekBarListener(private val activity: EditAreaActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            activity.apply {
                // Blur acts on a background picture; on a colour or a pattern there is none.
                if (tempBitmap == null && backgroundView?.mBitmap == null) return
                binding.blurValueText.text = "$progress"
                if (tempBitmap == null) {
                    tempBitmap = backgroundView!!.mBitmap
                }
                // The radius is a quarter of progress, so progress 40 gives radius 10. Progress 0
                // takes the other branch, since the intrinsic needs a radius above zero.
                val blurValue = (progress.toFloat() / 4f)
                backgroundView!!.apply {
                    if (progress > 0) {
                        var bmp = tempBitmap!!
                        // At a tenth, 1080 by 1920 becomes 108 by 192. A side of 4 rounds to 0 and
                        // one of 5 rounds to 1, so the check below catches the zero case.
                        val dstWidth = Math.round(bmp.width * 0.1f)
                        val dstHeight = Math.round(bmp.height * 0.1f)
                        // Blur a downscaled copy; keep the original when the scaled size would be empty
                        if (dstWidth > 0 && dstHeight > 0) {
                            val scaled = Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, false)
                            // This copy is the output bitmap, the same size as the input
                            // allocation. The blur writes into tmpOut, and copyTo fills the copy
                            // from it.
                            bmp = Bitmap.createBitmap(scaled)
                            val rs = RenderScript.create(activity)
                            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                            val tmpIn = Allocation.createFromBitmap(rs, scaled)
                            val tmpOut = Allocation.createFromBitmap(rs, bmp)
                            theIntrinsic.setRadius(blurValue)
                            theIntrinsic.setInput(tmpIn)
                            theIntrinsic.forEach(tmpOut)
                            tmpOut.copyTo(bmp)
                            // A new RenderScript context is made on each progress event, so all
                            // four objects are destroyed each time.
                            tmpIn.destroy()
                            tmpOut.destroy()
                            theIntrinsic.destroy()
                            rs.destroy()
                        }
                        applyNewBitmap(bmp)
                    } else {
                        applyNewBitmap(tempBitmap)
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
