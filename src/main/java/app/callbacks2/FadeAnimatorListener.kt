package app.callbacks2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

/**
 * Animator listener that restarts an animator set while its target view
 * remains visible. On every `onAnimationEnd`, if the wrapped view's
 * visibility is `View.VISIBLE`, the AnimatorSet is started again —
 * producing a continuous loop while the view stays visible.
 */
internal class FadeAnimatorListener(
    private val view: View,
    private val animator: AnimatorSet,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // if view is visible.. then play animation
        if (view.visibility == View.VISIBLE) animator.start()
    }
}
