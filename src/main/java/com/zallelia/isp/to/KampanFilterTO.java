package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * filter na vyhladanie kampani
 *
 */
public class KampanFilterTO implements Serializable {

    /**
     * This is a short, while KampanTO uses the same name with the same type. 0 is the default.
     */
    private short statusID;
    private int type;
    private boolean exclusive;

    /**
     * Type is fixed at construction because there is no setter. The no-argument form uses 0.
     */
    public KampanFilterTO() {
        this(0);
    }

    public KampanFilterTO(int type) {
        this.type = type;
    }

    /**
     * emm 0- vsetky jeden konkretny statusID
     *
     * @return
     */
    public short getStatusID() {
        return statusID;
    }

    public void setStatusID(short statusID) {
        this.statusID = statusID;
    }

    /**
     * ak nastavene tak vybrat status rovny statusID ak nie tak statusID a vyssie
     *
     * @return
     */
    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public int getType() {
        return type;
    }
}
