package com.facebook.react.modules.core;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
