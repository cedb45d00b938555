/*
 * Pairs a code and a name with an id and three boolean flags, all held as plain fields with
 * unchecked getters and setters; the class is Serializable, so its fields take part in Java
 * serialization.
 */
package com.zallelia.isp.to;

import java.io.Serializable;

public class KodPostaveniVZamestnaniTO implements Serializable {

    private long id;
    private String name;
    private String code;
    /**
     * The three flags are independent and default to false, so a fresh instance has none of them
     * set.
     */
    private boolean isp;
    private boolean ispvp;
    private boolean isspr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIsp() {
        return isp;
    }

    public void setIsp(boolean isp) {
        this.isp = isp;
    }

    public boolean isIspvp() {
        return ispvp;
    }

    public void setIspvp(boolean ispvp) {
        this.ispvp = ispvp;
    }

    public boolean isIsspr() {
        return isspr;
    }

    public void setIsspr(boolean isspr) {
        this.isspr = isspr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    
}
