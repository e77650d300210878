/*
 * Holds a points total and its log: points is the balance as a String, and points_log lists
 * PointsLogBean entries.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MyPeaBean {
    private String points;
    private List<PointsLogBean> points_log;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public List<PointsLogBean> getPoints_log() {
        return points_log;
    }

    public void setPoints_log(List<PointsLogBean> points_log) {
        this.points_log = points_log;
    }

    /**
     * One log row with a description, a points amount and a creation time, all Strings; the total
     * above is a separate field and is not summed from these rows here.
     */
    public static class PointsLogBean {
        private String content;
        private String points;
        private String create_time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
