/*
 * Native module exposed to JS as Wxpay. pay turns a JS order map into a WeChat PayReq and sends it
 * through the WeChat SDK. The JS promise is stored on the singleton and is rejected here when
 * WeChat is not installed or the request cannot be built or sent. After sendReq the promise stays
 * stored and can be reached through getNativeWxpay().getmPromise(). The singleton is rebuilt when
 * a different React context asks for it.
 */
package com.caltarix.market.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.caltarix.market.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.annotation.Nonnull;

public class NativeWxpay extends ReactContextBaseJavaModule {

    private static NativeWxpay mNativeWxpay;
    private ReactApplicationContext mReactContext;
    /**
     * Promise of the latest pay call; each new call replaces it.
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
     * Returns null until the context factory has created the module.
     */
    public static NativeWxpay getNativeWxpay() {
        if (null != mNativeWxpay) {
            return mNativeWxpay;
        }
        return null;
    }

    /**
     * Creates the singleton for each new context; later calls with the same context return it.
     */
    public static NativeWxpay getNativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        if (null != mNativeWxpay && mNativeWxpay.mReactContext == reactContext) {
            return mNativeWxpay;
        }
        mNativeWxpay = new NativeWxpay(reactContext);
        return mNativeWxpay;
    }

    private NativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "Wxpay";
    }


    @ReactMethod
    public void pay(ReadableMap orderInfo, Promise promise) {
        mPromise = promise;
        try {
            // Created with a null app id; the app id travels inside the PayReq instead.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mReactContext, null);
            if (iwxapi.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = orderInfo.getString("appid");
                request.partnerId = orderInfo.getString("partnerid");
                request.prepayId = orderInfo.getString("prepayid");
                request.nonceStr = orderInfo.getString("noncestr");
                // The timestamp arrives as a JS number and is turned into the decimal string
                // PayReq expects, e.g. 12345 becomes "12345".
                request.timeStamp = orderInfo.getInt("timestamp")+"";
                request.packageValue = orderInfo.getString("package");
                request.sign = orderInfo.getString("sign");
                // sendReq only hands the request to WeChat; the promise is not settled on this
                // path.
                iwxapi.sendReq(request);
            } else {
                ToastUtil.show("手机上没有安装微信");
                promise.reject("WX_NOT_INSTALLED", "手机上没有安装微信");
            }

        } catch (Exception e) {
            // Any exception, such as from reading orderInfo, is printed and rejects the promise.
            e.printStackTrace();
            promise.reject("WX_PAY_ERROR", e.getMessage());
        }

    }
}
