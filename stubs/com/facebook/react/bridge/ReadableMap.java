package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReadableMap: React Native's JS runtime can't run on the JVM.
 */
public interface ReadableMap {
    String getString(String name);

    int getInt(String name);
}
