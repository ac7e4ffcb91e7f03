package com.facebook.react.uimanager;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public abstract class ViewManager {
}
