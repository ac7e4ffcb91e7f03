package com.facebook.react.modules.core;

/**
 * Stand-in for React Native's DeviceEventManagerModule: React Native's JS runtime can't run on the
 * JVM.
 */
public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
