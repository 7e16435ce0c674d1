/*
 * Holds a resource id, a text and an EditAreaActivity.OPTION value together as a data class.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

data class ControlModel(var res:Int,
                        var text: String,
                        var option: EditAreaActivity.OPTION){
    /**
     * Folds res, text and option together with multiplier 31, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = res
        result = 31 * result + text.hashCode()
        result = 31 * result + option.hashCode()
        return result
    }
}
