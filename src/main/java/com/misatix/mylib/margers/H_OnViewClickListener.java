/*
 * Calls onViewClick only if at least 500 ms passed since the last accepted click on this same
 * listener. A tap 300 ms after an accepted one is dropped; one at 600 ms passes.
 */
package com.misatix.mylib.margers;

import android.view.View;

public abstract class H_OnViewClickListener implements View.OnClickListener {
    private long lastEventTime = 0;
    private long currentEventTime = 0;
    private final int interval =500;

    @Override
    public void onClick(View v) {
        currentEventTime = System.currentTimeMillis();
        if ( (currentEventTime - lastEventTime) >= interval ) {
            lastEventTime = currentEventTime;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View view);
}
