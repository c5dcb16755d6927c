package com.selsanex.sandiego;

/**
 * The build's constants (the Android build writes this class): the library flavour the app is
 * built for, and its version.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selsanex.sandiego";
    public static final String FLAVOR = "riverton";
    public static final String VERSION_NAME = "2.11.0";
    public static final int VERSION_CODE = 1351;
}
