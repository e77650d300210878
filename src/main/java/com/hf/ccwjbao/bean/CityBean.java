/*
 * Holds a place in two shapes: the id and area pair filled by the two-argument constructor, and
 * the a to d fields filled through setters. The checked flag is kept beside both.
 */
package com.hf.ccwjbao.bean;

/**
 * A province, city or district of the region pickers, or the city of the city picker.
 * a is the region code, b its name, c its level (1 province, 2 city, 3 district) and d its pinyin;
 * id and area are the city picker's code and name. checked is the picker's own state.
 */
public class CityBean {
    private String id;
    private String area;
    private String a;
    private String b;
    /**
     * c is an int, so an unset level reads 0, which matches none of the levels 1 to 3.
     */
    private int c;
    private String d;
    private boolean checked;

    /**
     * This constructor leaves every string null, c at 0 and checked false, so the fields must then
     * be filled through setters.
     */
    public CityBean() {
    }

    /**
     * This constructor sets only id and area; a to d and checked keep their defaults.
     */
    public CityBean(String id, String area) {
        this.id = id;
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
