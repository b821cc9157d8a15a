/*
 * Holds a store's name, logo, phone and store_id, and is the only bean here built by a constructor
 * and changed through setters.
 */
package selsalor.com.weilaistore.bean;

public class InformationBean {

    private String name;
    private String logo;
    private String phone;
    private int store_id;

    /**
     * All four values are set here; phone and store_id have no setters, so they stay fixed
     * afterwards.
     */
    public InformationBean(String name, String logo, String phone, int store_id) {
        this.name = name;
        this.logo = logo;
        this.phone = phone;
        this.store_id = store_id;
    }

    /**
     * name and logo can be replaced later without rebuilding the object.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public int getStore_id() {
        return store_id;
    }
}
