package bsc.api.transport.result;

import bsc.api.Enumerations;

import java.util.HashMap;
import java.util.Map;

/**
 *         The Class {@link TraceResult} represents an {@link FailResult} with
 *         a set of <b>keys</b> each mapped to a {@link Result} for
 *         analysing.
 *         <p>
 *         With a TraceResult you can give informations back to the client.
 */
public class TraceResult extends FailResult {
	private static final long serialVersionUID = -5669961116959133753L;
	/**
	 * The map is never null. The protected constructor leaves it empty.
	 */
	private Map<String, Result> traceResults = new HashMap<String, Result>();

	protected TraceResult() {
		super(Enumerations.ErrorType.EXCEPTION);
	}

	/**
	 * This returns the live internal map, not a copy.
	 */
	public Map<String, Result> getTraceResults() {
		return traceResults;
	}

	public TraceResult(Map<String, Result> traceResults) {
		super(Enumerations.ErrorType.EXCEPTION);
		// Entries are copied, so the caller's map can change later without affecting this result.
		// A null map throws.
		this.traceResults.putAll(traceResults);
	}
}
