/*
 * Binds one TagDetailResponse.Data item to a card. It sizes the card to the preview image's aspect
 * ratio, loads the preview with Glide behind a 128px thumbnail, and shows a paid or locked badge
 * from the item and stored preferences. setData and invalidateAll set dirty bits under the
 * object's lock and request a rebind. executeBindings then reads and clears those bits together
 * and reapplies everything when either bit is set.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse
import androidx.core.content.ContextCompat
import prefs.PrefsHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TagDetailCardBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    val badgeImage: ImageView,
    val cardView: MaterialCardView,
    val previewImage: ImageView,
    rootCard: ConstraintLayout
) : TagDetailBindingBase(bindingComponent, root, cardView) {
    /**
     * Bit value 1 means the data changed and value 2 means invalidate everything; the field starts
     * at -1 (all bits set) until init resets it to 2.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * The mapBindings array is ordered with the root ConstraintLayout at 0, the card at 1, the
     * preview at 2 and the badge at 3.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) :
            this(
                bindingComponent,
                root,
                bindings[3] as ImageView,
                bindings[1] as MaterialCardView,
                bindings[2] as ImageView,
                bindings[0] as ConstraintLayout
            )

    init {
        cardView.setTag(null)
        rootCard.setTag(null)
        previewImage.setTag(null)
        badgeImage.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are read and cleared in one locked step, so a setData running concurrently
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        val itemModel = mData
        // Mask 3 covers both bits; after init the flags are 2, so the first pass runs even when
        // mData is null.
        if ((dirtyFlags and 3) != 0L) {
            val image = itemModel?.preview_image
            val imgHeight = image?.files?.original?.height
            // Height is divided by width, e.g. height 300 and width 400 give 0.75 and the ratio
            // "H,1:0.75". Width must be non-null whenever height is, and a missing height yields
            // null, which clears any earlier ratio.
            val imageRatio =
                if (imgHeight != null) imgHeight.toFloat() / image?.files?.original?.width!! else null
            val layoutParams = this.cardView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = imageRatio?.let { "H,1:$it" }
            this.cardView.layoutParams = layoutParams

            // With null data only the ratio is reset and the image and badge keep their old state.
            // The URL is folder_path plus webp when webp is non-empty, otherwise plus name; the
            // thumbnail uses the same file under "128px/". A null folder_path loads null.
            itemModel?.let { item ->
                Glide.with(previewImage.context).load(
                    item.preview_image?.folder_path?.let { folderPath ->
                        folderPath + if (item.preview_image?.webp == null || item.preview_image?.webp?.isEmpty() == true) "${item.preview_image?.name}" else item.preview_image?.webp
                    }
                ).thumbnail(
                    Glide.with(previewImage.context).load(
                        item.preview_image?.folder_path?.let { folderPath ->
                            folderPath + if (item.preview_image?.webp == null || item.preview_image?.webp?.isEmpty() == true) "128px/${item.preview_image?.name}" else "128px/${item.preview_image?.webp}"
                        }
                    )
                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                previewImage.context,
                                R.color.extra_light_gray_q
                            )
                        )
                    )
                    .into(previewImage)

                // Paid outranks locked, and the is_pro_user preference suppresses both badges.
                if ((item.paid == 1) && !PrefsHelper.getBoolean("is_pro_user", false)) {
                    badgeImage.visibility = View.VISIBLE
                    badgeImage.setImageResource(R.drawable.ic_paid)
                } else if (item.lock == 1 && !PrefsHelper.getBoolean(
                        "is_pro_user",
                        false
                    )
                ) {
                    // Once the preference keyed by name followed by id is true, the locked badge
                    // is hidden; e.g. name "abc" with id 5 reads the key "abc5".
                    badgeImage.visibility =
                        if (!PrefsHelper.getBoolean("${item.name}${item.id}", false)) View.VISIBLE else View.GONE
                    badgeImage.setImageResource(R.drawable.ic_locked)
                } else {
                    badgeImage.visibility = View.GONE
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * This ORs in only the data bit, so a pending invalidate-all bit survives. Property id 1
     * matches the variable id that setVariable accepts.
     */
    override fun setData(itemModel: TagDetailResponse.Data?) {
        mData = itemModel
        synchronized(this) {
            this.mDirtyFlags = 1L or this.mDirtyFlags
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces all flags with 2, which still passes the mask in executeBindings.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 1) {
            setData(variable as TagDetailResponse.Data?)
            return true
        }
        return false
    }
}
