package com.calretec.apps.qrf.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

public class Utils {

    /**
     * Verification-code countdown: the button is disabled and shows the seconds left for 60 s, then
     * comes back with its own text.
     */
    public static void timing(Activity activity, TextView textView) {
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (!activity.isFinishing()) {
                    textView.setEnabled(true);
                    textView.setText(text);
                }
            }
        }.start();
    }
}
