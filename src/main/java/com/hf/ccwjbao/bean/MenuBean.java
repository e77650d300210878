/*
 * Holds one selectable entry whose id, name or content is filled depending on which constructor
 * built it, with two independent selection flags.
 */
package com.hf.ccwjbao.bean;

/**
 * A choice in a filter or menu list, from the server or built in code.
 * check and checked are separate flags: the drop-down menus use check, the report reasons use checked.
 */
public class MenuBean {
    private String id;
    private String name;
    private String content;
    private boolean check;
    private boolean checked;

    /**
     * Leaves every field at its default: Strings null and both flags false.
     */
    public MenuBean() {
    }

    /**
     * Fills only content; id and name stay null.
     */
    public MenuBean(String content) {
        this.content = content;
    }

    /**
     * Fills content, not name. The two three-argument constructors differ only in parameter order:
     * (String, String, boolean) sets content, while (boolean, String, String) sets name.
     */
    public MenuBean(String content, String id, boolean check) {
        this.content = content;
        this.id = id;
        this.check = check;
    }

    public MenuBean(boolean check, String name, String id) {
        this.check = check;
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
