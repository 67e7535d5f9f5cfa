package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class HWSessionInfo implements Serializable, HttpSessionBindingListener
{
	protected StringBuffer sessionInfoBuffer = null;

	/**
	 * 세션 정보를 반환한다.
	 * @return 세션 정보
	 */
	public String getSessionInfo()
	{
		return (sessionInfoBuffer != null ? sessionInfoBuffer.toString(): "");
	}

	/**
	 * 세션 정보를 반환한다.
	 * @return 세션 정보
	 */
	public String toString()
	{
		return getSessionInfo();
	}

	/**
	 * 세션 정보를 설정한다.
	 * @param sessionInfo 세션 정보
	 */
	public void setSessionInfo(String sessionInfo)
	{
		// Keeps one buffer and overwrites its contents instead of replacing it.
		if (null == sessionInfoBuffer) {
			sessionInfoBuffer = new StringBuffer(sessionInfo);
		} else	{
			sessionInfoBuffer.delete(0, sessionInfoBuffer.length());
			sessionInfoBuffer.append(sessionInfo);
		}
	}

	/** 
	 * 주어진 문자열로 부터 세션 정보를 설정한다.
	 * @param sessionInfo 세션 정보
	 */
	public void reset(String sessionInfo)
	{
		setSessionInfo(sessionInfo);
	}

	/**
	 * 강제로 인증을 수행한 유저의 계정을 입력한다.
	 * @param loginAs 인증을 수행한 유저의 계정
	 */
	public void setLoginAs(String loginAs) {
		if (sessionInfoBuffer != null) {
			String sessionInfo = sessionInfoBuffer.toString();
			// Inserts ,loginAs just before the closing quote of the attribute preceding USERID,
			// which must be directly followed by " USERID.
			setSessionInfo(sessionInfo.replace("\" USERID",
								 "," + loginAs + "\" USERID"));
		}
	}

	/**
	 * 세션 정보 중에서 지정한 키의 값을 반환한다.
	 * @param key 세션 정보와 연관 된 키
	 * @return 지정한 키에 대한 값
	 */
	public String  get(String key)
	{
		String value = null;

		if (null != sessionInfoBuffer) {
			// Key match ignores case, but the value is cut from the original buffer so its case is
			// kept; offsets match only while upper-casing keeps lengths. The leading space keeps
			// "ID" from matching the end of "SERVERID".
			StringBuffer keyBuf = new StringBuffer(" " + key.toUpperCase());
			keyBuf.append("=\"");

			String sessionInfo = sessionInfoBuffer.toString().toUpperCase();
			int offset = sessionInfo.indexOf(keyBuf.toString());

			if (-1 != offset) {
				int keyBufLen = keyBuf.length();
				// Value runs up to the next double quote; values containing quotes cannot be read
				// back whole.
				int end = sessionInfo.indexOf("\"", offset + keyBufLen);
				value = sessionInfoBuffer.substring(offset + keyBufLen, end);
			}
		}

		return value;
	}

	/**
	 * 세션 정보를 주어진 세션 키와 값으로 갱신한다.
	 * @param key 세션 키
	 * @param value 세션 키와 연관 된 값
	 */
	public void  put(String key, String value)
	{
		// Throws NullPointerException if no session info was set yet.
		StringBuffer keyBuf = new StringBuffer(" " + key.toUpperCase());
		keyBuf.append("=\"");

		String sessionInfo = sessionInfoBuffer.toString().toUpperCase();
		int offset = sessionInfo.indexOf(keyBuf.toString());

		if (-1 == offset) {
			int offset2 = sessionInfo.indexOf("/>");

			if (-1 == offset2) {
				offset2 = sessionInfo.indexOf("></");
			}

			if (-1 != offset2) {
				// Each insert goes at the same offset, so the pieces land in reverse order, giving
				// key="value" before the tag end.
				sessionInfoBuffer.insert(offset2, '"');
				sessionInfoBuffer.insert(offset2, value);
				sessionInfoBuffer.insert(offset2, '"');
				sessionInfoBuffer.insert(offset2, '=');
				sessionInfoBuffer.insert(offset2, key);
				sessionInfoBuffer.insert(offset2, ' ');
			}
		} else {
			int keyBufLen = keyBuf.length();
			int end = sessionInfo.indexOf("\"", offset + keyBufLen);
			// Replaces only the text between the quotes, keeping the existing key spelling.
			sessionInfoBuffer.delete(offset + keyBufLen, end);
			sessionInfoBuffer.insert(offset + keyBufLen, value);
		}
	}

	/**
	 * 사용자 계정을 반환한다.
	 * @return 사용자 계정
	 */
	public String getUserID()
	{
		return get("USERID");
	}

	/**
	 * 서버 아이디를 반환한다.
	 * @return 서버 아이디
	 */
	public String getServerID()
	{
		return get("SERVERID");
	}

	/**
	 * HttpSessionBindingListener 구현을 위한 메소드, 아무 작업도 수행하지 않는다.
	 * @param e 세션의 속성이 추가 되었을 경우 호출 된다.
	 */
	public void valueBound(HttpSessionBindingEvent e)
	{
		// Nothing to do
	}

	/**
	 * 세션의 속성이 삭제 되었을 경우 호출 된다. 인스턴스의 자원을 반환한다.
	 * @param e 세션의 속성이 삭제 되었을 경우 호출 된다.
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
		sessionInfoBuffer = null;
	}
}
