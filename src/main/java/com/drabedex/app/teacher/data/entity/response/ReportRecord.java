/*
 * Read-only holder of one report's fields. Everything is kept as the server's text except the
 * boxed id and the image list. It is Serializable so it can be passed between screens.
 */
package com.drabedex.app.teacher.data.entity.response;

import java.io.Serializable;
import java.util.List;

/** A report the user sent, and how it was handled. */
public class ReportRecord implements Serializable {
    private Integer id;
    private String reasonStr, description, createTime, processStatus, processResult;
    private List<String> images;

    public Integer getId() { return id; }
    public String getReasonStr() { return reasonStr; }
    public String getDescription() { return description; }
    public String getCreateTime() { return createTime; }
    public String getProcessStatus() { return processStatus; }
    public String getProcessResult() { return processResult; }
    public List<String> getImages() { return images; }
}
