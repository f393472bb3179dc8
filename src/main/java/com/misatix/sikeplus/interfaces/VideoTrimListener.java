/*
 * Receives the start, finished output path and cancel events of a video trim.
 */
package com.misatix.sikeplus.interfaces;

public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
