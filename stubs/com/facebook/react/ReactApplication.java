package com.facebook.react;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
