package com.facebook.react.bridge;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
