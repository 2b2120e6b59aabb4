package com.badlogic.gdx.utils.reflect;

public final class ClassReflection
{
	/**
	 * Looks up a public constructor only. Both lookup failures are rethrown as ReflectionException with the class
	 * name, so callers handle a single checked type.
	 */
	public static Constructor getConstructor(Class type, Class... parameterTypes)
			throws ReflectionException
	{
		try
		{
			return new Constructor(type.getConstructor(parameterTypes));
		}
		catch (SecurityException e)
		{
			throw new ReflectionException("Security violation occurred while getting constructor for class: '" + type.getName() + "'.", e);
		} catch (NoSuchMethodException e) {
			throw new ReflectionException("Constructor not found for class: " + type.getName(), e);
		}
	}

	/**
	 * The declared lookup also finds non-public constructors, but not inherited ones.
	 */
	public static Constructor getDeclaredConstructor(Class type, Class... parameterTypes)
			throws ReflectionException
	{
		try
		{
			return new Constructor(type.getDeclaredConstructor(parameterTypes));
		}
		catch (SecurityException e)
		{
			throw new ReflectionException("Security violation while getting constructor for class: " + type.getName(), e);
		} catch (NoSuchMethodException e) {
			throw new ReflectionException("Constructor not found for class: " + type.getName(), e);
		}
	}

	public static String getSimpleName(Class type)
	{
		return type.getSimpleName();
	}
}
