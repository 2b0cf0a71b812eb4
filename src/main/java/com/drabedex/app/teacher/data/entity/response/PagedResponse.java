package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

import java.util.List;

/** One page of a list: data.list, with data.total, data.pageNum, data.pageSize and data.pages. */
public class PagedResponse<T> extends BaseServerResponse<PagedResponse.Page<T>> {
    public static class Page<T> {
        private List<T> list;
        private int total, pageNum, pageSize, pages;

        public List<T> getList() { return list; }
        public int getTotal() { return total; }
        public int getPageNum() { return pageNum; }
        public int getPageSize() { return pageSize; }
        public int getPages() { return pages; }

        /** True when pages come after this one. */
        public boolean hasMore() {
            return pages > 0 ? pageNum < pages : list != null && pageSize > 0 && list.size() >= pageSize;
        }
    }
}
