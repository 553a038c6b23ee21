package com.ixvevio.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ixvevio.core";
    public static final String BUILD_TYPE = "release";

    public static final long buildTime = 1610719604426L;
}
