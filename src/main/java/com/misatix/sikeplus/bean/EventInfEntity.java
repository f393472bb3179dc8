package com.misatix.sikeplus.bean;

/**
 * 界面间的事件，id 是 R.id 里的事件名，如 R.id.refresh_my
 */
public class EventInfEntity {
    public int id;
}
