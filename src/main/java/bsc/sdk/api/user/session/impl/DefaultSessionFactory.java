/*
 * Default factory that builds Session objects, either from an ID string or filled from another
 * session's values.
 */
package bsc.sdk.api.user.session.impl;

import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;

public class DefaultSessionFactory extends ASessionFactory
{
	@Override
	public ISession createSession(String publicPart)
	{
		return new Session(publicPart);
	}

	@Override
	public ISession createSession(ISession session)
	{
		return new Session(session);
	}
}
