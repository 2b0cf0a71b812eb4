/*
 * Serializable response holder with a string code and msg and one data object. That object carries
 * two independent lists: action labels under typeList and schools under schoolList. The accessors
 * only store and return, without copying or checks.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.entity.ActionLabelEntity;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;

public class QueryMySchoolResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        /**
         * Label entities, exposed under the name typeList.
         */
        private List<ActionLabelEntity> typeList;
        public List<ActionLabelEntity> getTypeList() { return typeList; }
        public void setTypeList(List<ActionLabelEntity> typeList) { this.typeList = typeList; }
        /**
         * Schools of the response; no field here links them to typeList.
         */
        private List<SchoolEntity> schoolList;
        public List<SchoolEntity> getSchoolList() { return schoolList; }
        public void setSchoolList(List<SchoolEntity> schoolList) { this.schoolList = schoolList; }
    }
}
