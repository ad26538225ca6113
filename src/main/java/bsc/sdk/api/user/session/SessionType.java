/*
 * Visibility kind of a session; Session reports PRIVATE when none was set.
 */
package bsc.sdk.api.user.session;

public enum SessionType
{
	PRIVATE,
	PUBLIC
}
