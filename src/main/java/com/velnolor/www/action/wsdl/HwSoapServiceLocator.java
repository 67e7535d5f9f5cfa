/*
 * Gives callers an HwSoapPortType without generated stubs: the port is a java.lang.reflect.Proxy
 * whose handler passes each interface call to invokeOperation, which builds a fresh Axis Call,
 * declares parameters and return type from the method's signature through the Call's type mapping,
 * invokes it, and writes INOUT results back into Holder arguments.
 */
package com.velnolor.www.action.wsdl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.Holder;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.JavaUtils;

/**
 * Locates the hw soap service. Its port is a dynamic proxy of HwSoapPortType: every method makes
 * one Axis Call to operation {http://www.velnolor.com} + the method name with a capital first
 * letter. Holder arguments are INOUT parameters whose returned values are copied back.
 */
public class HwSoapServiceLocator extends Service implements HwSoapService {

    private static final String NAMESPACE = "http://www.velnolor.com";

    /**
     * Used by the no-argument gethwSoapPort; nothing here changes it.
     */
    private String hwSoapPortAddress = "http://localhost:8080/hwsoap/services/hwSoapPort";

    public HwSoapServiceLocator() {
    }

    public String gethwSoapPortAddress() {
        return hwSoapPortAddress;
    }

    public HwSoapPortType gethwSoapPort() throws ServiceException {
        try {
            return gethwSoapPort(new URL(hwSoapPortAddress));
        } catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public HwSoapPortType gethwSoapPort(final URL portAddress) throws ServiceException {
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // toString, equals and hashCode run on the handler itself and never reach the
                // service.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // The proxy passes null args for a method with no parameters, so an empty array
                // keeps the loops in invokeOperation uniform.
                return invokeOperation(portAddress, method, args == null ? new Object[0] : args);
            }
        };
        return (HwSoapPortType) Proxy.newProxyInstance(HwSoapPortType.class.getClassLoader(),
                new Class[] { HwSoapPortType.class }, handler);
    }

    private Object invokeOperation(URL portAddress, Method method, Object[] args) throws Exception {
        // A new Call per invocation, so parameter declarations never carry over from one call to
        // the next.
        Call call = (Call) createCall();
        call.setTargetEndpointAddress(portAddress);
        String name = method.getName();
        // For example, method getServers becomes operation GetServers in NAMESPACE.
        call.setOperationName(new QName(NAMESPACE, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
        // Asks Axis to serialize values inline rather than as multi-reference elements.
        call.setProperty("sendMultiRefs", Boolean.FALSE);

        Class[] types = method.getParameterTypes();
        java.util.ArrayList inputs = new java.util.ArrayList();
        // Parameters are named arg0, arg1 and so on by position; a Holder is declared by its
        // value's type and sends its current value.
        for (int i = 0; i < types.length; i++) {
            if (Holder.class.isAssignableFrom(types[i])) {
                Class valueType = JavaUtils.getHolderValueType(types[i]);
                call.addParameter("arg" + i, xmlType(call, valueType), valueType, ParameterMode.INOUT);
                inputs.add(holderField(types[i]).get(args[i]));
            } else {
                call.addParameter("arg" + i, xmlType(call, types[i]), types[i], ParameterMode.IN);
                inputs.add(args[i]);
            }
        }
        Class returnType = method.getReturnType();
        if (returnType == Void.TYPE) {
            call.setReturnType(XMLType.AXIS_VOID);
        } else {
            call.setReturnType(xmlType(call, returnType), returnType);
        }
        Object result = call.invoke(inputs.toArray());

        // Output values are matched in order to Holder parameters only: for (String, IntHolder,
        // StringHolder) the first output fills the IntHolder and the second the StringHolder;
        // holders past the end of the output list keep their input values.
        List outputs = call.getOutputValues();
        int next = 0;
        for (int i = 0; i < types.length && outputs != null; i++) {
            if (Holder.class.isAssignableFrom(types[i]) && next < outputs.size()) {
                Field field = holderField(types[i]);
                field.set(args[i], JavaUtils.convert(outputs.get(next++), field.getType()));
            }
        }
        return returnType == Void.TYPE ? null : JavaUtils.convert(result, returnType);
    }

    private static QName xmlType(Call call, Class javaType) {
        QName type = call.getTypeMapping().getTypeQName(javaType);
        // Types the mapping does not know are declared as xsd:anyType.
        return type != null ? type : XMLType.XSD_ANYTYPE;
    }

    private static Field holderField(Class holderType) throws NoSuchFieldException {
        // JAX-RPC holder classes keep their content in a public field named value.
        return holderType.getField("value");
    }
}
