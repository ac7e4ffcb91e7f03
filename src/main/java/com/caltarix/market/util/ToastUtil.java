/*
 * Shows short toasts through the application object: either Android's default text toast, or a
 * dark grey text view with a drawable drawn above the message.
 */
package com.caltarix.market.util;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.caltarix.market.MainApplication;
import com.caltarix.market.R;

/**
 * Toasts: plain, or with the success or fail icon above the message.
 */
public class ToastUtil {

    /**
     * Plain show still draws the success icon; showNoIcon is the variant that shows no icon.
     */
    public static void show(String msg) {
        showWithIcon(msg, R.drawable.toast_success);
    }

    public static void showFail(String msg) {
        showWithIcon(msg, R.drawable.toast_fail);
    }

    public static void showNoIcon(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    private static void showWithIcon(String msg, int iconRes) {
        TextView view = new TextView(MainApplication.getInstance());
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(32, 24, 32, 24);
        // The four ids are left, top, right and bottom, and 0 means none, so only the top slot
        // gets the icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        Toast toast = new Toast(MainApplication.getInstance());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
