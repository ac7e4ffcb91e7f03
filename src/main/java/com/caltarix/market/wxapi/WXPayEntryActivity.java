/*
 * Receives WeChat SDK intents and hands them to handleIntent with itself as handler. For a pay
 * response it resolves the promise NativeWxpay keeps with the response's error code, then closes.
 */
package com.caltarix.market.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.caltarix.market.reactnative.NativeWxpay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers the pay result here; it settles the promise that Wxpay.pay kept.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // This resolves and never rejects, so JS gets the raw errCode, for example -2 in
            // PayModulesTest.
            NativeWxpay.getNativeWxpay().getmPromise().resolve(resp.errCode);
        }
        finish();
    }
}
