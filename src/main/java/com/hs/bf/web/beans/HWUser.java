package com.hs.bf.web.beans;

import java.io.Serializable;

/**
 * A mutable user holder: session methods fill in the ID of the user who holds a check-out.
 */
public class HWUser implements Serializable
{
	/**
	 * Null until filled; toString then returns null.
	 */
	protected String userID = null;

	public HWUser()
	{
	}

	public void setUserID(String userID)
	{
		this.userID = userID;
	}

	public String getUserID()
	{
		return userID;
	}

	public String toString()
	{
		return userID;
	}
}
