package bsc.sdk.api.objects;

import bsc.api.IApiObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.stats.AStatsCollector;
import bsc.sdk.api.stats.AvarageValue;
import bsc.sdk.api.stats.IValueCollector;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Objects;

/**
 * Abstract Implementation of the Object Processor for the UserObjectCache
 */
public abstract class AObjectProcessor extends AStatsCollector<String, Long> implements IObjectProcessor {

	/**
	 * Logger
	 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Environement used by the SDK
	 */
	private final Environment environment;

	/**
	 * Internal executor
	 */
	protected final IProcessorExecutor executor;

	/**
	 * Constructor for the Object Processor 
	 * @param environment environement used by the SDK
	 * @param executor executor for all events of the ObjectProcessor
	 * @param enabled Flag for the Stats collector active or not (see AStatsCollector)
	 */
	public AObjectProcessor(Environment environment, IProcessorExecutor executor, boolean enabled) {

		super(enabled);
		this.environment = Objects.requireNonNull(environment, "environment must not be null");
		this.executor = Objects.requireNonNull(executor, "executor must not be null!");

	}

	/**
	 * Constructor
	 * @param environment environement used by the SDK
	 * @param executor executor for all events of the ObjectProcessor
	 */
	public AObjectProcessor(Environment environment, IProcessorExecutor executor) {

		this(environment, executor, false);

	}

	@Override
	protected IValueCollector<Long> createNewValueCollector() {

		// Each stats key collects durations into an average rather than keeping every value.
		return new AvarageValue();
	}

	/**
	 * Getter for the environement 
	 * @return environement
	 */
	public Environment getEnvironment() {
		return environment;
	}

	@Override
	public void processObject(UserCredentialIdentifier user, IApiObject object) {

		// Times the delegated processing in wall-clock milliseconds, so clock changes can skew a
		// value.
		final long start = System.currentTimeMillis();
		executor.processObject(user, object);
		final long duration = System.currentTimeMillis() - start;

		// Keys combine user and object class, e.g. "u1 -> Sensor", so durations are averaged per
		// user and object type.
		addValue(user.getFullQualifiedIdentifiableString() + " -> " + object.getClass().getSimpleName(), duration);

	}

}
