/*
 * Text sticker built on WrappingTextView around a PinchZoomTextView that getMainView creates on
 * first call; most setters dereference that view, so they expect it to exist. Style setters record
 * their value in TextStyle, push it to the view and usually call updateLayout, and text changes
 * also post a second updateLayout 50 ms later. measureTextWidths records the pixel widths of the
 * longest word and line, which getMinTextWidth and getMaxTextWidth report back. The typed text is
 * kept apart in originalText, so case changes can be undone.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.newtextview.PinchZoomTextView;
import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType;
import com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView;

import kotlin.jvm.internal.Intrinsics;

import tasks.BitmapTask;

import java.util.Arrays;
import java.util.Comparator;

public final class TextStickerView extends WrappingTextView {

    /**
     * Created lazily by getMainView and reused afterwards.
     */
    public PinchZoomTextView textView;

    /**
     * Set by setPattern and cleared by setColorInfo.
     */
    public boolean patternApplied = false;

    public Bitmap patternBitmap = null;
    public Typeface typeface = null;
    public String originalText = "";

    public int textColor = 0;

    public int fontSelectionIndex = 0;

    public int fontTypeSelectionIndex = 0;

    public String colorCode = "";

    /**
     * Stored by setColorForSticker, which also redraws the view.
     */
    public float thumbX = 30.0f;

    public TextStyle textStyle = new TextStyle();

    /** Pattern that fills the text, as the pattern tool records it. */
    public final PatternState patternState = new PatternState();

    /** Set once the user has changed the text in the text editor. */
    public boolean textEdited = false;

    /** Inner padding of the text inside its box, on each side. */
    public int textPadding = padding;

    // Width of the longest word in the text
    public float maxWordWidth;

    // Width of the longest line in the text
    public float maxLineWidth;

    /**
     * Children may draw outside this view's bounds and into its padding.
     */
    public TextStickerView(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Returns 0 before the first measurement, since maxWordWidth starts at 0, and a fixed 500
     * while no text view exists.
     */
    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public final float getMinTextWidth() {
        // Both widths come from this sticker's own last measurement.
        if (this.textView != null) {
            return maxWordWidth;
        }
        return 500.0f;
    }

    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public final float getMaxTextWidth() {
        if (this.textView != null) {
            return maxLineWidth;
        }
        return 0.0f;
    }

    /**
     * Creates the view only once; initPaints runs before it is stored, and later calls return the
     * same instance.
     */
    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public PinchZoomTextView getMainView() {
        if (this.textView != null) {
            return this.textView;
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context, "context");
        PinchZoomTextView pinchZoomTextView = new PinchZoomTextView(context);
        pinchZoomTextView.initPaints();
        this.textView = pinchZoomTextView;
        return pinchZoomTextView;
    }

    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public final void computeTextWidths() {
        // Measures the text view's current text, so the view must already exist.
        measureTextWidths(this.textView.getText().toString());
    }

    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public final void onExitEditMode() {
    }

    @Override // com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView
    public final void onEnterEditMode() {
    }

    /**
     * Records the case type, then rewrites the displayed text; originalText is untouched, so NONE
     * restores the typed text even after several case changes.
     */
    public final void applyCase(TextCaseType textCaseType) {
        this.textStyle.caseType = textCaseType;
        switch (textCaseType) {
            case NONE:
                try {
                    setText(this.originalText);
                    updateLayout();
                    // new Handler() binds to the calling thread's looper, so this must run on a
                    // looper thread such as the UI thread; the layout runs now and again 50 ms
                    // later.
                    new Handler().postDelayed(this::updateLayout, 50L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case LOWER_CASE:
                // toLowerCase uses the default locale; with no text view getText returns null and
                // the resulting exception is caught and printed.
                String textToLower = getText();
                try {
                    setText(textToLower.toLowerCase());
                    updateLayout();
                    new Handler().postDelayed(new DeferredAction(this, 0), 50L);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case TITLE_CASE:
                // With no text view the text is null and setText below does nothing.
                String titleText = getText();
                if (titleText == null) {
                    titleText = null;
                } else {
                    StringBuilder sb = new StringBuilder(titleText);
                    int length = sb.length();
                    boolean capitalizeNext = true;
                    // Title case trace: "hello WORLD. bye" becomes "Hello World. Bye"; the first
                    // non-space after the start, whitespace or . ! ? is title-cased, other letters
                    // are lowered, and the trigger characters stay as they are.
                    for (int i = 0; i < length; i++) {
                        char c = sb.charAt(i);
                        if (capitalizeNext) {
                            if (!Character.isWhitespace(c)) {
                                sb.setCharAt(i, Character.toTitleCase(c));
                                capitalizeNext = false;
                            }
                        } else if (Character.isWhitespace(c) || Character.isWhitespace(c) || c == '.' || c == '!' || c == '?') {
                            capitalizeNext = true;
                        } else {
                            sb.setCharAt(i, Character.toLowerCase(c));
                        }
                    }
                    updateLayout();
                    new Handler().postDelayed(this::updateLayout, 50L);
                    titleText = sb.toString();
                }
                setText(titleText);
                return;
            case UPPER_CASE:
                String textToUpper = getText();
                try {
                    setText(textToUpper.toUpperCase());
                    updateLayout();
                    new Handler().postDelayed(this::updateLayout, 50L);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /** The text as typed, before any case change; applyCase(NONE) brings it back. */
    public String getCurrentText() {
        return this.originalText;
    }

    public void setCurrentText(String text) {
        this.originalText = text;
    }

    /** Lays the box out again for the new text; with showControls its handles are shown. */
    public void refresh(boolean showControls) {
        // Shows the handles only when showControls is true; false leaves their visibility as it
        // was.
        updateLayout();
        if (showControls) {
            setControlsVisible(true);
        }
    }

    /**
     * On API 24 and up the parameter is ignored and the text view's text is split: words at spaces
     * after newlines become spaces, lines at newlines. Longest means most characters, not widest,
     * so "iii" beats "WW". Empty text splits into one empty string, giving widths of 0. Older APIs
     * use the whole parameter as the line and "W" as the word.
     */
    public final float measureTextWidths(String text) {
        String longestLine;
        String longestWord;
        if (Build.VERSION.SDK_INT >= 24) {
            String[] words = this.textView.getText().toString().replace("\n", " ").split(" ");
            longestWord = Arrays.stream(words).max(Comparator.comparingInt(String::length)).orElse(null);
            String[] lines = this.textView.getText().toString().split("\n");
            longestLine = Arrays.stream(lines).max(Comparator.comparingInt(String::length)).orElse(null);
        } else {
            longestLine = text;
            longestWord = "W";
        }
        maxWordWidth = this.textView.getPaint().measureText(longestWord, 0, longestWord.length());
        maxLineWidth = this.textView.getPaint().measureText(longestLine, 0, longestLine.length());
        return maxLineWidth;
    }

    /**
     * Records the font name and category only; no typeface is applied here.
     */
    public final void setFontInfo(String fontName, int fontCatID) {
        this.textStyle.fontName = fontName;
        this.textStyle.fontCatID = fontCatID;
        updateLayout();
    }

    public String getFontName() {
        return this.textStyle.fontName;
    }

    public int getFontCatID() {
        return this.textStyle.fontCatID;
    }

    /**
     * Removes any shader from the paint so the solid color shows, and clears patternApplied.
     */
    public final void setColorInfo(int color, String colorCode) {
        this.patternApplied = false;
        this.textColor = color;
        this.colorCode = colorCode;
        this.textView.getPaint().setShader(null);
        this.textView.setTextColor(color);
    }

    public void setLineSpacing(int lineSpacing) {
        this.textStyle.lineSpacing = lineSpacing;
        // lineSpacing is extra pixels between lines, with the multiplier kept at 1.
        this.textView.setLineSpacing((float) lineSpacing, 1.0f);
        updateLayout();
    }

    public void setLatterSpacing(float letterSpacing) {
        this.textStyle.letterSpacing = letterSpacing;
        // TextView letter spacing is in ems; the stored value is divided by 35 first, so 7 becomes
        // 0.2 em.
        this.textView.setLetterSpacing(letterSpacing / 35.0f);
        updateLayout();
    }

    public void setTextGravityIndex(int gravityIndex) {
        // Maps 0 to start, 1 to center and 2 to end; the index is stored before the switch.
        this.textStyle.gravityIndex = gravityIndex;
        switch (gravityIndex) {
            case 0:
                // Other indices are stored but leave the gravity unchanged.
                this.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                return;
            case 1:
                this.textView.setGravity(Gravity.CENTER);
                return;
            case 2:
                this.textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                return;
            default:
                return;
        }
    }

    public int getTextGravityIndex() {
        return this.textStyle.gravityIndex;
    }

    public final void showEdges() {
        getImageViewLeftEdge().setVisibility(View.VISIBLE);
        getImageViewRightEdge().setVisibility(View.VISIBLE);
        getBorderView().setVisibility(View.VISIBLE);
    }

    /**
     * setTextSize takes scaled pixels while getTextSize returns pixels, so a value read back
     * differs unless the scale factor is 1.
     */
    public void setTextSize(float size) {
        this.textView.setTextSize(size);
    }

    public float getTextSize() {
        return this.textView.getTextSize();
    }

    public void setFreeze(boolean z) {
    }

    /**
     * The BitmapTask is queued on the main looper, so it runs later even when called from the main
     * thread.
     */
    public void setPattern(Bitmap bitmap) {
        this.patternApplied = true;
        this.patternBitmap = bitmap;
        new Handler(Looper.getMainLooper()).post(new BitmapTask(this, bitmap, 1));
    }

    public void setColorForSticker(Float thumbX) {
        // thumbX must be non-null; unboxing a null Float throws.
        this.thumbX = thumbX;
        invalidate();
    }

    public Float getThumbX() {
        return Float.valueOf(this.thumbX);
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * A null typeface is ignored; a DeferredClick of type 0 re-runs the layout 100 ms later.
     */
    public void setFont(Typeface typeface) {
        if (typeface != null) {
            this.typeface = typeface;
            this.textView.setTypeface(null, Typeface.NORMAL);
            this.textView.setTypeface(typeface);
            updateLayout();
            new Handler().postDelayed(new DeferredClick(this, 0), 100);
        }
    }

    public Typeface getTypeFace() {
        return this.typeface;
    }

    /**
     * Takes raw Gravity flags and leaves the stored gravityIndex unchanged.
     */
    public void setTextGrevity(int gravity) {
        this.textView.setGravity(gravity);
    }

    /**
     * Does nothing without a text view and never updates originalText; the DeferredCall of type 0
     * re-runs the layout after 50 ms.
     */
    public void setText(String text) {
        if (this.textView != null) {
            this.textView.setText(text);
            updateLayout();
            new Handler().postDelayed(new DeferredCall(this, 0), 50);
        }
    }

    /**
     * null until getMainView has created the text view.
     */
    public String getText() {
        if (this.textView != null) {
            return this.textView.getText().toString();
        }
        return null;
    }

    public TextPaint getPaint() {
        return this.textView.getPaint();
    }

    public void setFontTypeSelectionIndex(int index) {
        this.fontTypeSelectionIndex = index;
    }

    public int getFontTypeSelectionIndex() {
        return this.fontTypeSelectionIndex;
    }

    /**
     * Unlike setFontTypeSelectionIndex, this also re-runs the layout.
     */
    public void setFontSelectionIndex(int index) {
        this.fontSelectionIndex = index;
        updateLayout();
    }

    public int getFontSelectionIndex() {
        return this.fontSelectionIndex;
    }

    public void setElementAlpha(Integer alphaPercent) {
        this.textStyle.elementAlpha = alphaPercent;
        // Percentage to alpha: 0..100 maps to 0..1, e.g. 50 becomes 0.5. alphaPercent must be non-null.
        this.textView.setAlpha(((float) alphaPercent.intValue()) / 100.0f);
    }

    public int getLineSpacing() {
        return this.textStyle.lineSpacing;
    }

    public float getLatterSpacing() {
        return this.textStyle.letterSpacing;
    }

    public static final class PatternState {
        public String patternId = "";
        public Integer patternCategoryId = -1;
    }

    /**
     * Style values read back by the getters; elementAlpha 100 maps to full opacity in
     * setElementAlpha, and gravityIndex 1 is center in setTextGravityIndex.
     */
    public final class TextStyle {
        public int gravityIndex = 1;
        public float letterSpacing = 0.0f;
        public int lineSpacing = 0;
        public int placeholderFlag = 1;
        public String placeholderText = "";
        public String fontName = "";
        public int fontCatID = -1;
        public TextCaseType caseType = TextCaseType.DEFAULT;
        public Integer elementAlpha = 100;
    }
}
