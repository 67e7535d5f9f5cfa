/*
 * Builds list items by reflection: newInstance calls the first public constructor of itemClass
 * whose parameters accept ctorArgs, and it wraps any failure in an HNetException.
 */
package com.hs.frmwk.hnet;

import java.lang.reflect.Constructor;

/**
 * Makes the items of a received list: new instances of one HNetMarshal class, built with the given
 * constructor arguments (boxed values match primitive parameters).
 */
public class DefaultHNetMarshalFactory {

	private Class itemClass;
	private Object[] ctorArgs;

	public DefaultHNetMarshalFactory(Class itemClass) {
		this(itemClass, new Object[0]);
	}

	public DefaultHNetMarshalFactory(Class itemClass, Object[] ctorArgs) {
		this.itemClass = itemClass;
		this.ctorArgs = ctorArgs;
	}

	public HNetMarshal newInstance() {
		Constructor[] ctors = itemClass.getConstructors();
		for (int i = 0; i < ctors.length; i++) {
			// If more than one constructor accepts the arguments, the one used depends on the
			// order that getConstructors returns.
			if (accepts(ctors[i].getParameterTypes())) {
				try {
					return (HNetMarshal) ctors[i].newInstance(ctorArgs);
				} catch (Exception e) {
					throw new HNetException("Cannot create a " + itemClass.getName(), e);
				}
			}
		}
		throw new HNetException("No constructor of " + itemClass.getName() + " takes the factory's arguments");
	}

	private boolean accepts(Class[] types) {
		if (types.length != ctorArgs.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			Class type = types[i];
			if (type.isPrimitive()) {
				// Only int, boolean, byte and long are mapped to their wrappers. Any other
				// primitive parameter rejects every non-null argument. With {Boolean.TRUE},
				// HNetFile(boolean) matches and HNetFile(int) does not.
				type = type == Integer.TYPE ? Integer.class : type == Boolean.TYPE ? Boolean.class
						: type == Byte.TYPE ? Byte.class : type == Long.TYPE ? Long.class : type;
			}
			// A null argument matches any type. If the parameter is primitive, the call then fails
			// in newInstance and is wrapped.
			if (ctorArgs[i] != null && !type.isInstance(ctorArgs[i])) {
				return false;
			}
		}
		return true;
	}
}
