/*
 * Keeps request-code constants and a lazily created single instance. The Context from the first
 * getInstance call is stored; later calls return that instance and ignore their argument.
 */
package com.misatix.mylib.util;

import android.content.Context;

public class ChooseUtil {

    public static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CHOOSEFILE = 77;

    private static ChooseUtil util = null;
    private Context mContext;
    
    private ChooseUtil(Context context){ this.mContext = context; }
    
    public static ChooseUtil getInstance(Context context){

        if ( util == null ){
            util = new ChooseUtil(context);
        }
        return util;
    }

}
