package com.drabedex.app.teacher.http;

import android.os.Environment;

/**
 * BASE ends in "/", so paths built as BASE + "/x/" hold a double slash, e.g.
 * ".../drabedex//cache/".
 */
public interface AppPath {
    /**
     * 基础目录
     */
    String BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drabedex/";
    /**
     * 缓存目录
     */
    String BASE_CACHE = BASE + "/cache/";
    /**
     * 二维码图片
     */
    String ACTIVITY_PUBLISH_QRCODE = BASE + "drabedexQR.jpg";
    /**
     * 小童微信号
     */
    String DALBENOR_WX = BASE + "dalbenor_wx.jpg";
    /**
     * Stored directly under BASE beside the other QR images, not in the cache folder.
     */
    String ACTIVITY_QINZI_QRCODE = BASE + "小童亲子公众号.jpg";
    /**
     * 裁剪的封面图片
     */
    String COVER_FILE_PATH = BASE_CACHE + "coverImage.jpg";
    /**
     * 活动图片，{index} 为序号占位符
     */
    String ACT_COUNT_IMG = BASE_CACHE + "actImg{index}.jpg";
    /**
     * 缓存目录
     */
    String CACHE = BASE_CACHE;
    /**
     * 相册目录
     */
    String ALBUM = BASE + "/album/";
    /**
     * 资源目录
     */
    String RESOURCES = BASE + "/resources/";
}
