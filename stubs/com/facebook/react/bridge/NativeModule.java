package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule: React Native's JS runtime can't run on the JVM.
 */
public interface NativeModule {
    String getName();
}
