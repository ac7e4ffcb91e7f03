package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Promise: React Native's JS runtime can't run on the JVM.
 */
public interface Promise {
    void resolve(Object value);
}
