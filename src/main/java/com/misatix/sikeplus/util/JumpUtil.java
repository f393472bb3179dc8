package com.misatix.sikeplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.ui.activity.login.LoginHomeActivity;

public class JumpUtil {

    /**
     * Opens the given activity's screen for a logged-in user, and the login screen for a guest.
     * Only the class of the activity is used.
     */
    public static void isLogin(Context context, Activity activity) {
        if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
            context.startActivity(new Intent(context, activity.getClass()));
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }
}
