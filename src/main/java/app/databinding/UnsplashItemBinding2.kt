/*
 * Binds one image item to a card with an image and a title. It uses the dirty-flag cycle where
 * setItem or setVariable sets bit 1 and requests a rebind, and the constructor and invalidateAll
 * set bit 2. executeBindings then takes and clears the flags under the lock, sizes the card, loads
 * the thumb and sets the title.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse

class UnsplashItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : UnsplashItemBinding(bindingComponent, root, os[1] as MaterialCardView, os[3] as FontTextView) {

    var dirtyFlags: Long = -1

    val imageView: ImageView

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var thumb: String? = null
        val item = this.item
        var s: String?=null
        var c: Float? = null

        // bit 1 is set by setItem, bit 2 by the constructor
        if (dirtyFlags and 3L != 0L) {
            // The item, its width when a height is present, and the thumb URL are all expected to
            // be non-null whenever a pass runs.
            val height = item!!.height
            // A height of 900 and a width of 600 give 1.5 and the ratio "H,1:1.5", which makes the
            // card 1.5 times as high as it is wide.
            c = if (height != null) height.toFloat() / item.width!!.toFloat() else null
            thumb = item.urls?.thumb
            s = item.user?.name
        }

        if (dirtyFlags and 3L != 0L) {
            // the card takes the height-to-width ratio of the image
            val view = cardView
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = c?.let { "H,1:$it" }
            view.layoutParams = layoutParams



            Glide
                .with(imageView.context)
                .load(thumb!!.replace("http:", "https:"))
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            imageView.context,
                            R.color.extra_light_gray_q
                        )
                    )
                )
                .dontAnimate()
                .centerCrop()
                .into(imageView)
            // The title shows the user's name taken above.
            TextViewBindingAdapter.setText(titleView, s)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the item before setting bit 1, so the next pass reads the new value.
     */
    override fun setItem(item: UnSplashResponse.UnSplashResponseItem?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1 shl 0).toLong()
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null),
    )

    /**
     * mapBindings returns the root layout, card, image and title at indexes 0 to 3. The superclass
     * receives the card and the title, and this class keeps the image.
     */
    init {
        cardView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        imageView = os[2] as ImageView
        imageView.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Sets the flags to 2, which the mask 3 treats as a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 1) {
            setItem(variable as UnSplashResponse.UnSplashResponseItem?)
            return true
        }
        return false
    }
}
