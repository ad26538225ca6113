/*
 * Unchecked exception whose three constructors pass a message, a cause, or both straight to
 * RuntimeException, so callers need not declare it.
 */
package bsc.sdk.io.gson;

public class JsonParseException
        extends RuntimeException
{

    public JsonParseException(String msg)
    {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause)
    {
        super(cause);
    }

    static final long serialVersionUID = -4086729973971783390L;
}
