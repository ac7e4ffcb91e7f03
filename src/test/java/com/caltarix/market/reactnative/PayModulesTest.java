/*
 * Checks both pay modules. NativeAlipay settles its promise with the status PayTask returns.
 * NativeWxpay rejects at once when WeChat is missing, or is resolved later by WXPayEntryActivity
 * with WeChat's error code.
 */
package com.caltarix.market.reactnative;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.caltarix.market.AppScreen;
import com.caltarix.market.wxapi.WXPayEntryActivity;
import com.facebook.react.bridge.Promise;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayModulesTest extends AppScreen {

    /** Holds the resolved value or the rejection code. */
    private static class Settled extends CompletableFuture<Object> implements Promise {
        /**
         * Resolve completes with the value and reject completes with its code alone, so a test
         * compares one object in either case.
         */
        public void resolve(Object value) {
            complete(value);
        }

        public void reject(String code, String message) {
            complete(code);
        }
    }

    @Test
    public void alipaySettlesWithTheSdkResult() throws Exception {
        Settled settled = new Settled();
        reactContext().getNativeModule(NativeAlipay.class).pay("app_id=2021&biz_content={}", settled);
        // Waits up to ten seconds in case the result comes from another thread; 6001 is the status
        // PayTask.payV2 returns for every order here.
        assertEquals("6001", settled.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void wxpaySettlesWithWeChatsPayResult() {
        Settled settled = new Settled();
        NativeWxpay wxpay = reactContext().getNativeModule(NativeWxpay.class);
        wxpay.pay(null, settled);
        assertEquals("手机上没有安装微信", ((TextView) ShadowToast.getLatestToast().getView()).getText());
        // The null order causes no error, because the missing-WeChat path rejects with this code.
        assertEquals("WX_NOT_INSTALLED", settled.getNow(null));

        // WeChat is absent, and the SDK's handleIntent takes intents from WeChat alone: a kept
        // promise's pay response is handed to onResp as the SDK does.
        settled = new Settled();
        wxpay.setmPromise(settled);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals(-2, settled.getNow(null));
        assertTrue(entry.isFinishing());
    }
}
