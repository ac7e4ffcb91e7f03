/*
 * Base for Robolectric tests that need the app's launcher activity. Before each test it builds and
 * resumes NativeToRNActivity with no entry extra, and after each test it pauses, stops and
 * destroys it. Static helpers open the activity with an optional entry number, read the React root
 * view it set as content, and reach the React context held by the application's host.
 */
package com.caltarix.market;

import android.content.Intent;
import android.view.ViewGroup;

import com.caltarix.market.reactnative.NativeToRNActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the launcher screen, as the app starts, before each test, and closes it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreen {

    protected ActivityController<NativeToRNActivity> screen;

    public static ActivityController<NativeToRNActivity> open(Integer from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeToRNActivity.class);
        // A null entry leaves the extra out, as a normal launch does.
        if (from != null) {
            intent.putExtra(NativeToRNActivity.PARAMS_FROM, from);
        }
        return Robolectric.buildActivity(NativeToRNActivity.class, intent).setup();
    }

    public static ReactRootView rootView(ActivityController<NativeToRNActivity> screen) {
        // Assumes the root view is the first child of the content frame.
        return (ReactRootView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The app's own React instance, whose modules JS calls. */
    public static ReactContext reactContext() {
        return MainApplication.getInstance().getmReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
    }

    @Before
    public void openScreen() {
        screen = open(null);
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }
}
