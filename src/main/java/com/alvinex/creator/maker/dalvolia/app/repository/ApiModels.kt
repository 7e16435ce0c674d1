package com.alvinex.creator.maker.dalvolia.app.repository

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ExtraContentResponse
import okhttp3.ResponseBody

// The result types of ApiRepository. Most are the server's raw JSON, which the callers read as a
// string and parse into the pojo named beside it; the extra content comes parsed.
typealias ContentModel = ResponseBody // ContentResponse, SingleContentRes
typealias ContentTagModel = ResponseBody // ContentTagResponse
typealias ContentTagDetailModel = ResponseBody // TagDetailResponse
typealias FontsCategoryModel = ResponseBody // CategoryWithFontRes
typealias GraphicsCategoriesModel = ResponseBody // GraphicCategory
typealias GraphicsListModel = ResponseBody // GraphicResource
typealias BackgroundCategoryModel = ResponseBody // BackGroundCategory
typealias BackgroundCategoryResourcesModel = ResponseBody // BackgroundResources
typealias ExtraContentModel = ExtraContentResponse
