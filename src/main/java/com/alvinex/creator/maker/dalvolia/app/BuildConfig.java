package com.alvinex.creator.maker.dalvolia.app;

/**
 * The build's facts, as an Android build would generate them; they match the manifest.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alvinex.creator.maker.dalvolia.app";
    public static final int VERSION_CODE = 15;
    public static final String VERSION_NAME = "1.2.3";

    private BuildConfig() {
    }
}
