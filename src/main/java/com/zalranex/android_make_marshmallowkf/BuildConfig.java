package com.zalranex.android_make_marshmallowkf;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
