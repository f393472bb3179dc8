/*
 * Adds nothing to VideoView except the context-and-attributes constructor that layout inflation
 * uses.
 */
package com.misatix.sikeplus.ui.videovIew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频预览
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
