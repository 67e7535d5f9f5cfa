package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Server의 API를 call하는 메소드 dispatch()는 native method
 * 따라서 .dll특정 platform에 종속
 * <br>
 * <hr>
 * <b><code> java.lang.UnsatisfiedLinkError </code></b>가 발생하는 경우는 다음과 같다.
 * <ul>
 * <li> System PATH에 <b>hwsa.dll</b>화일이 없는 경우
 * <li> <b>hwsa.dll화일 오래된 버전</b>이 System PATH에 있는 경우
 * <li> System PATH에 있는 dll화일과 한 번에 같이 사용이 되어야 하는 다른 dll화일이 없는 경우
 * <li> System PATH에 있는 dll화일과 한 번에 같이 사용이 되어야 하는 dll화일의 버전이 낮아서 해당 function이 없는 경우
 * </ul>
 */
public class Dispatcher implements Serializable
{
	static Logger logger = Logger.getLogger(Dispatcher.class);
	public static final String LIB_LOADED_KEY = "com.hs.bf.web.beans.Dispatcher.libraryLoaded";
	public static final String LOADED_TRUE = "true";

	/**
	 * The load flag is kept in a system property rather than a static field. System properties are
	 * shared across class loaders, so a second copy of this class does not try to load the native
	 * library again.
	 */
	static
	{
		// system property로 hwsa 라이브러리 로딩 여부를 확인하여, 로딩되지 않은 경우에만 로딩하고 그 여부를 설정한다.
		try
		{
			if(!LOADED_TRUE.equals(System.getProperty(LIB_LOADED_KEY)))
			{
				String isJCALoaded = System.getProperty("bizflow.hwsa.webservice");
				// When bizflow.hwsa.webservice is "true" in any letter case, loading is skipped
				// but the flag is still set.
				if(!"true".equalsIgnoreCase(isJCALoaded))
				{
					LibUtil.loadLibrary("hwsa");
					System.out.println("HWSA Library is successfully loaded......");
				}

				System.setProperty(LIB_LOADED_KEY, LOADED_TRUE);
			}
		}
		catch (UnsatisfiedLinkError e)
		{
			System.out.println("Failed to load HWSA Library......");
			System.out.println(e.toString());
		}
		catch (Exception e)
		{
		    System.out.println("Failed to load HWSA Library......");
		    System.out.println(e.toString());
		}
	}
	/**
	 * Server에 API를 호출하는 method
	 */
	public native int dispatch(String functionName, int protocolFamily,
			     Class HF, Vector inParam, Vector outParam);

	/**
	 * This is dispatch plus debug logging of every parameter name and value in both directions.
	 * Timing is measured only when debug is enabled.
	 */
	public int dispatch2(String functionName, int protocolFamily, Class HF, Vector inParam, Vector outParam)
	{
		long t = 0;
        if (logger.isDebugEnabled())
        {
        	t = System.currentTimeMillis();
            logger.debug("START Dispatch_"+functionName+"()");
            StringBuffer sb = new StringBuffer(1024);
            sb.append(functionName).append("\n").append(toStringParams("INPUT PARAMETER", inParam));
            logger.debug(sb.toString());
        }

		int result = dispatch(functionName, protocolFamily, HF, inParam, outParam);
		if (logger.isDebugEnabled())
        {
            logger.debug("END Dispatch_"+functionName+"() "+(System.currentTimeMillis() - t));
            StringBuffer sb = new StringBuffer(1024);
            sb.append(functionName).append("\n").append(toStringParams("OUTPUT", outParam));
            logger.debug(sb.toString());
        }

        return result;
	}

	/**
	 * Logs only the function name and the elapsed time, so parameter values never reach the log.
	 */
	public int securedDispatch(String functionName, int protocolFamily, Class HF, Vector inParam, Vector outParam)
	{
		long t = 0;
        if (logger.isDebugEnabled())
        {
        	t = System.currentTimeMillis();
            logger.debug("START Dispatch_"+functionName+"()");
        }

		int result = dispatch(functionName, protocolFamily, HF, inParam, outParam);

		if (logger.isDebugEnabled())
        {
            logger.debug("END Dispatch_"+functionName+"() "+(System.currentTimeMillis() - t));
        }

        return result;
	}

	private String toStringParams(String type, Vector params)
	{
		if(null != params)
		{
			StringBuffer sb = new StringBuffer(1024);
			Param param = null;

			sb.append(type).append("\r\n");
			for(int i = 0;i < params.size();i++)
			{
				// Each element must be a Param, or the cast throws. Null elements are skipped.
				param = (Param)params.get(i);
				if(null != param)
				{
					sb.append(param.getName()).append("=").append(param.getStringValue()).append("\r\n");
				}

			}

			return sb.toString();
		}
		else
		{
			return type + " is none";
		}
    }

}
