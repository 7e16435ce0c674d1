/*
 * An image view that holds a Model of its background settings and routes its touches. Each
 * non-null event goes to a GestureDetector built on ImageGestureListener, and then onPress is
 * called on the optional TapEventCallback. onRelease and TapCallback are declared, but this class
 * never invokes them.
 */
package com.alvinex.creator.maker.dalvolia.app.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import app.sticker.ImageGestureListener

open class BackgroundImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    var mCallbackListener: TapCallback? = null
    var mEventCallbackListener:TapEventCallback?=null

    fun setEventCallbackListener(listener: TapEventCallback?) {
        mEventCallbackListener = listener
    }

    interface TapCallback {
        fun onTap()
    }

    interface TapEventCallback{
        fun onPress()
        fun onRelease()
    }
    @JvmField
    var gestureDetector: GestureDetector? = GestureDetector(context, ImageGestureListener(this))

    /**
     * A mutable value holder whose equals and hashCode both use all three fields, so two Models
     * with the same resource, category and blur compare equal.
     */
    class Model {
        @JvmField
        var backgroundResource = ""
        @JvmField
        var backgroundCategory = 1
        @JvmField
        var blur = 0

        override fun toString(): String {
            return "Model(currentBackgroundResource=$backgroundResource" +
                    ", currentBackgroundCategory=$backgroundCategory"+
                    ", blur=$blur"+")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Model)
                return false

            val c = other as Model

            if (this.backgroundResource != c.backgroundResource)
                return false

            if (this.backgroundCategory != c.backgroundCategory)
                return false

            if (this.blur != c.blur)
                return false

            return true
        }

        // The fields are combined with a multiplier of 31. For a resource hash h, category 2 and
        // blur 3, the result is (31h+2)*31+3 = 961h+65.
        override fun hashCode(): Int {
            var result = backgroundResource.hashCode()
            result = 31 * result + backgroundCategory.hashCode()
            result = 31 * result + blur.hashCode()
            return result
        }
    }

    var model: Model = Model()

    /**
     * This returns true for every non-null event so that the whole gesture stays with this view,
     * and final stops subclasses from rerouting it.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event == null)
            return false

        gestureDetector?.onTouchEvent(event)
        // onPress fires for each event, whether down, move or up, and not only for the first
        // touch.
        mEventCallbackListener?.onPress()
        return true
    }
}
