package com.facebook.react.bridge;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public interface Callback {
    void invoke(Object... args);
}
