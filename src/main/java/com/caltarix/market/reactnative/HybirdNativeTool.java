/*
 * Native module exposed to JS as HybirdNativeTool, giving the React screens app services: APK
 * download, opening a WeChat customer-service chat, closing the host activity through a
 * FinishEvent, X5 web-kernel setup, toasts, and a synchronous version lookup. One instance is kept
 * in a static field and is replaced when a different React context asks for it. The context is
 * also kept statically, and the version lookup reads it from there. JS may park a one-shot
 * Callback with setmCallback, which native code later fires through rnCallBack and then drops.
 */
package com.caltarix.market.reactnative;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.caltarix.market.MainApplication;
import com.caltarix.market.event.FinishEvent;
import com.caltarix.market.util.AppUtil;
import com.caltarix.market.util.DownloadUtils;
import com.caltarix.market.util.LogUtil;
import com.caltarix.market.util.ToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :RN交互工具类
 */
public class HybirdNativeTool extends ReactContextBaseJavaModule{

    /**
     * Shared by all instances; each factory call and constructor overwrites it, so it holds the
     * most recently supplied context.
     */
    private static ReactApplicationContext mReactApplicationContext;
    private static HybirdNativeTool hybirdNativeTool;
    private Callback mCallback;

    //单例模式
    public static HybirdNativeTool getHybirdNativeTool(@Nonnull ReactApplicationContext reactContext){
        // Updated even when the cached instance is reused.
        mReactApplicationContext = reactContext;
        // Rebuilds when there is no instance yet or the cached one was made for a different
        // context.
        if(null==hybirdNativeTool || hybirdNativeTool.getReactApplicationContext()!=reactContext){
            hybirdNativeTool = new HybirdNativeTool(reactContext);
        }
        return hybirdNativeTool;
    }

    /**
     * Never creates an instance, so this returns null until the context-taking factory has run.
     */
    public static HybirdNativeTool getHybirdNativeTool(){
        if(null==hybirdNativeTool){
            return null;
        }
        return hybirdNativeTool;
    }

    public ReactApplicationContext getmReactApplicationContext() {
        return mReactApplicationContext;
    }

    public void setmReactApplicationContext(ReactApplicationContext mReactApplicationContext) {
        HybirdNativeTool.mReactApplicationContext = mReactApplicationContext;
    }

    private HybirdNativeTool(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mReactApplicationContext = reactContext;
    }

    @ReactMethod
    public  void downloadApp(String url,String appName,boolean isForce){
        // Saves the package under a fixed file name, passing the URL and appName to DownloadUtils.
        new DownloadUtils(getCurrentActivity()).downloadAPK(url,"liquormarket.apk",appName);
    }

    @ReactMethod
    public void goWxService(String appid,String corpid,String url){

        // Built per call from the app id supplied by JS, using the current activity.
        IWXAPI api = WXAPIFactory.createWXAPI(getCurrentActivity(), appid);
        //微信版本支持客服会话时才调用
        if(api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT){

            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpid; // 客服corpId
            req.url = url; // 客服链接
            api.sendReq(req);
        }
    }

    @ReactMethod
    public boolean nativeBack(){
        // NativeToRNActivity subscribes to FinishEvent and finishes itself on the main thread.
        EventBus.getDefault().post(new FinishEvent());
        return true;
    }

    @ReactMethod
    public void initThirdTbs(Callback callback){

        HashMap<String, Object> map = new HashMap<>();
        // These TBS settings are applied before initX5Environment starts loading the kernel.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // Lets the kernel download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(MainApplication.getInstance(),  new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //初始化完成，但"X5是否使用成功"要看内核加载情况

            }

            @Override
            public void onCoreInitFinished() {
                //内核初始化完成
            }
        });

        // Fires right away with true, before either X5 init callback reports anything, so it only
        // signals that initialisation has started.
        if(callback!=null){
            callback.invoke(true);
        }

    }

    // Not for JS, which takes one method per name and passes type 0.
    public  void showToast(String msg){
        ToastUtil.showNoIcon(msg);
    }

    @ReactMethod
    public  void showToast(String msg,int showType){
        // Type 1 uses ToastUtil.show and 2 uses showFail; 0 and any other value fall back to the
        // icon-free toast.
        switch (showType){
            case 0:
                ToastUtil.showNoIcon(msg);
                break;

            case 1:
                ToastUtil.show(msg);
                break;

            case 2:
                ToastUtil.showFail(msg);
                break;

            default:
                ToastUtil.showNoIcon(msg);
                break;
        }
    }

    /**
     * Blocking sync method, so JS receives the string directly instead of through a callback or
     * promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppVersion(){
        LogUtil.e("devtag","rn>>native:getAppVersion");
        // Reads the static context, so the value comes from whichever context was stored last.
        return AppUtil.getAppVersionName(mReactApplicationContext);
    }

    @Nonnull
    @Override
    public String getName() {
        // JS looks the module up by this exact name.
        return "HybirdNativeTool";
    }


    /**
     * JS hands over the callback that rnCallBack calls once.
     */
    @ReactMethod
    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    //RN返回 结算等 回调回 native
    //数据回传
    public void rnCallBack(Object... data) {
        // With no parked callback, the data is dropped.
        if(mCallback!=null){
            if(data!=null){
                // The varargs array is passed as separate callback arguments; e.g.
                // rnCallBack("ok", 3) reaches JS as ("ok", 3).
                mCallback.invoke(data);
            }else {
                // A null array becomes a single empty-string argument.
                mCallback.invoke("");
            }
        }
        // Cleared after every call, so a second rnCallBack does nothing until JS sets a new
        // callback.
        mCallback = null;
    }


    /**
     * Emits a named event through the JS-side DeviceEventEmitter of the given context; JS listens
     * for it under that same name.
     */
    public void sendEvent(ReactContext reactContext, String eventName, Object params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
