/*
 * Binds one content item to a card holding a thumbnail and a lock badge. setData or setVariable
 * stores the item, sets a dirty bit and requests a rebind; executeBindings later reads and clears
 * the bits, sizes the card, loads the image and sets the badge. The flags are shared between those
 * paths and guarded by synchronizing on the binding, so a change made during a pass survives for
 * the next one.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import prefs.PrefsHelper

public class PreviewImageItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ContentItemBinding(bindingComponent, root, os[1] as MaterialCardView) {

    /**
     * Starts with all bits set, but the init block below replaces it with 2 before any pass runs.
     */
    var dirtyFlags: Long = -1

    val thumbnail: ImageView
    val lockBadge: ImageView

    /**
     * Copies and zeroes the flags under the lock, then works on the copy. Because setData sets bit
     * 1 and the constructor and invalidateAll set bit 2, the mask 3 makes every pass redo all the
     * work.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var c: Float? = null
        val data = this.data
        // bit 1 is set by setData, bit 2 by the constructor
        if (dirtyFlags and 3L != 0L) {
            val height = data?.preview_image?.files?.original?.height
            // For an original 1200 high and 800 wide, c is 1.5 and the ratio becomes "H,1:1.5", so
            // the card's height is 1.5 times its width. A null height gives null, which removes
            // the ratio. A present height expects a width as well.
            c = if (height != null) height.toFloat() / data?.preview_image?.files?.original?.width!! else null
        }
        if (dirtyFlags and 3L != 0L) {
            // the card takes the height-to-width ratio of the original image
            val view = cardView
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = c?.let { "H,1:$it" }
            view.layoutParams = layoutParams
            // With no data, the ratio above is already cleared, but the image and the badge keep
            // whatever an earlier item left in them.
            if (data == null) return

            // Uses webp when it is non-empty, otherwise name, and appends it to folder_path. With
            // folder_path "f/" and webp "a.webp", this loads "f/a.webp", and the low-res request
            // loads "f/128px/a.webp".
            val requestBuilder = Glide
                .with(thumbnail.context)
                .load(
                    data!!.preview_image?.folder_path?.let { it + if (data.preview_image?.webp.isNullOrEmpty()) "" + data.preview_image?.name else data.preview_image?.webp }
                )

            val lowResRequest = Glide
                .with(thumbnail.context)
                .load(data.preview_image?.let { it.folder_path?.plus( if(data.preview_image?.webp.isNullOrEmpty()) "128px/${data.preview_image?.name}" else "128px/${data.preview_image?.webp}"  ) })

            requestBuilder
                .thumbnail(lowResRequest) // 128px version of the same image
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            thumbnail.context,
                            R.color.extra_light_gray_q
                        )
                    )
                )
                .into(thumbnail)

            // the lock badge stays hidden for pro users and for items whose name+id flag is set
            if (data.paid != null && data.paid == 1 && !PrefsHelper.getBoolean("is_pro_user",false)
            ) {
                lockBadge.visibility = View.VISIBLE
                this.lockBadge!!.setImageResource(R.drawable.ic_paid)
            } else if (data.lock != null && data.lock == 1 && !PrefsHelper.getBoolean(
                    "is_pro_user",false
                ) ) {
                // The flag key is the item's name followed by its id, read with a default of
                // false.
                if (PrefsHelper.getBoolean(data.name + data.id,false)) {
                    lockBadge.visibility = View.GONE
                } else {
                    lockBadge.visibility = View.VISIBLE
                }
                lockBadge.setImageResource(R.drawable.ic_locked)
            }else{
                lockBadge.visibility=View.GONE
            }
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
     * Stores the value, sets bit 1 and notifies property id 1. The binding pass itself runs later,
     * after requestRebind.
     */
    public override fun setData(`data`: ContentResponse.Data?) {
        this.mData = data
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1 shl 0).toLong()
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * mapBindings returns the root layout, card, thumbnail and badge at indexes 0 to 3. Their tags
     * are cleared, and the root is tagged with this binding so it can be looked up from the view.
     */
    init {
        this.cardView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.thumbnail = os[2] as ImageView
        this.thumbnail.setTag(null)
        this.lockBadge = os[3] as ImageView
        this.lockBadge.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Replaces the flags with 2 instead of adding to them, which the mask 3 still treats as a full
     * rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Only variable id 1 is accepted. Returning false for any other id tells the caller that this
     * layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 1) {
            setData(variable as ContentResponse.Data?)
            return true
        }
        return false
    }
}
