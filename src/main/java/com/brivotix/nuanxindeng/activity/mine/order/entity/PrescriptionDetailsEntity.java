package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Case pictures of a prescription. */
public class PrescriptionDetailsEntity {

    private int code;
    private String message;
    private ObjectBean object;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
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
