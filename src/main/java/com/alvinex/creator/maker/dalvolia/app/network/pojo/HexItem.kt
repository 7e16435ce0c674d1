/*
 * Takes four constructor values but stores none, since no parameter is val or var.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

class HexItem(used: Boolean, placeType: Int, correctColorName: String, content: Int)
