package com.misatix.mylib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the uri that a file chooser returns into a file path.
 */
public class FileChooseUtil {

    private static FileChooseUtil util = null;
    private Context mContext;

    private FileChooseUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Unlike ChooseUtil, each call hands in the context that the next lookup uses.
     */
    public static FileChooseUtil getInstance(Context context) {
        if (util == null) {
            util = new FileChooseUtil(context);
        }
        util.mContext = context;
        return util;
    }

    /**
     * A file: uri gives its path; a content: uri gives the media store's _data column. Anything
     * else, or a row that is not found, gives "".
     */
    public String getChooseFileResultPath(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }
}
