package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class HWSingleID implements Serializable, HttpSessionBindingListener
{
	private String stringID = null;
	/**
	 * Held as an int although described as a long ID.
	 */
	private int     longID   = 0;

	/**
	 * 생성자
	 */
	public HWSingleID()
	{
	}

	/**
	 * 생성자
	 * @param stringID 서버에 보낼 인증 정보, 스트링 아이디
	 * @param longID 서버에 보낼 인증 정보, 롱 아이디
	 */
	public HWSingleID(String stringID, int longID)
	{
		this.stringID = stringID;
		this.longID   = longID;
	}

	/**
	 * 인증된 스트링 아이디를 반환한다.
	 * @return 인증이 처리된 스트링 아이디
	 */
	public String getStringID()
	{
		return stringID;
	}

	/**
	 * 인증된 롱 아이디를 반환한다.
	 * @return 인증이 처리된 롱 아이디
	 */
	public int getLongID()
	{
		return longID;
	}

	/**
	 * 서버에 보낼 스트링 아이디를 설정한다.
	 * @param stringID 서버에 보낼 스트링 아이디
	 */
	public void setStringID(String stringID)
	{
		this.stringID = stringID;
	}

	/**
	 * 서버에 보낼 롱 아이디를 설정한다.
	 * @param longID 서버에 보낼 롱 아이디
	 */
	public void setLongID(int longID)
	{
		this.longID = longID;
	}

	/**
	 * HttpSessionBindingListener 구현을 위한 메소드, 아무 작업도 수행하지 않는다.
	 * @param e 세션의 속성에 추가될 때 호출 된다.
	 */
	public void valueBound(HttpSessionBindingEvent e)
	{
		// Empty Method
	}

	/**
	 * 세션의 속성에서 제거 될 때 호출 된다. 인스턴스의 자원을 반환한다.
	 * @param e 세션의 속성에서 제거 될 때 호출 된다.
	 */
	public void valueUnbound(HttpSessionBindingEvent e)
	{
		dispose();
	}

	/**
	 * 인스턴스의 자원을 반환한다.
	 */
	public void dispose()
	{
		// Only the string ID is cleared; longID keeps its value.
		stringID = null;
	}
}
