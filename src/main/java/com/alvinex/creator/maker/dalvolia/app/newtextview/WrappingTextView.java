/*
 * Provides an abstract, editable text box for a canvas editor, built on FrameLayout. It hosts a
 * PinchZoomTextView supplied by the subclass, a border, two circular scale handles and two
 * wrap-edge icons. The user can drag the box with snapping to the parent's center, change its
 * width from either edge, and hand two-finger gestures to TouchGestureHandler and
 * TransformListenerImpl. Touches arrive through touchListener, which is set on the box and both
 * edge icons, and through onTouchEvent. Both check GlobalState.selectedIndex and
 * GlobalState.elementType, then share mode, lastRawX/Y, pivotX/Y, startWidth, minWidth and
 * maxWidth: ACTION_DOWN picks the mode, ACTION_MOVE applies it, and ACTION_UP restores the border
 * and reports through EditorCallback. Taps go to a GestureDetector, and each border or handle draw
 * repositions the edge icons and refreshes the width limits and cached text.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alvinex.creator.maker.dalvolia.app.R;

import app.editor.EditorCallback;
import billing.GlobalState;

/**
 * Subclasses supply getMainView and getMinTextWidth. getMainView is called from this constructor
 * before any subclass field initializer has run, so it must not rely on them. It must also return
 * the same instance every time, because only the first result is added as a child, while later
 * calls read and set its text.
 */
public abstract class WrappingTextView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Alias of the outer instance, so the anonymous listener and the inner view classes can reach
     * the box where a bare this would mean the inner object.
     */
    public final WrappingTextView selfView = this;
    public ElementType type = ElementType.TEXT;

    /**
     * Default box size in dp, converted to pixels by dpToPx in the constructor and in onScale; the
     * constructor prefers the main view's size when it is positive.
     */
    public int defaultWidth = 200;
    public int defaultHeight = 200;
    /**
     * Cached copy of the main view's text, updated by refreshText and passed to EditorCallback on
     * drag end, double tap and bind.
     */
    public String text = "";

    /**
     * While true, touchListener ignores events by returning false. It is cleared on ACTION_UP and
     * in onTransformEnd, and it also blocks the double-tap clear report.
     */
    public boolean busy = false;
    public float minScale = 0.1f;
    public float maxScale = 15f;

    /**
     * When null, touchListener skips the other-element-selected branch entirely, and no outside or
     * empty tap is reported.
     */
    public TouchEventCallback eventCallback = null;
    /**
     * Shown while the drag snaps the box's horizontal center to the parent's center.
     * showBorderOnly and onTouchEvent's ACTION_UP use it without a null check, so it must be
     * assigned before the first touch ends.
     */
    public View verticalGuide;
    /**
     * Same as verticalGuide, for the vertical center.
     */
    public View horizontalGuide;
    public EditorCallback editorCallback;
    /**
     * Converts using densityDpi / 160 and truncates toward zero; for example, 200 dp at densityDpi
     * 480 gives a factor of 3.0 and 600 px.
     */
    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dp * density);
    }
    public final void checkStatusBarHeight() {
        // Get status bar height
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the height then
        // stays 0.
        int resourceId = selfView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = selfView.getResources().getDimensionPixelSize(resourceId);
        }

        float newY = selfView.getY() ;
        // Casts the parent to View, so the box must be attached when this runs; it is called on
        // every ACTION_DOWN.
        float parentY = ((View)selfView.getParent()).getY();
        float objectHeight = selfView.getHeight();
    }

    /**
     * Installed on the box and on both edge icons, so v may be any of the three. When it returns
     * false, Android then passes the event to onTouchEvent on the box itself.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Another element is selected. The listener reports an outside touch, lets a touch
            // inside this box reach the tap detector, and stops here unless this box's controls
            // are visible.
            if (GlobalState.selectedIndex != -1 && GlobalState.selectedIndex != selfView.getId()){
                if (eventCallback != null){
                    eventCallback.onOutsideTouch(event);
                    if (isTouchInside(event)) {
                        tapDetector.onTouchEvent(event);
                        if (!controlsVisible){
                           return(true);
                        }

                    }
                    if (!controlsVisible){
                        return(false);
                    }
                }

            }
            // The wrap limit is recomputed on every event from the current text width plus 130 px,
            // so it follows edits to the text.
            maxWidth = (int) getTextWidth() + 130;
            final View parent = ((View) getParent());
            // Only text elements, or no element type at all, may be moved or wrapped through this
            // listener.
            if (busy || (GlobalState.elementType != ElementType.NONE && GlobalState.elementType != ElementType.TEXT))
                return false;

            busy = false;
            getMainView();

            // Trims the box to its main view before the gesture is handled.
            updateLayoutSize();
            // When the box is selected, every event also feeds the tap detector, so double taps
            // and single taps are seen during drags.
            if (controlsVisible) tapDetector.onTouchEvent(event);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selfView.getLayoutParams();
            if (controlsVisible) {
                if (event.getPointerCount() == 1) {
                    // Only single-pointer events reach this switch, so getAction carries no
                    // pointer index here.
                    switch (event.getAction()) {
                        case (MotionEvent.ACTION_DOWN):
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            // Sets the narrowest allowed width (minimum text width plus 110 px)
                            // and the pivot and start width that ACTION_MOVE measures against.
                            minWidth = (int) (getMinTextWidth() + 110);
                            pivotX = (int) (event.getRawX() - params.leftMargin);
                            pivotY = (int) (event.getRawY() - params.topMargin);
                            startWidth = selfView.getWidth();
                            checkStatusBarHeight();
                            Rect bounds = new Rect();
                            leftEdge.getGlobalVisibleRect(bounds);

                            // The left icon is tested before the right one here; onTouchEvent
                            // tests them in the opposite order.
                            if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                                mode = Mode.LEFT_WRAP;
                                // Replacing line breaks with spaces lets a width change rewrap the
                                // text as one paragraph; for example, "ab\ncd" becomes "ab cd".
                                if(!keepLineBreaks) {
                                    String textContent = getMainView().getText().toString().replaceAll("\n", " ");
                                    getMainView().setText(textContent);
                                }
                            } else {
                                Rect boundsR = new Rect();
                               rightEdge.getGlobalVisibleRect(boundsR);

                                if (boundsR.contains((int) event.getRawX(), (int) event.getRawY())) {
                                    mode = Mode.RIGHT_WRAP;
                                    if(!keepLineBreaks) {
                                        String textContent = getMainView().getText().toString().replaceAll("\n", " ");
                                        getMainView().setText(textContent);
                                    }
                                } else {
                                    // A press elsewhere drags only when the touched view's id is
                                    // the selected index. A view tagged iv_scale sets SCALE, which
                                    // ACTION_MOVE has no case for, so that press moves nothing.
                                    if (v.getId() == GlobalState.selectedIndex)
                                        mode = Mode.DRAG;
                                    if (v.getTag().equals("iv_scale")) {
                                        mode = Mode.SCALE;
                                    }
                                }

                            }
                            break;

                        // Restores the border and both icons, refreshes the width limits and
                        // cached text, and ends the gesture.
                        case MotionEvent.ACTION_UP:
                            showBorderOnly();
                            Rect borderBounds = new Rect();
                            getGlobalVisibleRect(borderBounds);
                            refreshBounds();
                            refreshText();

                            // Only a finished drag reports onTextEdited; wrap gestures end without
                            // a callback here.
                            if(mode == Mode.DRAG){
                                if(editorCallback != null){
                                    editorCallback.onTextEdited(text);
                                }
                            }
                            mode = Mode.NONE;
                            busy = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int absX = (int) event.getRawX();
                            int absY = (int) event.getRawY();
                            // Angle of the finger around the pivot, normalized to 0–360 degrees. A
                            // point directly above the pivot gives atan2(-100, 0) = -90, which
                            // becomes 270.
                            float theta = (float) Math.toDegrees(Math.atan2(absY - pivotY, absX - pivotX));
                            if (theta < 0) theta = 360 + theta;
                            int fromCenterX = absX - pivotX;
                            int toCenterX = pivotX - absX;
                            int fromCenterY = absY - pivotY;

                            double hypotenuse = Math.sqrt(fromCenterY * fromCenterY + fromCenterX * fromCenterX);
                            // Projects the finger offset onto the box's rotated x axis. With
                            // rotation 0 and an offset of (50, 0) this is 50; with rotation 90 the
                            // same offset gives cos(-90°) × 50 = 0.
                            int distanceFromCenterOnXAxis = (int) (hypotenuse * Math.cos(Math.toRadians(theta - selfView.getRotation())));
                            // The finger distance is doubled and divided by the box's scale, so at
                            // scale 1 a 30 px move changes the width by 60, and at scale 2 (factor
                            // 1) by 30.
                            float scalarRightWrap = (float) 1.0f / getScaleX();
                            float cX;
                            if (scalarRightWrap == 1.0)
                                cX = 2;
                            else
                                cX = scalarRightWrap * 2;
                            // New widths for each edge. With startWidth 400, a projected distance
                            // of 30 and cX 2, sizeRightX is 460; sizeLeftX grows as the finger
                            // moves left of the pivot.
                            int sizeRightX = (int) (distanceFromCenterOnXAxis * cX + startWidth);
                            int sizeLeftX = (int) (toCenterX * cX) + startWidth;

                            switch (mode) {
                                case DRAG:
                                    // re-position
                                    int centerX = parent.getWidth() / 2;
                                    int myCenterX = (getWidth()) / 2;
                                    // While snapped, the step is doubled. From the exact center, a
                                    // step of 5 px or more in one event moves the center 10 px or
                                    // more and breaks the snap.
                                    float myNewX = getX() + (snappedX ? ((event.getRawX() - lastRawX) * 2) : ((event.getRawX() - lastRawX)));
                                    float myNewCenterX = myNewX + myCenterX;

                                    // Snaps when the new center lies strictly within 10 px of the
                                    // parent's center. With parent width 1000 and box width 300, a
                                    // new x of 345 gives center 495, so x snaps to 350.
                                    if (myNewCenterX > (centerX - 10) && myNewCenterX < (centerX + 10)) {
                                        if (verticalGuide != null) {
                                            verticalGuide.setVisibility(View.VISIBLE);
                                        }
                                        setX(centerX - myCenterX);
                                        snappedX = true;
                                    } else {
                                        if (verticalGuide != null) {
                                            verticalGuide.setVisibility(View.GONE);
                                        }
                                        setX(myNewX);
                                        snappedX = false;
                                    }

                                    int centerY = parent.getHeight() / 2;
                                    int myCenterY = (getHeight()) / 2;
                                    float myNewY = getY() + (snappedY ? ((event.getRawY() - lastRawY) * 2) : ((event.getRawY() - lastRawY)));
                                    float myNewCenterY = myNewY +  myCenterY;

                                    if (myNewCenterY > (centerY - 10) && myNewCenterY < (centerY + 10)) {
                                        if (horizontalGuide != null) {
                                            horizontalGuide.setVisibility(View.VISIBLE);
                                        }
                                        setY(centerY - myCenterY);
                                        snappedY = true;
                                    } else {
                                        if (horizontalGuide != null) {
                                            horizontalGuide.setVisibility(View.GONE);
                                        }
                                        setY(myNewY);
                                        snappedY = false;
                                    }

                                    if(!snappedX){
                                        lastRawX = event.getRawX();
                                    }
                                    if(!snappedY){
                                        lastRawY = event.getRawY();
                                    }

                                    refreshBounds();
                                    refreshText();

                                    break;
                                case LEFT_WRAP:
                                    showEdge(leftEdge);
                                    // Widths strictly between minWidth and maxWidth apply
                                    // directly; below 0 they clamp to minWidth and above maxWidth
                                    // to maxWidth. With min 200 and max 600: 150 keeps the old
                                    // width, -10 gives 200 and 700 gives 600.
                                    if ((sizeLeftX > minWidth) && sizeLeftX < maxWidth) {
                                        getLayoutParams().width = sizeLeftX;
                                    } else {
                                        if (sizeLeftX < 0) {
                                            getLayoutParams().width = minWidth;
                                        }
                                        if (sizeLeftX > maxWidth) {
                                            getLayoutParams().width = maxWidth;
                                        }
                                    }
                                    // Hook for subclasses to react to the new width; the layout
                                    // itself updates only after requestLayout below.
                                    onWidthChanged();
                                    break;
                                case RIGHT_WRAP:
                                    showEdge(rightEdge);
                                    if ((sizeRightX > minWidth) && sizeRightX < maxWidth) {
                                        getLayoutParams().width = sizeRightX;
                                    } else {
                                        if (sizeRightX < 0) {
                                            getLayoutParams().width = minWidth;
                                        }
                                        if (sizeRightX > maxWidth) {
                                            getLayoutParams().width = maxWidth;
                                        }
                                    }
                                    onWidthChanged();
                                    break;

                            }
                            // Runs for every mode after the drag branch's own update, so the next
                            // move's delta is always measured from this event.
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            requestLayout();

                            break;
                    }
                }
                // Two-finger events go to the gesture handler, whose listener rotates and scales
                // the box; this applies only while the controls are visible.
                if (event.getPointerCount() == 2) {
                    gestureHandler.onTouchEvent(selfView, event);
                    return true;
                }
            }else{
                // An unselected box passes everything to the tap detector, so a single tap can
                // bind it through onSingleTapConfirmed.
                tapDetector.onTouchEvent(event);
            }
            return true;
        }
    };
    public BorderView borderView;
    public ImageView leftEdge, rightEdge;
    public LeftScaleHandle leftScaleHandle;
    public RightScaleHandle rightScaleHandle;
    public TouchGestureHandler gestureHandler;
    public GestureDetector tapDetector;
    /**
     * Pixel margin around the main view and its inner horizontal padding; updateLayout adds 2 ×
     * padding to the measured text height.
     */
    public int padding = 20;
    /**
     * Initial values only; refreshBounds and the touch handlers overwrite both before any wrap
     * gesture uses them.
     */
    public int minWidth = 150;
    public int maxWidth = 100;
    public int startWidth;
    /**
     * Rotation and scale saved by onTransformStart when a two-finger gesture begins.
     */
    public double startRotation = 0;
    public double startScale = 0;
    public int pivotX;
    public int pivotY;
    public boolean snappedX = false, snappedY = false;
    public boolean controlsVisible = false;
    /**
     * -1 until the first ACTION_DOWN records a raw position.
     */
    public float lastRawX = -1, lastRawY = -1;
    public Mode mode = Mode.NONE;
    /**
     * onTouchEvent reports outside touches and taps for other element types only while this is 0.
     */
    public int touchState = 0;
    public float lastScale = 0;
    /**
     * Running pinch factor from onScale, clamped to the range 1 to 4.
     */
    public float totalScale = 1;

    /**
     * When false, starting a wrap gesture joins all lines of the text with spaces.
     */
    public boolean keepLineBreaks = false;

    public WrappingTextView(Context context) {
        super(context);
        borderView = new BorderView(context);
        leftEdge = new ImageView(context);
        rightEdge = new ImageView(context);
        leftScaleHandle = new LeftScaleHandle(context);
        rightScaleHandle = new RightScaleHandle(context);

        leftEdge.setImageResource(R.drawable.ic_text_wrap);
        rightEdge.setImageResource(R.drawable.ic_text_wrap);
        borderView.setTag("iv_border");
        leftEdge.setTag("iv_left_edge");
        rightEdge.setTag("iv_right_edge");

        // A main view that has not been laid out reports 0, so the dp defaults normally decide the
        // first size.
        int defaultWidth = dpToPx(this.defaultWidth, getContext());
        int defaultHeight = dpToPx(this.defaultHeight, getContext());
        int mainViewWidth = getMainView().getWidth();
        int mainViewHeight = getMainView().getHeight();
        if (mainViewWidth > 0) defaultWidth = mainViewWidth;
        if (mainViewHeight > 0) defaultHeight = mainViewHeight;
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(defaultWidth, defaultHeight);
        rootLayoutParams.gravity = Gravity.CENTER;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the text fills the width inside the margins
        // and takes its own height.
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(-1, -2);
        mainParams.setMargins(padding, padding, padding, padding);
        mainParams.gravity = Gravity.CENTER;
        // Border and handle views cover the whole box and draw their shapes from the main view's
        // position.
        FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(-1, -1);

        // Edge icons are (padding + 6) by 27 density units, rounded; at density 3 this is 78 by 81
        // px.
        LayoutParams leftParams = new LayoutParams(Math.round(toPx(padding + 6.0F)), Math.round(toPx(27.0F)));
        leftParams.gravity =  Gravity.START | Gravity.CENTER_VERTICAL;
        LayoutParams rightParams = new LayoutParams(Math.round(toPx(padding + 6.0F)), Math.round(toPx(27.0F)));
        rightParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

        // Children are added back to front, so the edge icons draw above the handles, border and
        // text.
        setLayoutParams(rootLayoutParams);
        addView(getMainView(), mainParams);
        addView(borderView, matchParentParams);
        addView(leftScaleHandle, matchParentParams);
        addView(rightScaleHandle, matchParentParams);
        addView(leftEdge, leftParams);
        addView(rightEdge, rightParams);

        getMainView().setPadding(padding, 0, padding, 0);
        leftEdge.setPadding(padding / 2, 0, padding / 2, 0);
        rightEdge.setPadding(padding / 2, 0, padding / 2, 0);

        gestureHandler = new TouchGestureHandler(new TransformListenerImpl());
        // When this listener returns true, Android skips the box's own onTouchEvent; the two paths
        // run for the same event only when the listener returns false.
        selfView.setOnTouchListener(touchListener);
        // Tap detection is shared by the listener and onTouchEvent.
        tapDetector = new GestureDetector(getContext(), new TapGestureListener());
        leftEdge.setOnTouchListener(touchListener);
        rightEdge.setOnTouchListener(touchListener);
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public final boolean onDown(MotionEvent e) {
            return(true);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return(true);
        }

        /**
         * A double tap on the selected, idle box reports onTextCleared with the cached text, and
         * it always hides both guides.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if(controlsVisible && !busy && editorCallback != null){
                editorCallback.onTextCleared(text);
            }
            if (verticalGuide != null) {
                verticalGuide.setVisibility(View.GONE);
            }
            if (horizontalGuide != null) {
                horizontalGuide.setVisibility(View.GONE);
            }
            return(false);
        }
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap inside an unselected box binds it through onTextBound; any other confirmed
            // tap, including one on the selected box, is reported as an empty tap.
            if(!controlsVisible && isTouchInside(e)) {
                if(editorCallback != null){
                    editorCallback.onTextBound(text, selfView);
                }
                return(true);
            }
            if(eventCallback != null){
                eventCallback.onEmptyTap(e);
            }
            return(false);
        }
    }

    /**
     * Compares the event's raw coordinates with the global visible rects of the box and both edge
     * icons, so a touch on an icon reaching past the box still counts.
     */
    public final boolean isTouchInside(MotionEvent event) {
        // Get the bounds of the root element (selfView)
        Rect bounds = new Rect();
        getGlobalVisibleRect(bounds);

        Rect leftBnd = new Rect();
        leftEdge.getGlobalVisibleRect(leftBnd);

        Rect rightBnd = new Rect();
        rightEdge.getGlobalVisibleRect(rightBnd);

        // Check if the touch event coordinates are within the bounds of the root element or its edge handles
        return bounds.contains((int) event.getRawX(), (int) event.getRawY()) ||
               leftBnd.contains((int) event.getRawX(), (int) event.getRawY()) ||
               rightBnd.contains((int) event.getRawX(), (int) event.getRawY());
    }

    // Keeps the handles at a constant on-screen size when the view is scaled
    public final void updateControlScale(float scale) {
        // Within view scales of 0.1 to 10 the handles take the inverse scale; at a box scale of 2
        // they are scaled by 0.5 and keep their on-screen size.
        float inverseScale = 1.0f / scale;
        if (inverseScale <= 10.0f && inverseScale >= 0.1) {
            leftEdge.setScaleX(inverseScale);
            leftEdge.setScaleY(inverseScale);
            rightEdge.setScaleX(inverseScale);
            rightEdge.setScaleY(inverseScale);
            leftScaleHandle.setScaleX(inverseScale);
            leftScaleHandle.setScaleY(inverseScale);
            rightScaleHandle.setScaleX(inverseScale);
            rightScaleHandle.setScaleY(inverseScale);
        }
        double inverse = inverseScale;
        if (inverse > 0.1 && inverse < 0.05) {
            float clampedScale;
            if (inverse < 0.05 && inverse > 0.03) {
                clampedScale = 0.05f;
            } else if (inverse < 0.03 && inverse > 0.01) {
                clampedScale = 0.04f;
            } else {
                clampedScale = 0.03f;
            }
            leftEdge.setScaleX(clampedScale);
            leftEdge.setScaleY(clampedScale);
            rightEdge.setScaleX(clampedScale);
            rightEdge.setScaleY(clampedScale);
            leftScaleHandle.setScaleX(clampedScale);
            leftScaleHandle.setScaleY(clampedScale);
            rightScaleHandle.setScaleX(clampedScale);
            rightScaleHandle.setScaleY(clampedScale);
        }
    }

    public View getBorderView() {
        return borderView;
    }

    public View getImageViewLeftEdge() {
        return leftEdge;
    }

    public View getImageViewRightEdge() {
        return rightEdge;
    }

    /**
     * Extra line spacing equals 20% of the text size, for example 10 px for 50 px text.
     */
    public float getLineSpacingExtraSize(){
        return(getMainView().getTextSize() * 0.2f);
    }

    /**
     * Hiding the controls also invalidates the box so the change shows at once.
     */
    public final void setControlsVisible(boolean sel) {
        this.controlsVisible = sel;
        setControlItemsHidden(!sel);
        invalidate();
    }

    /**
     * Both branches keep the scale handles invisible; they are shown only during a wrap gesture by
     * showEdge.
     */
    public void setControlItemsHidden(boolean b) {
        if (b) {
            leftScaleHandle.setVisibility(View.INVISIBLE);
            rightScaleHandle.setVisibility(View.INVISIBLE);
            borderView.setVisibility(View.INVISIBLE);
            leftEdge.setVisibility(View.INVISIBLE);
            rightEdge.setVisibility(View.INVISIBLE);
        } else {
            leftScaleHandle.setVisibility(View.INVISIBLE);
            rightScaleHandle.setVisibility(View.INVISIBLE);
            borderView.setVisibility(View.VISIBLE);
            leftEdge.setVisibility(View.VISIBLE);
            rightEdge.setVisibility(View.VISIBLE);
        }
    }

    public void setVisible(boolean b){
        if(b){
            setVisibility(VISIBLE);
        }else{
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the system density, unlike dpToPx, which uses the context's densityDpi; at density 2.0,
     * 10 dp gives 20 px.
     */
    public final Float toPx(Float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Uses the main view's last laid-out size, so it reflects the previous layout pass.
     */
    public final void updateLayoutSize() {
        final PinchZoomTextView scaleView = getMainView();
        this.maxWidth = (((int) (this.getTextWidth())) + 130);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Limits the box to 50 px wider than its main view. With a box of 500 and text of 400, the
        // difference of 100 exceeds 50, so the width drops to 450.
        if (getLayoutParams().width - scaleView.getWidth() > 50) {
            int diff = ((getLayoutParams().width - scaleView.getWidth()) - 50);
            getLayoutParams().width = getLayoutParams().width - diff;
        }

        // The height follows the main view plus 50 px.
        getLayoutParams().height = scaleView.getHeight() + 50;
        invalidate();
        requestLayout();
    }




    /**
     * Resting selected look: border and both edge icons visible, scale handles and guides hidden.
     */
    public final void showBorderOnly() {
        verticalGuide.setVisibility(View.GONE);
        horizontalGuide.setVisibility(View.GONE);
        leftScaleHandle.setVisibility(View.INVISIBLE);
        rightScaleHandle.setVisibility(View.INVISIBLE);
        borderView.setVisibility(View.VISIBLE);
        leftEdge.setVisibility(View.VISIBLE);
        rightEdge.setVisibility(View.VISIBLE);

    }

    /**
     * During a wrap, only the dragged side's icon and its scale handle stay visible; the border is
     * left as it is.
     */
    public final void showEdge(ImageView imageView) {
        leftScaleHandle.setVisibility(imageView == leftEdge ? View.VISIBLE : View.INVISIBLE);
        rightScaleHandle.setVisibility(imageView == rightEdge ? View.VISIBLE : View.INVISIBLE);
        leftEdge.setVisibility(imageView == leftEdge ? View.VISIBLE : View.INVISIBLE);
        rightEdge.setVisibility(imageView == rightEdge ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Mirrors touchListener, but for other active element types it only reports outside touches
     * and taps. It has no busy check, tests the right icon first, accounts for rotation when
     * wrapping from the left, and hides the guides on ACTION_UP.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ElementType elementType = GlobalState.elementType;
        if (elementType != ElementType.NONE && elementType != ElementType.TEXT) {
            if (touchState == 0) {
                if (eventCallback != null && GlobalState.selectedIndex != -1 && getId() != GlobalState.selectedIndex) {
                    eventCallback.onOutsideTouch(event);
                }
                if (isTouchInside(event)) {
                    tapDetector.onTouchEvent(event);
                    return true;
                }
            }
            return false;
        }
        maxWidth = (int) getTextWidth() + 130;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selfView.getLayoutParams();
        updateLayoutSize();
        final View parent = ((View) getParent());
        if (controlsVisible) {
            if (event.getPointerCount() == 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        minWidth = (int) (getMinTextWidth() + 110);
                        // The pivot is the press point less the box's layout margins; ACTION_MOVE
                        // measures every offset from it.
                        pivotX = (int) (event.getRawX() - params.leftMargin);
                        pivotY = (int) (event.getRawY() - params.topMargin);
                        startWidth = selfView.getWidth();
                        checkStatusBarHeight();
                        Rect boundsR = new Rect();
                        rightEdge.getGlobalVisibleRect(boundsR);

                        if (boundsR.contains((int) event.getRawX(), (int) event.getRawY())) {
                            mode = Mode.RIGHT_WRAP;
                            if (!keepLineBreaks) {
                                String textContent = getMainView().getText().toString().replaceAll("\n", " ");
                                getMainView().setText(textContent);
                            }
                        } else {
                            Rect bounds = new Rect();
                            leftEdge.getGlobalVisibleRect(bounds);

                            if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                                mode = Mode.LEFT_WRAP;
                                if (!keepLineBreaks) {
                                    String textContent = getMainView().getText().toString().replaceAll("\n", " ");
                                    getMainView().setText(textContent);
                                }
                            } else {
                                if (getId() == GlobalState.selectedIndex)
                                    mode = Mode.DRAG;
                                if (getTag().equals("iv_scale")) {
                                    mode = Mode.SCALE;
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        showBorderOnly();
                        getGlobalVisibleRect(new Rect());
                        refreshBounds();
                        refreshText();
                        verticalGuide.setVisibility(View.GONE);
                        horizontalGuide.setVisibility(View.GONE);

                        if (mode == Mode.DRAG) {
                            if (editorCallback != null) {
                                editorCallback.onTextEdited(text);
                            }
                        }
                        mode = Mode.NONE;
                        busy = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int absX = (int) event.getRawX();
                        int absY = (int) event.getRawY();
                        float theta = (float) Math.toDegrees(Math.atan2(absY - pivotY, absX - pivotX));
                        if (theta < 0) theta = 360 + theta;
                        int dx = absX - pivotX;
                        // For rotations from 90 to 270 inclusive the signs flip. A finger 30 px
                        // left of the pivot gives fromCenterX 30 at rotation 0 but -30 at rotation
                        // 180.
                        int fromCenterX;
                        // upside down the horizontal direction is inverted
                        if (getRotation() >= 90 && getRotation() <= 270)
                            fromCenterX = absX - pivotX;
                        else
                            fromCenterX = pivotX - absX;
                        int dy = absY - pivotY;
                        int fromCenterY;
                        if (getRotation() >= 90 && getRotation() <= 270)
                            fromCenterY = absY - pivotY;
                        else
                            fromCenterY = pivotY - absY;

                        double hypotenuse = Math.sqrt(dy * dy + dx * dx);
                        int distanceFromCenterOnXAxis = (int) (hypotenuse * Math.cos(Math.toRadians(theta - selfView.getRotation())));
                        // The flipped vector has the same length as (dx, dy), so at exactly 90 or
                        // 270 fromCenterX becomes equal to distanceFromCenterOnXAxis.
                        if (getRotation() == 270 || getRotation() == 90) {
                            double rotatedHypotenuse = Math.sqrt(fromCenterY * fromCenterY + fromCenterX * fromCenterX);
                            fromCenterX = (int) (rotatedHypotenuse * Math.cos(Math.toRadians(theta - selfView.getRotation())));
                        }
                        float scalarRightWrap = 1.0f / getScaleX();
                        float cX;
                        if (scalarRightWrap == 1.0)
                            cX = 2;
                        else
                            cX = scalarRightWrap * 2;
                        int sizeRightX = (int) (distanceFromCenterOnXAxis * cX + startWidth);
                        // At exactly 90 or 270 the left-edge width is negated; at any other
                        // rotation it is used as computed.
                        float direction = getRotation() != 270 && getRotation() != 90 ? 1 : -1;
                        int sizeLeftX = (int) ((fromCenterX * cX + startWidth) * direction);

                        switch (mode) {
                            case DRAG:
                                // re-position
                                int centerX = parent.getWidth() / 2;
                                int myCenterX = (getWidth()) / 2;
                                float myNewX = getX() + (snappedX ? ((event.getRawX() - lastRawX) * 2) : ((event.getRawX() - lastRawX)));
                                float myNewCenterX = myNewX + myCenterX;

                                if (myNewCenterX > (centerX - 10) && myNewCenterX < (centerX + 10)) {
                                    if (verticalGuide != null) {
                                        verticalGuide.setVisibility(View.VISIBLE);
                                    }
                                    setX(centerX - myCenterX);
                                    snappedX = true;
                                } else {
                                    if (verticalGuide != null) {
                                        verticalGuide.setVisibility(View.GONE);
                                    }
                                    setX(myNewX);
                                    snappedX = false;
                                }

                                int centerY = parent.getHeight() / 2;
                                int myCenterY = (getHeight()) / 2;
                                float myNewY = getY() + (snappedY ? ((event.getRawY() - lastRawY) * 2) : ((event.getRawY() - lastRawY)));
                                float myNewCenterY = myNewY + myCenterY;

                                if (myNewCenterY > (centerY - 10) && myNewCenterY < (centerY + 10)) {
                                    if (horizontalGuide != null) {
                                        horizontalGuide.setVisibility(View.VISIBLE);
                                    }
                                    setY(centerY - myCenterY);
                                    snappedY = true;
                                } else {
                                    if (horizontalGuide != null) {
                                        horizontalGuide.setVisibility(View.GONE);
                                    }
                                    setY(myNewY);
                                    snappedY = false;
                                }

                                if (!snappedX) {
                                    lastRawX = event.getRawX();
                                }
                                if (!snappedY) {
                                    lastRawY = event.getRawY();
                                }

                                refreshBounds();
                                refreshText();

                                break;
                            case LEFT_WRAP:
                                showEdge(leftEdge);
                                if ((sizeLeftX > minWidth) && sizeLeftX < this.maxWidth) {
                                    getLayoutParams().width = sizeLeftX;
                                } else {
                                    if (sizeLeftX < 0) {
                                        getLayoutParams().width = minWidth;
                                    }
                                    if (sizeLeftX > this.maxWidth) {
                                        getLayoutParams().width = this.maxWidth;
                                    }
                                }
                                this.onWidthChanged();
                                break;
                            case RIGHT_WRAP:
                                showEdge(rightEdge);
                                if ((sizeRightX > minWidth) && sizeRightX < this.maxWidth) {
                                    getLayoutParams().width = sizeRightX;
                                } else {
                                    if (sizeRightX < 0) {
                                        getLayoutParams().width = minWidth;
                                    }
                                    if (sizeRightX > this.maxWidth) {
                                        getLayoutParams().width = this.maxWidth;
                                    }
                                }
                                this.onWidthChanged();
                                break;
                        }
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        requestLayout();
                        break;
                    }
                }
            }
            // Two-finger events go to the gesture handler only while the box is selected.
            if (event.getPointerCount() == 2) {
                gestureHandler.onTouchEvent(this, event);
                return true;
            }
        }
        // Inside touches always reach the tap detector here, whether or not the box is selected.
        if (isTouchInside(event)) {
            tapDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Marked final so subclasses keep the default drawing; all visible parts are drawn by child
     * views.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    /**
     * Must return the same text view on every call; see the class comment.
     */
    public abstract PinchZoomTextView getMainView();

    /**
     * Called after every wrap move once the new width is set in the layout params.
     */
    public void onWidthChanged() {
        // default implementation does nothing
    }

    public float getTextWidth() {
        return getMaxTextWidth();
    }

    /** Width of the text's longest line. */
    public float getMaxTextWidth() {
        // Measures the whole string in one call with the view's paint rather than line by line.
        return getMainView().getPaint().measureText(getMainView().getText().toString());
    }

    /** Measures the text again before its box is laid out. */
    public void computeTextWidths() {
    }

    public void onEnterEditMode() {
    }

    public void onExitEditMode() {
    }

    /** Fits the box's height to the text again after a change of text, font or spacing. */
    public void updateLayout() {
        // Subclass measurements run first, so the measure below sees them.
        computeTextWidths();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skips fitting when the width is MATCH_PARENT, WRAP_CONTENT or no more than 40 px.
        if (params != null && params.width > 2 * padding) {
            // The text keeps the box's width less its margins; the box takes the text's height.
            PinchZoomTextView mainView = getMainView();
            // The text is measured at the box width minus both margins, with unbounded height. A
            // box 440 wide measures the text at 400; a measured height of 120 gives a box height
            // of 160.
            mainView.measure(MeasureSpec.makeMeasureSpec(params.width - 2 * padding, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            params.height = mainView.getMeasuredHeight() + 2 * padding;
        }
        refreshText();
        requestLayout();
        invalidate();
    }

    public void refreshLayout() {
        updateLayout();
    }

    /**
     * Narrowest width the text may take; minWidth adds 110 px to it.
     */
    public abstract float getMinTextWidth();

    public void refreshText() {
        text = getMainView().getText().toString();
    }

    /** The narrowest and widest box the wrap handles may give the text. */
    public void refreshBounds() {
        // With a minimum text width of 90 and a text width of 500, the wrap limits become 200 and
        // 630.
        minWidth = (int) (getMinTextWidth() + 110);
        maxWidth = (int) getTextWidth() + 130;
    }

    /** Keeps the handles' size while the box is scaled by a two-finger gesture. */
    public void updateScale(float scale) {
        updateControlScale(scale);
    }

    /** Scale and rotation are applied relative to the values saved when the gesture started. */
    public boolean useSavedTransform = true;
    public double savedScale = 1;
    public double savedRotation = 0;

    /**
     * Two-finger gesture listener of TouchGestureHandler: the start line of the gesture and the text
     * view it transforms, which saves its scale and rotation when the gesture starts.
     */
    public abstract class ScaleRotateListener extends TouchGestureHandler.NoOpGestureListener {
        /**
         * Copied from the handler's current vector when a gesture begins.
         */
        public final Vector2D startVector = new Vector2D();
        public final WrappingTextView textView = WrappingTextView.this;

        /**
         * Runs onTransformStart before saving scale and rotation, so savedScale and savedRotation
         * hold the values from before any gesture step.
         */
        public void onGestureStart(View view, TouchGestureHandler detector) {
            startVector.set(detector.currentVector);
            onTransformStart(view, detector);
            savedScale = view.getScaleX();
            savedRotation = view.getRotation();
        }

        public void onGestureEnd(View view, TouchGestureHandler detector) {
            onTransformEnd(view, detector);
        }

        public abstract void onTransformStart(View view, TouchGestureHandler detector);

        public abstract void onTransformEnd(View view, TouchGestureHandler detector);
    }
    /**
     * Returning true lets the scale detector go on to call onScale.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return(true);
    }

    /**
     * Resizes the box by the pinch factor. The new size must lie strictly between min(100, default
     * / 2) and min(1080, default × 3); with a 600 px default, both width and height must be 101 to
     * 1079.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        int defaultWidth = dpToPx(this.defaultWidth, getContext());
        int defaultHeight = dpToPx(this.defaultHeight, getContext());
        final float factor = detector.getScaleFactor();
        int width = (int) (getWidth() * factor);
        int height = (int) (getHeight() * factor);
        if (width > Math.min(100, defaultWidth / 2) && height > Math.min(100, defaultHeight / 2) && width < Math.min(1080, defaultWidth * 3) && height < Math.min(1080, defaultHeight * 3)) {
            // When factor and lastScale differ in sign, lastScale is reset and totalScale is left
            // unchanged.
            if (lastScale != 0 && (Math.signum(factor) != Math.signum(lastScale))) {
                lastScale = 0;
            } else {
                final float newScale = totalScale * factor;
                // Clamps the running scale, for example 3.5 × 1.2 = 4.2 becomes 4.
                this.totalScale = Math.max(1f, Math.min(newScale, 4f));
                lastScale = factor;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.height = height;
            params.width = width;
            setLayoutParams(params);
        }
        return(true);
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Draws the right scale handle and, like the other overlays, repositions both edge icons from
     * the main view's bounds on every draw.
     */
    public final class RightScaleHandle extends View {
        public final Paint paint = new Paint();
        public final Rect bounds = new Rect();

        public RightScaleHandle(Context context) {
            super(context);
            new Paint();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // These params are the handle's own full-size params with zero margins, so with the
            // main view at 20..420 the bounds span 28..412.
            bounds.left = getMainView().getLeft() - params.leftMargin + 8;
            bounds.right = getMainView().getRight() - params.rightMargin - 8;
            // When the view is scaled down, short text gets extra vertical room. At scale 0.5 with
            // a main height of 40 the room is 70 - 20 = 50, adding 25 px above and below; it is
            // used only when the height is 50 or less.
            int extraPadding = selfView.getScaleX() < 1.0f ? (int) (70.0f - (selfView.getMainView().getHeight() * selfView.getScaleX())) : 5;
            bounds.top = getMainView().getHeight() > 50 ? getMainView().getTop() - params.topMargin : getMainView().getTop() - extraPadding / 2;
            bounds.bottom = getMainView().getHeight() > 50 ? getMainView().getBottom() - params.bottomMargin : getMainView().getBottom() + extraPadding / 2;

            // Centers each icon on its side of the bounds, at their vertical middle.
            leftEdge.setX(bounds.left - (leftEdge.getWidth() >> 1));
            leftEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));
            rightEdge.setX(bounds.right - (rightEdge.getWidth() >> 1));
            rightEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.black_trans_50));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            int scaleFactor = 47;
            // The center sits half the scaled width to the right of the middle, which is the right
            // bound at scale 1; the radius stays 47 px at any scale.
            canvas.drawCircle(bounds.centerX() + (bounds.width() * selfView.getScaleX() / 2), bounds.centerY(), scaleFactor, paint);
        }
    }

    /**
     * Same layout as RightScaleHandle, with the circle mirrored to the left side.
     */
    public final class LeftScaleHandle extends View {
        public final Paint paint = new Paint();
        public final Rect bounds = new Rect();

        public LeftScaleHandle(Context context) {
            super(context);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            bounds.left = getMainView().getLeft() - params.leftMargin + 8;
            bounds.right = getMainView().getRight() - params.rightMargin - 8;
            int extraPadding = selfView.getScaleX() < 1.0f ? (int) (70.0f - (selfView.getMainView().getHeight() * selfView.getScaleX())) : 5;
            bounds.top = getMainView().getHeight() > 50 ? getMainView().getTop() - params.topMargin : getMainView().getTop() - extraPadding / 2;
            bounds.bottom = getMainView().getHeight() > 50 ? getMainView().getBottom() - params.bottomMargin : getMainView().getBottom() + extraPadding / 2;

            leftEdge.setX(bounds.left - (leftEdge.getWidth() >> 1));
            leftEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));
            rightEdge.setX(bounds.right - (rightEdge.getWidth() >> 1));
            rightEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.black_trans_50));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            int scaleFactor = 47;
            canvas.drawCircle((bounds.centerX() - (bounds.width() * selfView.getScaleX() / 2)), bounds.centerY(), scaleFactor, paint);
        }
    }

    /**
     * Hides all controls and sets ZOOM when a two-finger gesture starts, and restores the resting
     * look and clears busy when it ends; mode stays ZOOM until the next ACTION_UP sets NONE.
     */
    public final class TransformListenerImpl extends ScaleRotateListener {

        public final Vector2D savedVector = new Vector2D();

        @Override
        public final void onTransformStart(View view, TouchGestureHandler detector) {

            float xCenter = detector.focusX;
            // Copied from the handler's current vector at the start of the transform.
            savedVector.set(detector.currentVector);

            startRotation = view.getRotation();
            startScale = view.getScaleX();

            leftScaleHandle.setVisibility(View.INVISIBLE);
            rightScaleHandle.setVisibility(View.INVISIBLE);
            borderView.setVisibility(View.INVISIBLE);
            leftEdge.setVisibility(View.INVISIBLE);
            rightEdge.setVisibility(View.INVISIBLE);
            mode = Mode.ZOOM;

        }

        @Override
        public final void onTransformEnd(View view, TouchGestureHandler detector) {
            showBorderOnly();
            busy = false;
        }
    }

    /**
     * Draws the selection rectangle over the same bounds as the handles, then refreshes the width
     * limits and cached text on every draw.
     */
    public final class BorderView extends View {
        public final Rect bounds = new Rect();
        public final Paint paint = new Paint();

        public BorderView(Context context) {
            super(context);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            bounds.left = getMainView().getLeft() - params.leftMargin + 8;
            bounds.right = getMainView().getRight() - params.rightMargin - 8;
            Float one = 1.0f;
            int extraPadding = selfView.getScaleX() < 1.0f ? (int) (70.0f - (getMainView().getHeight() * selfView.getScaleX())) : 5;
            bounds.top = getMainView().getHeight() > 50 ? getMainView().getTop() - params.topMargin : getMainView().getTop() - extraPadding / 2;
            bounds.bottom = getMainView().getHeight() > 50 ? getMainView().getBottom() - params.bottomMargin : getMainView().getBottom() + extraPadding / 2;

            leftEdge.setX(bounds.left - (leftEdge.getWidth() >> 1));
            leftEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));
            rightEdge.setX(bounds.right - (rightEdge.getWidth() >> 1));
            rightEdge.setY(bounds.centerY() - (rightEdge.getHeight() >> 1));

            paint.setAntiAlias(true);
            paint.setDither(true);
            // Both branches give 1 density unit divided by the scale; at density 3 and scale 2 the
            // stroke is 1.5 px, which shows as 3 px on screen.
            paint.setStrokeWidth(selfView.getScaleX() >= 1 ? toPx(one) / selfView.getScaleX() : toPx(one) * (1.0f / selfView.getScaleX()));
            paint.setColor(ContextCompat.getColor(getContext(), R.color.black_q));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);

            // Because this runs on every border draw, minWidth, maxWidth and text stay current
            // while the border is shown.
            refreshBounds();
            refreshText();
        }
    }

    /**
     * SCALE is set on press but has no move handling; ZOOM is set by TransformListenerImpl.
     */
    public enum Mode {
        NONE, DRAG, SCALE, LEFT_WRAP, RIGHT_WRAP, ZOOM
    }

    /**
     * onOutsideTouch fires while another element is selected; onEmptyTap fires for confirmed
     * single taps that do not bind this box.
     */
    public interface  TouchEventCallback{
        void onOutsideTouch(MotionEvent event);
        void onEmptyTap(MotionEvent event);
    }

    /**
     * Passing null stops outside and empty tap reports.
     */
    public void setEventCallbackListener(TouchEventCallback callback){
        this.eventCallback = callback;
    }

    /**
     * Receives the bind, edit and clear reports; null disables them.
     */
    public void setOnSelectListener(EditorCallback editorCallback) {
        this.editorCallback = editorCallback;
    }
}
