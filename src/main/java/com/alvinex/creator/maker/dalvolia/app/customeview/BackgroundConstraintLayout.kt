/*
 * A ConstraintLayout that consumes every non-null touch. Each event goes to a GestureDetector
 * built on ConstraintGestureListener and then to the optional TouchEventCallback. The class stores
 * mCallbackListener but never calls it.
 */
package com.alvinex.creator.maker.dalvolia.app.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import app.sticker.ConstraintGestureListener

class BackgroundConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    @JvmField
    var gestureDetector: GestureDetector? = GestureDetector(context, ConstraintGestureListener(this))

    var mCallbackListener: TouchCallback? = null
    var mEventCallbackListener:TouchEventCallback?=null

    fun setEventCallbackListener(listener: TouchEventCallback?) {
        mEventCallbackListener = listener
    }

    interface TouchCallback {
        fun onTouch(event: MotionEvent)
    }

    interface TouchEventCallback{
        fun onTouch(event:MotionEvent)
    }

    /**
     * Unlike the card layout, this override is not final, so a subclass may change the routing.
     * Returning true keeps the later events of each gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event == null)
            return false

        gestureDetector?.onTouchEvent(event)
        mEventCallbackListener?.onTouch(event)
        return true
    }
}
