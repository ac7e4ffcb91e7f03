package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 * Builds one ReactInstanceManager from getPackages() when first asked for it.
 */
public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    protected abstract List<ReactPackage> getPackages();

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }

    public boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    public void clear() {
        mReactInstanceManager = null;
    }
}
