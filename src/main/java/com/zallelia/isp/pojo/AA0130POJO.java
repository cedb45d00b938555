/*
 * Mutable serializable bean holding an id, a short aa0130 code, an ISPTypePOJO reference and an
 * untyped List. Values pass in through the constructor or setters and come back out through
 * getters.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AA0130POJO implements Serializable {   
    
    /**
     * The three-argument constructor does not assign this, so it stays 0 until setId is called.
     */
    private long id;

    private short aa0130;

    private ISPTypePOJO ISPType;
    /**
     * Raw List, so element types are unchecked; the constructor and setter store the caller's list
     * reference as given.
     */
    private List AA0129;   
    
    public AA0130POJO(short aa0130, ISPTypePOJO ISPType, List AA0129) {
        this.aa0130=aa0130;
        this.ISPType=ISPType;
        this.AA0129=AA0129;
    }

    public AA0130POJO() {
    }
    

    public long getId() {
        return this.id;
    }
    
    public void setId(long id) {
        this.id = id;
    }

    public short getAa0130() {
        return this.aa0130;
    }

    public void setAa0130(short aa0130)
    {
        this.aa0130 = aa0130;
    }

    public ISPTypePOJO getISPType() {
        return this.ISPType;
    }

    public void setISPType(ISPTypePOJO ISPType)
    {
        this.ISPType = ISPType;
    }

     
    public List getAA0129 () {
        return AA0129;    
    }
    
    public void setAA0129 (List AA0129) {
        this.AA0129=AA0129;
    }

    /**
     * Only id is printed, so two objects with different aa0130 values but the same id print
     * identically.
     */
    public String toString() {    
        return new ToStringBuilder(this)    
                .append("id", getId())    
                .toString();    
    }    
  
}
