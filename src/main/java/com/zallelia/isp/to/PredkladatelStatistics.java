package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * The four fields are package-private and are all serialized by default.
 */
public class PredkladatelStatistics implements Serializable{
	long allCount;
	String icoPredkladatele;
	long posCount;
	long zamCount;		
	
	/**
	 * Leaves icoPredkladatele null and all counts at 0.
	 */
	public PredkladatelStatistics(){}
	
	/**
	 * The argument order differs from the field order: ico comes first, then allCount, posCount
	 * and zamCount. Swapping two of the longs still compiles.
	 */
	public PredkladatelStatistics(String icoPredkladatele, long allCount, long posCount,
			long zamCount) {
		super();
		this.icoPredkladatele = icoPredkladatele;
		this.allCount = allCount;
		this.posCount = posCount;
		this.zamCount = zamCount;
	}

	
    
    /**
     * @return the allCount
     */
    public long getAllCount() {
    
        return this.allCount;	
    }
    
    /**
     * @param allCount the allCount to set
     */
    public void setAllCount( long allCount ) {
    
        this.allCount = allCount;
    }
    
    /**
     * @return the icoPredkladatele
     */
    public String getIcoPredkladatele() {
    
        return this.icoPredkladatele;	
    }
    
    /**
     * @param icoPredkladatele the icoPredkladatele to set
     */
    public void setIcoPredkladatele( String icoPredkladatele ) {
    
        this.icoPredkladatele = icoPredkladatele;
    }
    /**
     * @return the posCount
     */
    public long getPosCount() {
    
        return this.posCount;	
    }
    
    /**
     * @param posCount the posCount to set
     */
    public void setPosCount( long posCount ) {
    
        this.posCount = posCount;
    }
	
   
    
    /**
     * @return the zamCount
     */
    public long getZamCount() {
    
        return this.zamCount;	
    }
    
    /**
     * @param zamCount the zamCount to set
     */
    public void setZamCount( long zamCount ) {
    
        this.zamCount = zamCount;
    }
}
