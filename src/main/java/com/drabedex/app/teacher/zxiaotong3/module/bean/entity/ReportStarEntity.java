package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.List;

/** The top classes of a report: class name and focus (percent), best first. */
public class ReportStarEntity {
    private List<ReportDetailsEntity.ValueBean> list;

    public List<ReportDetailsEntity.ValueBean> getList() { return list; }
}
