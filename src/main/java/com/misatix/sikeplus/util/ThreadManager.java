package com.misatix.sikeplus.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    /**
     * A Handler that runs posted work on the main thread.
     */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
