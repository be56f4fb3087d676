package com.torraria.candyswipefree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
