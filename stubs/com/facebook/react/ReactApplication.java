package com.facebook.react;

/**
 * Stand-in for React Native's ReactApplication: React Native's JS runtime can't run on the JVM.
 */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
