package com.misatix.sikeplus.interfaces;

/* 页面接口的规范 */
public interface IBaseUI {

    /*找到各种控件*/
    void initUI();

    /*加载不同的数据*/
    void loadData();
}
