/*
 * Registers the app's native modules with React Native. For each new bridge context it fetches the
 * Wxpay, HybirdNativeTool and Alipay singletons bound to that context and hands them over in one
 * list. It keeps references to them, and to the context, in public fields for other native code.
 * It adds no view managers.
 */
package com.caltarix.market.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Description :注册jsx使用模块
 */
public class AndroidSendReactPackage implements ReactPackage{

    public HybirdNativeTool mHybirdNativeTool;
    public NativeWxpay nativeWxpay;
    public NativeAlipay nativeAlipay;

    public ReactApplicationContext reactApplicationContext;

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom native views; JS uses only the modules returned below.
        return Collections.emptyList();
    }

    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Stored first, so getReactApplicationContext returns the context these modules are built
        // for.
        this.reactApplicationContext = reactContext;

        // Each factory returns a process-wide singleton, built again for each new context.
        mHybirdNativeTool = HybirdNativeTool.getHybirdNativeTool(reactContext);
        nativeWxpay = NativeWxpay.getNativeWxpay(reactContext);
        nativeAlipay = NativeAlipay.getNativeAlipay(reactContext);

        // JS reaches each module by its getName value (Wxpay, HybirdNativeTool, Alipay).
        modules.add(nativeWxpay);
        modules.add(mHybirdNativeTool);
        modules.add(nativeAlipay);

        return modules;
    }


}
