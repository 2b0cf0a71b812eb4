package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** What the treasure chest gave: a prize (prizeType 3 = goods to be sent) with its picture and description. */
public class ShakePrizeEntity {
    private int prizeId;
    private int prizeType;
    private String prizeName;
    private String prizeImage;
    private String prizeDescribe;

    public int getPrizeId() { return prizeId; }
    public int getPrizeType() { return prizeType; }
    public String getPrizeName() { return prizeName; }
    public String getPrizeImage() { return prizeImage; }
    public String getPrizeDescribe() { return prizeDescribe; }
}
