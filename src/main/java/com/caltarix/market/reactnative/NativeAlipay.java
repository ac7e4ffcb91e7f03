/*
 * Native module exposed to JS as Alipay. pay stores the JS promise on the singleton and posts a
 * SendAlipayEvent with the order string. NativeToRNActivity then runs the Alipay SDK off the main
 * thread and resolves that stored promise through the no-argument getNativeAlipay. The singleton
 * is rebuilt when a different React context asks for it, so the static accessor returns the module
 * of the latest context.
 */
package com.caltarix.market.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.caltarix.market.event.SendAlipayEvent;
import com.caltarix.market.util.LogUtil;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class NativeAlipay extends ReactContextBaseJavaModule {

    private static NativeAlipay mNativeAlipay;
    private ReactApplicationContext mReactContext;
    /**
     * Holds only the promise of the latest pay call; each new call replaces it.
     */
    private Promise mPromise;

    public Promise getmPromise() {
        if (mPromise != null) {
            return mPromise;
        }
        return null;
    }

    public void setmPromise(Promise mPromise) {
        this.mPromise = mPromise;
    }

    /**
     * Never creates an instance; returns null until the context factory has run.
     */
    public static NativeAlipay getNativeAlipay() {
        if (null != mNativeAlipay) {
            return mNativeAlipay;
        }
        return null;
    }

    /**
     * Creates the singleton for each new context; later calls with the same context return it.
     */
    public static NativeAlipay getNativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        if (null != mNativeAlipay && mNativeAlipay.mReactContext == reactContext) {
            return mNativeAlipay;
        }
        mNativeAlipay = new NativeAlipay(reactContext);
        return mNativeAlipay;
    }

    private NativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "Alipay";
    }


    @ReactMethod
    public void pay(String orderInfo, Promise promise) {
        // Stored before posting, so the event subscriber can find it to resolve.
        mPromise = promise;
        LogUtil.e("NativeAlipay", "调用原生支付宝支付");
        try {
            EventBus.getDefault().post(new SendAlipayEvent(orderInfo));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
