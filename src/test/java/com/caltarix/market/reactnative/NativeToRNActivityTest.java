/*
 * Checks NativeToRNActivity: which JS app and initial props each entry number starts, which
 * modules the shared host registers, how the activity passes its lifecycle to the host's instance
 * manager, and how it handles back. This class does not extend AppScreen, so each test opens and
 * destroys its own screens.
 */
package com.caltarix.market.reactnative;

import static com.caltarix.market.AppScreen.open;
import static com.caltarix.market.AppScreen.reactContext;
import static com.caltarix.market.AppScreen.rootView;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.caltarix.market.MainApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeToRNActivityTest {

    /**
     * Opens one entry, checks the JS app name and that only entries of 4 or more finish at once,
     * then tears the screen down and returns the props Bundle as text.
     */
    private static String startedProps(Integer from) {
        ActivityController<NativeToRNActivity> screen = open(from);
        assertEquals("liquormarket", rootView(screen).getJSModuleName());
        String props = rootView(screen).getAppProperties().toString();
        assertEquals(from == null || from < 4, !screen.get().isFinishing());
        screen.pause().stop().destroy();
        return props;
    }

    @Test
    public void entryChoosesTheInitialProps() {
        // Null and 1 give the same props, 2 and 3 each add a second key, and 4 gives empty props.
        assertEquals("Bundle[{registerCashLvList=true}]", startedProps(null));
        assertEquals("Bundle[{registerCashLvList=true}]", startedProps(1));
        assertEquals("Bundle[{registerRecharge=true, retype=2}]", startedProps(2));
        assertEquals("Bundle[{oType=2, registerCustomOrder=true}]", startedProps(3));
        assertEquals("Bundle[{}]", startedProps(4));
    }

    @Test
    public void hostRegistersTheJsModules() {
        ActivityController<NativeToRNActivity> screen = open(null);
        assertEquals("Wxpay", reactContext().getNativeModule(NativeWxpay.class).getName());
        assertEquals("HybirdNativeTool", reactContext().getNativeModule(HybirdNativeTool.class).getName());
        assertEquals("Alipay", reactContext().getNativeModule(NativeAlipay.class).getName());
        screen.pause().stop().destroy();
    }

    @Test
    public void lifecycleIsHandedToTheInstanceManager() {
        ReactNativeHost host = MainApplication.getInstance().getmReactNativeHost();
        ActivityController<NativeToRNActivity> first = open(1);
        ReactInstanceManager manager = host.getReactInstanceManager();
        NativeWxpay wxpay = reactContext().getNativeModule(NativeWxpay.class);
        // Resuming the first screen hands its activity to the React context.
        assertEquals(LifecycleState.RESUMED, manager.getLifecycleState());
        assertSame(first.get(), manager.getCurrentReactContext().getCurrentActivity());
        first.pause();
        assertEquals(LifecycleState.BEFORE_RESUME, manager.getLifecycleState());

        // A second screen resumed on the same instance keeps it alive when the first is destroyed.
        ActivityController<NativeToRNActivity> second = open(2);
        // The root view is read before destroy so that the unmount can be checked afterwards.
        ReactRootView firstRoot = rootView(first);
        first.stop().destroy();
        // Destroy unregisters the activity from EventBus and unmounts its JS app, but keeps the
        // manager, which the second screen still uses.
        assertFalse(EventBus.getDefault().isRegistered(first.get()));
        assertNull(firstRoot.getJSModuleName());
        assertSame(manager, host.getReactInstanceManager());

        second.pause().stop().destroy();
        // Destroying the last screen clears the host, so the next reactContext builds a new
        // manager with new module objects.
        assertFalse(host.hasInstance());
        assertNotSame(manager, host.getReactInstanceManager());
        assertNotSame(wxpay, reactContext().getNativeModule(NativeWxpay.class));
    }

    @Test
    public void backKeyLeavesTheScreenOpen() {
        ActivityController<NativeToRNActivity> screen = open(1);
        // After a full down-and-up press the activity stays open, where the default handling would
        // finish it.
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
