/*
 * Gives typed access to the views of the activity_edit_area layout. bind looks up each view by id,
 * hands them to the constructor, and then fills the four case TextViews, which the constructor
 * does not take; inflate inflates the layout, optionally attaches it, and then calls bind. The
 * constructor also copies many references into a second set of named fields, so one view is often
 * reachable under two or three names, and a change made through one name is seen through all of
 * them. The two order-control rows are held as nested OrderControlsBinding objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundCardLayout;
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundConstraintLayout;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.newtextview.HorizontalDashView;
import com.alvinex.creator.maker.dalvolia.app.newtextview.VerticalDashView;

public final class EditorLayoutBinding {
  /**
   * bind casts the view it receives to this type, so a root of any other class fails there with
   * ClassCastException.
   */
  public final BackgroundConstraintLayout rootView;

  public final View bottomDivider;

  public final View dividerA;

  public final RelativeLayout containerA;

  public final SeekBar seekBarA;

  public final FrameLayout frameContainer;

  public final BackgroundCardLayout cardBackground;

  public final ImageView imageShadow;

  public final ImageView imageShadow2;

  public final ImageView imageShadow3;

  /**
   * Filled from R.id.selectedBorder rather than an id of its own name; the constructor also
   * exposes it as both selectedBorder and ivLock.
   */
  public final AppCompatImageView imagePreview;

  public final AppCompatImageView iconA;

  public final AppCompatImageView iconB;

  public final AppCompatImageView iconC;

  public final AppCompatImageView iconD;

  public final ImageView imageShadow4;

  public final AppCompatImageView iconE;

  public final AppCompatImageView iconF;

  public final LinearLayout bottomPanel;

  public final LinearLayout bottomPanel2;

  public final LinearLayout bottomPanel3;

  public final LinearLayout bottomPanel4;

  public final LinearLayout bottomPanel5;

  public final LinearLayout bottomPanel6;

  public final LinearLayout centerPanel;

  public final LinearLayout optionPanelA;

  public final LinearLayout optionPanelB;

  /**
   * Nested binding for the R.id.orderControls row; the constructor also exposes it as
   * llTextOrderControl.
   */
  public final OrderControlsBinding orderControls;

  public final LinearLayout optionPanelC;

  public final LinearLayout optionPanelD;

  public final LinearLayout optionPanelE;

  public final LinearLayout optionPanelF;

  /**
   * Nested binding for the R.id.topPanel row; the constructor also exposes it as
   * llStickerOrderControl.
   */
  public final OrderControlsBinding topPanel;

  public final LinearLayout optionPanelG;

  public final RelativeLayout containerB;

  public final BackgroundConstraintLayout backgroundPanel;

  public final SeekBar seekBarB;

  public final RecyclerView recyclerBackgroundColors;

  public final RelativeLayout containerC;

  public final RecyclerView recyclerChangeBackground;

  /**
   * Also reachable as rvFontResources, fontList and rvSub.
   */
  public final RecyclerView recyclerFonts;

  public final RecyclerView recyclerStickers;

  public final RecyclerView recylerImageFilters;

  /**
   * Also reachable as rvFonts, fontCategoryList and rvMain, so an adapter set through any of these
   * names replaces the one set through the others.
   */
  public final RecyclerView recyclerListA;

  public final RelativeLayout containerD;

  public final RecyclerView recyclerListB;

  public final RecyclerView recyclerListC;

  public final RecyclerView recyclerListD;

  public final RecyclerView recyclerListE;

  public final RecyclerView recyclerListF;

  public final RecyclerView recyclerListG;

  public final SeekBar seekBarC;

  public final SeekBar seekBarD;

  public final AppCompatImageView iconG;

  public final AppCompatImageView iconH;

  public final FontTextView labelA;

  public final FontTextView labelB;

  public final FontTextView labelC;

  public final View dividerB;

  public final View dividerC;

  public final HorizontalDashView horizontalDash;

  public final VerticalDashView verticalDash;

  public final View dividerD;

  public final View dividerE;

  public final View dividerF;

  public final View dividerG;

  public final View dividerH;

  public final View dividerI;

  // The names the editor code uses for the views above (one view can have several names).

  /** The canvas: the background first, then the elements in drawing order. */
  public final FrameLayout frameMain;

  /**
   * Same FrameLayout as frameMain and frameContainer.
   */
  public final FrameLayout editArea;

  /** The area around the canvas card. */
  public final BackgroundConstraintLayout editContainer;

  /**
   * Same object as cardBackground.
   */
  public final BackgroundCardLayout cardView;

  /** Border over the selected photo slot or background. */
  public final AppCompatImageView selectedBorder;

  /**
   * Same view as selectedBorder and imagePreview, not iconG; iconG is exposed as ivLockElement.
   */
  public final AppCompatImageView ivLock;

  /**
   * Same binding object as orderControls.
   */
  public final OrderControlsBinding llTextOrderControl;

  /**
   * Same binding object as topPanel.
   */
  public final OrderControlsBinding llStickerOrderControl;

  /** Font categories. */
  public final RecyclerView rvFonts;

  /**
   * Same list as rvFonts and recyclerListA.
   */
  public final RecyclerView fontCategoryList;

  /**
   * Same list as rvFonts and recyclerListA.
   */
  public final RecyclerView rvMain;

  /** Fonts of the chosen category. */
  public final RecyclerView rvFontResources;

  /**
   * Same list as rvFontResources and recyclerFonts.
   */
  public final RecyclerView fontList;

  public final RecyclerView rvSub;

  /** Categories of the fill panel (background or sticker). */
  public final RecyclerView backgroundCategoryList;

  /** Categories of the text colour panel. */
  public final RecyclerView categoryList;

  /**
   * Same list as recyclerListD.
   */
  public final RecyclerView optionList;

  /** Options of the selected element. */
  public final RecyclerView controlList;

  public final RecyclerView backgroundList;

  public final RecyclerView backgroundResourceList;

  public final RecyclerView textColorList;

  public final RecyclerView stickerList;

  /** Blur of the background picture. */
  public final SeekBar progressSeekBar;

  /**
   * Both progressText and blurValueText point to labelB, so text written through one shows through
   * the other.
   */
  public final FontTextView progressText;

  public final FontTextView blurValueText;

  /**
   * Same SeekBar as seekBarB; txtAlphaValue holds labelA.
   */
  public final SeekBar alphaSeekBar;

  public final FontTextView txtAlphaValue;

  public final SeekBar lineSpacingSeekBar;

  public final SeekBar letterSpacingSeekBar;

  public final RelativeLayout fontPanel;

  public final RelativeLayout colorPanel;

  public final RelativeLayout fillPanel;

  public final LinearLayout casePanel;

  public final LinearLayout spacingPanel;

  public final LinearLayout opacityPanel;

  public final LinearLayout flipPanel;

  public final LinearLayout blurPanel;

  public final LinearLayout mainBar;

  public final LinearLayout btnText;

  public final LinearLayout btnGraphic;

  public final LinearLayout btnImage;

  public final LinearLayout btnBackground;

  public final LinearLayout btnTypeText;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivSave;

  public final AppCompatImageView ivDone;

  public final AppCompatImageView ivFlipH;

  public final AppCompatImageView ivFlipV;

  public final AppCompatImageView ivLockElement;

  /**
   * Not final and not set by the constructor: bind assigns the four case views after construction,
   * so a binding built directly through the constructor leaves them null.
   */
  public TextView caseNone;

  public TextView caseTitle;

  public TextView caseUpper;

  public TextView caseLower;

  /**
   * Stores every view it is given, then fills the alias fields from those same arguments. The
   * argument order must match bind's call exactly, and because many neighbouring parameters share
   * a type, a swapped pair still compiles and quietly puts a view under the wrong name.
   */
  public EditorLayoutBinding(final BackgroundConstraintLayout rootView,
      final View bottomDivider, final View dividerA, final RelativeLayout containerA,
      final SeekBar seekBarA, final FrameLayout frameContainer,
      final BackgroundCardLayout cardBackground, final ImageView imageShadow,
      final ImageView imageShadow2, final ImageView imageShadow3,
      final AppCompatImageView imagePreview, final AppCompatImageView iconA,
      final AppCompatImageView iconB, final AppCompatImageView iconC,
      final AppCompatImageView iconD, final ImageView imageShadow4,
      final AppCompatImageView iconE, final AppCompatImageView iconF,
      final LinearLayout bottomPanel, final LinearLayout bottomPanel2,
      final LinearLayout bottomPanel3, final LinearLayout bottomPanel4,
      final LinearLayout bottomPanel5, final LinearLayout bottomPanel6,
      final LinearLayout centerPanel, final LinearLayout optionPanelA,
      final LinearLayout optionPanelB, final OrderControlsBinding orderControls,
      final LinearLayout optionPanelC, final LinearLayout optionPanelD,
      final LinearLayout optionPanelE, final LinearLayout optionPanelF,
      final OrderControlsBinding topPanel, final LinearLayout optionPanelG,
      final RelativeLayout containerB, final BackgroundConstraintLayout backgroundPanel,
      final SeekBar seekBarB, final RecyclerView recyclerBackgroundColors,
      final RelativeLayout containerC, final RecyclerView recyclerChangeBackground,
      final RecyclerView recyclerFonts, final RecyclerView recyclerStickers,
      final RecyclerView recylerImageFilters, final RecyclerView recyclerListA,
      final RelativeLayout containerD, final RecyclerView recyclerListB,
      final RecyclerView recyclerListC, final RecyclerView recyclerListD,
      final RecyclerView recyclerListE, final RecyclerView recyclerListF,
      final RecyclerView recyclerListG, final SeekBar seekBarC, final SeekBar seekBarD,
      final AppCompatImageView iconG, final AppCompatImageView iconH,
      final FontTextView labelA, final FontTextView labelB, final FontTextView labelC,
      final View dividerB, final View dividerC, final HorizontalDashView horizontalDash,
      final VerticalDashView verticalDash, final View dividerD, final View dividerE,
      final View dividerF, final View dividerG, final View dividerH, final View dividerI) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dividerA = dividerA;
    this.containerA = containerA;
    this.seekBarA = seekBarA;
    this.frameContainer = frameContainer;
    this.cardBackground = cardBackground;
    this.imageShadow = imageShadow;
    this.imageShadow2 = imageShadow2;
    this.imageShadow3 = imageShadow3;
    this.imagePreview = imagePreview;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.imageShadow4 = imageShadow4;
    this.iconE = iconE;
    this.iconF = iconF;
    this.bottomPanel = bottomPanel;
    this.bottomPanel2 = bottomPanel2;
    this.bottomPanel3 = bottomPanel3;
    this.bottomPanel4 = bottomPanel4;
    this.bottomPanel5 = bottomPanel5;
    this.bottomPanel6 = bottomPanel6;
    this.centerPanel = centerPanel;
    this.optionPanelA = optionPanelA;
    this.optionPanelB = optionPanelB;
    this.orderControls = orderControls;
    this.optionPanelC = optionPanelC;
    this.optionPanelD = optionPanelD;
    this.optionPanelE = optionPanelE;
    this.optionPanelF = optionPanelF;
    this.topPanel = topPanel;
    this.optionPanelG = optionPanelG;
    this.containerB = containerB;
    this.backgroundPanel = backgroundPanel;
    this.seekBarB = seekBarB;
    this.recyclerBackgroundColors = recyclerBackgroundColors;
    this.containerC = containerC;
    this.recyclerChangeBackground = recyclerChangeBackground;
    this.recyclerFonts = recyclerFonts;
    this.recyclerStickers = recyclerStickers;
    this.recylerImageFilters = recylerImageFilters;
    this.recyclerListA = recyclerListA;
    this.containerD = containerD;
    this.recyclerListB = recyclerListB;
    this.recyclerListC = recyclerListC;
    this.recyclerListD = recyclerListD;
    this.recyclerListE = recyclerListE;
    this.recyclerListF = recyclerListF;
    this.recyclerListG = recyclerListG;
    this.seekBarC = seekBarC;
    this.seekBarD = seekBarD;
    this.iconG = iconG;
    this.iconH = iconH;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.horizontalDash = horizontalDash;
    this.verticalDash = verticalDash;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.dividerF = dividerF;
    this.dividerG = dividerG;
    this.dividerH = dividerH;
    this.dividerI = dividerI;
    // No lookups happen from here on: each alias reuses an argument. For example, frameContainer
    // becomes both frameMain and editArea, so all three fields hold one FrameLayout.
    this.frameMain = frameContainer;
    this.editArea = frameContainer;
    this.editContainer = backgroundPanel;
    this.cardView = cardBackground;
    this.selectedBorder = imagePreview;
    this.ivLock = imagePreview;
    this.llTextOrderControl = orderControls;
    this.llStickerOrderControl = topPanel;
    this.rvFonts = recyclerListA;
    this.fontCategoryList = recyclerListA;
    this.rvMain = recyclerListA;
    this.rvFontResources = recyclerFonts;
    this.fontList = recyclerFonts;
    this.rvSub = recyclerFonts;
    this.backgroundCategoryList = recyclerListB;
    this.categoryList = recyclerListC;
    this.optionList = recyclerListD;
    this.controlList = recyclerListE;
    this.backgroundList = recyclerChangeBackground;
    this.backgroundResourceList = recyclerChangeBackground;
    this.textColorList = recyclerBackgroundColors;
    this.stickerList = recyclerStickers;
    // progressSeekBar is seekBarA, and the two text aliases that follow are both labelB.
    this.progressSeekBar = seekBarA;
    this.progressText = labelB;
    this.blurValueText = labelB;
    this.alphaSeekBar = seekBarB;
    this.txtAlphaValue = labelA;
    this.lineSpacingSeekBar = seekBarC;
    this.letterSpacingSeekBar = seekBarD;
    // containerD, optionPanelE and optionPanelG get no alias.
    this.fontPanel = containerA;
    this.colorPanel = containerB;
    this.fillPanel = containerC;
    this.casePanel = optionPanelA;
    this.spacingPanel = optionPanelB;
    this.opacityPanel = optionPanelC;
    this.flipPanel = optionPanelD;
    this.blurPanel = optionPanelF;
    // bottomPanel becomes mainBar, and bottomPanel2 through bottomPanel6 become the five btn
    // fields in this order.
    this.mainBar = bottomPanel;
    this.btnText = bottomPanel2;
    this.btnGraphic = bottomPanel3;
    this.btnImage = bottomPanel4;
    this.btnBackground = bottomPanel5;
    this.btnTypeText = bottomPanel6;
    // iconD and iconH get no alias, and iconG becomes ivLockElement.
    this.ivBack = iconA;
    this.ivSave = iconB;
    this.ivDone = iconC;
    this.ivFlipH = iconE;
    this.ivFlipV = iconF;
    this.ivLockElement = iconG;
  }

  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into layout params until the
   * caller adds it somewhere.
   */
  public static EditorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so that the root gets layout params suited to it;
   * attaching is done afterwards with addView. When attachToParent is true, parent must not be
   * null.
   */
  public static EditorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the alias and case fields are set the same way either
    // way.
    return bind(root);
  }

  /** Looks the views up by id in the inflated editor layout (activity_edit_area). */
  public static EditorLayoutBinding bind(View root) {
    // findViewById returns null for an id the layout lacks, and that null is stored as it is. The
    // two order rows instead go through OrderControlsBinding.bind, which throws if one of its own
    // required children is absent.
    EditorLayoutBinding binding = new EditorLayoutBinding((BackgroundConstraintLayout) root,
        root.findViewById(R.id.bottomDivider), root.findViewById(R.id.dividerA),
        root.findViewById(R.id.containerA), root.findViewById(R.id.seekBarA),
        root.findViewById(R.id.frameContainer), root.findViewById(R.id.cardBackground),
        root.findViewById(R.id.imageShadow), root.findViewById(R.id.imageShadow2),
        root.findViewById(R.id.imageShadow3), root.findViewById(R.id.selectedBorder),
        root.findViewById(R.id.iconA), root.findViewById(R.id.iconB), root.findViewById(R.id.iconC),
        root.findViewById(R.id.iconD), root.findViewById(R.id.imageShadow4),
        root.findViewById(R.id.iconE), root.findViewById(R.id.iconF),
        root.findViewById(R.id.bottomPanel), root.findViewById(R.id.bottomPanel2),
        root.findViewById(R.id.bottomPanel3), root.findViewById(R.id.bottomPanel4),
        root.findViewById(R.id.bottomPanel5), root.findViewById(R.id.bottomPanel6),
        root.findViewById(R.id.centerPanel), root.findViewById(R.id.optionPanelA),
        root.findViewById(R.id.optionPanelB),
        OrderControlsBinding.bind(root.findViewById(R.id.orderControls)),
        root.findViewById(R.id.optionPanelC), root.findViewById(R.id.optionPanelD),
        root.findViewById(R.id.optionPanelE), root.findViewById(R.id.optionPanelF),
        OrderControlsBinding.bind(root.findViewById(R.id.topPanel)),
        root.findViewById(R.id.optionPanelG), root.findViewById(R.id.containerB),
        root.findViewById(R.id.backgroundPanel), root.findViewById(R.id.seekBarB),
        root.findViewById(R.id.recyclerBackgroundColors), root.findViewById(R.id.containerC),
        root.findViewById(R.id.recyclerChangeBackground), root.findViewById(R.id.recyclerFonts),
        root.findViewById(R.id.recyclerStickers), root.findViewById(R.id.recylerImageFilters),
        root.findViewById(R.id.recyclerListA), root.findViewById(R.id.containerD),
        root.findViewById(R.id.recyclerListB), root.findViewById(R.id.recyclerListC),
        root.findViewById(R.id.recyclerListD), root.findViewById(R.id.recyclerListE),
        root.findViewById(R.id.recyclerListF), root.findViewById(R.id.recyclerListG),
        root.findViewById(R.id.seekBarC), root.findViewById(R.id.seekBarD),
        root.findViewById(R.id.iconG), root.findViewById(R.id.iconH),
        root.findViewById(R.id.labelA), root.findViewById(R.id.labelB), root.findViewById(R.id.labelC),
        root.findViewById(R.id.dividerB), root.findViewById(R.id.dividerC),
        root.findViewById(R.id.horizontalDash), root.findViewById(R.id.verticalDash),
        root.findViewById(R.id.dividerD), root.findViewById(R.id.dividerE),
        root.findViewById(R.id.dividerF), root.findViewById(R.id.dividerG),
        root.findViewById(R.id.dividerH), root.findViewById(R.id.dividerI));
    // Assigned here because the constructor has no parameters for these four views.
    binding.caseNone = root.findViewById(R.id.caseNone);
    binding.caseTitle = root.findViewById(R.id.caseTitle);
    binding.caseUpper = root.findViewById(R.id.caseUpper);
    binding.caseLower = root.findViewById(R.id.caseLower);
    return binding;
  }
}
