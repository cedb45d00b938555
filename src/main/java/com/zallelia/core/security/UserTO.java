/*
 * Carries one user's login name, first and last name, e-mail, role names and an authorized flag as
 * a serializable bean. Each field has its own getter and setter that only store and return the
 * value, with no checks.
 */
package com.zallelia.core.security;

import java.io.Serializable;

/**
 * User Transfer Object: the user and his roles.
 *
 */
public class UserTO implements Serializable
{

    /** login name */
    private String userName;

    /** first name */
    private String firstName;

    /** last name */
    private String lastName;

    /** e-mail address */
    private String email;

    /** roles of the user */
    private String[] roles;

    /** true when the user was authorized */
    private boolean authorized;

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * Returns the same array that setRoles stored, with no copy, so changes to its elements show
     * through this object. It is null until setRoles is called.
     */
    public String[] getRoles()
    {
        return roles;
    }

    public void setRoles(String[] roles)
    {
        this.roles = roles;
    }

    /**
     * The flag is a plain boolean, so it reads false until setAuthorized(true) is called.
     */
    public boolean isAuthorized()
    {
        return authorized;
    }

    public void setAuthorized(boolean authorized)
    {
        this.authorized = authorized;
    }
}
