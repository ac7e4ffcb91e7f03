/*
 * React Native screen launched from native code. The int extra PARAMS_FROM picks which flag and
 * parameters go to the shared JS app component, which is mounted in its own ReactRootView on the
 * application's React instance manager. While alive, the activity listens on EventBus: it closes
 * on FinishEvent and runs Alipay payments on SendAlipayEvent, resolving the promise held by
 * NativeAlipay. It forwards resume and pause to the instance manager and, on destroy, unmounts the
 * view and may tear down the React host.
 */
package com.caltarix.market.reactnative;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.caltarix.market.MainApplication;
import com.caltarix.market.event.FinishEvent;
import com.caltarix.market.event.SendAlipayEvent;
import com.caltarix.market.util.LogUtil;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeToRNActivity extends ReactActivity {

    /**
     * Intent extra key for the entry type; a missing extra reads as 1.
     */
    public static final String PARAMS_FROM = "PARAM_FORM";

    //进入RN的标识
    private int mFrom;

    private ReactRootView mReactRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it exists.
        EventBus.getDefault().register(this);
        mFrom = getIntent().getIntExtra(PARAMS_FROM,1);

        Bundle params = new Bundle();
        // E.g. extra 2 gives registerRecharge=true and retype=2, while 1 or no extra gives
        // registerCashLvList=true.
        if(mFrom == 1){
            params.putBoolean("registerCashLvList",true);
        }else if(mFrom == 2){
            params.putBoolean("registerRecharge",true);
            params.putInt("retype",2);
        }else if(mFrom == 3){
            params.putBoolean("registerCustomOrder",true);
            params.putInt("oType",2);
        }else{
            finish();
        }

        mReactRootView = new ReactRootView(this);
        ReactNativeHost reactNativeHost = MainApplication.getInstance().getmReactNativeHost();
        // This name must match the component registered in JS and the one returned by
        // getMainComponentName.
        mReactRootView.startReactApplication(
                reactNativeHost.getReactInstanceManager(),
                "liquormarket",
                params);
        setContentView(mReactRootView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event){
       this.finish();
    }

    // Pays off the main thread: PayTask blocks until the payment ends.
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSendAlipayEvent(SendAlipayEvent event){
        // Passing true to payV2 shows the SDK's loading UI; the result map's resultStatus code
        // goes to JS unchanged.
        Map<String, String> result = new PayTask(this).payV2(event.getPayInfo(), true);
        NativeAlipay.getNativeAlipay().getmPromise().resolve(result.get("resultStatus"));
    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "liquormarket";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards only when a React instance already exists, so resuming never triggers creating
        // one.
        if(getReactNativeHost().hasInstance() ){
            getReactNativeHost().getReactInstanceManager().onHostResume(this, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getReactNativeHost().hasInstance()){
            getReactNativeHost().getReactInstanceManager().onHostPause(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtil.e("rnlog", "RNConfirmGood destory");

        //卸载
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        //销毁reactInstanceManager
        if (getReactNativeHost().hasInstance()) {
            ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
            // The manager is torn down and the host cleared only when its state is not RESUMED; a
            // resumed manager is left running.
            if (reactInstanceManager.getLifecycleState() !=
                    LifecycleState.RESUMED){
                reactInstanceManager.onHostDestroy(this);
                getReactNativeHost().clear();
            }
        }
    }

    //不处理默认的返回操作
    @Override
    public void invokeDefaultOnBackPressed() {
    }
}
