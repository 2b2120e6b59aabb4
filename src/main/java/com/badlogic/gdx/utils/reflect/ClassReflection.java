package com.badlogic.gdx.utils.a;

public final class b_2
{
	/**
	 * Looks up a public constructor only. Both lookup failures are rethrown as d_2 with the class
	 * name, so callers handle a single checked type.
	 */
	public static c_2 a(Class type, Class... parameterTypes)
			throws d_2
	{
		try
		{
			return new c_2(type.getConstructor(parameterTypes));
		}
		catch (SecurityException e)
		{
			throw new d_2("Security violation occurred while getting constructor for class: '" + type.getName() + "'.", e);
		} catch (NoSuchMethodException e) {
			throw new d_2("Constructor not found for class: " + type.getName(), e);
		}
	}

	/**
	 * The declared lookup also finds non-public constructors, but not inherited ones.
	 */
	public static c_2 b(Class type, Class... parameterTypes)
			throws d_2
	{
		try
		{
			return new c_2(type.getDeclaredConstructor(parameterTypes));
		}
		catch (SecurityException e)
		{
			throw new d_2("Security violation while getting constructor for class: " + type.getName(), e);
		} catch (NoSuchMethodException e) {
			throw new d_2("Constructor not found for class: " + type.getName(), e);
		}
	}

	public static String a(Class type)
	{
		return type.getSimpleName();
	}
}
