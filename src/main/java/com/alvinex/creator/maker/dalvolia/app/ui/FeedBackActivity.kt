package com.alvinex.creator.maker.dalvolia.app.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks2.ActionClickListener
import app.callbacks2.ActionClickListener2
import app.callbacks2.DeleteDialogClickListener
import app.callbacks2.FeedbackTextWatcher
import app.callbacks2.MenuClickListener
import app.callbacks2.MultiActionClickListener
import app.callbacks2.MultiActionClickListener2
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.databinding.ActivityFeedBackBinding

/**
 * The feedback form: an issue (with one of three options) or general feedback, a text, up to three
 * screenshots, and Send, which writes the e-mail to the launch settings' feedback address.
 */
class FeedBackActivity : BaseActivity() {
    lateinit var binding: ActivityFeedBackBinding

    var imageUri1: Uri? = null
    var imageUri2: Uri? = null
    var imageUri3: Uri? = null

    /** The kind of message, shown in the mail's subject. */
    var selectionType: String? = null

    /** The issue option chosen (1 to 3), 0 for none. */
    @JvmField
    var selectedOption = 0

    @JvmField
    var feedbackText: String = ""

    var issueText: String = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) addImage(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(MenuClickListener(this, 0))
        binding.ivIssue.setOnClickListener(ActivityClickListener(this, 1))
        binding.ivFeedBack.setOnClickListener(MultiActionClickListener2(this, 1))
        binding.optionsLayout.setOnClickListener(ActionClickListener2(this, 1))
        binding.optionTwoView.setOnClickListener(DeleteDialogClickListener(this, 1))
        binding.optionThreeView.setOnClickListener(MultiActionClickListener(this, 1))
        binding.edtFeedback.addTextChangedListener(FeedbackTextWatcher(this))
        binding.ivAddImage.setOnClickListener { pickImage.launch("image/*") }
        binding.sendButton.setOnClickListener(ActionClickListener(this, 1))
        // An issue report is the starting choice.
        issueText = getString(R.string.str_issue)
        showIssueImage(binding.ivIssue)
    }

    /** Marks the issue type as chosen and shows its options. */
    fun showIssueImage(imageView: ImageView) {
        selectionType = issueText
        selectType(imageView, View.VISIBLE)
    }

    /** Marks general feedback as chosen; it has no options. */
    fun bindIcon(imageView: ImageView) {
        selectionType = feedbackText
        selectedOption = 0
        selectType(imageView, View.GONE)
    }

    /** Called by an option's listener, which then records the option in [selectedOption]. */
    fun toggleOptions() = resetOptions()

    /** Called by an option's listener, which then records the option in [selectedOption]. */
    fun resetOptions() {
        // Runs after the listener has stored the new option.
        binding.root.post {
            binding.optionsLayout.isSelected = selectedOption == 1
            binding.optionTwoView.isSelected = selectedOption == 2
            binding.optionThreeView.isSelected = selectedOption == 3
        }
    }

    private fun selectType(imageView: ImageView, optionsVisibility: Int) {
        binding.ivIssue.isSelected = imageView === binding.ivIssue
        binding.ivFeedBack.isSelected = imageView === binding.ivFeedBack
        binding.optionsLayout.visibility = optionsVisibility
        binding.optionTwoView.visibility = optionsVisibility
        binding.optionThreeView.visibility = optionsVisibility
        resetOptions()
    }

    private fun addImage(uri: Uri) {
        when {
            imageUri1 == null -> imageUri1 = uri
            imageUri2 == null -> imageUri2 = uri
            else -> imageUri3 = uri
        }
        binding.ivAddImage.setImageURI(uri)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
