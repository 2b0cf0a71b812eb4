package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** Photos recommended a day (pushNumb), whether unhappy photos are included (open 1) and how many (unhappy). */
public class PicPushBeanEntity implements Serializable {
    private int pushNumb, open, unhappy;

    public PicPushBeanEntity(int pushNumb, int open, int unhappy) {
        this.pushNumb = pushNumb;
        this.open = open;
        this.unhappy = unhappy;
    }

    public int getPushNumb() { return pushNumb; }
    public int getOpen() { return open; }
    public int getUnhappy() { return unhappy; }
}
