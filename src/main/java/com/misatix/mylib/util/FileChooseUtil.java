package com.misatix.mylib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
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
     * A file: uri gives its path. A document uri of the media store gives the _data column of the
     * video with its id; one of the external storage gives the path under that storage. Any other
     * content: uri gives its own _data column. Anything else, or a row that is not found, gives "".
     */
    public String getChooseFileResultPath(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A document id is "type:rest": video:ID for the media store, primary:RELATIVE for storage.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri).split(":", 2)[1];
                return getDataColumn(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
            }
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + DocumentsContract.getDocumentId(uri).split(":", 2)[1];
            }
            path = getDataColumn(uri, null, null);
        }
        return path;
    }

    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String path = "";
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
