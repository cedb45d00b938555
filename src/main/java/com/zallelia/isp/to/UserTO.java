/*
 * Holds a user's login, role list, password and contact fields, and answers role questions by
 * scanning the role list. The list must be non-null and hold only UserRoleTO elements, or any role
 * check fails with a null-pointer or cast exception. A matching entry grants its role only if it
 * is "superspravce" or has at least one flag set. The must-change-password flag is transient, so
 * Java serialization skips it.
 */
package com.zallelia.isp.to;

import java.util.Iterator;
import java.util.List;

public class UserTO
{
  String login;
  List roles;
  String password;
  /**
   * Set only through the eight-argument constructor; no setter exists.
   */
  transient boolean mustChangePassword;

  private String organizationName;
  private String mail;
  private String name;
  private String phone;
  private int overeno;

  public UserTO(String login, List roles, String organizationName, String mail, String name, String phone, int overeno)
  {
    // Delegates with mustChangePassword set to false.
    this(login, roles, organizationName, mail, name, phone, overeno, false);
  }

  public UserTO(String login, List roles, String organizationName, String mail, String name, String phone, int overeno, boolean mustChangePassword)
  {
    this.login = login;
    this.roles = roles;
    this.organizationName = organizationName;
    this.mail = mail;
    this.name = name;
    this.phone = phone;
    this.overeno = overeno;
    this.mustChangePassword = mustChangePassword;
  }

  public String getLogin()
  {
    return login;
  }

  public void setLogin(String login)
  {
    this.login = login;
  }

  public List getRoles()
  {
    return roles;
  }

  public void setRoles(List roles)
  {
    this.roles = roles;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public boolean isMustChangePassword()
  {
    return mustChangePassword;
  }

  public boolean isPredkladatelIsp()
  {
    return hasIspRole("predkladatel");
  }

  public boolean isSuperAdmin()
  {
    return hasIspRole("superspravce");
  }
    
  /**
   * A super administrator counts as an administrator even without a "spravce" entry.
   */
  public boolean isAdminIsp()
  {
    return hasIspRole("spravce") || isSuperAdmin();
  }

  public boolean isZpracovatelIsp()
  {
    return hasIspRole("zpracovatel");
  }
    
  /**
   * True when any entry qualifies, whatever its name.
   */
  public boolean isISP()
  {
    return hasAnyRole();
  }

  public String getOrganizationName()
  {
    return organizationName;
  }

  public void setOrganizationName(String organizationName)
  {
    this.organizationName = organizationName;
  }

  public String getMail()
  {
    return mail;
  }

  public void setMail(String mail)
  {
    this.mail = mail;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getPhone()
  {
    return phone;
  }

  public void setPhone(String phone)
  {
    this.phone = phone;
  }

  public int getOvereno()
  {
    return overeno;
  }

  public void setOvereno(int overeno)
  {
    this.overeno = overeno;
  }

  private boolean hasIspRole(String role) 
  {
    return hasRole(role);
  }

  private boolean hasAnyRole()
  {
    // A null name makes hasRole accept every entry, so only the flag and "superspravce" tests
    // decide.
    return hasRole(null);
  }

  private boolean hasRole(String role)
  {
    for (Iterator i = roles.iterator(); i.hasNext();) {
      UserRoleTO r = (UserRoleTO)i.next();
      // Skips entries whose name differs from the requested one.
      if (role != null && !role.equals(r.getRole()))
        continue;
      // A "superspravce" entry qualifies with no flags set.
      if ("superspravce".equals(r.getRole()))
        return true;
      // A matching entry with every flag false does not count, e.g. a "spravce" entry with no
      // flags leaves isAdminIsp false unless a "superspravce" entry exists.
      if (r.isISP() || r.isISSPR() || r.isISPVP() || r.isISPSZ())
        return true;
    }
    return false;
  }
}
