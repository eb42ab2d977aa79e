/*
 * Stand-in for the WiEngine 2D engine's TargetSelector: calls a public method of a target by
 * reflection, named "name" or "name(type,...)", with the given arguments.
 */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;

public class TargetSelector {
	private final Object target;
	private final String name;
	private final Class<?>[] types;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		int open = selector.indexOf('(');
		String[] names = open < 0 ? new String[0] : selector.substring(open + 1, selector.length() - 1).split(",");
		this.target = target;
		this.args = args;
		name = open < 0 ? selector : selector.substring(0, open);
		types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++) {
			types[i] = type(names[i].trim());
		}
	}

	private static Class<?> type(String name) {
		switch (name) {
		case "int":
			return int.class;
		case "float":
			return float.class;
		case "boolean":
			return boolean.class;
		default:
			try {
				return Class.forName(name.contains(".") ? name : "java.lang." + name);
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(name, e);
			}
		}
	}

	public void invoke() {
		try {
			target.getClass().getMethod(name, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
