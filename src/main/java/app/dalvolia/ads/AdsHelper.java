/*
 * Gathers unrelated helpers behind one class that keeps no instance fields and implements many
 * interfaces, so any of its shared instances can stand in for one of those types. Static helpers
 * check whether an input starts like an ISO base media (MP4-style) file by walking its atom
 * headers, map a Kotlin class to its boxed Java class, and map small int codes to enum numbers or
 * KEM names. Instance methods do Base64 string coding, build a JSON record from a request and
 * response, stamp a watermark into a bitmap copy, place a selection border over an editor view and
 * forward events to listeners. Every static field is final and set once at class initialization.
 * No method depends on another having run first.
 */
package app.dalvolia.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.ew;
import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.jz0;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.rc0;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.ua0;
import com.google.android.gms.internal.ads.uc0;
import com.google.android.gms.internal.ads.vg1;
import com.google.android.gms.internal.ads.vj2;
import com.google.android.gms.internal.ads.wy0;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.zn;

import adsclient.ClientFlags;
import adsclient.ClientServices;
import analytics.EventLogger;
import codec.StringCodec;
import androidx.core.content.ContextCompat;
import components.Component;
import app.databinding.EditorLayoutBinding;
import events.EventSource;
import android.util.TypedValue;
import kotlin.jvm.internal.ClassReference;
import measurement.ValueHolder;
import measurement.ValueSupplier;
import measurement.ValueSuppliers;
import kotlin.reflect.KClass;
import request.Request;
import result.Result;
import services.Service;
import services.ServiceProvider;
import app.sticker.StickerImageView;
import transform.ResultTransformer;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsHelper implements StringCodec, EventLogger, dw, Component, cw, hm0, ValueSupplier, ResultTransformer, qd, Service, ServiceProvider {
    /**
     * Five shared instances (primary through quinary) are created during static initialization.
     * With no instance state they are interchangeable, and only code that compares references can
     * tell them apart.
     */
    public static final AdsHelper primaryInstance = new AdsHelper();
    /**
     * Brand codes that sniffMp4 accepts in an ftyp atom, each compared as a whole 32-bit int.
     * sniffMp4 scans exactly 29 entries by a literal bound, so adding or removing an entry here
     * must be matched there.
     */
    public static final int[] mp4Brands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686};
    public static final AdsHelper secondaryInstance = new AdsHelper();
    /**
     * Created once during static initialization with the int arguments shown. Like the AdsHelper
     * instances, they are shared by every caller of this class.
     */
    public static final rc0 rcFactory = new rc0(0);
    public static final xe0 xeFactory = new xe0(0);
    public static final ua0 uaFactory = new ua0(1);
    public static final AdsHelper tertiaryInstance = new AdsHelper();
    public static final vg1 vgFactory = new vg1(2);
    public static final sc0 scFactory = new sc0(2);
    public static final uc0 ucFactory = new uc0(2);
    public static final AdsHelper quaternaryInstance = new AdsHelper();
    /**
     * The int arrays from here to materialThemeAttrs each list attribute resource ids, mixing
     * framework ids (android.R.attr) with library and app ids. Positions matter to any code that
     * reads styled values back by index from one of these arrays, so reordering entries changes
     * what each index means.
     */
    public static final int[] appBarLayoutAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll,
            com.alvinex.creator.maker.dalvolia.app.R.attr.liftOnScrollTargetViewId,
            com.alvinex.creator.maker.dalvolia.app.R.attr.statusBarForeground};
    /**
     * Child-level attributes for views laid out inside an app bar: a scroll effect, scroll flags
     * and a scroll interpolator.
     */
    public static final int[] appBarLayoutChildAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    public static final int[] badgeDrawableAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.backgroundColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.badgeGravity,
            com.alvinex.creator.maker.dalvolia.app.R.attr.badgeRadius,
            com.alvinex.creator.maker.dalvolia.app.R.attr.badgeTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.badgeWidePadding,
            com.alvinex.creator.maker.dalvolia.app.R.attr.badgeWithTextRadius,
            com.alvinex.creator.maker.dalvolia.app.R.attr.horizontalOffset,
            com.alvinex.creator.maker.dalvolia.app.R.attr.horizontalOffsetWithText,
            com.alvinex.creator.maker.dalvolia.app.R.attr.maxCharacterCount,
            com.alvinex.creator.maker.dalvolia.app.R.attr.number,
            com.alvinex.creator.maker.dalvolia.app.R.attr.verticalOffset,
            com.alvinex.creator.maker.dalvolia.app.R.attr.verticalOffsetWithText};
    /**
     * Progress indicator attributes: the framework indeterminate flag first, then show and hide
     * behavior, delays, colors and track geometry.
     */
    public static final int[] progressIndicatorAttrs = {android.R.attr.indeterminate,
            com.alvinex.creator.maker.dalvolia.app.R.attr.hideAnimationBehavior,
            com.alvinex.creator.maker.dalvolia.app.R.attr.indicatorColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.minHideDelay,
            com.alvinex.creator.maker.dalvolia.app.R.attr.showAnimationBehavior,
            com.alvinex.creator.maker.dalvolia.app.R.attr.showDelay,
            com.alvinex.creator.maker.dalvolia.app.R.attr.trackColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.trackCornerRadius,
            com.alvinex.creator.maker.dalvolia.app.R.attr.trackThickness};
    /**
     * Bottom sheet attributes: three framework size and elevation ids, then drag, peek, hide and
     * expand behavior, then system-window-inset margin and padding flags, ending with the
     * shapeAppearance pair that many arrays here share.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint, com.alvinex.creator.maker.dalvolia.app.R.attr.behavior_draggable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents,
            com.alvinex.creator.maker.dalvolia.app.R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight,
            com.alvinex.creator.maker.dalvolia.app.R.attr.behavior_saveFlags,
            com.karumi.dexter.R.attr.behavior_skipCollapsed,
            com.alvinex.creator.maker.dalvolia.app.R.attr.gestureInsetBottomIgnored,
            com.alvinex.creator.maker.dalvolia.app.R.attr.marginLeftSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.marginRightSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.marginTopSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.paddingBottomSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.paddingLeftSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.paddingRightSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.paddingTopSystemWindowInsets,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay};
    /**
     * Card attributes: framework minimum sizes first, then background, corner, elevation and
     * content padding values.
     */
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight,
            com.karumi.dexter.R.attr.cardBackgroundColor, com.karumi.dexter.R.attr.cardCornerRadius,
            com.karumi.dexter.R.attr.cardElevation, com.karumi.dexter.R.attr.cardMaxElevation,
            com.karumi.dexter.R.attr.cardPreventCornerOverlap, com.karumi.dexter.R.attr.cardUseCompatPadding,
            com.karumi.dexter.R.attr.contentPadding, com.karumi.dexter.R.attr.contentPaddingBottom,
            com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight,
            com.karumi.dexter.R.attr.contentPaddingTop};
    /**
     * Chip attributes: seven framework text and checkable ids first, then icon, close-icon,
     * padding, stroke, motion and shape attributes.
     */
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled,
            com.alvinex.creator.maker.dalvolia.app.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible,
            com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight, com.alvinex.creator.maker.dalvolia.app.R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth, com.alvinex.creator.maker.dalvolia.app.R.attr.chipSurfaceColor,
            com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible,
            com.alvinex.creator.maker.dalvolia.app.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {com.karumi.dexter.R.attr.checkedChip, com.karumi.dexter.R.attr.chipSpacing,
            com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical,
            com.alvinex.creator.maker.dalvolia.app.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine,
            com.karumi.dexter.R.attr.singleSelection};
    public static final int[] circularProgressAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.indicatorDirectionCircular,
            com.alvinex.creator.maker.dalvolia.app.R.attr.indicatorInset,
            com.alvinex.creator.maker.dalvolia.app.R.attr.indicatorSize};
    public static final int[] clockFaceAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.clockFaceBackgroundColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.clockHandColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.materialCircleRadius,
            com.alvinex.creator.maker.dalvolia.app.R.attr.selectorSize};
    public static final int[] collapsingToolbarAttrs = {com.karumi.dexter.R.attr.collapsedTitleGravity,
            com.karumi.dexter.R.attr.collapsedTitleTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.collapsedTitleTextColor, com.karumi.dexter.R.attr.contentScrim,
            com.karumi.dexter.R.attr.expandedTitleGravity, com.karumi.dexter.R.attr.expandedTitleMargin,
            com.karumi.dexter.R.attr.expandedTitleMarginBottom, com.karumi.dexter.R.attr.expandedTitleMarginEnd,
            com.karumi.dexter.R.attr.expandedTitleMarginStart, com.karumi.dexter.R.attr.expandedTitleMarginTop,
            com.karumi.dexter.R.attr.expandedTitleTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.expandedTitleTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.extraMultilineHeightEnabled,
            com.alvinex.creator.maker.dalvolia.app.R.attr.forceApplySystemWindowInsetTop,
            com.alvinex.creator.maker.dalvolia.app.R.attr.maxLines, com.karumi.dexter.R.attr.scrimAnimationDuration,
            com.karumi.dexter.R.attr.scrimVisibleHeightTrigger, com.karumi.dexter.R.attr.statusBarScrim,
            com.karumi.dexter.R.attr.title, com.alvinex.creator.maker.dalvolia.app.R.attr.titleCollapseMode,
            com.karumi.dexter.R.attr.titleEnabled,
            com.alvinex.creator.maker.dalvolia.app.R.attr.titlePositionInterpolator, com.karumi.dexter.R.attr.toolbarId};
    public static final int[] collapsingToolbarChildAttrs = {com.karumi.dexter.R.attr.layout_collapseMode,
            com.karumi.dexter.R.attr.layout_collapseParallaxMultiplier};
    public static final int[] fabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide,
            com.alvinex.creator.maker.dalvolia.app.R.attr.behavior_autoShrink};
    public static final int[] floatingActionButtonAttrs = {android.R.attr.enabled, com.karumi.dexter.R.attr.backgroundTint,
            com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.borderWidth,
            com.karumi.dexter.R.attr.elevation, com.alvinex.creator.maker.dalvolia.app.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.hoveredFocusedTranslationZ,
            com.karumi.dexter.R.attr.maxImageSize, com.karumi.dexter.R.attr.pressedTranslationZ,
            com.karumi.dexter.R.attr.rippleColor, com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.useCompatPadding};
    public static final int[] fabScrollBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] flowLayoutAttrs = {com.karumi.dexter.R.attr.itemSpacing, com.karumi.dexter.R.attr.lineSpacing};
    public static final int[] frameLayoutAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] materialAutoCompleteAttrs = {android.R.attr.inputType,
            com.alvinex.creator.maker.dalvolia.app.R.attr.simpleItemLayout,
            com.alvinex.creator.maker.dalvolia.app.R.attr.simpleItems};
    /**
     * Button attributes: framework background, insets and checkable first, then tint, corner,
     * icon, ripple, shape and stroke attributes.
     */
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor, com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] materialButtonToggleGroupAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.checkedButton,
            com.alvinex.creator.maker.dalvolia.app.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen,
            com.alvinex.creator.maker.dalvolia.app.R.attr.dayInvalidStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.daySelectedStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.dayStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.dayTodayStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.nestedScrollable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.rangeFillColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.yearSelectedStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.yearStyle,
            com.alvinex.creator.maker.dalvolia.app.R.attr.yearTodayStyle};
    public static final int[] navigationMenuItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, com.alvinex.creator.maker.dalvolia.app.R.attr.itemFillColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.itemShapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.itemShapeAppearanceOverlay,
            com.alvinex.creator.maker.dalvolia.app.R.attr.itemStrokeColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] checkableCardAttrs = {android.R.attr.checkable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cardForegroundColor, com.karumi.dexter.R.attr.checkedIcon,
            com.alvinex.creator.maker.dalvolia.app.R.attr.checkedIconGravity,
            com.alvinex.creator.maker.dalvolia.app.R.attr.checkedIconMargin,
            com.alvinex.creator.maker.dalvolia.app.R.attr.checkedIconSize,
            com.alvinex.creator.maker.dalvolia.app.R.attr.checkedIconTint, com.karumi.dexter.R.attr.rippleColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay,
            com.alvinex.creator.maker.dalvolia.app.R.attr.state_dragged, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] checkBoxAttrs = {com.karumi.dexter.R.attr.buttonTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.centerIfNoTextEnabled,
            com.alvinex.creator.maker.dalvolia.app.R.attr.useMaterialThemeColors};
    public static final int[] materialSwitchAttrs = {com.karumi.dexter.R.attr.buttonTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.useMaterialThemeColors};
    public static final int[] shapeableAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay};
    /**
     * Differs from the next array only in its first id (letterSpacing here, textAppearance there).
     * Both end with the framework lineHeight followed by the library lineHeight.
     */
    public static final int[] textLetterSpacingAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] textAppearanceLineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] toolbarAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.logoAdjustViewBounds,
            com.alvinex.creator.maker.dalvolia.app.R.attr.logoScaleType,
            com.alvinex.creator.maker.dalvolia.app.R.attr.navigationIconTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.subtitleCentered,
            com.alvinex.creator.maker.dalvolia.app.R.attr.titleCentered};
    public static final int[] materialCircleAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.materialCircleRadius};
    public static final int[] overlapBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};
    /**
     * Shape corner attributes: a corner family and a corner size, each given once for all corners
     * and once for every single corner.
     */
    public static final int[] shapeCornerAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.cornerFamily,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerFamilyBottomLeft,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerFamilyBottomRight,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerFamilyTopLeft,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerFamilyTopRight,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerSize,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerSizeBottomLeft,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerSizeBottomRight,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerSizeTopLeft,
            com.alvinex.creator.maker.dalvolia.app.R.attr.cornerSizeTopRight};
    public static final int[] shapeContentPaddingAttrs = {com.karumi.dexter.R.attr.contentPadding,
            com.karumi.dexter.R.attr.contentPaddingBottom,
            com.alvinex.creator.maker.dalvolia.app.R.attr.contentPaddingEnd, com.karumi.dexter.R.attr.contentPaddingLeft,
            com.karumi.dexter.R.attr.contentPaddingRight,
            com.alvinex.creator.maker.dalvolia.app.R.attr.contentPaddingStart, com.karumi.dexter.R.attr.contentPaddingTop,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    /**
     * Snackbar attributes: framework maxWidth first, then alpha values, animation mode, tint,
     * elevation and inline action width.
     */
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth,
            com.alvinex.creator.maker.dalvolia.app.R.attr.actionTextColorAlpha,
            com.alvinex.creator.maker.dalvolia.app.R.attr.animationMode,
            com.alvinex.creator.maker.dalvolia.app.R.attr.backgroundOverlayColorAlpha,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};
    public static final int[] tabLayoutAttrs = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart,
            com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint,
            com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator,
            com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            com.alvinex.creator.maker.dalvolia.app.R.attr.tabIndicatorAnimationMode,
            com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth,
            com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight,
            com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth,
            com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple};
    public static final int[] fontFamilyAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
            com.alvinex.creator.maker.dalvolia.app.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = {com.alvinex.creator.maker.dalvolia.app.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Text input layout attributes: seven framework ids first, then box, counter, end icon, error,
     * helper, hint, password toggle, placeholder, prefix, shape, start icon and suffix settings.
     */
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth,
            com.alvinex.creator.maker.dalvolia.app.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled,
            com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.counterTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconCheckable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconContentDescription,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconDrawable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconMode,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.endIconTintMode,
            com.alvinex.creator.maker.dalvolia.app.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled,
            com.alvinex.creator.maker.dalvolia.app.R.attr.errorIconDrawable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.errorIconTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.errorTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText,
            com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.helperTextTextColor,
            com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled,
            com.karumi.dexter.R.attr.hintTextAppearance, com.alvinex.creator.maker.dalvolia.app.R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable,
            com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint,
            com.karumi.dexter.R.attr.passwordToggleTintMode,
            com.alvinex.creator.maker.dalvolia.app.R.attr.placeholderText,
            com.alvinex.creator.maker.dalvolia.app.R.attr.placeholderTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.placeholderTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.prefixText,
            com.alvinex.creator.maker.dalvolia.app.R.attr.prefixTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.prefixTextColor,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.shapeAppearanceOverlay,
            com.alvinex.creator.maker.dalvolia.app.R.attr.startIconCheckable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.startIconContentDescription,
            com.alvinex.creator.maker.dalvolia.app.R.attr.startIconDrawable,
            com.alvinex.creator.maker.dalvolia.app.R.attr.startIconTint,
            com.alvinex.creator.maker.dalvolia.app.R.attr.startIconTintMode,
            com.alvinex.creator.maker.dalvolia.app.R.attr.suffixText,
            com.alvinex.creator.maker.dalvolia.app.R.attr.suffixTextAppearance,
            com.alvinex.creator.maker.dalvolia.app.R.attr.suffixTextColor};
    /**
     * Last attribute array; it pairs the framework textAppearance with the two enforce flags.
     */
    public static final int[] materialThemeAttrs = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance};
    public static final AdsHelper quinaryInstance = new AdsHelper();

    /**
     * Returns the boxed wrapper for a primitive Kotlin class and the Java class itself otherwise.
     * For example, Int::class (Java int) gives Integer.class, while String::class comes back
     * unchanged.
     */
    public static final Class getJavaObjectType(KClass type) {
        // A null type fails here with a Kotlin null-check exception before the cast is reached.
        Intrinsics.checkNotNullParameter(type, "<this>");
        // The cast assumes the KClass is a ClassReference; any other KClass implementation throws
        // ClassCastException here.
        Class javaClass = ((ClassReference) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        // A primitive class reports its keyword from getName(), so switching on the name covers
        // all nine primitive classes, void included.
        switch (javaClass.getName()) {
            case "boolean":
                return Boolean.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "double":
                return Double.class;
            case "float":
                return Float.class;
            case "int":
                return Integer.class;
            case "long":
                return Long.class;
            case "short":
                return Short.class;
            case "void":
                return Void.class;
        }
        return javaClass;
    }

    /**
     * Walks atom headers within a bounded window. Returns true only when an ftyp atom holds an
     * accepted brand and the fragmented state seen matches the fragmented argument.
     */
    public static boolean sniffMp4(vj2 input, boolean fragmented) {
        // A length of -1 is treated as unknown. The window is the full length when it is known and
        // at most 4096 bytes, otherwise 4096: 1000 gives 1000, while 10000 and -1 both give 4096.
        long inputLength = input.e();
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        // Holds one header (8 bytes, or 16 with an extended size) and later a whole ftyp payload.
        // buffer.c is called with the needed size before each fill.
        jz0 buffer = new jz0(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        // bytesToSearch can grow inside the loop when a moov atom is met, so the bound is read
        // again on every pass.
        while (bytesSearched < bytesToSearch) {
            buffer.c(8);
            // When input.n returns false the scan ends, and the result rests on what was found up
            // to that point.
            if (!input.n(buffer.a, 0, 8, true)) {
                break;
            }
            // atomSize and atomType come from the 8 header bytes just read, size first, then type.
            long atomSize = buffer.v();
            int atomType = buffer.j();
            // Starts at 16 for the extended-size case; every other case sets it to 8 below.
            int headerSize = 16;
            // A size of 1 means the real size follows as 64 bits, making the header 16 bytes. A
            // size of 0 means the atom runs to the end of the input, and that can only be worked
            // out when the end position is known.
            if (atomSize == 1L) {
                vj2Read(input, buffer);
                atomSize = buffer.u();
            } else {
                if (atomSize == 0L) {
                    long endPosition = input.e();
                    if (endPosition != -1L) {
                        // With endPosition 5000 and input.b() 108, atomSize becomes 5000 - 108 + 8
                        // = 4900.
                        atomSize = endPosition - input.b() + 8L;
                    }
                }
                headerSize = 8;
            }
            long headerLength = headerSize;
            // Any size smaller than its own header rejects the file outright instead of being
            // skipped; a size of 4 with an 8-byte header returns false.
            if (atomSize < headerLength) {
                return false;
            }
            // Only the header is counted here. The data part is added below unless the atom is
            // moov or ends the scan.
            bytesSearched += headerSize;
            // "moov": extend the search over the movie box
            if (atomType == 1836019574) {
                // The window grows by the whole moov size so that its child atoms are scanned too,
                // capped at the known length. A window of 4096, a moov of 10000 and a length of
                // 8000 give 8000.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                // The moov data is not passed over, so the next pass reads the first child atom
                // header inside it.
                continue;
            }
            // "moof" or "mvex": the file is fragmented
            if (atomType == 1836019558 || atomType == 1836475768) {
                // Fragmentation ends the scan at once, so an ftyp after this point is never
                // checked.
                isFragmented = true;
                break;
            }
            // Stops when the atom's data would reach or cross the window end. bytesSearched 8,
            // atomSize 5000, header 8 and window 4096 give 5000 >= 4096, so the scan ends without
            // reading that atom.
            if (bytesSearched + atomSize - headerLength >= bytesToSearch) {
                break;
            }
            // The check above keeps this data size below the int window, so narrowing to int keeps
            // its value.
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // "ftyp": check the major and compatible brands
            if (atomType == 1718909296) {
                // An ftyp needs at least the major brand and the 4-byte field after it; fewer than
                // 8 data bytes reject the file.
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.c(atomDataSize);
                // The whole ftyp payload is read into the buffer, so its entries can then be
                // walked four bytes at a time.
                input.j(buffer.a, 0, atomDataSize);
                // Each 4 bytes is one entry: index 0 is the major brand, index 1 is not compared
                // and indexes 2 and up are compatible brands. 16 data bytes give 4 entries, of
                // which 3 are compared.
                int brandCount = atomDataSize >> 2;
                for (int index = 0; index < brandCount; index++) {
                    if (index == 1) {
                        // Skip the minor version.
                        buffer.g(4);
                        continue;
                    }
                    int brand = buffer.j();
                    // A brand whose top 24 bits equal 3368816 is accepted with no table lookup,
                    // whatever its last byte is. Any other brand must appear in mp4Brands.
                    if (brand >>> 8 != 3368816) {
                        if (brand == 1751476579) {
                            brand = 1751476579;
                        }
                        int[] brands = mp4Brands;
                        boolean listed = false;
                        // Linear scan of mp4Brands, with the array length written as a literal
                        // bound.
                        for (int brandIndex = 0; brandIndex < 29; brandIndex++) {
                            if (brands[brandIndex] == brand) {
                                listed = true;
                                break;
                            }
                        }
                        // An unlisted brand moves on to the next entry instead of rejecting the
                        // file, so one accepted compatible brand is enough.
                        if (!listed) {
                            continue;
                        }
                    }
                    // The first accepted brand ends the brand loop. Later headers are read from
                    // input, not from this buffer, so entries left unread here have no effect.
                    foundGoodFileType = true;
                    break;
                }
                // An ftyp with no accepted brand rejects the file immediately, even if later atoms
                // would have matched.
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataSize != 0) {
                // An atom other than ftyp passes its data length to input.s before the next header
                // is read; an atom with no data makes no call.
                input.s(atomDataSize);
            }
        }
        // Both conditions must hold. A file with a good ftyp and a moof or mvex returns false when
        // fragmented is false, and a plain file returns false when fragmented is true.
        return foundGoodFileType && fragmented == isFragmented;
    }

    // Reads the 64-bit extended atom size that follows the 8-byte header.
    private static void vj2Read(vj2 input, jz0 buffer) {
        // Reads the next 8 bytes into positions 8 to 15 of buffer.a, behind the 8 header bytes
        // already there, so the buffer then holds the whole 16-byte header.
        input.j(buffer.a, 8, 8);
        buffer.e(16);
    }

    @Override
    public String decode(String key, String data) {
        return new String(Base64.decode(data, 0));
    }

    @Override
    public String encode(String key, String data) {
        // Uses the platform default charset and Base64 DEFAULT flags, which wrap the output at 76
        // characters and end it with a newline; "hi" encodes to "aGk=" plus a newline. decode
        // above accepts that form.
        return Base64.encodeToString(data.getBytes(), 0);
    }

    @Override
    public JSONObject d(Object obj) throws JSONException {
        wy0 wy0Var = (wy0) obj;
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        on flag = zn.m7;
        // The request URL and POST body are written only when the zn.m7 flag reads true; base_url
        // and signals are written in every case.
        if ((Boolean) ClientFlags.instance.reader.read(flag)) {
            jSONObject2.put("ad_request_url", wy0Var.c.f);
            jSONObject2.put("ad_request_post_body", wy0Var.c.c);
        }
        jSONObject2.put("base_url", wy0Var.c.b);
        jSONObject2.put("signals", wy0Var.b);
        jSONObject3.put("body", wy0Var.a.c);
        // Headers are converted to JSON through the shared JSON helper instead of being put in as
        // they are.
        jSONObject3.put("headers", ClientServices.instance.jsonHelper.toJson(wy0Var.a.b));
        jSONObject3.put("response_code", wy0Var.a.a);
        jSONObject3.put("latency", wy0Var.a.d);

        jSONObject.put("request", jSONObject2);
        jSONObject.put("response", jSONObject3);
        jSONObject.put("flags", wy0Var.c.h);
        return jSONObject;
    }

    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Returns a new ARGB_8888 copy of bmpSrc with the ic_wm drawable in its bottom-right corner,
     * scaled to a quarter of the source width and inset 6dp from the right and bottom edges.
     * bmpSrc itself is neither changed nor recycled.
     */
    public Bitmap addWatermark(Context mContext, Bitmap bmpSrc) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(bmpSrc, "source");
        int w = bmpSrc.getWidth();
        int h = bmpSrc.getHeight();
        // The copy has the source's size, so the watermark placement below is in source pixels.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(w, h, Bitmap.Config.ARGB_8888)");
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bmpSrc, 0f, 0f, paint);
        // A failed decode yields null, and the check below turns that into an exception before
        // getWidth is called on it.
        Bitmap bmapWatermarkOrg = BitmapFactory.decodeResource(mContext.getResources(),
                com.alvinex.creator.maker.dalvolia.app.R.drawable.ic_wm);
        Intrinsics.checkNotNullExpressionValue(bmapWatermarkOrg, "decodeResource(mContext.\u2026ources, R.drawable.ic_wm)");
        // Scale factor that makes the watermark 25% of the source width: a 1000 px source and a
        // 200 px watermark give 1000 * 0.25 / 200 = 1.25. The height uses the same factor, so the
        // aspect ratio is kept.
        float f2 = (float) (((float) w) * 0.25 / ((float) bmapWatermarkOrg.getWidth()));

        Matrix matrix = new Matrix();
        matrix.postScale(f2, f2);
        // Mapping the watermark bounds through the scale-only matrix gives the drawn size, so
        // 200x100 becomes 250x125. This must come before postTranslate, or the mapped rect would
        // also be moved.
        RectF mapped = new RectF(0f, 0f, (float) bmapWatermarkOrg.getWidth(), (float) bmapWatermarkOrg.getHeight());
        matrix.mapRect(mapped);
        // 6dp in pixels for this display, for example 12 px at density 2.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics());
        // Places the scaled watermark so its right and bottom edges sit padding pixels inside the
        // copy. A 1000x800 source, a 250x125 watermark and 12 px of padding put its top-left at
        // (738, 663).
        matrix.postTranslate(((((float) w) - mapped.width()) - padding), ((float) h) - mapped.height() - padding);

        canvas.drawBitmap(bmapWatermarkOrg, matrix, paint);
        // The watermark has already been drawn, so it is released here. The returned bitmap is the
        // caller's to recycle.
        bmapWatermarkOrg.recycle();
        return result;
    }

    /**
     * Places the selectedBorder view over childView as a selection border and makes it visible. Any
     * exception, including one from a null binding, is printed and swallowed, so the border may
     * just stay as it was.
     */
    public void showSelectionBorder(View view, EditorLayoutBinding editorLayoutBinding) {
        // This check sits outside the try, so a null childView throws instead of being caught like
        // the other failures.
        Intrinsics.checkNotNullParameter(view, "childView");
        try {
            FrameLayout.LayoutParams layoutParams;
            // A sticker gets a border 2 px wider and taller, moved up and left by 1 px, so it
            // frames the view with 1 px on every side. A 100x50 sticker at (10, 20) gets a 102x52
            // border at (9, 19).
            if (view instanceof StickerImageView) {
                layoutParams = new FrameLayout.LayoutParams(((StickerImageView) view).getWidth() + 2, ((StickerImageView) view).getHeight() + 2);
                editorLayoutBinding.selectedBorder.setBackground(ContextCompat.getDrawable(((StickerImageView) view).getContext(),
                        com.alvinex.creator.maker.dalvolia.app.R.drawable.selected_border_odp));
                editorLayoutBinding.selectedBorder.setLayoutParams(layoutParams);
                editorLayoutBinding.selectedBorder.setX(((StickerImageView) view).getX() - 1.0f);
                editorLayoutBinding.selectedBorder.setY(((StickerImageView) view).getY() - 1.0f);
                editorLayoutBinding.selectedBorder.setVisibility(View.VISIBLE);
                // Returning here keeps the general layout below from overwriting the sticker
                // border.
                return;
            }
            // Any other view gets a border of exactly its size and position, drawn with the
            // selected_border drawable. Before layout, width and height are 0, which gives a 0x0
            // border.
            layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
            editorLayoutBinding.selectedBorder.setLayoutParams(layoutParams);
            editorLayoutBinding.selectedBorder.setBackground(ContextCompat.getDrawable(view.getContext(),
                    com.alvinex.creator.maker.dalvolia.app.R.drawable.selected_border));
            editorLayoutBinding.selectedBorder.setX(view.getX());
            editorLayoutBinding.selectedBorder.setY(view.getY());
            editorLayoutBinding.selectedBorder.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public Object get() {
        ValueHolder holder = ValueSuppliers.defaultHolder;
        return com.google.android.gms.internal.measurement.j_2.x.zza_5().n();
    }

    @Override
    public pd[] zza_3() {
        return new pd[]{new re()};
    }

    @Override
    public Object a(JSONObject jSONObject) {
        Charset charset = ew.a;
        return new ByteArrayInputStream(jSONObject.toString().getBytes(ew.a));
    }

    @Override
    public Result transform(Result requestResult, Request call) {
        return requestResult;
    }

    @Override
    public void zza(Object listener) {
        ((EventSource.Listener) listener).onEvent();
    }

    /**
     * Shifts codes 0 through 4 up by one, so 3 gives 4. Every other value, negatives included,
     * gives 0.
     */
    public static int toEnumNumber(int i10) {
        if (i10 == 0) {
            return 1;
        }
        if (i10 == 1) {
            return 2;
        }
        if (i10 == 2) {
            return 3;
        }
        if (i10 == 3) {
            return 4;
        }
        return i10 != 4 ? 0 : 5;
    }

    /**
     * Maps codes 2 to 6 to KEM names. Code 3 is handled last by the final check, and any other
     * code, such as 0, 1 or 7, gives "UNRECOGNIZED".
     */
    public static String kemName(int i10) {
        if (i10 == 2) {
            return "KEM_UNKNOWN";
        }
        if (i10 == 4) {
            return "DHKEM_P256_HKDF_SHA256";
        }
        if (i10 == 5) {
            return "DHKEM_P384_HKDF_SHA384";
        }
        if (i10 == 6) {
            return "DHKEM_P521_HKDF_SHA512";
        }
        // Only 3 reaches past this test, since 2, 4, 5 and 6 have returned above.
        if (i10 != 3) {
            return "UNRECOGNIZED";
        }
        return "DHKEM_X25519_HKDF_SHA256";
    }
}
