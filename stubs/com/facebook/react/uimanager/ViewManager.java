package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's ViewManager: React Native's JS runtime can't run on the JVM.
 */
public abstract class ViewManager {
}
