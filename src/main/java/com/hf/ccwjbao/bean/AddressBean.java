/*
 * One address record keyed by address_id, with contact name, telephone, country_id and two text
 * forms, all_address_info and address. Unlike Address, it is not Serializable.
 */
package com.hf.ccwjbao.bean;

public class AddressBean {
    /**
     * All fields are Strings, including the ids, so numeric ids come through as text and must be
     * compared with equals.
     */
    private String address_id;
    private String name;
    private String telephone;
    private String country_id;
    private String all_address_info;
    private String address;
    /**
     * is_default is a String flag, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getAll_address_info() {
        return all_address_info;
    }

    public void setAll_address_info(String all_address_info) {
        this.all_address_info = all_address_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
