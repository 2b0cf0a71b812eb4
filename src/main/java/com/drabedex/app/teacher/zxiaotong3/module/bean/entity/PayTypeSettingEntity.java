package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A way parents' VIP is paid: tag 1 = the kindergarten pays, 2 = parents pay; name and describe are shown. */
public class PayTypeSettingEntity {
    private int tag;
    private String name, describe;

    public int getTag() { return tag; }
    public String getName() { return name; }
    public String getDescribe() { return describe; }
}
