/*
 * Holds a user's login and role text plus four independent boolean flags, as a serializable bean
 * whose private fields are reached only through its getters and setters.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

public class UserRolePOJO implements Serializable {
    
    private long id;
    private String login;
    private String role;
    private boolean ISP;
    private boolean ISSPR;
    private boolean ISPVP;
    private boolean ISPSZ;
       
    /**
     * Leaves id at 0, login and role null, and every flag false.
     */
    public UserRolePOJO(){       
    }
    
    /**
     * Sets everything but id, which stays 0 until setId is called.
     */
    public UserRolePOJO(String login, String role,  boolean ISP, boolean ISSPR, boolean ISPVP, boolean ISPSZ){
        this.login=login;
        this.role=role;
        this.ISP=ISP;
        this.ISSPR=ISSPR;
        this.ISPVP=ISPVP;
        this.ISPSZ=ISPSZ;
    }
    
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getLogin() {
        return login;
    }
    public void setLogin(String login) {
        this.login = login;
    }
    public String getRole() {
        return role;
    }
    public void setRole(String role) {
        this.role = role;
    }

	/**
	 * Boolean getters use the "is" prefix before the capitalised field name, so ISP is read with
	 * isISP().
	 */
	public boolean isISP() {
		return ISP;
	}

	public void setISP(boolean iSP) {
		ISP = iSP;
	}

	public boolean isISPVP() {
		return ISPVP;
	}

	public void setISPVP(boolean iSPVP) {
		ISPVP = iSPVP;
	}

	public boolean isISSPR() {
		return ISSPR;
	}

	public void setISSPR(boolean iSSPR) {
		ISSPR = iSSPR;
	}

	public boolean isISPSZ() {
		return ISPSZ;
	}

	public void setISPSZ(boolean iSPSZ) {
		ISPSZ = iSPSZ;
	}
    
}
