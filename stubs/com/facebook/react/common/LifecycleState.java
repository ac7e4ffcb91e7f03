package com.facebook.react.common;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
