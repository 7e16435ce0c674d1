package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks2.ActivityClickListener2
import app.callbacks2.DoneIconTextWatcher
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.fontView.FontEditText

/**
 * Edits the text of a text element. Opened with extras "text" (the current text) and "position"
 * (the element's id); Done returns them as "result" and "position" with RESULT_OK (applied by
 * the editor's SplashStrategy callback), close returns nothing.
 */
class EditTextActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var editText: FontEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_text)
        editText = findViewById(R.id.edtText)
        val done = findViewById<AppCompatImageView>(R.id.img_done)
        val text = intent.getStringExtra("text") ?: ""
        done.visibility = if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        editText.addTextChangedListener(DoneIconTextWatcher(this))
        editText.setText(text)
        editText.setSelection(text.length)
        editText.requestFocus()
        findViewById<View>(R.id.ivClose).setOnClickListener(ActivityClickListener2(this, 0))
        done.setOnClickListener { finishWithText() }
    }

    /** Returns the typed text to the editor. */
    fun finishWithText() {
        val result = Intent()
        result.putExtra("result", editText.text.toString())
        result.putExtra("position", intent.getIntExtra("position", -1).toString())
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
