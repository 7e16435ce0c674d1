/*
 * Turns a two-finger touch stream into live scaling and rotation of a WrappingTextView.
 * onTouchEvent picks a primary and a secondary pointer id and keeps a copy of the event where that
 * pair was fixed, in startEvent. It then calls updateGesture to measure the vector between the two
 * fingers in that copy and in the current event. On each move it derives a span ratio and an
 * angle, clamps the scale, snaps the rotation, and applies both, while the listener's
 * onGestureStart and onGestureEnd bracket each pairing. reset recycles the held MotionEvent copies
 * and clears the tracking state before any new pairing.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class TouchGestureHandler {

    /**
     * The field is typed as the empty GestureListener but is cast to
     * WrappingTextView.ScaleRotateListener before every callback, so it must be one, or the first
     * gesture throws ClassCastException.
     */
    public final GestureListener listener;
    /**
     * Holds the vector from the primary to the secondary finger in the latest event. Moves
     * normalize it in place, so after a move it holds a unit direction.
     */
    public Vector2D currentVector;
    /**
     * A copy of the event that measurements are taken against. It is owned here and recycled
     * before each replacement and in reset.
     */
    public MotionEvent startEvent;
    /**
     * A copy of the newest event given to updateGesture. It is recycled before each replacement
     * and in reset.
     */
    public MotionEvent lastEvent;
    /**
     * Decides which old pointer is kept when a third finger lands while tracking: the primary when
     * true, the secondary when false.
     */
    public boolean primaryMoved;
    public int primaryPointerId;
    public int secondaryPointerId;
    /**
     * True from onGestureStart until the next reset.
     */
    public boolean tracking;
    /**
     * Set when a tracked pointer is missing from an event. It makes onTouchEvent return false
     * until the next ACTION_DOWN.
     */
    public boolean invalid;
    /**
     * These are the sums of both fingers' pressures in startEvent and in the current event. Their
     * ratio gates the moves.
     */
    public float startPressure;
    public float pressureSum;
    /**
     * Primary-to-secondary offsets in startEvent (startDx and startDy) and in the current event
     * (dx and dy).
     */
    public float startDx;
    public float startDy;
    public float dx;
    public float dy;
    /**
     * updateGesture sets these to -1, and a move fills them lazily. startSpan holds the current
     * finger distance, span the distance in startEvent, and scaleRatio their quotient.
     */
    public float startSpan;
    public float span;
    public float scaleRatio;
    /**
     * The midpoint of the two fingers, or the remaining finger's position after a two-finger
     * release.
     */
    public float focusX;
    public float focusY;

    public TouchGestureHandler(TouchGestureHandler.GestureListener listener) {
        this.listener = listener;
        currentVector = new Vector2D();
    }

    /**
     * Returns the first pointer index that is neither downIndex nor the index of pointerId, or -1
     * when no such index exists. Passing -1 as downIndex excludes only pointerId. For example,
     * with three pointers, pointerId at index 1 and downIndex 0, the result is 2.
     */
    public final int findOtherPointerIndex(MotionEvent ev, int pointerId, int downIndex) {
        int pointerCount = ev.getPointerCount();
        int pointerIndex = ev.findPointerIndex(pointerId);
        for (int i = 0; i < pointerCount; i++) {
            if (i == downIndex || i == pointerIndex) {
                continue;
            }
            return i;
        }
        return -1;
    }

    public final boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Every new touch stream starts from a clean state. This also clears invalid, so an
        // abandoned gesture cannot block the next stream.
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (invalid) {
            return false;
        }

        if (!tracking) {
            switch (action) {
                // With one finger down, it is remembered as the primary. No gesture starts until a
                // second finger lands.
                case MotionEvent.ACTION_DOWN:
                    primaryPointerId = event.getPointerId(0);
                    primaryMoved = true;
                    break;

                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                // A second finger landing fixes the pair and the startEvent snapshot, then
                // tracking begins.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (startEvent != null) {
                        startEvent.recycle();
                    }
                    startEvent = MotionEvent.obtain(event);

                    int downIndex = event.getActionIndex();
                    int oldPrimaryIndex = event.findPointerIndex(primaryPointerId);
                    secondaryPointerId = event.getPointerId(downIndex);
                    // If the remembered primary is gone or is the finger that just landed, any
                    // other pointer is taken as the primary.
                    if (oldPrimaryIndex < 0 || oldPrimaryIndex == downIndex) {
                        primaryPointerId = event.getPointerId(findOtherPointerIndex(event,
                            secondaryPointerId, -1));
                    }
                    primaryMoved = false;

                    // updateGesture reads startEvent and both ids, so it runs only after they are
                    // set.
                    updateGesture(view, event);
                    ((WrappingTextView.ScaleRotateListener) listener).onGestureStart(view, this);
                    tracking = true;
                    break;
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    updateGesture(view, event);
                    // Compares the combined finger pressure now with the combined pressure at
                    // startEvent. At 0.67 or less, for example 0.5 against 1.0, the move changes
                    // nothing.
                    float pressure = pressureSum / startPressure;
                    if (pressure > 0.67f) {
                        WrappingTextView.ScaleRotateListener callback = (WrappingTextView.ScaleRotateListener) listener;
                        // The ratio is computed once per updateGesture, because that call resets
                        // these values to -1.
                        if (scaleRatio == -1.0f) {
                            if (startSpan == -1.0f) {
                                startSpan = (float) Math.sqrt(dy * dy + dx * dx);
                            }
                            float currentSpan = startSpan;
                            if (span == -1.0f) {
                                span = (float) Math.sqrt(startDy * startDy + startDx * startDx);
                            }
                            // The ratio is the current distance over the start distance. Fingers
                            // 100 px apart at the start and 150 px apart now give 1.5.
                            scaleRatio = currentSpan / span;
                        }
                        float scale = scaleRatio;
                        // The listener's startVector is the reference direction. Normalizing
                        // changes both vectors in place.
                        Vector2D previousVector = callback.startVector;
                        Vector2D vector = currentVector;
                        previousVector.normalize();
                        vector.normalize();
                        // Gives the signed angle from the reference direction to the current one,
                        // in degrees (radians times 180/π). A reference pointing right and a
                        // current vector pointing down give 90, because screen y grows downward.
                        float angle = (float) ((Math.atan2(vector.y, vector.x) - Math.atan2(previousVector.y, previousVector.x)) * 57.29577951308232);
                        WrappingTextView textView = callback.textView;
                        float maxScale = textView.maxScale;
                        TextView mainView = textView.getMainView();
                        int lineCount = mainView.getLineCount();
                        // With a saved transform the ratio scales savedScale; otherwise it
                        // multiplies the view's current scaleX, the ratio being since the last move.
                        float targetScale = textView.useSavedTransform ? (float) (textView.savedScale * scale) : scale * view.getScaleX();
                        float clampedScale = Math.max(textView.minScale, Math.min(maxScale, targetScale));
                        // The scale is applied only if the scaled height exceeds 60 px for one
                        // line, or 35 px per line otherwise. A 50 px single-line view at scale 1.0
                        // gives 50, so the scale is left as it was.
                        if (view.getHeight() * clampedScale > (lineCount == 1 ? 60.0f : lineCount * 35)) {
                            view.setScaleX(clampedScale);
                            view.setScaleY(clampedScale);
                            textView.updateScale(clampedScale);
                        }
                        float rotation;
                        if (textView.useSavedTransform) {
                            rotation = (float) (textView.savedRotation + angle);
                        } else {
                            rotation = textView.getRotation() + angle;
                        }
                        // 180 is also the result when the rotation falls strictly between 176 and
                        // 184, because that range skips every other assignment below.
                        float snapped = 180.0f;
                        // The rotation is first wrapped into -180..180, and negatives are then
                        // shifted up so it lies in 0..360. For example, -30 becomes 330.
                        if (rotation > 180.0f) {
                            rotation -= 360.0f;
                        } else if (rotation < -180.0f) {
                            rotation += 360.0f;
                        }
                        if (rotation < 0.0f) {
                            rotation += 360.0f;
                        }
                        // snap to the nearest multiple of 45 degrees when within 4 degrees of it
                        if (!(rotation < 4.0f) && !(rotation > 356.0f)) {
                            if (rotation > 41.0f && rotation < 49.0f) {
                                snapped = 45.0f;
                            } else if (rotation > 86.0f && rotation < 94.0f) {
                                snapped = 90.0f;
                            } else if (rotation > 131.0f && rotation < 139.0f) {
                                snapped = 135.0f;
                            } else if (!(rotation > 176.0f) || !(rotation < 184.0f)) {
                                // Outside every snap window the rotation passes through unchanged,
                                // so 60 stays 60, while 47 would have snapped to 45.
                                snapped = rotation > 221.0f && rotation < 229.0f ? 225.0f
                                        : rotation > 266.0f && rotation < 274.0f ? 270.0f : rotation > 311.0f && rotation < 319.0f ? 315.0f : rotation;
                            }
                        } else {
                            // Within 4 degrees of 0 or 360, the view snaps to 0.
                            snapped = 0.0f;
                        }
                        // A zero-duration animation sets the rotation at once.
                        textView.animate().rotation(snapped).setDuration(0L).start();
                        // Without the saved transform the view now holds this move, so the next
                        // move is measured from here rather than from the gesture's start.
                        if (!textView.useSavedTransform) {
                            startEvent.recycle();
                            startEvent = MotionEvent.obtain(event);
                            previousVector.set(vector);
                        }
                    }
                    break;

                // When all fingers are up, the state is cleared without an onGestureEnd call,
                // unlike on cancel.
                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
                    reset();
                    break;

                // A third finger landing while tracking ends the current pairing and starts a new
                // one. The primary survives if primaryMoved is set, otherwise the old secondary
                // does, and the new finger becomes the secondary. For example, with A primary, B
                // secondary and primaryMoved false, C landing gives the pair B and C.
                case MotionEvent.ACTION_POINTER_DOWN:
                    ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
                    // The old ids are saved because reset overwrites them with INVALID_POINTER_ID.
                    int oldPrimaryPointerId = primaryPointerId;
                    int oldSecondaryPointerId = secondaryPointerId;
                    reset();
                    startEvent = MotionEvent.obtain(event);
                    primaryPointerId = (primaryMoved ? oldPrimaryPointerId : oldSecondaryPointerId);
                    secondaryPointerId = event.getPointerId(event.getActionIndex());

                    primaryMoved = false;
                    int oldPrimaryIndex = event.findPointerIndex(primaryPointerId);
                    // This is the fallback when the kept pointer is absent from this event or
                    // equals the new finger.
                    if (oldPrimaryIndex < 0 || primaryPointerId == secondaryPointerId) {
                        primaryPointerId = event.getPointerId(findOtherPointerIndex(event,
                            secondaryPointerId, -1));
                    }
                    updateGesture(view, event);
                    ((WrappingTextView.ScaleRotateListener) listener).onGestureStart(view, this);
                    tracking = true;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    int pointerCount = event.getPointerCount();
                    int upIndex = event.getActionIndex();
                    int upPointerId = event.getPointerId(upIndex);

                    boolean updateTracking = false;
                    // With three or more fingers, a lifted tracked finger is replaced by another
                    // finger still down, and the gesture restarts. Lifting an untracked finger
                    // only rebases startEvent below.
                    if (pointerCount > 2) {
                        if (upPointerId == primaryPointerId) {
                            // upIndex is excluded because the lifted pointer is still present in
                            // an ACTION_POINTER_UP event.
                            int newId = findOtherPointerIndex(event, secondaryPointerId, upIndex);
                            if (newId >= 0) {
                                ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
                                primaryPointerId = event.getPointerId(newId);
                                primaryMoved = true;
                                startEvent.recycle();
                                startEvent = MotionEvent.obtain(event);
                                updateGesture(view, event);
                                ((WrappingTextView.ScaleRotateListener) listener).onGestureStart(view, this);
                                tracking = true;
                            } else {
                                updateTracking = true;
                            }
                        } else if (upPointerId == secondaryPointerId) {
                            int newId = findOtherPointerIndex(event, primaryPointerId, upIndex);
                            if (newId >= 0) {
                                ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
                                secondaryPointerId = event.getPointerId(newId);
                                primaryMoved = false;
                                startEvent.recycle();
                                startEvent = MotionEvent.obtain(event);
                                updateGesture(view, event);
                                ((WrappingTextView.ScaleRotateListener) listener).onGestureStart(view, this);
                                tracking = true;
                            } else {
                                updateTracking = true;
                            }
                        }
                        // In every case with three or more fingers, startEvent is rebased on this
                        // event, so the next move is measured from here.
                        startEvent.recycle();
                        startEvent = MotionEvent.obtain(event);
                        updateGesture(view, event);
                    } else {
                        // If only two fingers were down, this lift ends the gesture.
                        updateTracking = true;
                    }

                    if (updateTracking) {
                        updateGesture(view, event);
                        // The finger that stays becomes the primary for a later second finger, and
                        // the focus moves to its position.
                        int newPointerId = upPointerId == primaryPointerId ? secondaryPointerId
                            : primaryPointerId;
                        int newPointerIndex = event.findPointerIndex(newPointerId);
                        if (newPointerIndex < event.getPointerCount()) {
                            focusX = event.getX(newPointerIndex);
                            focusY = event.getY(newPointerIndex);
                        }
                        ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
                        // reset runs before the id is assigned, because it clears both ids.
                        reset();
                        primaryPointerId = newPointerId;
                        primaryMoved = true;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Must run only after startEvent is set and both pointer ids are chosen. Every caller in this
     * class sets them first.
     */
    public final void updateGesture(View view, MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);

        // The -1 sentinels mark the lazily computed span values as stale for this event.
        startSpan = -1.0f;
        span = -1.0f;
        scaleRatio = -1.0f;
        currentVector.set(0.0f, 0.0f);

        MotionEvent start = startEvent;

        int primaryIndex1 = start.findPointerIndex(primaryPointerId);
        int secondaryIndex1 = start.findPointerIndex(secondaryPointerId);
        int primaryIndex2 = event.findPointerIndex(primaryPointerId);
        int secondaryIndex2 = event.findPointerIndex(secondaryPointerId);
        // If either tracked pointer is missing from the snapshot or from the current event, the
        // gesture is abandoned. invalid blocks further handling until ACTION_DOWN, and an active
        // gesture receives onGestureEnd.
        if (primaryIndex1 < 0 || secondaryIndex1 < 0 || primaryIndex2 < 0 || secondaryIndex2 < 0) {
            invalid = true;
            if (tracking) {
                ((WrappingTextView.ScaleRotateListener) listener).onGestureEnd(view, this);
            }
            return;
        }

        float x1 = start.getX(primaryIndex1);
        float y1 = start.getY(primaryIndex1);
        float x2 = start.getX(secondaryIndex1);
        float y2 = start.getY(secondaryIndex1);
        float x3 = event.getX(primaryIndex2);
        float y3 = event.getY(primaryIndex2);
        float x4 = event.getX(secondaryIndex2);
        float y4 = event.getY(secondaryIndex2);
        // The vectors run from the primary to the secondary finger, and the focus is their
        // midpoint. A primary at (100,100) and a secondary at (200,300) give a focus of (150,200).
        currentVector.set(x4 - x3, y4 - y3);
        startDx = x2 - x1;
        startDy = y2 - y1;
        dx = x4 - x3;
        dy = y4 - y3;
        focusX = x3 + dx * 0.5f;
        focusY = y3 + dy * 0.5f;

        long time1 = start.getEventTime();
        long time2 = event.getEventTime();
        float pressure1 = event.getPressure(primaryIndex2);
        float pressure2 = event.getPressure(secondaryIndex2);
        // These are the combined pressures now and at the snapshot, which the move gate in
        // onTouchEvent compares.
        pressureSum = pressure1 + pressure2;
        float prevPressure1 = start.getPressure(primaryIndex1);
        float prevPressure2 = start.getPressure(secondaryIndex1);
        startPressure = prevPressure1 + prevPressure2;
    }

    /**
     * Recycles both held event copies and clears tracking, both pointer ids and invalid.
     * primaryMoved and the focus are left unchanged.
     */
    public final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        tracking = false;
        primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        invalid = false;
    }

    /**
     * Declares no methods. Every callback goes through a cast of the listener to
     * WrappingTextView.ScaleRotateListener.
     */
    public interface GestureListener {
    }

    public static class NoOpGestureListener
        implements TouchGestureHandler.GestureListener {

    }
}
