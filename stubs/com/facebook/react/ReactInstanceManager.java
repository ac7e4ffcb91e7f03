/*
 * Unlike React Native, which creates its context later on a background thread, this stub builds
 * the context and every module in the constructor.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 * It creates every package's native modules and follows the host activity.
 */
public class ReactInstanceManager {

    private final ReactApplicationContext mReactContext;
    private LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            mReactContext.addNativeModules(reactPackage.createNativeModules(mReactContext));
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mReactContext;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backBtnHandler) {
        mLifecycleState = LifecycleState.RESUMED;
        mReactContext.setCurrentActivity(activity);
    }

    public void onHostPause(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        mReactContext.setCurrentActivity(null);
    }
}
