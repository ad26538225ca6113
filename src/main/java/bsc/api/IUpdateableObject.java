/*
 * Contract for comparing data with another object and updating from it, each returning a boolean.
 */
package bsc.api;

public interface IUpdateableObject {
    boolean dataEquals(final IUpdateableObject other);

    boolean updateObject(final IUpdateableObject other);
}
