/*
 * Runs the editor. It reads a template folder's JSON or builds a blank canvas, then the first
 * loadElements call sizes the canvas from the container size and adds the elements in order,
 * waiting for each image element's picture. The user then selects and changes texts, stickers,
 * photo slots and the background through a per-type tool bar and a tool panel shown one at a time.
 * The selection lives in GlobalState (selectedIndex, elementType, selectedText, selectedImage,
 * currentSticker) and the text under edit in EditorState, so the listener classes built with this
 * activity share that state with it. Picker results return through the launchers registered in
 * onCreate, and pickPurpose and selectedViewId tell onPicked where a picture goes. Background
 * categories are cached in PrefsHelper and fetched on an IO coroutine when missing.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BackgroundItemAdapter
import app.adapter.BackgroundResourceAdapter
import app.adapter.CategoryAdapter
import app.adapter.CategoryGalleryAdapter
import app.adapter.CategorySelectAdapter
import app.adapter.ControlAdapter
import app.adapter.FontAdapter
import app.adapter.FontCategoryAdapter
import app.adapter.ResourceAdapter
import app.callbacks2.ActionClickListener2
import app.callbacks2.ActionClickListener3
import app.callbacks2.ApplyEditorDataRunnable
import app.callbacks2.ApplyImageTask
import app.callbacks2.BackgroundCardEventListener
import app.callbacks2.BackgroundCardTouchListener
import app.callbacks2.BackgroundCategoryClickListener
import app.callbacks2.BackgroundCategoryOpenListener
import app.callbacks2.BackgroundItemClickListener
import app.callbacks2.BackgroundItemClickListener2
import app.callbacks2.BackgroundLayoutEventListener
import app.callbacks2.BackgroundLayoutListener
import app.callbacks2.BitmapLoadTarget
import app.callbacks2.BlurSeekBarListener
import app.callbacks2.CategoryItemClickListener
import app.callbacks2.ComponentActivityBase
import app.callbacks2.DeleteDialogClickListener
import app.callbacks2.EditAreaBackClickListener
import app.callbacks2.EditAreaBitmapTarget
import app.callbacks2.EditAreaClickListener
import app.callbacks2.EditAreaControlListener
import app.callbacks2.EditAreaCropClickListener
import app.callbacks2.EditAreaNavClickListener
import app.callbacks2.EditAreaTouchListener
import app.callbacks2.EditAreaUpClickListener
import app.callbacks2.EditBitmapTarget
import app.callbacks2.EditOptionListener
import app.callbacks2.EditSecondaryOptionListener
import app.callbacks2.EditTertiaryOptionListener
import app.callbacks2.ElementAlphaSeekListener
import app.callbacks2.FlipHorizontalClickListener
import app.callbacks2.FlipVerticalClickListener
import app.callbacks2.FontDownloadCallback2
import app.callbacks2.FontItemClickListener
import app.callbacks2.ImageApplyRunnable
import app.callbacks2.LayoutReadyListener
import app.callbacks2.LetterSpacingSeekListener
import app.callbacks2.LineSpacingSeekListener
import app.callbacks2.MultiActionClickListener
import app.callbacks2.MultiActionClickListener2
import app.callbacks2.NamedBitmapTarget
import app.callbacks2.NetworkCheckItemClickListener
import app.callbacks2.PatternApplyTask
import app.callbacks2.PermissionErrorListener
import app.callbacks2.ShowLoadingDialogRunnable
import app.callbacks2.StickerBitmapTarget
import app.callbacks2.StickerDetectionListener
import app.callbacks2.StickerIndexListener
import app.callbacks2.StickerSelectionListener
import app.callbacks2.StickerTouchListener
import app.callbacks2.StickerTouchListener2
import app.callbacks2.ToolbarClickListener
import app.callbacks2.ViewUpdateRunnable
import app.databinding.EditorLayoutBinding
import app.editor.EditorCallback
import app.editor.TextStickerView
import app.listener.ClickListenerAdapter
import app.splash.SplashStrategy
import app.sticker.PhotoImageView
import app.sticker.StickerImageView
import app.sticker.StickerView
import app.utils.DalvoliaUtils
import billing.DialogHelper
import billing.GlobalState
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ControlModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EditorJson
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicResource
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType
import com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryViewActivity
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import prefs.PrefsHelper
import state.EditorState
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The editor. It opens a template (extras "path", the template's unpacked folder, and "id") or a
 * blank canvas of a ratio (extras "is_blank_canvas" and "data", a [RatioModel]) and shows its
 * elements on the canvas: the background first, then texts, image stickers and photo slots in the
 * order of the template's JSON. Tools act on the selected element (see [GlobalState]).
 *
 * Template JSON (the first *.json file of the folder, [EditorJson]): w and h give the canvas size in
 * template units; each element gives its kind in ele ("bg"/"background", "text"/"txt",
 * "mask"/"frame"/"photo" for a photo slot, anything else an image sticker), its box x, y, w, h in
 * template units, agl (degrees), opa (0..100), img (file name without extension in the folder),
 * clr ("#rrggbb"), and for a text txt, fnt (font name in QuotesApplication.fontPath), fs (size in
 * template units), lh (line height, times the text size), ls (letter spacing) and aln (0 left,
 * 1 centre, 2 right); mskimg is a photo slot's mask.
 */
class EditAreaActivity : ComponentActivityBase(), EditorCallback, WrappingTextView.TouchEventCallback {

    /**
     * Static bridges that let the Java-side listeners reach these instance methods by passing the
     * activity; each one only forwards.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** Request code of the gallery, crop and graphic pickers. */
        const val REQ_CODE = 1414

        /**
         * Values of pickPurpose. onPicked switches on them, and a value not matched there loads
         * the picture through NamedBitmapTarget.
         */
        const val PICK_ADD_IMAGE = 0
        const val PICK_BACKGROUND = 1
        const val PICK_SLOT_PHOTO = 2
        const val PICK_CROP = 3

        @JvmStatic
        fun postOnMainThread(activity: EditAreaActivity, id: Int?, pro: Int?, mode: Int) {
            activity.postOnMainThread(id, pro, mode)
        }

        @JvmStatic
        fun handleTouchEvent(activity: EditAreaActivity, event: MotionEvent) {
            activity.handleTouchEvent(event)
        }

        @JvmStatic
        fun clearSelection(activity: EditAreaActivity) {
            activity.clearSelection()
        }

        @JvmStatic
        fun showStickerPanel(activity: EditAreaActivity) {
            activity.showStickerPanel()
        }

        @JvmStatic
        fun showBackgroundPanel(activity: EditAreaActivity) {
            activity.showBackgroundPanel()
        }
    }

    /**
     * Tool ids carried by the tool bar's ControlModel entries; each apply*Option method handles
     * its own subset and ignores the rest.
     */
    enum class OPTION {
        NONE, EDIT, FONT, COLOR, CASE, SPACING, OPACITY, ALIGN, LAYER, DUPLICATE, DELETE,
        FLIP, LOCK, CROPE, BLUR, BACKGROUND, REPLACE, ROTATE, RESET
    }

    /**
     * How changeOrder moves the selected element among editArea's children: to the top, to just
     * above the background, or one step up or down.
     */
    enum class ORDER { FRONT, BACK, UP, DOWN }

    lateinit var apiRepository: ApiRepository
    lateinit var binding: EditorLayoutBinding
    /**
     * Made once in onCreate; the same dialog is shown and dismissed by loading steps all through
     * the class.
     */
    lateinit var loadingDialog: Dialog

    /** Gallery (GalleryViewActivity) and crop (CroppyActivity) results; see [pickPurpose]. */
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    /** Graphic picker (GraphicActivity) results: a graphic becomes a sticker. */
    lateinit var cropLauncher: ActivityResultLauncher<Intent>

    /** PreviewScreen after saving. */
    lateinit var finishLauncher: ActivityResultLauncher<Intent>

    /** EditTextActivity; its result goes to [EditorState.currentTextView]. */
    lateinit var textLauncher: ActivityResultLauncher<Intent>

    /**
     * Sent to the pickers as REQ_CODE; GalleryViewActivity echoes it back in its result.
     */
    @JvmField
    var galleryRequestCode = REQ_CODE

    /** Photo slot that the gallery's photo goes to. */
    @JvmField
    var selectedViewId = -1

    /** What the next gallery or crop result is for (PICK_*). */
    var pickPurpose = PICK_ADD_IMAGE

    /** The template's unpacked folder. */
    @JvmField
    var folderPath = ""

    /** Size of the canvas view in pixels. */
    @JvmField
    var localWidth = 0

    @JvmField
    var localHeight = 0

    /**
     * Double copies of localWidth and localHeight, set together with them in sizeCanvas.
     */
    @JvmField
    var canvasWidth = 0.0

    @JvmField
    var canvasHeight = 0.0

    /** Size of the area the canvas is fitted into. */
    @JvmField
    var containerWidth = 0

    @JvmField
    var containerHeight = 0

    /** Canvas pixels per template unit. */
    var scaleFactor = 1f

    /**
     * readTemplate sets this on every path it takes: from the file, from the blank-canvas ratio,
     * or as a 1080 square when the file cannot be read.
     */
    lateinit var editorJson: EditorJson
    val jSON: EditorJson
        get() = editorJson

    /** The background picture before blur. */
    var tempBitmap: Bitmap? = null
    /**
     * Child 0 of editArea from setUpCanvas on. changeOrder keeps elements above it, elementAt
     * skips it and deleteSelected does not remove it.
     */
    var backgroundView: StickerView? = null

    /**
     * Built in setUpTools; the category adapters are cleared and refilled each time a fill or
     * colour panel opens.
     */
    lateinit var fontCategoryAdapter: FontCategoryAdapter
    lateinit var fontResourceAdapter: FontAdapter
    lateinit var backgroundCategoryAdapter: CategoryGalleryAdapter
    lateinit var textColorCategoryAdapter: CategoryAdapter
    lateinit var stickerBackgroundCategoryAdapter: CategorySelectAdapter
    lateinit var backgroundResourceAdapter: BackgroundResourceAdapter
    lateinit var textColorResourceAdapter: ResourceAdapter
    lateinit var stickerBackgroundResourceAdapter: BackgroundItemAdapter
    lateinit var controlAdapter: ControlAdapter

    /** Reported to PreviewScreen: the template, the last font and the last background used. */
    var templateId = ""
    var fontFamily = ""
    var currentBackgroundId = ""

    val logTag = "EditAreaActivity"

    /** Colours of the template, offered first in the colour lists. */
    val usedColors = ArrayList<String>()

    /** Fonts of the template: the "Quote Font" category. */
    val quoteFontNames = LinkedHashSet<String>()

    /** The (mode, pro flag) last asked for per resource category, to show it once fetched. */
    private val categoryRequests = HashMap<Int?, Pair<Int, Int?>>()
    /**
     * Lets only the first loadElements call, not the recursive ones, size the canvas.
     */
    private var elementsLoaded = false

    // ---------------------------------------------------------------------------------------
    // Start

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The selection state is global and outlives activities, so it is reset before any
        // listener here can read a previous editor's selection.
        GlobalState.reset()
        EditorState.currentTextView = null
        loadingDialog = DialogHelper.createLoaderDialog(this)
        // Launchers must be registered before the activity reaches STARTED;
        // registerForActivityResult throws when called later.
        registerLaunchers()
        // The background goes in at child 0 before any element is added, so every element stacks
        // above it.
        setUpCanvas()
        setUpTools()
        // The template is read before layout, so editorJson and the template's fonts and colours
        // are ready when the canvas is sized.
        readTemplate()
        // The canvas can only be sized once editContainer has been measured, so
        // LayoutReadyListener is registered for the global layout pass.
        binding.editContainer.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this))
    }

    private fun registerLaunchers() {
        // Only RESULT_OK results go on; onPicked then routes the path by pickPurpose.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onPicked(resultPath(result.data))
        }
        // A returned graphic becomes a new sticker of type 1: there is no target and no replace,
        // so loadStickerItem adds and selects a fresh one.
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = resultPath(result.data)
            if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) {
                loadStickerItem(path, 1, null, false)
            }
        }
        // When the preview ends with RESULT_OK, the editor passes RESULT_OK to its own caller and
        // closes as well.
        finishLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        textLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            SplashStrategy().onActivityResult(result)
        }
    }

    /** Path of a picked or cropped picture in a picker's result. */
    private fun resultPath(data: Intent?): String? {
        // Tries the extras the different pickers use, in order: key_image_path, path, image_path,
        // then the data Uri's path. For example, a GalleryViewActivity result returns its
        // key_image_path string even though its data Uri is also set.
        if (data == null) return null
        return data.getStringExtra("key_image_path")
            ?: data.getStringExtra("path")
            ?: data.getStringExtra("image_path")
            ?: data.data?.path
    }

    private fun setUpCanvas() {
        binding.editContainer.mCallbackListener = BackgroundLayoutListener(this)
        binding.editContainer.setEventCallbackListener(BackgroundLayoutEventListener(this))
        binding.cardView.mCallbackListener = BackgroundCardTouchListener(this)
        binding.cardView.setEventCallbackListener(BackgroundCardEventListener(this))

        // The background is a StickerView of type BACKGROUND that starts plain white. Category 1
        // is the colours entry of the fill panel, and the resource holds the colour code.
        val background = StickerView(this)
        background.id = View.generateViewId()
        background.elementType = ElementType.BACKGROUND
        background.model.backgroundCategory = 1
        background.model.currentBackgroundResource = "#FFFFFF"
        background.operationListener = StickerSelectionListener(this)
        // Index 0 puts it under everything, and MATCH_PARENT makes it fill editArea.
        binding.editArea.addView(background, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        backgroundView = background
    }

    private fun setUpTools() {
        // Several listener classes serve more than one button and tell them apart by the int
        // passed with the activity: 0 here, 1 for the order controls below.
        binding.ivBack.setOnClickListener(EditAreaNavClickListener(this, 0))
        binding.ivSave.setOnClickListener(EditAreaBackClickListener(this, 0))
        binding.ivDone.setOnClickListener(ToolbarClickListener(this, 0))

        binding.btnText.setOnClickListener(ActivityClickListener(this, 0))
        binding.btnTypeText.setOnClickListener(EditAreaUpClickListener(this, 0))
        binding.btnGraphic.setOnClickListener(EditAreaCropClickListener(this, 0))
        binding.btnImage.setOnClickListener(MultiActionClickListener2(this, 0))
        binding.btnBackground.setOnClickListener(EditAreaClickListener(this, 0))

        // The binding declares the case buttons nullable; !! throws if any of them is absent from
        // the inflated layout.
        binding.caseNone!!.setOnClickListener(app.callbacks2.ActionClickListener(this, 0))
        binding.caseTitle!!.setOnClickListener(ActionClickListener2(this, 0))
        binding.caseUpper!!.setOnClickListener(DeleteDialogClickListener(this, 0))
        binding.caseLower!!.setOnClickListener(MultiActionClickListener(this, 0))

        // The text and sticker order panels each have front, up, down and back buttons, wired to
        // separate listener pairs.
        binding.llTextOrderControl.llFront.setOnClickListener(ActionClickListener3(this, 0))
        binding.llTextOrderControl.llUp.setOnClickListener(EditAreaUpClickListener(this, 1))
        binding.llTextOrderControl.llDown.setOnClickListener(EditAreaNavClickListener(this, 1))
        binding.llTextOrderControl.llBack.setOnClickListener(EditAreaBackClickListener(this, 1))
        binding.llStickerOrderControl.llFront.setOnClickListener(ToolbarClickListener(this, 1))
        binding.llStickerOrderControl.llUp.setOnClickListener(EditAreaCropClickListener(this, 1))
        binding.llStickerOrderControl.llDown.setOnClickListener(EditAreaClickListener(this, 1))
        binding.llStickerOrderControl.llBack.setOnClickListener(EditAreaBackClickListener(this, 1))

        binding.ivFlipH.setOnClickListener(FlipHorizontalClickListener.instance)
        binding.ivFlipV.setOnClickListener(FlipVerticalClickListener.instance)
        binding.ivLockElement.setOnClickListener { toggleLock() }

        binding.progressSeekBar.setOnSeekBarChangeListener(BlurSeekBarListener(this))
        binding.lineSpacingSeekBar.setOnSeekBarChangeListener(LineSpacingSeekListener())
        binding.letterSpacingSeekBar.setOnSeekBarChangeListener(LetterSpacingSeekListener())
        binding.alphaSeekBar.setOnSeekBarChangeListener(ElementAlphaSeekListener(this))

        // Adapters receive their click listeners at construction; the category lists are filled
        // later by the panel-opening methods.
        fontCategoryAdapter = FontCategoryAdapter(CategoryItemClickListener(this))
        fontResourceAdapter = FontAdapter(FontItemClickListener(this))
        backgroundCategoryAdapter = CategoryGalleryAdapter(BackgroundCategoryClickListener(this))
        textColorCategoryAdapter = CategoryAdapter(BackgroundCategoryOpenListener(this))
        stickerBackgroundCategoryAdapter = CategorySelectAdapter(BackgroundItemClickListener(this))
        backgroundResourceAdapter = BackgroundResourceAdapter(NetworkCheckItemClickListener(this))
        textColorResourceAdapter = ResourceAdapter(TextColorListener())
        stickerBackgroundResourceAdapter = BackgroundItemAdapter(BackgroundItemClickListener2(this))
        // Starts with no options; showControls replaces this adapter each time the tool bar
        // changes.
        controlAdapter = ControlAdapter(binding.controlList, this, EditOptionListener(this), ArrayList())

        horizontal(binding.rvFonts).adapter = fontCategoryAdapter
        horizontal(binding.rvFontResources).adapter = fontResourceAdapter
        horizontal(binding.backgroundCategoryList).adapter = backgroundCategoryAdapter
        horizontal(binding.categoryList).adapter = textColorCategoryAdapter
        horizontal(binding.backgroundList).adapter = backgroundResourceAdapter
        horizontal(binding.textColorList).adapter = textColorResourceAdapter
        horizontal(binding.stickerList).adapter = stickerBackgroundResourceAdapter
        // optionList gets only its horizontal layout manager here; this class sets no adapter on
        // it.
        horizontal(binding.optionList)
        horizontal(binding.controlList).adapter = controlAdapter
    }

    /**
     * Returns the list so that setup can chain the adapter assignment onto it.
     */
    private fun horizontal(list: RecyclerView): RecyclerView {
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        return list
    }

    /** Reads the template's JSON, or makes the blank canvas of the chosen ratio. */
    private fun readTemplate() {
        // A blank canvas skips the folder: folderPath and templateId stay empty, and there are no
        // elements, fonts or colours to collect.
        if (intent.getBooleanExtra("is_blank_canvas", false)) {
            @Suppress("DEPRECATION")
            val ratio = intent.getParcelableExtra<RatioModel>("data")
            // Missing or non-positive sizes fall back to 1080; for example, a ratio of 0 × 1920
            // gives a 1080 × 1920 canvas.
            val width = ratio?.width?.takeIf { it > 0 } ?: 1080
            val height = ratio?.height?.takeIf { it > 0 } ?: 1080
            editorJson = EditorJson(width.toDouble(), height.toDouble(), ArrayList())
            return
        }
        folderPath = intent.getStringExtra("path") ?: ""
        templateId = intent.getStringExtra("id") ?: ""
        val json = findTemplateJson(File(folderPath))
        // A missing folder or JSON file leaves json null, and the !! then throws inside the try.
        // That case takes the same path as a parse failure: an error toast and an empty 1080
        // square.
        editorJson = try {
            Gson().fromJson(json!!.readText(), EditorJson::class.java)
        } catch (e: Exception) {
            Log.e(logTag, "readTemplate: no template in $folderPath", e)
            showError()
            EditorJson(1080.0, 1080.0, ArrayList())
        }
        // A bad width becomes 1080, and a missing or non-positive height copies the width. So w 0
        // with h null gives 1080 × 1080, and w 720 alone gives 720 × 720.
        if (editorJson.w == null || editorJson.w!! <= 0) editorJson.w = 1080.0
        if (editorJson.h == null || editorJson.h!! <= 0) editorJson.h = editorJson.w
        // Collects each text element's non-empty font into the Quote Font set, and each distinct
        // #-prefixed colour in template order, so those colours are offered first.
        editorJson.data?.forEach { item ->
            if (item != null && isText(item)) item.fnt?.takeIf { it.isNotEmpty() }?.let { quoteFontNames.add(it) }
            item?.clr?.takeIf { it.startsWith("#") && !usedColors.contains(it) }?.let { usedColors.add(it) }
        }
    }

    /**
     * Searches depth first. The folder's own files are checked in name order (the extension is
     * matched ignoring case) before any subfolder, so top.json beats sub/a.json. Subfolders are
     * visited in listFiles order, unsorted. A folder that cannot be listed gives null.
     */
    private fun findTemplateJson(folder: File): File? {
        val files = folder.listFiles() ?: return null
        files.sortedBy { it.name }.forEach { file ->
            if (file.isFile && file.name.endsWith(".json", true)) return file
        }
        // The return inside let leaves findTemplateJson itself at the first subfolder that yields
        // a JSON file.
        files.filter { it.isDirectory }.forEach { dir -> findTemplateJson(dir)?.let { return it } }
        return null
    }

    /** Fits the canvas to the template's ratio inside the container. */
    private fun sizeCanvas() {
        val templateWidth = editorJson.w ?: 1080.0
        val templateHeight = editorJson.h ?: templateWidth
        // max(1, …) keeps the divisions finite and positive before the container has been
        // measured.
        val availableWidth = max(1, containerWidth)
        val availableHeight = max(1, containerHeight)
        // The smaller ratio makes the whole template fit. For example, a 1080 × 1920 template in a
        // 900 × 1200 container gives min(0.833, 0.625) = 0.625, so the canvas is 675 × 1200.
        val scale = min(availableWidth / templateWidth, availableHeight / templateHeight)
        localWidth = max(1, (templateWidth * scale).toInt())
        localHeight = max(1, (templateHeight * scale).toInt())
        canvasWidth = localWidth.toDouble()
        canvasHeight = localHeight.toDouble()
        // Recomputed from the truncated pixel width, so element positions match the canvas as
        // actually sized: 675 / 1080 = 0.625 in the example above.
        scaleFactor = (localWidth / templateWidth).toFloat()
        // The card's layout params carry the canvas size; assigning them back requests a new
        // layout.
        val params = binding.cardView.layoutParams
        params.width = localWidth
        params.height = localHeight
        binding.cardView.layoutParams = params
    }

    // ---------------------------------------------------------------------------------------
    // Template elements

    private fun isBackground(item: EditorJson.Data) = item.ele.equals("bg", true) || item.ele.equals("background", true)

    private fun isSlot(item: EditorJson.Data) = item.ele.equals("mask", true) || item.ele.equals("frame", true) || item.ele.equals("photo", true)

    /**
     * Besides an explicit text or txt kind, an element counts as text when it is neither
     * background nor slot, has no img and has non-empty txt. For example, {ele "label", txt "Hi"}
     * is a text, but the same element with img "a" is an image sticker.
     */
    private fun isText(item: EditorJson.Data) = item.ele.equals("text", true) || item.ele.equals("txt", true) ||
        (!isBackground(item) && !isSlot(item) && item.img.isNullOrEmpty() && item.txt.isNotEmpty())

    /**
     * Adds the first element of the list, then the rest: an image element once its picture has
     * loaded (ElementImageTarget), so the template keeps its order. The first call sizes the canvas.
     */
    fun loadElements(data: List<EditorJson.Data?>) {
        // Only the outermost call sizes the canvas; the recursive calls reuse its scaleFactor.
        if (!elementsLoaded) {
            elementsLoaded = true
            sizeCanvas()
        }
        // Null entries are dropped. Texts and slots recurse at once, while image elements continue
        // from Glide's callback, so elements are added strictly in list order.
        val items = data.filterNotNull()
        // An empty list ends the chain, also for a template with no elements: the loader closes
        // and nothing is selected.
        if (items.isEmpty()) {
            onElementsLoaded()
            return
        }
        val item = items[0]
        val rest = items.drop(1)
        when {
            isText(item) -> {
                addTemplateText(item)
                loadElements(rest)
            }

            isSlot(item) -> {
                addPhotoSlot(item)
                loadElements(rest)
            }

            // An image element whose img is empty or matches no file in the folder is handed, with
            // the rest of the list, to ApplyEditorDataRunnable without a picture. A background
            // element with only clr takes this path.
            item.img.isNullOrEmpty() || fileIn(folderPath, item.img!!).isEmpty() ->
                runOnUiThread(ApplyEditorDataRunnable(this, item, rest))

            else -> Glide.with(this).asBitmap()
                .load(File(fileIn(folderPath, item.img!!)))
                .into(ElementImageTarget(item, rest))
        }
    }

    private fun onElementsLoaded() {
        loadingDialog.dismiss()
        clearSelection()
    }

    /** Loads an image element's picture and goes on with the remaining elements. */
    inner class ElementImageTarget(private val item: EditorJson.Data, private val rest: List<EditorJson.Data>) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // ApplyImageTask gets the picture, this target, the element and the rest of the list,
            // so it can place the element and go on to the next one.
            runOnUiThread(ApplyImageTask(resource, this, this@EditAreaActivity, item, rest))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load still continues the chain through the same runnable used for an
            // element with no file, so one bad picture does not stop the template.
            runOnUiThread(ApplyEditorDataRunnable(this@EditAreaActivity, item, rest))
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Adds an image element. A template's box is in template units (isNew false); a picked
     * picture's box is in canvas pixels (isNew true), and the new element is selected. The
     * background element of a template sets the canvas background instead.
     */
    fun addImageElement(bitmap: Bitmap?, path: String, data: EditorJson.Data, isNew: Boolean) {
        // Picked pictures already have a box in canvas pixels (scale 1). Template boxes are
        // multiplied by scaleFactor; for example, x 200 at 0.625 gives 125 px.
        val scale = if (isNew) 1f else scaleFactor
        if (isBackground(data)) {
            val background = backgroundView ?: return
            // The colour is applied first. A picture then empties currentBackgroundResource, so a
            // background element with both clr and img ends up showing the picture with an empty
            // resource.
            data.clr?.takeIf { it.startsWith("#") }?.let {
                background.setBGColor(parseColor(it))
                background.model.currentBackgroundResource = it
                background.model.backgroundCategory = 1
            }
            if (bitmap != null) {
                background.setBitmapAndReset(bitmap)
                background.originalPath = path
                background.model.currentBackgroundResource = ""
            }
            // An opa of 0 or below becomes 100; for example, 40 stays 40 and 0 becomes 100.
            background.applyAlpha(data.opa.toInt().takeIf { it > 0 } ?: 100)
            return
        }
        val sticker = newSticker(StickerSelectionListener(this), StickerDetectionListener(this))
        sticker.originalPath = path
        // placeAt runs only when a picture was loaded; without one the sticker gets no template
        // box.
        if (bitmap != null) {
            sticker.stickerBitmap = bitmap
            sticker.placeAt((data.x * scale).toFloat(), (data.y * scale).toFloat(), (data.w * scale).toFloat(), (data.h * scale).toFloat(), data.agl.toFloat())
        }
        data.clr?.takeIf { it.startsWith("#") }?.let {
            sticker.setBGColor(parseColor(it))
            sticker.model.currentBackgroundResource = it
            sticker.model.backgroundCategory = 1
        }
        sticker.applyAlpha(data.opa.toInt().takeIf { it > 0 } ?: 100)
        // Only an lck of 1 locks the sticker; any other value leaves it unlocked.
        sticker.locked = data.lck == 1
        // Added on top of every element so far, which is how template order becomes layer order.
        binding.editArea.addView(sticker, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A new sticker is selected through its own operationListener, the same path a user tap
        // takes.
        if (isNew) sticker.operationListener?.onTap(sticker)
    }

    /**
     * Each element gets a fresh generated id; selectedIndex and the findViewById lookups tell
     * elements apart by it.
     */
    private fun newSticker(operation: StickerView.OperationListener, events: StickerView.EventCallbackListener): StickerView {
        val sticker = StickerView(this)
        sticker.id = View.generateViewId()
        sticker.elementType = ElementType.STICKER
        sticker.operationListener = operation
        sticker.eventCallbackListener = events
        return sticker
    }

    private fun addTemplateText(item: EditorJson.Data) {
        // The text is added with the default size and width first; each attribute the template
        // sets then overrides its default.
        val text = addTextElement(item.txt)
        val scale = scaleFactor
        item.fnt?.takeIf { it.isNotEmpty() }?.let { applyFontByName(text, it) }
        item.clr?.takeIf { it.startsWith("#") }?.let { text.setColorInfo(parseColor(it), it) }
        // fs is in template units and is converted to pixels; for example, fs 48 at scale 0.625
        // gives 30 px. An fs of 0 keeps the default of localWidth / 12.
        if (item.fs > 0) text.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (item.fs * scale).toFloat())
        // lh is a pure multiplier with no added pixels: lh 1.2 gives 120 % line height.
        if (item.lh > 0) text.textView.setLineSpacing(0f, item.lh.toFloat())
        if (item.ls != 0.0) text.setLatterSpacing(item.ls.toFloat())
        text.setTextGravityIndex(item.aln.toInt())
        text.setElementAlpha(item.opa.toInt().takeIf { it > 0 } ?: 100)
        val params = text.layoutParams as FrameLayout.LayoutParams
        // The padding is added on both sides, so the text area itself is w × scale wide. x and y
        // are moved back by the padding so the text, not the padded box, sits at the template
        // position. For example, w 400, x 100, scale 0.5 and padding 10 give width 220 and x 40.
        params.width = (item.w * scale).toInt() + 2 * text.padding
        text.layoutParams = params
        text.x = (item.x * scale).toFloat() - text.padding
        text.y = (item.y * scale).toFloat() - text.padding
        // agl is in degrees, the same unit View.rotation takes.
        text.rotation = item.agl.toFloat()
        text.updateLayout()
    }

    /** A new text element with the given text, added on top of the canvas (not selected). */
    fun addTextElement(value: String): TextStickerView {
        val text = TextStickerView(this)
        text.id = View.generateViewId()
        // The box's own touch handling reads its tag.
        text.tag = "iv_text"
        // The shared dash views serve as centre guides while the text is dragged; onTextEdited
        // hides them again.
        text.verticalGuide = binding.verticalDash
        text.horizontalGuide = binding.horizontalDash
        // The activity is both the text's event callback and its select listener, so the overrides
        // further down receive its touches.
        text.setEventCallbackListener(this)
        text.setOnSelectListener(this)
        text.textView.setTextColor(Color.BLACK)
        // The default size is a twelfth of the canvas width, at least 12 px; for example, 675 / 12
        // gives 56.25 px.
        text.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, max(12f, localWidth / 12f))
        text.setTextGravityIndex(1)
        text.setText(value)
        // currentText keeps the text as typed; the case tools fall back to it.
        text.setCurrentText(value)
        text.setControlsVisible(false)
        // The width is three quarters of the canvas, at least 1 px, with top-start gravity so that
        // x and y place the text. For example, a canvas 675 wide gives 506.
        val params = FrameLayout.LayoutParams(max(1, localWidth * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP or Gravity.START
        binding.editArea.addView(text, params)
        text.updateLayout()
        return text
    }

    private fun applyFontByName(text: TextStickerView, name: String) {
        // A font with no file on disk is skipped and the text keeps its default typeface; a file
        // that fails to load is only logged.
        val file = DalvoliaUtils.findFontFile(this, name) ?: return
        try {
            text.setFont(Typeface.createFromFile(file))
            // Only the name is recorded; the text's existing category id is passed back unchanged.
            text.setFontInfo(name, text.fontCatID)
        } catch (e: Exception) {
            Log.e(logTag, "font $name", e)
        }
    }

    /** A template photo slot: its mask, its photo when the template has one, and a placeholder. */
    private fun addPhotoSlot(item: EditorJson.Data) {
        val scale = scaleFactor
        // A slot is two views: the StickerImageView at the template box and, above it, a
        // placeholder of the same size and margins whose tag is the slot's id.
        val slot = StickerImageView(this)
        slot.id = View.generateViewId()
        slot.elementType = ElementType.MASK
        slot.mEventCallbackListener = EditAreaTouchListener(this)
        slot.mCallbackListener = StickerTouchListener(slot, this)
        slot.maskImg = item.mskimg ?: ""
        slot.photoImg = item.img ?: ""
        slot.lock = item.lck
        // The size is in pixels, at least 1 each way, and the position goes into margins with
        // top-start gravity. For example, x 100, y 50, w 400 and h 300 at 0.5 give a 200 × 150
        // slot at margins 50, 25.
        val params = FrameLayout.LayoutParams(max(1, (item.w * scale).toInt()), max(1, (item.h * scale).toInt()))
        params.gravity = Gravity.TOP or Gravity.START
        params.leftMargin = (item.x * scale).toInt()
        params.topMargin = (item.y * scale).toInt()
        binding.editArea.addView(slot, params)
        // Only the slot is rotated; the placeholder stays upright over the same box.
        slot.rotation = item.agl.toFloat()

        val placeholder = PhotoImageView(this)
        placeholder.setImageResource(R.drawable.ic_editor_photo)
        placeholder.contentDescription = getString(R.string.editor_photo)
        placeholder.tag = slot.id
        placeholder.scaleType = android.widget.ImageView.ScaleType.CENTER
        placeholder.setOnClickListener {
            // The slot's id is recorded before the gallery opens, so that onPicked can find the
            // slot again by it.
            selectedViewId = slot.id
            openGallery(galleryRequestCode)
        }
        // A copy of the slot's params: the placeholder gets the same size and margins without
        // sharing the object.
        binding.editArea.addView(placeholder, FrameLayout.LayoutParams(params))

        // The mask and the photo load separately and asynchronously, so either may finish first; a
        // name with no file skips its load.
        item.mskimg?.takeIf { it.isNotEmpty() }?.let { mask ->
            val file = fileIn(folderPath, mask)
            if (file.isNotEmpty()) Glide.with(this).asBitmap().load(File(file)).into(StickerBitmapTarget(this, slot))
        }
        item.img?.takeIf { it.isNotEmpty() }?.let { photo ->
            val file = fileIn(folderPath, photo)
            // fromTemplate true: the slot is filled but not selected.
            if (file.isNotEmpty()) Glide.with(this).asBitmap().load(File(file)).into(SlotPhotoTarget(slot, true))
        }
    }

    /** Puts a loaded photo into a slot (ImageApplyRunnable); a picked photo's slot stays selected. */
    inner class SlotPhotoTarget(private val slot: StickerImageView, private val fromTemplate: Boolean) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            runOnUiThread {
                ImageApplyRunnable(this@EditAreaActivity, slot, resource, fromTemplate).run()
                // Only a photo the user picked selects the slot and shows the tool bar.
                if (!fromTemplate) {
                    GlobalState.selectedIndex = slot.id
                    showTextControls()
                }
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load only closes the loader; the slot keeps what it had.
            loadingDialog.dismiss()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /** The template folder's file whose name starts with name, or "" when there is none. */
    private fun fileIn(folder: String, name: String): String = try {
        // A NoSuchElementException from the lookup becomes the empty string that callers test with
        // isEmpty.
        DalvoliaUtils.findFileByName(folder, name)
    } catch (e: NoSuchElementException) {
        ""
    }

    /**
     * Malformed codes fall back to black instead of throwing; for example, "#12345" fails to parse
     * and gives black.
     */
    private fun parseColor(value: String): Int = try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    }

    // ---------------------------------------------------------------------------------------
    // Selection and touches

    /** Deselects every element (texts hide their handles) and forgets the selection. */
    fun clearSelection() {
        // Texts lose their handles first, then the border, the guides and every GlobalState
        // selection field are reset.
        deselectTextView()
        binding.selectedBorder.visibility = View.GONE
        binding.verticalDash.visibility = View.GONE
        binding.horizontalDash.visibility = View.GONE
        GlobalState.selectedIndex = -1
        GlobalState.selectedViewId = -1
        GlobalState.elementType = ElementType.NONE
        GlobalState.selectedImage = null
        // Every child is invalidated so that it redraws with the cleared selection.
        for (i in 0 until binding.editArea.childCount) binding.editArea.getChildAt(i).invalidate()
    }

    fun deselectTextView() {
        for (i in 0 until binding.editArea.childCount) {
            (binding.editArea.getChildAt(i) as? TextStickerView)?.setControlsVisible(false)
        }
        // currentSticker is what applyTextColor acts on, so after this a colour needs a new text
        // selection.
        GlobalState.selectedText = null
        GlobalState.currentSticker = null
    }

    /** Selects a text element and shows the text tools. */
    fun selectText(text: TextStickerView) {
        // Read before clearSelection resets elementType to NONE; it records whether a text was
        // already selected.
        val alreadyOpened = GlobalState.elementType == ElementType.TEXT
        clearSelection()
        GlobalState.elementType = ElementType.TEXT
        GlobalState.selectedIndex = text.id
        GlobalState.selectedText = text
        GlobalState.currentSticker = text
        EditorState.currentTextView = text
        text.setControlsVisible(true)
        // Going from one text to another keeps the open tool panel; coming from a sticker, the
        // background or nothing closes the other panels first.
        if (!alreadyOpened) {
            hideOptionPanels()
            hideStickerPanel()
            hideBackgroundPanel()
        }
        // elementType is TEXT by now, so the text tool bar is shown.
        showTextControls()
    }

    override fun onTextBound(text: String, view: WrappingTextView) {
        selectText(view as TextStickerView)
    }

    /** A drag of the text has ended: the centre guides go away. */
    override fun onTextEdited(new: String) {
        binding.verticalDash.visibility = View.GONE
        binding.horizontalDash.visibility = View.GONE
    }

    /** A double tap on the selected text opens the text editor on it. */
    override fun onTextCleared(original: String) {
        openTextEditor(false, GlobalState.selectedText)
    }

    override fun onOutsideTouch(event: MotionEvent) {
        // detectTouchedElement acts only on ACTION_UP, so one touch selects at most once.
        detectTouchedElement(event, "text onOutsideTouch")
    }

    /** A tap that misses the selected text deselects it. */
    override fun onEmptyTap(event: MotionEvent) {
        val text = GlobalState.selectedText ?: return
        // isTouchInside is the text's own hit test; a tap inside keeps the text selected.
        if (!text.isTouchInside(event)) {
            clearSelectionAndPanels()
        }
    }

    /** Gives a gesture made elsewhere on the canvas to the selected element (two-finger scale and turn). */
    fun handleTouchEvent(event: MotionEvent) {
        when (GlobalState.elementType) {
            ElementType.TEXT -> {
                val text = GlobalState.selectedText ?: return
                // A text takes the gesture only with two or more pointers, or while its handler is
                // already tracking, so the end of a gesture after one finger lifts still reaches
                // it.
                if (event.pointerCount >= 2 || text.gestureHandler.tracking) text.gestureHandler.onTouchEvent(text, event)
            }

            ElementType.STICKER -> {
                val sticker = GlobalState.selectedImage ?: return
                // The background is never transformed here. A single-pointer event passes only
                // when it is ACTION_UP, so one finger cannot drag the sticker from outside, but
                // the end of a gesture still reaches it.
                if (sticker.elementType == ElementType.BACKGROUND || event.pointerCount < 2 && event.actionMasked != MotionEvent.ACTION_UP) return
                val location = IntArray(2)
                sticker.getLocationOnScreen(location)
                val copy = MotionEvent.obtain(event)
                // Moves the copy from the receiving view's frame into the sticker's: rawX − x is
                // the receiver's screen left, and subtracting the sticker's screen left gives
                // sticker-local x. For example, a receiver at screen 0, a sticker at 100 and a
                // touch at 300 give 200.
                copy.offsetLocation(event.rawX - event.x - location[0], event.rawY - event.y - location[1])
                sticker.transform(copy)
                // Only the copy is recycled; the original event stays with the caller.
                copy.recycle()
            }

            else -> {}
        }
    }

    /** After a tap outside the selected element, selects the element under the finger, if any. */
    fun detectTouchedElement(event: MotionEvent, tag: String) {
        Log.d(logTag, tag)
        if (event.actionMasked != MotionEvent.ACTION_UP) return
        val element = elementAt(event.rawX, event.rawY) ?: return
        // A tap on the element already selected does nothing; selectedIndex holds that element's
        // view id.
        if (element.id == GlobalState.selectedIndex) return
        // Each kind is selected through its own path: texts directly, stickers through their
        // operationListener, slots through their callback's single tap.
        when (element) {
            is TextStickerView -> selectText(element)
            is StickerView -> element.operationListener?.onTap(element)
            is StickerImageView -> element.mCallbackListener?.onSingleTap(event)
        }
    }

    /** The topmost element (not the background) under a screen point. */
    private fun elementAt(rawX: Float, rawY: Float): View? {
        val area = binding.editArea
        val location = IntArray(2)
        area.getLocationOnScreen(location)
        // Walks the children from last to first, which is top to bottom in drawing order, and
        // returns the first hit; invisible children are skipped.
        for (i in area.childCount - 1 downTo 0) {
            val child = area.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            when (child) {
                is StickerView -> if (child.elementType != ElementType.BACKGROUND && child.isInside(rawX - location[0], rawY - location[1])) return child
                is TextStickerView, is StickerImageView -> {
                    val rect = Rect()
                    // Texts and slots are hit-tested by their visible screen rectangle, with the
                    // touch rounded to whole pixels.
                    if (child.getGlobalVisibleRect(rect) && rect.contains(rawX.roundToInt(), rawY.roundToInt())) return child
                }
            }
        }
        return null
    }

    // ---------------------------------------------------------------------------------------
    // Panels

    private fun showControls(listener: ClickListenerAdapter, options: List<Pair<OPTION, Int>>) {
        // A new ControlAdapter each time, so the listener and the options change together; every
        // option gets the same icon and its own label.
        controlAdapter = ControlAdapter(binding.controlList, this, listener,
            ArrayList(options.map { ControlModel(R.drawable.ic_editor_option, getString(it.second), it.first) }))
        binding.controlList.adapter = controlAdapter
        binding.controlList.visibility = View.VISIBLE
        // The tool bar takes the main bar's place; hideTextPanels swaps them back.
        binding.mainBar.visibility = View.GONE
    }

    /** The tool bar of the selected element: text, photo slot, sticker or background options. */
    fun showTextControls() {
        // The options and their listener follow elementType; with NONE (or any other type) the
        // main bar comes back instead.
        when (GlobalState.elementType) {
            ElementType.TEXT -> showControls(EditOptionListener(this), listOf(
                OPTION.EDIT to R.string.editor_option_edit, OPTION.FONT to R.string.editor_option_font,
                OPTION.COLOR to R.string.editor_option_color, OPTION.CASE to R.string.editor_option_case,
                OPTION.SPACING to R.string.editor_option_spacing, OPTION.OPACITY to R.string.editor_option_opacity,
                OPTION.ALIGN to R.string.editor_option_align, OPTION.LAYER to R.string.editor_option_layer,
                OPTION.DUPLICATE to R.string.editor_option_duplicate, OPTION.DELETE to R.string.editor_option_delete))
            ElementType.MASK -> showControls(EditAreaControlListener(this), listOf(
                OPTION.REPLACE to R.string.editor_option_replace, OPTION.ROTATE to R.string.editor_option_rotate,
                OPTION.RESET to R.string.editor_option_reset, OPTION.DELETE to R.string.editor_option_delete))
            ElementType.STICKER -> showControls(EditSecondaryOptionListener(this), listOf(
                OPTION.COLOR to R.string.editor_option_color, OPTION.OPACITY to R.string.editor_option_opacity,
                OPTION.FLIP to R.string.editor_option_flip, OPTION.CROPE to R.string.editor_option_crop,
                OPTION.LAYER to R.string.editor_option_layer, OPTION.DUPLICATE to R.string.editor_option_duplicate,
                OPTION.DELETE to R.string.editor_option_delete))
            ElementType.BACKGROUND -> showControls(EditTertiaryOptionListener(this), listOf(
                OPTION.BACKGROUND to R.string.editor_option_background, OPTION.BLUR to R.string.editor_option_blur,
                OPTION.CROPE to R.string.editor_option_crop))
            else -> hideTextPanels()
        }
    }

    /** Hides the panels of every tool (not the tool bar). */
    fun hideOptionPanels() {
        listOf<View>(binding.fontPanel, binding.colorPanel, binding.fillPanel, binding.casePanel, binding.spacingPanel,
            binding.opacityPanel, binding.flipPanel, binding.llTextOrderControl.rootView, binding.llStickerOrderControl.rootView,
            binding.blurPanel).forEach { it.visibility = View.GONE }
    }

    /** Back to the main tool bar. */
    fun hideTextPanels() {
        hideOptionPanels()
        binding.controlList.visibility = View.GONE
        binding.mainBar.visibility = View.VISIBLE
    }

    fun showStickerPanel() {
        hideOptionPanels()
        showTextControls()
    }

    fun hideStickerPanel() {
        // The shared fill panel closes only while it shows the sticker list, so an open background
        // fill stays open.
        if (binding.stickerList.visibility == View.VISIBLE) binding.fillPanel.visibility = View.GONE
        binding.opacityPanel.visibility = View.GONE
        binding.flipPanel.visibility = View.GONE
        binding.llStickerOrderControl.rootView.visibility = View.GONE
    }

    fun showBackgroundPanel() {
        hideOptionPanels()
        showTextControls()
        openBackgroundFill()
    }

    fun hideBackgroundPanel() {
        // The fill panel closes only while it shows background resources; the blur panel closes in
        // either case.
        if (binding.backgroundList.visibility == View.VISIBLE) binding.fillPanel.visibility = View.GONE
        binding.blurPanel.visibility = View.GONE
    }

    fun clearSelectionAndPanels() {
        clearSelection()
        hideTextPanels()
    }

    private fun showPanel(panel: View) {
        // One tool panel at a time: all the others close before this one opens.
        hideOptionPanels()
        panel.visibility = View.VISIBLE
    }

    /** The fill panel with the background's categories: gallery, colours, the server's. */
    private fun openBackgroundFill() {
        showPanel(binding.fillPanel)
        binding.backgroundCategoryList.adapter = backgroundCategoryAdapter
        binding.backgroundList.visibility = View.VISIBLE
        binding.stickerList.visibility = View.GONE
        // The blur panel opens together with the background fill.
        binding.blurPanel.visibility = View.VISIBLE
        // Two fixed entries come first, gallery (-1) and colours (1), followed by the server's
        // categories.
        loadCategories { categories ->
            backgroundCategoryAdapter.items.clear()
            backgroundCategoryAdapter.items.add(category(-1, getString(R.string.editor_gallery)))
            backgroundCategoryAdapter.items.add(category(1, getString(R.string.editor_colors)))
            backgroundCategoryAdapter.items.addAll(categories)
            val position = backgroundCategoryAdapter.items.indexOfFirst { it.id == backgroundView?.model?.backgroundCategory }
            // The background's current category is preselected. A match at position 0 (gallery) or
            // no match falls back to colours at 1; for example, after applyBackgroundPicture the
            // category is -1, which matches index 0, so colours is chosen.
            backgroundCategoryAdapter.selectedPosition = if (position > 0) position else 1
            backgroundCategoryAdapter.notifyDataSetChanged()
            val selected = backgroundCategoryAdapter.items[backgroundCategoryAdapter.selectedPosition]
            // Shows the chosen category's resources at once, in background mode 1.
            postOnMainThread(selected.id, selected.pro, 1)
        }
    }

    /** The fill panel with the sticker's colours and patterns. */
    private fun openStickerFill() {
        showPanel(binding.fillPanel)
        binding.backgroundCategoryList.adapter = stickerBackgroundCategoryAdapter
        binding.backgroundList.visibility = View.GONE
        binding.stickerList.visibility = View.VISIBLE
        loadCategories { categories ->
            stickerBackgroundCategoryAdapter.items.clear()
            stickerBackgroundCategoryAdapter.items.add(category(1, getString(R.string.editor_colors)))
            stickerBackgroundCategoryAdapter.items.addAll(categories)
            val position = stickerBackgroundCategoryAdapter.items.indexOfFirst { it?.id == GlobalState.selectedImage?.model?.backgroundCategory }
            // No match gives -1, which max turns into 0, the colours entry.
            stickerBackgroundCategoryAdapter.selectedPosition = max(0, position)
            stickerBackgroundCategoryAdapter.notifyDataSetChanged()
        }
    }

    /** The text colour panel: colours, then the server's patterns. */
    private fun openTextColors() {
        showPanel(binding.colorPanel)
        loadCategories { categories ->
            textColorCategoryAdapter.items.clear()
            textColorCategoryAdapter.items.add(category(1, getString(R.string.editor_colors)))
            textColorCategoryAdapter.items.addAll(categories)
            val patternCategory = GlobalState.selectedText?.patternState?.patternCategoryId
            // A category is preselected only while the text has a pattern applied from it;
            // otherwise colours at 0 is selected.
            val position = textColorCategoryAdapter.items.indexOfFirst { GlobalState.selectedText?.patternApplied == true && it.id == patternCategory }
            textColorCategoryAdapter.selectedPosition = max(0, position)
            textColorCategoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the id and name vary between the entries built here; every other constructor argument
     * is fixed.
     */
    private fun category(id: Int, name: String) =
        BackGroundCategory.Data(null, null, null, 0, null, id, name, null, 0, 0, null, 0, 1, null)

    /** The server's background categories: the cache, else fetched when online. */
    private fun loadCategories(show: (List<BackGroundCategory.Data>) -> Unit) {
        // The cached list has no expiry here: once a non-empty list is stored, it is shown without
        // a fetch.
        val cached: String = PrefsHelper.get("background_category", "")
        if (cached.isNotEmpty()) {
            show(parseCategories(cached))
            return
        }
        // Offline with no cache, the panel shows only its fixed entries.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            show(emptyList())
            return
        }
        loadingDialog.show()
        // Runs on IO. A failed request (getOrNull null) gives an empty body, which is not cached,
        // so the next panel opening tries again.
        lifecycleScope.launch(Dispatchers.IO) {
            val body = apiRepository.getBackgroundCategory().getOrNull()?.string() ?: ""
            if (body.isNotEmpty()) PrefsHelper.put("background_category", body)
            // The dialog and the adapters are touched back on Main.
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                show(parseCategories(body))
            }
        }
    }

    /**
     * Malformed JSON gives an empty list instead of an exception, and so does an empty string, for
     * which Gson returns null.
     */
    private fun parseCategories(json: String): List<BackGroundCategory.Data> = try {
        Gson().fromJson(json, BackGroundCategory::class.java)?.data?.filterNotNull() ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /** Shows the resources of a category: mode 1 background, 2 text colour, 3 sticker fill. */
    fun postOnMainThread(id: Int?, pro: Int?, mode: Int) {
        // The mode and pro flag are remembered per category id, so fetchBackgroundResources can
        // redraw the same list once the resources arrive.
        categoryRequests[id] = mode to pro
        runOnUiThread(BackgroundListUpdater(id, this, mode, pro ?: 0))
    }

    /** Fetches a category's resources into the cache (20 minutes), then shows them. */
    suspend fun fetchBackgroundResources(id: Int?) {
        // runOnUiThread lets this suspend function be called from any dispatcher.
        runOnUiThread(ShowLoadingDialogRunnable(this))
        // The cache is read before and after updateBackgroundResourceList to tell whether this
        // call filled it.
        val cached: String = PrefsHelper.get("background_category_resources$id", "")
        updateBackgroundResourceList(id)
        val fresh: String = PrefsHelper.get("background_category_resources$id", "")
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            val request = categoryRequests[id]
            // Redraws only when a request for this id was recorded and the cache went from empty
            // to filled; a category that was already cached is not redrawn.
            if (request != null && cached.isEmpty() && fresh.isNotEmpty()) {
                BackgroundListUpdater(id, this@EditAreaActivity, request.first, request.second ?: 0).run()
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Options

    fun applyTextOption(option: OPTION) {
        // text may be null; the options that need it either check it or fall back to defaults.
        val text = GlobalState.selectedText
        when (option) {
            OPTION.NONE -> hideOptionPanels()
            OPTION.EDIT -> openTextEditor(false, text)
            OPTION.FONT -> {
                showPanel(binding.fontPanel)
                loadFontList()
            }

            OPTION.COLOR -> openTextColors()
            OPTION.CASE -> showPanel(binding.casePanel)
            OPTION.SPACING -> {
                showPanel(binding.spacingPanel)
                // The seek bars are offset: line spacing 10 sits at progress 0, and letter spacing
                // −8 at progress 0. For example, lineSpacing 14 gives progress 4, and
                // latterSpacing 2.4 gives round(10.4) = 10.
                binding.lineSpacingSeekBar.progress = (text?.lineSpacing ?: 10) - 10
                binding.letterSpacingSeekBar.progress = ((text?.latterSpacing ?: 0f) + 8).roundToInt()
            }

            OPTION.OPACITY -> {
                showPanel(binding.opacityPanel)
                // The shared alpha bar gets the text listener again each time, because the sticker
                // opacity tool swaps in its own.
                binding.alphaSeekBar.setOnSeekBarChangeListener(ElementAlphaSeekListener(this))
                val alpha = text?.textStyle?.elementAlpha ?: 100
                binding.alphaSeekBar.progress = alpha
                binding.txtAlphaValue.text = "$alpha"
            }

            OPTION.ALIGN -> {
                text ?: return
                // Alignment cycles 0 → 1 → 2 → 0 on each tap: left, centre, right.
                val gravity = (text.textGravityIndex + 1) % 3
                text.setTextGravityIndex(gravity)
                controlAdapter.selectedAlign = gravity
            }

            OPTION.LAYER -> {
                showPanel(binding.llTextOrderControl.rootView)
                // Posted to editArea's queue, so it runs after the panel change above.
                binding.editArea.post(ViewUpdateRunnable(this, 0))
            }

            OPTION.DUPLICATE -> duplicateText()
            OPTION.DELETE -> deleteSelected()
            else -> {}
        }
    }

    fun applyStickerOption(option: OPTION) {
        val sticker = GlobalState.selectedImage
        when (option) {
            OPTION.NONE -> hideOptionPanels()
            OPTION.COLOR -> openStickerFill()
            OPTION.OPACITY -> {
                showPanel(binding.opacityPanel)
                // The shared alpha bar gets the sticker listener in place of the text one.
                binding.alphaSeekBar.setOnSeekBarChangeListener(StickerAlphaListener())
                binding.alphaSeekBar.progress = sticker?.elementAlpha ?: 100
                binding.txtAlphaValue.text = "${sticker?.elementAlpha ?: 100}"
            }

            // LOCK opens the same panel as FLIP.
            OPTION.FLIP, OPTION.LOCK -> showPanel(binding.flipPanel)
            OPTION.CROPE -> {
                // pickPurpose is set before the crop opens, so its result is routed to PICK_CROP
                // in onPicked; a sticker with no originalPath only shows the error toast.
                pickPurpose = PICK_CROP
                if (sticker?.originalPath.isNullOrEmpty()) showError() else openCrop()
            }

            OPTION.LAYER -> {
                showPanel(binding.llStickerOrderControl.rootView)
                binding.editArea.post(ViewUpdateRunnable(this, 0))
            }

            OPTION.DUPLICATE -> duplicateSticker()
            OPTION.DELETE -> deleteSelected()
            else -> {}
        }
    }

    fun applyBackgroundOption(option: OPTION) {
        when (option) {
            OPTION.NONE -> hideOptionPanels()
            OPTION.BACKGROUND -> openBackgroundFill()
            OPTION.BLUR -> {
                openBackgroundFill()
                binding.blurPanel.visibility = View.VISIBLE
            }

            OPTION.CROPE -> {
                pickPurpose = PICK_CROP
                // The background becomes the selected image, so the crop result in onPicked
                // updates its originalPath.
                GlobalState.selectedImage = backgroundView
                // A background set from a colour or a server picture has a null originalPath (see
                // setBackground), so cropping it shows the error.
                if (backgroundView?.originalPath.isNullOrEmpty()) showError() else openCrop()
            }

            else -> {}
        }
    }

    /** Opacity of the selected sticker. */
    inner class StickerAlphaListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags apply; setting progress in code when the panel opens changes
            // nothing.
            if (fromUser) {
                binding.txtAlphaValue.text = "$progress"
                GlobalState.selectedImage?.applyAlpha(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    private fun toggleLock() {
        val sticker = GlobalState.selectedImage ?: return
        sticker.locked = !sticker.locked
        // After the toggle, the lock icon shows full when locked and dimmed to 0.4 when unlocked.
        binding.ivLockElement.alpha = if (sticker.locked) 1f else 0.4f
    }

    private fun duplicateText() {
        val source = GlobalState.selectedText ?: return
        // The copy starts from addTextElement's defaults and then takes each style of the source.
        val copy = addTextElement(source.text ?: "")
        copy.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, source.textView.textSize)
        source.typeface?.let { copy.setFont(it) }
        copy.setFontInfo(source.fontName, source.fontCatID)
        copy.setColorInfo(source.textColor, source.colorCode)
        // A pattern is copied only while it is applied and its bitmap exists.
        if (source.patternApplied && source.patternBitmap != null) copy.setPattern(source.patternBitmap)
        copy.setLineSpacing(source.lineSpacing)
        copy.setLatterSpacing(source.latterSpacing)
        copy.setTextGravityIndex(source.textGravityIndex)
        copy.setElementAlpha(source.textStyle.elementAlpha)
        copy.setCurrentText(source.currentText)
        // The source's layout params are copied, not shared, so resizing one text does not resize
        // the other.
        copy.layoutParams = FrameLayout.LayoutParams(source.layoutParams as FrameLayout.LayoutParams)
        // Offset 30 px right and down so that the copy shows beside the source.
        copy.x = source.x + 30
        copy.y = source.y + 30
        copy.rotation = source.rotation
        copy.scaleX = source.scaleX
        copy.scaleY = source.scaleY
        // The copy ends up selected, with the text tool bar shown.
        selectText(copy)
    }

    private fun duplicateSticker() {
        val source = GlobalState.selectedImage ?: return
        // The background cannot be duplicated.
        if (source.elementType == ElementType.BACKGROUND) return
        val copy = source.duplicate(30f)
        copy.id = View.generateViewId()
        // The copy gets a new id and the listeners StickerIndexListener and StickerTouchListener2,
        // not the ones newSticker gives.
        copy.operationListener = StickerIndexListener(this)
        copy.eventCallbackListener = StickerTouchListener2(this)
        binding.editArea.addView(copy, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        copy.operationListener?.onTap(copy)
    }

    /** Removes the selected text or sticker (a photo slot only loses its photo, see EditAreaControlListener). */
    private fun deleteSelected() {
        // Any type other than TEXT or STICKER gives no view to remove, so only the panels close.
        val view: View? = when (GlobalState.elementType) {
            ElementType.TEXT -> GlobalState.selectedText
            ElementType.STICKER -> GlobalState.selectedImage
            else -> null
        }
        // The selection is cleared before removal, so GlobalState no longer points at the removed
        // view.
        clearSelectionAndPanels()
        // The identity check keeps the background in place even when it is the selected image.
        if (view != null && view !== backgroundView) binding.editArea.removeView(view)
    }

    // ---------------------------------------------------------------------------------------
    // Layer order

    fun changeOrder(order: ORDER) {
        // The selected text or sticker; with any other type there is nothing to move.
        val view: View = when (GlobalState.elementType) {
            ElementType.TEXT -> GlobalState.selectedText
            ElementType.STICKER -> GlobalState.selectedImage
            else -> null
        } ?: return
        val area = binding.editArea
        val index = area.indexOfChild(view)
        // A view not found in editArea (-1) or sitting at index 0 is left where it is.
        if (index < 1) return
        // Child 0 is the background; the elements stay above it.
        val target = when (order) {
            // Example with 5 children and the view at 2: FRONT → 4, BACK → 1, UP → 3, DOWN → 1;
            // DOWN stops at 1.
            ORDER.FRONT -> area.childCount - 1
            ORDER.BACK -> 1
            ORDER.UP -> min(area.childCount - 1, index + 1)
            ORDER.DOWN -> max(1, index - 1)
        }
        if (target != index) {
            // The target is worked out from indices before removal. FRONT with 5 children re-adds
            // at 4, the end of the 4 that remain; UP from 2 re-adds at 3, one step up.
            area.removeViewAt(index)
            area.addView(view, target)
        }
        // Posted so that ViewUpdateRunnable runs after the reorder, even when nothing moved.
        area.post(ViewUpdateRunnable(this, 0))
    }

    /**
     * Both names forward to changeOrder.
     */
    fun changeLayerOrder(order: ORDER) = changeOrder(order)

    fun setLayerOrder(order: ORDER) = changeOrder(order)

    // ---------------------------------------------------------------------------------------
    // Text

    /** Opens EditTextActivity on a text element; a new text is added first. */
    fun openTextEditor(isNew: Boolean, view: TextStickerView?) {
        // A new text is created first, with the placeholder text, so the editor has a view to
        // write back to; for an existing text, a null view stops here.
        val text = if (isNew) addPlaceholderText() else view ?: return
        EditorState.currentTextView = text
        val intent = Intent(this, EditTextActivity::class.java)
        // A new text opens the editor empty rather than with the placeholder wording; position
        // carries the element's view id.
        intent.putExtra("text", if (isNew) "" else text.text)
        intent.putExtra("position", text.id)
        textLauncher.launch(intent)
    }

    /** A new text with the placeholder text in the default font, centred and selected. */
    fun addPlaceholderText(): TextStickerView {
        loadingDialog.dismiss()
        val text = addTextElement(getString(R.string.editor_placeholder_text))
        // This font is used only if a file of that name is found on disk; otherwise the text keeps
        // its default typeface.
        val fontName = "LibreBaskerville-Regular"
        DalvoliaUtils.findFontFile(this, fontName)?.let {
            try {
                text.setFont(Typeface.createFromFile(it))
                // The category id comes from prefs, -1 when none was saved.
                text.setFontInfo(fontName, PrefsHelper.get("default_font_cat_id", -1))
                quoteFontNames.add(fontName)
            } catch (e: Exception) {
                Log.e(logTag, "default font", e)
            }
        }
        // Centring waits for a post because the text's width and height are known only after
        // layout; for example, editArea 675 wide and a text 506 wide give x 84.5.
        text.post {
            text.x = (binding.editArea.width - text.width) / 2f
            text.y = (binding.editArea.height - text.height) / 2f
        }
        // Selected at once, before the posted centring runs.
        selectText(text)
        return text
    }

    /** Before an upper or lower case: the text as typed is kept, so "Aa" can bring it back. */
    fun prepareTextChange() {
        val text = GlobalState.selectedText ?: return
        // The current text counts as typed only while no case is applied; after an upper case the
        // saved original stays, so the case can be undone.
        if (text.textStyle.caseType == TextCaseType.DEFAULT || text.textStyle.caseType == TextCaseType.NONE) {
            text.setCurrentText(text.text ?: "")
        }
    }

    fun setTextCase(type: TextCaseType) {
        val text = GlobalState.selectedText ?: return
        // If no original was saved yet, the current text becomes the original before the case
        // changes it.
        if (text.currentText.isNullOrEmpty()) text.setCurrentText(text.text ?: "")
        text.applyCase(type)
    }

    /** Text colour ("#rrggbb") or pattern (BackgroundResources.Data) of the selected text. */
    fun applyTextColor(item: Any?, mode: Int) {
        // Acts on currentSticker, which selectText sets, so without a selected text nothing
        // happens.
        val text = GlobalState.currentSticker ?: return
        if (item is BackgroundResources.Data) {
            // In mode 1, a paid item (free 0) opens the purchase screen for non-pro users instead
            // of being applied.
            if (mode == 1 && item.free == 0 && !PrefsHelper.get("is_pro_user", false)) {
                startActivity(Intent(this, PurchaseActivity::class.java))
                return
            }
            // The URL is folder_path followed by webp when present, else by name; for example,
            // "/p/" with webp "a.webp" gives "/p/a.webp". Without a folder_path nothing happens.
            val url = item.preview_image?.folder_path?.let { it + (if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name else item.preview_image?.webp) }
                ?: return
            loadingDialog.show()
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    runOnUiThread(PatternApplyTask(this@EditAreaActivity, resource, item))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadingDialog.dismiss()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else if (item is String) {
            text.setColorInfo(parseColor(item), item)
            // A new colour goes to the front of the used list; a repeated one keeps its place.
            if (!usedColors.contains(item)) usedColors.add(0, item)
        }
    }

    /** Colour and pattern items of the text colour panel. */
    inner class TextColorListener : ClickListenerAdapter() {
        override fun onItemClick(item: Any?, pos: Int, parentPos: Int) {
            // pos -1 means there is no list position to scroll to; parentPos is passed on as the
            // mode.
            if (pos != -1) binding.textColorList.smoothScrollToPosition(pos)
            applyTextColor(item, parentPos)
        }
    }

    fun loadFontList() = setFontList()

    /** A stale font cache is shown while the fresh list is fetched. */
    fun onFontListCacheExpired() {
        lifecycleScope.launch(Dispatchers.Main) {
            setFontListBody(PrefsHelper.get("font_category", ""))
        }
    }

    /** Fetches the font categories (the "add text" button when none are cached yet). */
    suspend fun loadFontCategory() {
        // Forwards to the overload that takes the scope to launch in.
        loadFontCategory(lifecycleScope)
    }

    /** Font categories fetched: cached, then the default font is downloaded and the text added. */
    fun showFontResponse(body: ResponseBody, activity: EditAreaActivity) {
        // A body that cannot be read counts as an empty response, which is not cached.
        val json = try {
            body.string()
        } catch (e: Exception) {
            ""
        }
        if (json.isNotEmpty()) {
            PrefsHelper.put("font_category", json)
            PrefsHelper.put("font_category_last_update_date", System.currentTimeMillis())
        }
        activity.loadingDialog.dismiss()
        activity.checkFontResult(json)
        // Ref.ObjectRef holds the found font, so the lambda below can set it and
        // FontDownloadCallback2 receives the same holder.
        val font = Ref.ObjectRef<CategoryWithFontRes.Data.Font?>()
        try {
            Gson().fromJson(json, CategoryWithFontRes::class.java)?.data?.forEach { category ->
                if (font.element == null) font.element = category?.fonts?.findLast { it?.name == "LibreBaskerville-Regular" }
            }
        } catch (e: Exception) {
            Log.e(logTag, "font categories", e)
        }
        val selected = font.element
        val file = selected?.font_file
        // Without a name, an update time or a file name the download cannot be built, so the text
        // is added at once with whatever font is on disk.
        if (selected?.name == null || selected.updated_at == null || file?.name == null) {
            activity.addPlaceholderText()
            return
        }
        // The download URL is folder_path followed by the file name; updated_at and the font
        // holder are passed along with it.
        DownloadTaskResources(activity, selected.updated_at!!, "${file.folder_path}${file.name}", selected.name!!,
            DownloadTaskResources.DownloadType.FONT, FontDownloadCallback2(activity, font)).execute()
    }

    fun showFontError(activity: EditAreaActivity) {
        activity.loadingDialog.dismiss()
        activity.showError()
    }

    fun showError() {
        // The loader is closed before the toast, so a caller's loading step ends here as well.
        loadingDialog.dismiss()
        Toast.makeText(this, getString(R.string.editor_error), Toast.LENGTH_SHORT).show()
    }

    // ---------------------------------------------------------------------------------------
    // Background and stickers

    /** A background resource: a colour name, or a picture of a category (paid ones need pro). */
    fun setBackground(item: Any?, mode: Int) {
        val background = backgroundView ?: return
        // The background becomes the selected image first, also when the item is then turned away
        // for needing pro.
        GlobalState.selectedImage = background
        if (item is BackgroundResources.Data) {
            if (mode == 1 && item.free == 0 && !PrefsHelper.get("is_pro_user", false)) {
                startActivity(Intent(this, PurchaseActivity::class.java))
                return
            }
            val url = item.preview_image?.folder_path?.let { it + (if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name else item.preview_image?.webp) }
                ?: return
            background.model.currentBackgroundResource = "${item.id}"
            // The category falls back from the item's category object to its primary category id,
            // then to 0.
            background.model.backgroundCategory = item.backgroundcategories?.id ?: item.primarybackgroundcategory_id ?: 0
            // A server picture has no local file, so originalPath is cleared and cropping it shows
            // the error.
            background.originalPath = null
            currentBackgroundId = "${item.id}"
            // The pre-blur picture is dropped together with the old background.
            tempBitmap = null
            Glide.with(this).asBitmap().load(url).into(EditBitmapTarget(this, background))
        } else if (item is String) {
            background.setBGColor(parseColor(item))
            background.model.currentBackgroundResource = item
            background.model.backgroundCategory = 1
            background.originalPath = null
            tempBitmap = null
            // A plain colour resets the blur bar and its label to 0.
            binding.progressSeekBar.progress = 0
            binding.progressText.text = "0"
            if (!usedColors.contains(item)) usedColors.add(0, item)
        }
    }

    /** A picture from the gallery or the crop tool becomes the canvas background. */
    fun applyBackgroundPicture(bitmap: Bitmap) {
        val background = backgroundView ?: return
        tempBitmap = null
        background.setBitmapAndReset(bitmap)
        background.model.currentBackgroundResource = ""
        // -1 is the gallery entry's id in the background fill list.
        background.model.backgroundCategory = -1
        binding.progressSeekBar.progress = 0
        binding.progressText.text = "0"
    }

    /**
     * Loads a picture (a path, URL or graphic) into a sticker: the given one, the selected one when
     * replacing, else a new sticker, which is selected.
     */
    fun loadStickerItem(item: Any?, type: Int, target: StickerView?, replace: Boolean) {
        // The source is a String as given, or a resource's folder_path followed by its webp or
        // name. Anything else, or a resource with no folder_path, does nothing.
        val source: String = when (item) {
            is String -> item
            is GraphicResource.Data -> item.preview_image?.folder_path?.let { it + (if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name else item.preview_image?.webp) }
            is BackgroundResources.Data -> item.preview_image?.folder_path?.let { it + (if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name else item.preview_image?.webp) }
            else -> null
        } ?: return
        // target comes first, then the selected image when replacing, then a new sticker; with
        // replace true and no selection, a new one is made. A new sticker is tagged with type,
        // added on top and selected before its picture loads.
        val sticker = target ?: (if (replace) GlobalState.selectedImage else null) ?: newSticker(StickerSelectionListener(this), StickerDetectionListener(this)).also {
            it.tag = type
            binding.editArea.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.operationListener?.onTap(it)
        }
        sticker.originalPath = source
        // A source that exists as a file loads from disk; anything else, such as a URL, goes to
        // Glide as a string.
        Glide.with(this).asBitmap().load(if (File(source).exists()) File(source) else source).into(EditBitmapTarget(this, sticker))
    }

    // ---------------------------------------------------------------------------------------
    // Pickers

    /** Asks for the photos permission, then opens the gallery (for the background when no listener is given). */
    fun requestStoragePermission(openSettings: Boolean, listener: ClickListenerAdapter?) {
        // pickPurpose is set before the permission is asked for; a null listener means the
        // background flow.
        pickPurpose = if (listener == null) PICK_BACKGROUND else PICK_ADD_IMAGE
        // From TIRAMISU on, the photos permission is READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        Dexter.withContext(this)
            .withPermissions(permission)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (listener != null) listener.onPermissionGranted() else chooseBackgroundSource()
                    } else if (openSettings || report.isAnyPermissionPermanentlyDenied) {
                        startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    // The rationale step is passed over and the request simply goes on.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener(PermissionErrorListener(this))
            .onSameThread()
            .check()
    }

    /** The background's picture comes from the phone's gallery or from Unsplash. */
    private fun chooseBackgroundSource() {
        val listener = BackgroundSourceListener()
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.editor_background)
            .setItems(arrayOf(getString(R.string.editor_gallery), getString(R.string.editor_unsplash))) { _, which ->
                if (which == 0) listener.onPhotoClick() else listener.onUnsplashClick()
            }
            .setNegativeButton(R.string.editor_close, null)
            .show()
    }

    inner class BackgroundSourceListener : ClickListenerAdapter() {
        override fun onPhotoClick() {
            pickPurpose = PICK_BACKGROUND
            galleryLauncher.launch(Intent(this@EditAreaActivity, GalleryViewActivity::class.java)
                .putExtra("REQ_CODE", galleryRequestCode)
                .putExtra("key_crop_mode", true))
        }

        override fun onUnsplashClick() {
            pickPurpose = PICK_BACKGROUND
            // The Unsplash result also comes back through galleryLauncher, so resultPath must find
            // its path in one of the extras it tries.
            galleryLauncher.launch(Intent(this@EditAreaActivity, UnSplashActivity::class.java)
                .putExtra("REQ_CODE", galleryRequestCode))
        }
    }

    /** The gallery for a photo slot ([selectedViewId]). */
    fun openGallery(requestCode: Int) {
        // requestCode goes out as REQ_CODE, but the result is routed by pickPurpose, not by that
        // code.
        pickPurpose = PICK_SLOT_PHOTO
        galleryLauncher.launch(Intent(this, GalleryViewActivity::class.java)
            .putExtra("REQ_CODE", requestCode)
            .putExtra("key_crop_mode", false))
    }

    /** A picture picked in the gallery or cropped, for what the picker was opened for. */
    private fun onPicked(path: String?) {
        // An empty or missing path from a picker is ignored.
        if (path.isNullOrEmpty()) return
        val file = File(path)
        when (pickPurpose) {
            PICK_BACKGROUND -> {
                // originalPath is set before loading, so this background can be cropped later.
                backgroundView?.originalPath = path
                Glide.with(this).asBitmap().load(file).into(EditAreaBitmapTarget(this))
            }

            PICK_SLOT_PHOTO -> {
                // The slot keeps its template photo's name: RESET brings that photo back.
                val slot = binding.editArea.findViewById<View>(selectedViewId) as? StickerImageView ?: return
                loadingDialog.show()
                Glide.with(this).asBitmap().load(file).into(SlotPhotoTarget(slot, false))
            }

            PICK_CROP -> {
                // The selected image (for the background, set in applyBackgroundOption) takes the
                // cropped file as its new original.
                GlobalState.selectedImage?.originalPath = path
                Glide.with(this).asBitmap().load(file).into(BitmapLoadTarget())
            }

            else -> Glide.with(this).asBitmap().load(file).into(NamedBitmapTarget(this, path))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Save and leave

    /** Draws the canvas into a picture, saves it to the gallery and opens the preview. */
    fun saveDesign() {
        // The selection and panels are cleared first, so no handles or borders are drawn into the
        // picture.
        clearSelectionAndPanels()
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            try {
                // saveImage receives this coroutine's scope; any exception it throws ends in the
                // error toast.
                saveImage(binding.frameMain, this)
            } catch (e: Exception) {
                Log.e(logTag, "saveDesign", e)
                showError()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes a selection or an open tool bar, and leaves the editor only when
        // neither is showing.
        if (GlobalState.selectedIndex != -1 || binding.controlList.visibility == View.VISIBLE) {
            clearSelectionAndPanels()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }
}
