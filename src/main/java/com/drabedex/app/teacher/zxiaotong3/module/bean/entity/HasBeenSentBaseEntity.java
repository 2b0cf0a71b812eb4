package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;
import java.util.List;

/** Sent photos of one emotion group: index 1 happy, 2 focused, 3 calm, 4 unhappy, 5 angry, 6 other. */
public class HasBeenSentBaseEntity implements Serializable {
    private int index;
    private List<HasBeenSentEntity> hasBeenSentEntities;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public List<HasBeenSentEntity> getHasBeenSentEntities() { return hasBeenSentEntities; }
    public void setHasBeenSentEntities(List<HasBeenSentEntity> hasBeenSentEntities) { this.hasBeenSentEntities = hasBeenSentEntities; }
}
