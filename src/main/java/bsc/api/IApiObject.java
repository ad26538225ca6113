/*
 * Marker interface that makes API objects serializable without adding methods.
 */
package bsc.api;

import java.io.Serializable;

public interface IApiObject extends Serializable {
}
