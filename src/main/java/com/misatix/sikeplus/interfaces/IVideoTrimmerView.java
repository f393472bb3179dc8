/*
 * Lets a trimming view be told to release its resources.
 */
package com.misatix.sikeplus.interfaces;

public interface IVideoTrimmerView {
    void onDestroy();
}
