/*
 * Loads the font category list for the editing screen, using a cached JSON copy in PrefsHelper
 * when it is fresh and fetching it from the API otherwise. setFontList chooses between the cache
 * and the network on an IO coroutine, then hands the JSON to setFontListBody on the main thread.
 * setFontListBody parses the JSON, puts a "Quote Font" group made of fonts named in quoteFontNames
 * first, and fills the category adapter. When GlobalState holds a selected text, it then reselects
 * that text's category and font and scrolls both lists to them.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import prefs.PrefsHelper
import billing.GlobalState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the font categories, from the local cache while it is fresh, otherwise from the API.
 */
fun EditAreaActivity.setFontList() {
    lifecycleScope.launch(Dispatchers.IO) {
        val res: String = PrefsHelper.get("font_category", "")
        if (res.isNotEmpty()) {
            // A cache younger than one minute is used without asking the API
            if (System.currentTimeMillis() - PrefsHelper.get("font_category_last_update_date", 0L) <= 60000L) {
                launch(Dispatchers.Main) { setFontListBody(res) }
                return@launch
            }
        }
        if (res.isEmpty()) {
            launch(Dispatchers.Main) { loadingDialog.show() }
        } else {
            // With a stale cache the date is stamped before the request, so another call within
            // the next minute uses the cache instead of fetching again.
            onFontListCacheExpired()
            PrefsHelper.put("font_category_last_update_date", System.currentTimeMillis())
        }
        try {
            apiRepository.getFontCategory().onSuccess {
                PrefsHelper.put("font_category", it.string() ?: "")
                PrefsHelper.put("font_category_last_update_date", System.currentTimeMillis())
                launch(Dispatchers.Main) {
                    // Only a first load shows the fetched list here; when a stale cache existed,
                    // the new JSON is just stored for the next call.
                    if (res.isEmpty()) setFontListBody(PrefsHelper.get("font_category", ""))
                }
            }
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            launch(Dispatchers.Main) { loadingDialog.dismiss() }
            loadingDialog.dismiss()
        }
    }
}

/**
 * Sets up the font list in the categories grid, and applies any session data on refresh.
 */
internal suspend fun EditAreaActivity.setFontListBody(res: String) {
    val response=res
    val pojo = Gson().fromJson(response, CategoryWithFontRes::class.java)
    // Any status other than true leaves the adapters untouched.
    if (pojo.status == true) {
        val fontCategories = ArrayList<CategoryWithFontRes.Data?>()
        var quote_fonts = ArrayList<CategoryWithFontRes.Data.Font?>()
        pojo.data!!.forEach {
            // fonts of this category that belong to the quote fonts
            val currentFavorites = it?.fonts?.filter { font -> font?.name in quoteFontNames }
            if(currentFavorites?.isNotEmpty() == true){
                currentFavorites.forEach {
                    it?.fontcategory_id = 0
                }
                quote_fonts.addAll(currentFavorites)

            }
        }
        if(quote_fonts.isNotEmpty()){
            val fontCategory =
                CategoryWithFontRes.Data("", 0, "", 0,
                    "", quote_fonts, 0,
                    "Quote Font", 0,
                    0, "", 0,0,"")
            // The synthetic category goes first, so it is the one clicked below and also position
            // 0, the fallback used when restoring.
            fontCategories.add(0, fontCategory)
        }
        fontCategories.addAll(pojo.data!!)
        fontCategoryAdapter.categories.clear()
        fontCategoryAdapter.categories.addAll(fontCategories)
        fontCategoryAdapter.notifyDataSetChanged()
        fontCategoryAdapter.clickListener.onItemClick(fontCategoryAdapter.categories[0],0)

        //handle restore state
        var restored = GlobalState.selectedText

        if(restored!=null){
            var fontName = restored?.fontName
            var fontId = restored?.fontCatID

            // Unselect current font if restored.
            fontFamily = ""

            fontResourceAdapter.selectedName=fontName ?: ""

            //select the category
            var catPos = fontCategoryAdapter.categories.indexOfFirst { cat -> cat?.id == fontId }

            // If the restored fontCatID matches no category, indexOfFirst returns -1 and position
            // 0 is used instead.
            catPos = if(catPos==-1) 0 else catPos
            try {
                fontCategoryAdapter.clickListener.onItemClick(fontCategoryAdapter.categories[catPos],catPos)
                fontCategoryAdapter.selectedPosition = catPos
                fontCategoryAdapter.notifyDataSetChanged()
            }catch (e:Exception){}

            //select the font
            val fontPos = (fontResourceAdapter.items as ArrayList<CategoryWithFontRes.Data.Font?>).indexOfFirst { fnt -> fnt?.name==fontName }
            if(fontPos!=-1) {
                var font = (fontResourceAdapter.items as ArrayList<CategoryWithFontRes.Data.Font?>)[fontPos]
                fontFamily = font!!.id.toString()

                val selectedCategory = fontCategoryAdapter.selectedPosition
                val handler = Handler(Looper.getMainLooper())
                // Scrolling is delayed 100 ms on the main looper, giving both lists time to lay
                // out the new data.
                handler.postDelayed({
                        binding.rvFonts.scrollToPosition(selectedCategory)
                        binding.rvFontResources.scrollToPosition(fontPos)
                    },100)
            }

        }
    }

}
