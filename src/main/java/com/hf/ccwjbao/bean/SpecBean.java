/*
 * Holds a name, a spec_id and a list of ValueBean entries, each entry carrying its own id, image,
 * name and int status.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class SpecBean {
    private String name;
    private String spec_id;
    private List<ValueBean> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Static nested class, so a ValueBean can be created on its own without a SpecBean instance,
     * and it keeps no reference back to the SpecBean that lists it.
     */
    public static class ValueBean {
        private String id;
        private String image;
        private String name;
        /**
         * status is an int, so an entry whose status was never set reads 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
