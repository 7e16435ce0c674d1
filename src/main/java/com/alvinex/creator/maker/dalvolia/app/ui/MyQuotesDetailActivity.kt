package com.alvinex.creator.maker.dalvolia.app.ui

import android.media.MediaScannerConnection
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import app.adapter.ImageSliderAdapter
import app.callbacks2.ActivityClickListener2
import app.callbacks2.MultiActionClickListener2
import app.callbacks2.PageChangeListener
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.databinding.ActivityMyQuotesDetailBinding
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import org.greenrobot.eventbus.EventBus

/**
 * My Quotes' detail: the saved quotes in a pager, opened at the tapped one (extras "files" and
 * "selectedPosition"), with back, share and delete.
 */
class MyQuotesDetailActivity : BaseActivity() {
    lateinit var binding: ActivityMyQuotesDetailBinding

    var items = ArrayList<ImageFileModel>()

    /** The page on screen, which share and delete act on. */
    @JvmField
    var selectedPosition = 0

    /** Set by the pager as the user swipes; the shown page is the one share and delete use. */
    var currentPosition = 0
        set(value) {
            field = value
            selectedPosition = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyQuotesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A copy: the list is this screen's own, whatever the sender does with its list.
        items = ArrayList(IntentCompat.getParcelableArrayListExtra(intent, "files", ImageFileModel::class.java).orEmpty())
        selectedPosition = intent.getIntExtra("selectedPosition", 0)
        binding.viewPager.adapter = ImageSliderAdapter(this, items)
        binding.viewPager.currentItem = selectedPosition
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        binding.ivBack.setOnClickListener(ActivityClickListener2(this, 1))
        binding.ivShare.setOnClickListener(MultiActionClickListener2(this, 2))
        binding.ivDelete.setOnClickListener { confirmDelete() }
    }

    private fun confirmDelete() {
        if (items.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle(R.string.str_title_single_quote)
            .setMessage(R.string.str_desc_single_quote)
            .setPositiveButton(R.string.str_delete) { _, _ -> deleteShown() }
            .setNegativeButton(R.string.str_cancel, null)
            .show()
    }

    /** Deletes the shown quote; My Quotes reloads, and the pager closes once it is empty. */
    private fun deleteShown() {
        val file = items[selectedPosition].file
        file.delete()
        MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
        items.removeAt(selectedPosition)
        // The pager's adapter reads this same list.
        binding.viewPager.adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(EventModel(EventType.UPDATE_MY_QUOTES, null, true))
        if (items.isEmpty()) {
            finish()
            return
        }
        selectedPosition = selectedPosition.coerceAtMost(items.lastIndex)
        binding.viewPager.adapter = ImageSliderAdapter(this, items)
        binding.viewPager.currentItem = selectedPosition
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
