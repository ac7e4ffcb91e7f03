package com.facebook.react.bridge;

import android.content.Context;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
