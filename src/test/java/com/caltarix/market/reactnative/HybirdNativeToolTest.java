/*
 * Checks HybirdNativeTool, the native module the app's React host registers, with the launcher
 * screen open. Each test calls one module method as JS would, then inspects what Android received:
 * finishing activities, download requests, started intents, toasts, log lines, and the JS call
 * arguments that ReactContext records.
 */
package com.caltarix.market.reactnative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.caltarix.market.AppScreen;
import com.caltarix.market.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HybirdNativeToolTest extends AppScreen {

    private final HybirdNativeTool tool = reactContext().getNativeModule(HybirdNativeTool.class);
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nativeBackClosesTheScreen() {
        assertTrue(tool.nativeBack());
        // Runs the main looper's queued work before the check, so anything the call posted has
        // already happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void downloadAppOpensTheInstallerWhenDone() {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The expected file name, liquormarket.apk, shows that the name is fixed and that the
        // second argument becomes the title.
        tool.downloadApp("https://example.com/v2.apk", "liquormarket 2", true);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("https://example.com/v2.apk liquormarket 2 liquormarket.apk", request.getUri() + " "
                + request.getTitle() + " " + request.getDestination().getLastPathSegment());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0 is the first id the shadow manager hands out, so it matches the id DownloadUtils
        // stored.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The receiver runs on the main looper, so the looper must be idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(manager.getUriForDownloadedFile(0), installer.getData());
    }

    @Test
    public void goWxServiceSendsNothingWithoutWeChat() {
        // The Robolectric device has no WeChat app, so no activity may start.
        tool.goWxService("wx123", "corp1", "https://example.com/kf1");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void initThirdTbsCallsBackTrue() {
        List<Object> answers = new ArrayList<>();
        tool.initThirdTbs(args -> answers.add(args[0]));
        // A null callback adds nothing and does not throw, so answers holds a single true.
        tool.initThirdTbs(null);
        assertEquals(List.of(true), answers);
    }

    /**
     * Returns the resource id of the top compound drawable on the latest toast's view, or 0 when
     * that toast has no custom view.
     */
    private static int toastIcon() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? 0 : shadowOf(((TextView) view).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void showToastPicksTheIconByType() {
        tool.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, toastIcon());
        // Each pair is a type and the icon it should give: 1 gives success, 2 gives fail, and 0 or
        // an unknown 7 give no icon.
        int[][] iconByType = {{0, 0}, {1, R.drawable.toast_success}, {2, R.drawable.toast_fail}, {7, 0}};
        for (int[] typeAndIcon : iconByType) {
            tool.showToast("type " + typeAndIcon[0], typeAndIcon[0]);
            assertEquals(typeAndIcon[1], toastIcon());
        }
    }

    @Test
    public void getAppVersionReturnsTheManifestVersion() {
        assertEquals("1.0.0", tool.getAppVersion());
    }

    @Test
    public void rnCallBackCallsJsOnce() {
        List<Object[]> calls = new ArrayList<>();
        // The stored callback fires once and is then dropped, so "again" reaches nothing until a
        // new callback is set, and null arguments arrive as one empty string.
        tool.setmCallback(calls::add);
        tool.rnCallBack("paid", 3);
        tool.rnCallBack("again");
        tool.setmCallback(calls::add);
        tool.rnCallBack((Object[]) null);
        assertEquals(2, calls.size());
        assertArrayEquals(new Object[]{"paid", 3}, calls.get(0));
        assertArrayEquals(new Object[]{""}, calls.get(1));
    }

    @Test
    public void sendEventReachesJs() {
        tool.sendEvent(reactContext(), "orderChanged", "42");
        // ReactContext records the emit arguments instead of running JS.
        assertArrayEquals(new Object[]{"orderChanged", "42"}, reactContext().getJSCalls().get(0));
    }

    @Test
    public void callsAreLoggedAtErrorLevel() {
        tool.getAppVersion();
        // The getAppVersion call must appear under tag devtag at error level.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("devtag").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("rn>>native:getAppVersion", item.msg);
    }
}
