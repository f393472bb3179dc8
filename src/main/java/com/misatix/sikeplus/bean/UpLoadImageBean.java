package com.misatix.sikeplus.bean;

/**
 * 上传图片 DealFile.UploadFile
 */
public class UpLoadImageBean {

    private int ret;
    private String msg;
    private String data;
}
