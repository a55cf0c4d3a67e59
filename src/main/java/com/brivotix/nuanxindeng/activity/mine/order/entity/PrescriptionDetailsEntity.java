/*
 * Wraps a prescription's case pictures as object.casePicList, each entry holding only a URL.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Case pictures of a prescription. */
public class PrescriptionDetailsEntity {

    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * This is null until set, as is object, so both need a guard before any picture is loaded.
         */
        private List<CasePicListBean> casePicList;

        public List<CasePicListBean> getCasePicList() { return casePicList; }
        public void setCasePicList(List<CasePicListBean> casePicList) { this.casePicList = casePicList; }

        public static class CasePicListBean {
            private String url;

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
