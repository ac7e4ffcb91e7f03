package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Callback: React Native's JS runtime can't run on the JVM.
 */
public interface Callback {
    void invoke(Object... args);
}
