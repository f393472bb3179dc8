package com.misatix.sikeplus.bean;

/**
 * 上传图片 DealFile.UploadFile
 */
public class UpLoadImageBean {
}
