package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.List;

/** An observation note sent to a child's parents: its text and photos. */
public class ObservationalNotesEntity {
    private String content;
    private List<PushEntity> list;

    public String getContent() { return content; }
    public List<PushEntity> getList() { return list; }
}
