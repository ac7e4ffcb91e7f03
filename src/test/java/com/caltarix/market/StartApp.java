/*
 * Launches NativeToRNActivity once, taking the entry number from the entry system property. It
 * prints which JS app the activity started, with which props, and whether it is already finishing.
 */
package com.caltarix.market;

import com.caltarix.market.reactnative.NativeToRNActivity;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=StartApp [-Dentry=N]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String entry = System.getProperty("entry");
        // A property that is not numeric makes Integer.valueOf throw NumberFormatException.
        ActivityController<NativeToRNActivity> screen = AppScreen.open(entry == null ? null : Integer.valueOf(entry));
        ReactRootView root = AppScreen.rootView(screen);
        System.out.println(screen.get().getClass().getSimpleName() + (screen.get().isFinishing()
                ? " (finishing)" : "") + " started " + root.getJSModuleName() + " with " + root.getAppProperties());
    }
}
