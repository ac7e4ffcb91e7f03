package com.facebook.react.modules.core;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
