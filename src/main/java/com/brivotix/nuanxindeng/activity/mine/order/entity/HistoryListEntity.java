/*
 * Holds the step history of one after-sale request as object.afterHistoryList. Each step carries
 * an avatar, a name, a creation time and a clerk field, all as text. Because of the single
 * wrapper, the list can be null at two levels, object and afterHistoryList, so readers must check
 * both.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** History of an after-sale request. */
public class HistoryListEntity {

    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * May be null or empty; no ordering is applied here, so steps appear in the order
         * received.
         */
        private List<AfterHistoryListBean> afterHistoryList;

        public List<AfterHistoryListBean> getAfterHistoryList() { return afterHistoryList; }
        public void setAfterHistoryList(List<AfterHistoryListBean> afterHistoryList) { this.afterHistoryList = afterHistoryList; }

        public static class AfterHistoryListBean {
            private String avatar;
            private String name;
            private String createTime;
            private String clerk;

            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public String getClerk() { return clerk; }
            public void setClerk(String clerk) { this.clerk = clerk; }
        }
    }
}
