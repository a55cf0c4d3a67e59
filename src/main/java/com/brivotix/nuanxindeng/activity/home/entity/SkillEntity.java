/*
 * Holds a list of fields (skills) as a plain bean.
 */
package com.brivotix.nuanxindeng.activity.home.entity;

import java.util.List;

/** Fields (skills): answer of get_skill_list and doctor_fields. {@code select} is set on the client. */
public class SkillEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Each field is identified by this id; fieldName is only its label.
         */
        private long id;
        private String fieldName;
        /**
         * A primitive boolean, so every bean starts unselected (false) until setSelect(true).
         */
        private boolean select;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getFieldName() { return fieldName; }
        public void setFieldName(String fieldName) { this.fieldName = fieldName; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
