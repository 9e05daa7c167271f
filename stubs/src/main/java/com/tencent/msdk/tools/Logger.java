package com.tencent.msdk.tools;

import android.util.Log;

/** Stand-in for the sign-in SDK's Logger, which is not rebuilt here: writes to the Android log. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
