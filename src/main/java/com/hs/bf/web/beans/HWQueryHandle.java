/*
 * Carries one query handle string as an HTTP session attribute and clears it when unbound.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class HWQueryHandle implements Serializable, HttpSessionBindingListener
{
	protected String queryHandle = "";

	public HWQueryHandle()
	{
	}

	public void setQueryHandle(String queryHandle)
	{
		this.queryHandle = queryHandle;
	}

	public String getQueryHandle()
	{
		return queryHandle;
	}

	public String toString()
	{
		return queryHandle;
	}

	public void valueBound(HttpSessionBindingEvent e)
	{
	}

	public void valueUnbound(HttpSessionBindingEvent e)
	{
		dispose();
	}

	/**
	 * After this, getQueryHandle and toString return null rather than the initial empty string.
	 */
	public void dispose()
	{
		queryHandle = null;
	}
}
