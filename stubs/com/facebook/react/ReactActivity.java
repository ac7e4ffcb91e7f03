package com.facebook.react;

import android.app.Activity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 * With no JS to handle it, a back press goes to invokeDefaultOnBackPressed.
 */
public abstract class ReactActivity extends Activity implements DefaultHardwareBackBtnHandler {

    protected String getMainComponentName() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplication()).getReactNativeHost();
    }

    @Override
    public void onBackPressed() {
        invokeDefaultOnBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
