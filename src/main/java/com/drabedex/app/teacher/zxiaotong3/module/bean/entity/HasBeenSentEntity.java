package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A photo already sent to parents: the same fields as PushEntity (picture, face box, emotion, choose). */
public class HasBeenSentEntity extends PushEntity {
}
