/*
 * Static entry point for building sessions through a replaceable current factory, which is created
 * as a DefaultSessionFactory on first use. The public createNewInstance overloads delegate to the
 * protected createSession hooks of that factory, building a session either from an ID string or
 * from another session.
 */
package bsc.sdk.api.user.session;

import bsc.sdk.api.user.session.impl.DefaultSessionFactory;

public abstract class ASessionFactory
{
	private static ASessionFactory currentFactory;

	public static ASessionFactory createDefaultFactory()
	{
		return new DefaultSessionFactory();
	}

	public static ISession createNewInstance()
	{
		// With the default factory this gives a Session whose ID stays null, because setSessionID
		// rejects empty strings.
		return createNewInstance("");
	}

	public static ASessionFactory getCurrentFactory()
	{
		if(currentFactory == null)
			currentFactory = createDefaultFactory();
		return currentFactory;
	}

	public static void setCurrentFactory(ASessionFactory currentFactory)
	{
		// Setting null makes the next getCurrentFactory call fall back to a new default factory.
		ASessionFactory.currentFactory = currentFactory;
	}

	public static ISession createNewInstance(String publicPart)
	{
		return getCurrentFactory().createSession(publicPart);
	}

	public static ISession createNewInstance(ISession session)
	{
		return getCurrentFactory().createSession(session);
	}

	protected abstract ISession createSession(String publicPart);

	protected abstract ISession createSession(ISession session);
}
