package com.alvinex.creator.maker.dalvolia.app.network;

import android.content.Context;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * Builds Hawk for a test without its Conceal encryption, which is not on the class path. In Java:
 * Hawk's Encryption type is package-private, and Kotlin would cast to it.
 */
final class TestPrefs {
    private TestPrefs() {
    }

    static void init(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }
}
