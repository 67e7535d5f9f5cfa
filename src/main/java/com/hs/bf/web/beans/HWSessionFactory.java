/*
 * Creates HWSession objects and decides which implementation class they use. A static initializer
 * reads an optional class-path properties file to set a class-wide default class name, and
 * setPropPath can later load a file from disk that changes the same static default for every
 * factory. newInstance instantiates the chosen class and, by its type, passes it the encoding, IP
 * protocol preference, properties or socket timeout held by this factory or by static fields.
 * Exceptions while loading or creating the class are printed rather than thrown.
 */
package com.hs.bf.web.beans;

import com.hs.bf.xml.soap.SoapBridge;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Properties;

public class HWSessionFactory implements Serializable {
	/**
	 * Constant for system default HWSessionImpl class property in propPath
	 * configuration file
	 */
	public static final String IMPL_CLASS_NAME = "com.hs.bf.web.beans.HWSessionFactory.implClass";

	/**
	 * Constants for supporting TCP protocol HWSessionImpl class
	 */
	public static final String DefaultImpl			= "com.hs.bf.web.beans.HWSessionDefaultImpl";
	public static final String TCPImpl				= "com.hs.bf.web.beans.HWSessionTCPImpl";
	public static final String JNIImpl              = "com.hs.bf.web.beans.HWSessionJNIImpl";
	public static final String DefaultSoTimeoutPropKey = "com.hs.bf.web.beans.HWSessionFactory.defaultSocketTimeOutInMilliSeconds";

	/**
	 * Default properties file for system configuration, looked up first
	 * on the class path.
	 */
	public static final String SessionFactoryProperties1	= "com/hs/bf/web/beans/HWSessionFactory.properties";

	/**
	 * Default properties file for system configuration, looked up on the
	 * class path when the first one is not found.
	 */
	public static final String SessionFactoryProperties2	= "HWSessionFactory.properties";

	/**
	 * Shared by all factories; newInstance builds from this name whenever it is non-null, so
	 * changing it affects sessions from every factory.
	 */
	private static String defaultImplClassName	= "com.hs.bf.web.beans.HWSessionJNIImpl";
    /**
     * Kept as text and parsed only in getDefaultSocketTimeOutInMilliSeconds.
     */
    private static String defaultSocketTimeOutInMilliSeconds = null;

	/**
	 * Used by newInstance only while defaultImplClassName is null; otherwise replaced there.
	 */
	private Class implClass	= com.hs.bf.web.beans.HWSessionJNIImpl.class;
	private String propPath	= null;
	private Properties properties = null;
	private String strEncode = null;
	private Object implObj = null;
	/**
	 * Never reset once true, so the fallback after the try block in newInstance runs at most once
	 * per factory.
	 */
	private boolean setObjClassEncType = false;
	
	private static int protocolFamily = 2;

	public static String getDefaultImplClassName()
	{
		return defaultImplClassName;
	}

	public static void setDefaultImplClassName(String defaultImplClassName)
	{
		HWSessionFactory.defaultImplClassName = defaultImplClassName;
	}

	// SoapBridge Initialization/Load Process
	static
	{
		// Runs once when the class loads, so class-path settings are in place before any factory
		// is created.
		initSessionFactory();
	}

	/**
	 * This method loads a property file "com/hs/bf/web/beans/HWSessionFactory.properties"
	 * to define default HWSession class to be used. When the TCP implementation
	 * is chosen, SoapBridge is marked as initialized and disabled.
	 * Property: com.hs.bf.web.beans.HWSessionDefaultImpl
	 *           com.hs.bf.web.beans.HWSessionFactory.defaultSocketTimeOutInMilliSeconds
	 *
	 */
	public static void initSessionFactory()
	{
		URL resource;
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

		if (classLoader == null)
		{
			classLoader = ClassLoader.getSystemClassLoader();
		}

		resource = classLoader.getResource(SessionFactoryProperties1);

		if (null == resource)
		{
			resource = classLoader.getResource(SessionFactoryProperties2);
		}

		if (null != resource)
		{
			InputStream is = null;

			try
			{
				is = resource.openStream();

				Properties properties = new Properties();

				properties.load(is);


				// The class name is read under the key held in DefaultImpl, not IMPL_CLASS_NAME,
				// which is the key setPropPath reads.
				String _defaultImplClassName = properties.getProperty(DefaultImpl);

				if (null != _defaultImplClassName)
				{
					setDefaultImplClassName(_defaultImplClassName);
					System.out.println("__________Initialize HWSessionFactory_____________");
					System.out.println(DefaultImpl+"="+_defaultImplClassName);
					System.out.println(IMPL_CLASS_NAME+"="+defaultImplClassName);

					// Only the TCP implementation marks SoapBridge initialized and reads the
					// socket timeout from this file.
					if (TCPImpl.equals(defaultImplClassName)) {
						System.setProperty("com.hs.bf.xml.soap.SoapBridge.libraryLoaded", "true");
						SoapBridge.setSoapInitialized(true);
						System.out.println("com.hs.bf.xml.soap.SoapBridge=disabled");

						String _defaultSocketTimeOutInMilliSeconds = 
							properties.getProperty(DefaultSoTimeoutPropKey);

						if (null != _defaultSocketTimeOutInMilliSeconds &&
							_defaultSocketTimeOutInMilliSeconds.length() > 0)
						{
							setDefaultSocketTimeOutInMilliSeconds(_defaultSocketTimeOutInMilliSeconds);
							System.out.println(DefaultSoTimeoutPropKey+"="+_defaultSocketTimeOutInMilliSeconds);
						}
					}

					System.out.println("__________________________________________________");
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (null != is)
				{
					try {is.close();} catch (IOException e) {}
				}
			}
		}

	}

	/**
	 * HWSessionImpl 클래스의 인스턴스를 만들어 반환한다.
	 */
	public HWSession newInstance()
	{
		try
		{
			implObj = null;

			// A class chosen through setImplClass on this instance is replaced here whenever the
			// static default is non-null.
			if(null != defaultImplClassName) {
				setImplClass(defaultImplClassName);
			}

			implObj = implClass.newInstance();

			if (implObj instanceof HWSessionJNIImpl) {
				// A null or empty strEncode leaves the flag false, so the fallback below may still
				// pass it on.
				if(null != strEncode && !"".equals(strEncode)) {
					((HWSessionJNIImpl)implObj).setEncodingType(strEncode);
					setObjClassEncType = true;
				}

				String preferIPv4Stack = System.getProperty("java.net.preferIPv4Stack");
 				if ("true".equalsIgnoreCase(preferIPv4Stack)) {	// IPv4-only Java socket
 					((HWSessionJNIImpl)implObj).setProtocolFamily(2);
				}
				String preferIPv6Addresses = System.getProperty("java.net.preferIPv6Addresses");
				// Checked after the IPv4 property, so if both system properties are true the IPv6
				// setting wins.
				if ("true".equalsIgnoreCase(preferIPv6Addresses)) {	// IPv6 Java socket
					((HWSessionJNIImpl)implObj).setProtocolFamily(23);
				}
			}
			else if (implObj instanceof HWSessionSOAPImpl) {
				((HWSessionSOAPImpl)implObj).setProperties(properties);
			}
			else if (implObj instanceof HWSessionTCPImpl) {
				if(null != strEncode && !"".equals(strEncode)) {
					((HWSessionTCPImpl)implObj).setEncodingType(strEncode);
					setObjClassEncType = true;
				}

				// Checking the raw string first avoids passing the one-hour fallback when no
				// timeout was configured.
				if (null != defaultSocketTimeOutInMilliSeconds &&
					defaultSocketTimeOutInMilliSeconds.length() > 0)
				{
					((HWSessionTCPImpl)implObj).setDefaultSocketTimeOutInMilliSeconds(getDefaultSocketTimeOutInMilliSeconds());
				}
			}
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}

		// Passes strEncode, possibly null, to a JNI or TCP session when no branch above did.
		if(implObj instanceof HWSessionJNIImpl && !setObjClassEncType) {
			((HWSessionJNIImpl)implObj).setEncodingType(strEncode);
			setObjClassEncType = true;
		}
		else if(implObj instanceof HWSessionTCPImpl && !setObjClassEncType) {
			((HWSessionTCPImpl)implObj).setEncodingType(strEncode);
			setObjClassEncType = true;
		}

		// Returns null if loading or creating the implementation class failed in this call.
		return ((HWSession)implObj);
	}

	/**
	 * className으로 지정된 클래스의 인스턴스를 반환한다.
	 * @param className 만들고자 하는 클래스 이름
	 */
	public HWSession newInstance(String className)
	{
		// Unlike newInstance(), this leaves the static default, implClass and the encoding flag
		// untouched, always passes strEncode, even null, and sets no protocol family.
		Object implObj = null;

		try
		{
			Class implClassCandidate = Class.forName(className);
			implObj = implClassCandidate.newInstance();

			if ( implObj instanceof HWSessionJNIImpl ) {
				((HWSessionJNIImpl)implObj).setEncodingType(strEncode);
			}
			else if ( implObj instanceof HWSessionTCPImpl ) {
				((HWSessionTCPImpl)implObj).setEncodingType(strEncode);
				if (null != defaultSocketTimeOutInMilliSeconds &&
					defaultSocketTimeOutInMilliSeconds.length() > 0)
				{
					((HWSessionTCPImpl)implObj).setDefaultSocketTimeOutInMilliSeconds(getDefaultSocketTimeOutInMilliSeconds());
				}
			}
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		// A loaded class that is not an HWSession makes this cast throw ClassCastException, since
		// it sits outside the try block.
		return ((HWSession)implObj);
	}

	/**
	 * HWSession에서 사용할 설정 정보를 담고 있는 파일 이름을 설정한다.
	 * @param systemID 설정 파일 경로와 파일 이름
	 */
	public void setPropPath(String systemID) {
		// A failure such as a missing file or unknown class stops the remaining steps: properties
		// is already replaced, while propPath, the encoding and the timeout keep their earlier
		// values.
		try	{
			properties = new Properties();
			FileInputStream fis = new FileInputStream(systemID);
			properties.load(fis);
			fis.close();

			String className = properties.getProperty(IMPL_CLASS_NAME);

			// A non-empty name becomes the static default for all factories, so newInstance will
			// use it.
			if (null != className && className.length() > 0)
			{
				setDefaultImplClassName(className);
			}

			setImplClass(className);

			propPath = systemID;

			readEncodingType();

			String _defaultSocketTimeOutInMilliSeconds = 
				properties.getProperty(DefaultSoTimeoutPropKey);

			if (null != _defaultSocketTimeOutInMilliSeconds &&
				_defaultSocketTimeOutInMilliSeconds.length() > 0)
			{
				setDefaultSocketTimeOutInMilliSeconds(_defaultSocketTimeOutInMilliSeconds);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 현재 설정된 설정 파일 경로를 반환한다.
	 * @return 설정 파일 경로
	 */
	public String getPropPath() {
		return propPath;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * With no properties set, the resulting exception is printed and implClass is unchanged.
	 */
	public void setImplClass() {
		try {
			String className = properties.getProperty(IMPL_CLASS_NAME);
			setImplClass(className);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	public void setImplClass(String className) throws ClassNotFoundException {
		// Null or empty names leave implClass as it is.
		if(null != className && !"".equals(className)) {
			implClass = Class.forName(className);
		}
	}

	public Properties getProperties() {
		return properties;
	}

	private void readEncodingType() {
		try	{
			String strEncode = null;
			if( getProperties() != null) {
				String strProperty = getProperties().getProperty("com.hs.bf.web.locale.rawDataEncoding");
				// Only true, ignoring case and surrounding spaces, selects UTF-8; any other value
				// clears the encoding. A missing property makes trim throw, and the catch skips
				// setEncodingType, so the encoding keeps its previous value.
				if("true".equalsIgnoreCase(strProperty.trim())) {
					strEncode = "UTF-8";
				}
			}
			setEncodingType(strEncode);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}
	public void setEncodingType(String strEncode) {
		this.strEncode = strEncode;
	}
	public String getEncodingType() {
		return strEncode;
	}

	public static void setDefaultSocketTimeOutInMilliSeconds(String defaultSocketTimeOut) {
		HWSessionFactory.defaultSocketTimeOutInMilliSeconds = defaultSocketTimeOut;
	}
	
	public static String getDefaultSocketTimeOutInMilliSecondsString() {
		return HWSessionFactory.defaultSocketTimeOutInMilliSeconds;
	}

	public static int getDefaultSocketTimeOutInMilliSeconds() {
		int _defaultSocketTimeOutInMilliSeconds = 3600000; // one hour;

		try	{
			// e.g. "30000" yields 30000, while a null, empty or non-numeric value throws and
			// 3600000 is returned.
			_defaultSocketTimeOutInMilliSeconds = Integer.parseInt(HWSessionFactory.defaultSocketTimeOutInMilliSeconds, 10);

		} catch (Exception e) {
			// do nothing
		}

		return _defaultSocketTimeOutInMilliSeconds;
	}

}
