/*
 * Holds one picture String and a list of PackageBean entries; the list is stored by reference and
 * is null until set.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class NewYearBean {
    private String pic;
    private List<PackageBean> package_list;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<PackageBean> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<PackageBean> package_list) {
        this.package_list = package_list;
    }
}
