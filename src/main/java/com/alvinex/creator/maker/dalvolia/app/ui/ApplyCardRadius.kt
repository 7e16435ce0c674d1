package com.alvinex.creator.maker.dalvolia.app.ui

import cc.u_2

/**
 * Sets the card's corner radius; saveImage calls this on the Main dispatcher.
 */
internal suspend fun EditAreaActivity.applyCardRadius() {
    binding.cardView.radius = u_2.a(4f)
}
