package com.caltarix.market;

import com.caltarix.market.reactnative.NativeToRNActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the launcher screen before each test, as the app starts, and closes it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreen {

    protected ActivityController<NativeToRNActivity> screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(NativeToRNActivity.class).setup();
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    protected static ReactContext reactContext() {
        return MainApplication.getInstance().getmReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
    }

    /** The JS module as JS finds it: by name, on the app's own React instance. */
    protected static NativeModule module(String name) {
        return reactContext().getNativeModule(name);
    }
}
