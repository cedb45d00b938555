/*
 * Holds a role name plus four independent boolean flags and derives summaries from them. Equality
 * and hash code use only the role name, so two instances with the same name but different flags
 * compare equal. toString joins the role name with a comma-separated list of the flags that are
 * set, except for the role "superspravce", which prints its name alone.
 */
package com.zallelia.isp.to;

public class UserRoleTO
{
  private String role;
  private boolean ISP;
  private boolean ISSPR;
  private boolean ISPVP;
  private boolean ISPSZ;

  public UserRoleTO(String role)
  {
    this.role = role;
  }

  public UserRoleTO(String role, boolean ISP, boolean ISSPR, boolean ISPVP, boolean ISPSZ)
  {
    this(role);
    this.ISP = ISP;
    this.ISSPR = ISSPR;
    this.ISPVP = ISPVP;
    this.ISPSZ = ISPSZ;
  }

  public String getRole()
  {
    return role;
  }
    
  public boolean isISP()
  {
    return ISP;
  }

  public void setISP(boolean administratorISP)
  {
    this.ISP = administratorISP;
  }

  public boolean isISSPR()
  {
    return ISSPR;
  }

  public void setISSPR(boolean administratorISSPR)
  {
    this.ISSPR = administratorISSPR;
  }

  public boolean isISPVP()
  {
    return ISPVP;
  }

  public void setISPVP(boolean administratorISPVP)
  {
    this.ISPVP = administratorISPVP;
  }

  public boolean isISPSZ()
  {
    return ISPSZ;
  }

  public void setISPSZ(boolean administratorISPSZ)
  {
    this.ISPSZ = administratorISPSZ;
  }

  /**
   * True only for the exact role name "superspravce", whatever the flags are.
   */
  public boolean isSuperAdmin()
  {
    return "superspravce".equals(getRole());
  }

  /**
   * Looks only at the flags, so a "superspravce" role with no flags set still counts as empty.
   */
  public boolean isEmpty()
  {
    return !isAnyISP();
  }

  public boolean isAnyISP()
  {
    return isISP() || isISSPR() || isISPVP() || isISPSZ();
  }


  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final UserRoleTO other = (UserRoleTO) obj;
    // Null-safe name comparison; the flags are left out here, which keeps equals consistent with
    // hashCode.
    if ((this.role == null) ? (other.role != null) : !this.role.equals(other.role)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int hash = 5;
    hash = 97 * hash + (this.role != null ? this.role.hashCode() : 0);
    return hash;
  }

  /**
   * Flag names come out in fixed order, e.g. ISP and ISPVP set gives "ISP, ISPVP", and no flags
   * gives an empty string.
   */
  public String getPermissionString()
  {
    StringBuilder s = new StringBuilder();
    appendIf(s, "ISP", isISP());
    appendIf(s, "ISSPR", isISSPR());
    appendIf(s, "ISPVP", isISPVP());
    appendIf(s, "ISPSZ", isISPSZ());
    return s.toString();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder().append(role);
    // A null role prints as "null" followed by the flag list, because StringBuilder appends null
    // as that text.
    if (!"superspravce".equals(getRole()))
      sb.append(": ").append(getPermissionString()).toString();
    return sb.toString();
  }

  /**
   * The separator is added only once something is already in the builder, so the result never
   * starts with a comma.
   */
  private StringBuilder appendIf(StringBuilder s, String name, boolean b)
  {
    if (b) {
      if (s.length() > 0) {
        s.append(", ");
      }
      s.append(name);
    }
    return s;
  }
}
