/*
 * Wraps the default EventBus in a lazily created singleton. Register and unregister check
 * isRegistered first, so repeating either for the same object has no further effect. Plain posts
 * reach current subscribers, while sticky posts are also kept for subscribers that register later.
 */
package com.misatix.mylib.margers;

import org.greenrobot.eventbus.EventBus;

public class H_EventManager {

    private static volatile H_EventManager mInstance;

    private H_EventManager(){

    }

    /**
     * Double-checked locking; the volatile field lets other threads see the finished instance
     * without entering the lock.
     */
    public static H_EventManager getInstance(){
        if(mInstance == null){
            synchronized (H_EventManager.class){
                if(mInstance == null){
                    mInstance = new H_EventManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册订阅响应
     * @param o
     */
    public void registerEvent(Object o){
        if(!EventBus.getDefault().isRegistered(o)){
            EventBus.getDefault().register(o);
        }
    }

    /**
     * 解除注册订阅响应
     * @param o
     */
    public void unRegisterEvent(Object o){
        if(EventBus.getDefault().isRegistered(o)){
            EventBus.getDefault().unregister(o);
        }
    }

    public void postEvent(Object o){
        EventBus.getDefault().post(o);
    }

    public void postStickEvent(Object o){
        EventBus.getDefault().postSticky(o);
    }

}
