/*
 * Wraps an institution's member list as data.lists, where each entry is a HomeMemberEntity.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity;

import java.util.ArrayList;
import java.util.List;

/** The members of an institution: data.lists. */
public class QueryAllMemberResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * This list starts as an empty ArrayList, so getLists returns an empty list rather than
         * null when nothing replaces it. data itself may still be null.
         */
        private List<HomeMemberEntity> lists = new ArrayList<>();

        public List<HomeMemberEntity> getLists() { return lists; }
    }
}
