// Stand-in for a OneSignal-package class that R8 merged app helpers into (not OneSignal API), with only the members the code uses; see README.
package com.onesignal;

import android.content.Context;
import android.widget.Toast;

public final class f1 {
    /** A shared 3x3 matrix value buffer. */
    public static final float[] C = new float[9];

    private f1() {
    }

    /** Shows the message briefly. */
    public static void h(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
