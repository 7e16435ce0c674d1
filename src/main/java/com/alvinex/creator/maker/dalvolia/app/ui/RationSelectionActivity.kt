package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.callbacks2.ActivityClickListener
import app.callbacks2.NewCanvasClickListener
import app.callbacks2.RatioSelectionClickListener
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel

/**
 * New canvas: lists the canvas ratios; the frame shows the chosen one, and Create opens the
 * editor on a blank canvas of it (extras "data" = the ratio, "is_blank_canvas" = true).
 */
class RationSelectionActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Views of activity_ration_selection. */
    class Binding(val root: View) {
        val ratioRecycler: RecyclerView = root.findViewById(R.id.ratioRecycler)
        val frameMainTemplate: View = root.findViewById(R.id.frameMainTemplate)
        val ivBack: View = root.findViewById(R.id.ivBack)
        val btnCreate: View = root.findViewById(R.id.btnCreate)
    }

    lateinit var binding: Binding

    /** Canvas sizes (in pixels of the saved picture) with their thumbnail sizes in dp. */
    val ratios = arrayListOf(
        RatioModel(60, 60, "1:1", 1080, 1080),
        RatioModel(60, 48, "4:5", 1080, 1350),
        RatioModel(60, 34, "9:16", 1080, 1920),
        RatioModel(60, 45, "3:4", 1080, 1440),
        RatioModel(34, 60, "16:9", 1920, 1080),
        RatioModel(32, 60, "1080:566", 1080, 566),
    )

    /** The ratio the editor opens with. */
    @JvmField
    var canvasData: RatioModel = ratios[0]

    var selectedRatio: RatioModel = ratios[0]
        set(value) {
            field = value
            canvasData = value
        }

    lateinit var editorLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ration_selection)
        binding = Binding(findViewById(R.id.ratioRoot))
        // The editor finishes with RESULT_OK once its design is saved and previewed.
        editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }
        binding.ratioRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ratioRecycler.adapter = RatioAdapter(this, ratios, RatioSelectionClickListener(this))
        binding.ivBack.setOnClickListener(ActivityClickListener(this, 2))
        binding.btnCreate.setOnClickListener(NewCanvasClickListener(this))
    }
}
