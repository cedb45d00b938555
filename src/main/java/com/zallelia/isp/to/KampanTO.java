package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * kampan
 *
 */
public class KampanTO implements Serializable {

    // identifikator
    private long id;
    // nazev
    private String name;
    // stav
    private short statusID;
    // rok
    private int rok;
    // obdobi
    private String obdobi;
    // zpusob vykazovani
    int type;

    /**
     * These fields, and type, are package-private. Code in this package can change them without
     * going through the setters.
     */
    double K7;
    double K8;
    double K22;
    double K23;

    /**
     * Leaves type at 0, so the kind is unknown until setType is called.
     */
    public KampanTO() {
    }

    
    public KampanTO(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    // nazev kampane
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getStatusID() {
        return statusID;
    }

    public void setStatusID(short statusID) {
        this.statusID = statusID;
    }

    public String getObdobi() {
        return obdobi;
    }

    public void setObdobi(String obdobi) {
        this.obdobi = obdobi;
    }

    public int getRok() {
        return rok;
    }

    public void setRok(int rok) {
        this.rok = rok;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Kontrolní číslo 2: Zaměstnanci na HPP v tis. Kč - všichni zam.
     *
     * @return
     */
    public double getK7() {
        return K7;
    }

    public void setK7(double K7) {
        this.K7 = K7;
    }

    /**
     * Kontrolní číslo 3: Ostatní plnění pracovní povahy v tis. Kč - všichni
     * zam.
     *
     * @return
     */
    public double getK8() {
        return K8;
    }

    public void setK8(double K8) {
        this.K8 = K8;
    }

    /**
     * Kontrolní číslo 4: Zaměstnanci na HPP - ženy v tis. Kč - všichni zam.
     *
     * @return
     */
    public double getK22() {
        return K22;
    }

    public void setK22(double K22) {
        this.K22 = K22;
    }

    /**
     * Kontrolní číslo 5: Ostatní plnění pracovní povahy - ženy v tis. Kč -
     * všichni zam.
     *
     * @return
     */
    public double getK23() {
        return K23;
    }

    public void setK23(double K23) {
        this.K23 = K23;
    }

    /**
     * Prints only the identity hash, id, rok and obdobi. The name, status, type and K values are
     * left out, and an unset obdobi prints as "null".
     */
    public String toString() {
        StringBuffer tmp = new StringBuffer();
        tmp.append("[KampanTO@").append(hashCode());
        tmp.append(" id:").append(id);
        tmp.append(", rok: ").append(rok);
        tmp.append(", obdobi: ").append(obdobi);
        tmp.append("]");
        return tmp.toString();
    }
}
