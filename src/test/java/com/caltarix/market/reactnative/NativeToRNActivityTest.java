package com.caltarix.market.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.caltarix.market.MainApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeToRNActivityTest {

    static ActivityController<NativeToRNActivity> open(Integer from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeToRNActivity.class);
        if (from != null) {
            intent.putExtra(NativeToRNActivity.PARAMS_FROM, from);
        }
        return Robolectric.buildActivity(NativeToRNActivity.class, intent).setup();
    }

    static ReactRootView rootView(Activity activity) {
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Bundle startedProps(Integer from) {
        ActivityController<NativeToRNActivity> screen = open(from);
        ReactRootView root = rootView(screen.get());
        assertEquals("liquormarket", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        screen.pause().stop().destroy();
        return props;
    }

    @Test
    public void entryChoosesTheInitialProps() {
        for (Integer from : new Integer[]{null, 1}) {
            Bundle props = startedProps(from);
            assertEquals(1, props.size());
            assertTrue(props.getBoolean("registerCashLvList"));
        }
        Bundle props = startedProps(2);
        assertEquals(2, props.size());
        assertTrue(props.getBoolean("registerRecharge"));
        assertEquals(2, props.getInt("retype"));
        props = startedProps(3);
        assertEquals(2, props.size());
        assertTrue(props.getBoolean("registerCustomOrder"));
        assertEquals(2, props.getInt("oType"));
    }

    @Test
    public void unknownEntryFinishesAfterStartingWithEmptyProps() {
        ActivityController<NativeToRNActivity> screen = open(4);
        assertTrue(screen.get().isFinishing());
        assertEquals("liquormarket", rootView(screen.get()).getJSModuleName());
        assertTrue(rootView(screen.get()).getAppProperties().isEmpty());
        screen.pause().stop().destroy();
    }

    @Test
    public void hostRegistersTheJsModules() {
        ActivityController<NativeToRNActivity> screen = open(null);
        ReactContext context = MainApplication.getInstance().getmReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        assertTrue(context.getNativeModule("Wxpay") instanceof NativeWxpay);
        assertTrue(context.getNativeModule("HybirdNativeTool") instanceof HybirdNativeTool);
        assertTrue(context.getNativeModule("Alipay") instanceof NativeAlipay);
        screen.pause().stop().destroy();
    }

    @Test
    public void lifecycleIsHandedToTheInstanceManager() {
        ReactNativeHost host = MainApplication.getInstance().getmReactNativeHost();
        ActivityController<NativeToRNActivity> first = open(1);
        ReactInstanceManager manager = host.getReactInstanceManager();
        assertEquals(LifecycleState.RESUMED, manager.getLifecycleState());
        assertSame(first.get(), manager.getCurrentReactContext().getCurrentActivity());
        first.pause();
        assertEquals(LifecycleState.BEFORE_RESUME, manager.getLifecycleState());

        // A second screen resumed on the same instance keeps it alive when the first is destroyed.
        ActivityController<NativeToRNActivity> second = open(2);
        ReactRootView firstRoot = rootView(first.get());
        first.stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(first.get()));
        assertNull(firstRoot.getJSModuleName());
        assertSame(manager, host.getReactInstanceManager());
        assertSame(second.get(), manager.getCurrentReactContext().getCurrentActivity());

        second.pause().stop().destroy();
        assertFalse(host.hasInstance());
        assertNull(manager.getCurrentReactContext().getCurrentActivity());
        assertNotSame(manager, host.getReactInstanceManager());
    }

    @Test
    public void backKeyLeavesTheScreenOpen() {
        ActivityController<NativeToRNActivity> screen = open(1);
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
