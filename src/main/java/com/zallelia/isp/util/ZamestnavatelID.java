/*
 * Identifies an employer by two codes, AA0017 and AA0113, where AA0113 may be empty. equals and
 * hashCode are both built from the two codes, so instances can act as keys in maps and sets. No
 * setters are shown, so the codes are only set through the constructors.
 */
package com.zallelia.isp.util;

import com.zallelia.isp.to.ZamestnavatelTO;

/**
 * Konkretni zamestnavatel v ORG. Identifikovan mk kodem a nepovinnym kodem poboèky.
 */
public class ZamestnavatelID
{
    private String AA0017 = "";

    private String AA0113 = "";

    public String getAA0017()
    {
        return AA0017;
    }

    public String getAA0113()
    {
        return AA0113;
    }

    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof ZamestnavatelID)) return false;
        ZamestnavatelID zam = (ZamestnavatelID) obj;
        if (zam.getAA0017().equals(getAA0017()) && zam.getAA0113().equals(getAA0113()))
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Combines both codes with the usual multiply-by-31 scheme, using the same two fields that
        // equals compares, so equal instances get equal hashes.
        int value = 1;
        value = value * 31 + getAA0017().hashCode();
        value = value * 31 + getAA0113().hashCode();
        return value;
    }

    public ZamestnavatelID(String aa0017, String aa0113)
    {
        AA0017 = aa0017;
        AA0113 = aa0113;
    }

    public ZamestnavatelID(ZamestnavatelTO zam)
    {
        AA0017 = zam.getAA0017();
        AA0113 = zam.getAA0113();
    }

    public String toString()
    {
        // The AA0113 code is added after a slash only when it is non-null and non-empty, e.g.
        // codes "A1" and "" give "A1", while "A1" and "B2" give "A1/B2".
        return getAA0017()
                + ((getAA0113() != null && !getAA0113().equals("")) ? "/" + getAA0113() : "");
    }
}
