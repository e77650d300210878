/*
 * Groups a list of AuthorBean with a list of author types, each type being a grade id and grade
 * name. Both lists stay null until set and are not linked to each other here.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ChooseAuthorBean {
    private List<AuthorBean> author;
    private List<AuthorTypeBean> author_type;

    public List<AuthorBean> getAuthor() {
        return author;
    }

    public void setAuthor(List<AuthorBean> author) {
        this.author = author;
    }

    public List<AuthorTypeBean> getAuthor_type() {
        return author_type;
    }

    public void setAuthor_type(List<AuthorTypeBean> author_type) {
        this.author_type = author_type;
    }

    /**
     * AuthorTypeBean is a static nested class, so it can be built without a ChooseAuthorBean; its
     * grade_id and grade_name are tied only by sitting in the same object.
     */
    public static class AuthorTypeBean {
        private String grade_id;
        private String grade_name;

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }
    }
}
