/*
 * A 2D point that can scale itself in place to unit length, so (3,4) becomes (0.6,0.8).
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public static final int DEFAULT_ID = 0;

    public final void normalize() {
        float dist = (float) Math.sqrt(y * y + x * x);
        x /= dist;
        y /= dist;
    }
}
