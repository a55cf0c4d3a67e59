/*
 * Holds the service modes a doctor offers as a plain bean, one level down in ObjectBean.
 */
package com.brivotix.nuanxindeng.activity.home.entity;

import java.util.List;

/** A doctor's service modes: answer of doctorServiceMode. */
public class DoctorServiceModeEntity {

    /**
     * A single object, null until setObject is called.
     */
    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Reached through getObject().getServiceModelList(); it is null until set.
         */
        private List<ServiceModelListBean> serviceModelList;

        public List<ServiceModelListBean> getServiceModelList() { return serviceModelList; }
        public void setServiceModelList(List<ServiceModelListBean> serviceModelList) { this.serviceModelList = serviceModelList; }

        public static class ServiceModelListBean {
            /**
             * Each mode has its own id next to its display name.
             */
            private long id;
            private String name;
            /**
             * The price is a double, so values such as 99.9 are stored in binary floating point;
             * formatting for display happens elsewhere.
             */
            private double price;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public double getPrice() { return price; }
            public void setPrice(double price) { this.price = price; }
        }
    }
}
