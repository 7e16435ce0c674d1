/*
 * Base class for click and selection callbacks with empty default bodies, so a screen or adapter
 * overrides only the events it handles and leaves the rest as no-ops. Most onItemClick overloads
 * differ only in the type of the item, so the compiler picks one from the static type of the
 * argument at the call site. Overriding the wrong overload compiles, but that override is never
 * called.
 */
package app.listener

import com.alvinex.creator.maker.dalvolia.app.gallery.Bucket
import com.alvinex.creator.maker.dalvolia.app.gallery.Media
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.FontCategoryRes
import com.alvinex.creator.maker.dalvolia.app.network.pojo.FontRes
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicResource
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

public abstract class ClickListenerAdapter {

    open fun onPhotoClick()  {}
    open fun onUnsplashClick()  {}
    open fun onCancel()  {}
    open fun onDelete()  {}
    open fun onShare()  {}
    open fun onPurchaseUpdate()  {}
    open fun onPermissionGranted()  {}
    open fun onItemClick(){}
    /**
     * With position defaulted, onItemClick(item) on a BackgroundResources.Data resolves here with
     * position 0.
     */
    open fun onItemClick(item:BackgroundResources.Data?, position:Int = 0){}
    open fun onItemClick(item:FontRes.Data?, position:Int = 0){}
    open fun onItemClick(item:FontCategoryRes.Data?, position:Int = 0){}
    open fun onItemClick(item:BackGroundCategory.Data?, position:Int = 0){}
    open fun onItemClick(data: CategoryWithFontRes.Data?, position: Int = 0) {}
    /**
     * Here position has no default and only index does, so callers must pass at least the font and
     * a position.
     */
    open fun onItemClick(font: CategoryWithFontRes.Data.Font?, position: Int, index: Int = 0) {}
    open fun onItemClick(graphicsData: GraphicResource.Data?){}
    open fun onItemClick(tagDetailData: TagDetailResponse.Data? , pos:Int){}
    open fun onItemClick(callTagQuoteRes:ContentTagResponse.Data?){}
    open fun onItemClick(contentResponse: ContentResponse.Data?,pos:Int){}
    /**
     * General form for items of any type, with both the item position and the parent position.
     */
    open fun onItemClick(item: Any? , pos:Int , parentPos:Int){}

    open fun onItemClick(unSplashResponseItem:UnSplashResponse.UnSplashResponseItem)  {}
    open fun onItemAuthorClick(unSplashResponseItem: UnSplashResponse.UnSplashResponseItem)  {}
    open fun onItemClick(media:Media)  {}
    open fun onItemClick(bucket: Bucket)  {}
    /**
     * Takes only a position. A call with no arguments goes to the parameterless onItemClick
     * instead.
     */
    open fun onItemClick(position:Int){}
    open fun onLongPressed(position:Int){}
    open fun onMore(path:ImageFileModel)  {}
    /**
     * Receives the EditAreaActivity.OPTION value of the clicked control.
     */
    open fun onControlClick(option: EditAreaActivity.OPTION){

    }
}
