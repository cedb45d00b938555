/*
 * Holds a long that starts at the constructor value and only counts upward by one.
 */
package com.zallelia.isp.util;

public class Counter {

    private long value=0;
    
    public Counter(long value) {
        this.value = value;
    }
    
    public void increase(){
        value++;
    }

    public long getValue() {
        return value;
    }    
    
}
