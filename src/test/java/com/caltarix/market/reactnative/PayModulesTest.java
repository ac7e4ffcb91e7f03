package com.caltarix.market.reactnative;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.caltarix.market.AppScreen;
import com.caltarix.market.wxapi.WXPayEntryActivity;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayModulesTest extends AppScreen {

    @Test
    public void alipaySettlesWithTheSdkResult() throws Exception {
        CompletableFuture<Object> settled = new CompletableFuture<>();
        reactContext().getNativeModule(NativeAlipay.class).pay("app_id=2021&biz_content={}", settled::complete);
        assertEquals("6001", settled.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void wxpaySettlesWithWeChatsPayResult() {
        CompletableFuture<Object> settled = new CompletableFuture<>();
        ReadableMap order = new ReadableMap() {
            public String getString(String name) {
                return name;
            }

            public int getInt(String name) {
                return 1700000000;
            }
        };
        reactContext().getNativeModule(NativeWxpay.class).pay(order, settled::complete);
        assertEquals("手机上没有安装微信", ((TextView) ShadowToast.getLatestToast().getView()).getText());
        assertFalse(settled.isDone());

        // WeChat is absent, and the SDK's handleIntent takes intents from WeChat alone: the pay
        // response is handed to onResp as the SDK does.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals(-2, settled.getNow(null));
        assertTrue(entry.isFinishing());
    }
}
