package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * React Native stand-in: its JS runtime can't run on the JVM.
 * Like React Native, it refuses two @ReactMethod methods of one name.
 * It keeps the arguments of every call that reaches a JS module, where a caller can read them.
 */
public class ReactContext extends ContextWrapper {

    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final List<Object[]> mJSCalls = new ArrayList<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            HashSet<String> names = new HashSet<>();
            for (Method method : module.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class) && !names.add(method.getName())) {
                    throw new IllegalArgumentException(method.getName() + " already registered");
                }
            }
        }
        mNativeModules.addAll(modules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(),
                new Class<?>[]{jsInterface}, (proxy, method, args) -> {
                    mJSCalls.add(args);
                    return null;
                }));
    }

    public List<Object[]> getJSCalls() {
        return mJSCalls;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}
