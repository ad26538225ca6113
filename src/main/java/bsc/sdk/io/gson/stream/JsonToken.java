/*
 * Ten kinds of JSON token, from array and object bounds to END_DOCUMENT.
 */
package bsc.sdk.io.gson.stream;

public enum JsonToken
{
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
