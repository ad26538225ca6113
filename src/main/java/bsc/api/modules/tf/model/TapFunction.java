package bsc.api.modules.tf.model;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.commands.offer.AOffer;
import bsc.sdk.api.application.environment.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class that provides the TAPFunctions definition.
 * 
 */
public class TapFunction extends AMetaInformation implements IModelTF, IIdentifiableApiObject {
    /**
     * Serialized form is fixed by this value; changing fields without care breaks deserialization
     * of stored or transmitted objects.
     */
    private static final long        serialVersionUID = 7284891212470311825L;

    /** List of the command offers performed when TAPFunction gets executed */
    protected List<AOffer<?>>        commandOffers;
    /** Negative counter of this TAPFunction */
    protected int                    negativeCount;

    /** Configured timeframe of this TAPFunction */
    protected int                    timeFrame = 4;

    /** Configured explicit check property of this TAPFunction */
    protected boolean                explicitCheck = true;
    /** Configured negative count alert value of this TAPFunction */
	protected int negativeCountAlertValue=3;

    /**
     * The TAPFunctions ID
     */
	protected String id;

    /**
     * The name describing the TAPFunction
     */
	protected String name;

    /** Configured property of this TAPFunction whether it shall be executed immediately */
    protected boolean                executeImmediately;

    /** Configured signal timeFrame type of this TAPFunction */
    protected boolean                timeFramePerSignal;

    /**
     * List of the monitored devices of this TAPFunction.
     */
    protected List<String>           monitoredDevices;

    /**
     * List of the sequences carried out by this TAPFunction.
     *
     * @see #getPossibleSequences(List)
     */
	protected List<TapSequence> sequences;

	/**
	 * Variable offered by the TAPFunction whose value is the number of unsuccessful attempts
	 * @see TapFunction#negativeCountAlertValue
	 */
	public Integer getNegativeCount(){
		// Autoboxes the int counter; never returns null. The counter is not changed anywhere in
		// this class.
		return negativeCount;
	}

	/**
	 * Variable offered by the TAPFunction whose value is the timeFrame.
	 * The timeFrame defines the time window in which a specific signal is expected.
	 */
	public Integer getTimeFrame(){
		// Defaults to 4 unless set by the constructor or setTimeFrame.
		return timeFrame;
	}

	/**
	 * Runtime function which gives back the sequences which may match the given signals
	 * @param addedSignal list of TapSignal objects received so far
	 * @return list of possible sequences which may match the received signals
	 *
	 * @see TapSequence#isPossibleSameSequence(List)
	 */
	public List<TapSequence> getPossibleSequences(List<TapSignal> addedSignal){
		// Works on a copy so that removing non-matching entries never alters the configured
		// sequences list.
		List<TapSequence> foundAssociatedSequence = new ArrayList<>();
		// With no sequences configured the result is an empty list, not null.
		if (sequences != null) {
			foundAssociatedSequence.addAll(sequences);
			for (Iterator<TapSequence> iterator = foundAssociatedSequence.iterator(); iterator.hasNext(); ) {
				TapSequence sequence = iterator.next();
				// Partial match: each signal of a candidate sequence must match the received
				// signal at its index, but the received list need not be the same length.
				if (!sequence.isPossibleSameSequence(addedSignal)) {
					iterator.remove();
				}
			}
		}
		return foundAssociatedSequence;
	}

	/**
	 * Setter method for {@link #commandOffers}
	 * @param offers list of offers which get executed if the TAPFunction fires
	 * 
	 * @see #commandOffers
	 */
	public void setCommandOffers(List<AOffer<?>> offers) {
		// Stores the caller's list reference; later changes to that list are seen here.
		this.commandOffers = offers;
	}

	/**
	 * Method that adds an offer to the {@link #commandOffers} of this TapFunction
	 * 
	 * @param offer the offer to be added
	 * @see #commandOffers
	 */
	public void addCommandOffer(AOffer<?> offer) {
		// Lazily creates the list so offers can be added after the default constructor left it
		// null.
		if (commandOffers == null) {
			commandOffers = new ArrayList<>();
		}
		commandOffers.add(offer);
	}

	/**
	 * Method that clears the {@link #commandOffers} of this TapFunction
	 * 
	 * @see #commandOffers
	 */
	public void clearCommandOffers() {
		// No-op when no list exists; the field stays null rather than becoming empty.
		if(commandOffers != null){
			commandOffers.clear();
		}
	}

	/**
	 * Getter method for {@link #commandOffers}
	 * @return list of offers which get executed if the TAPFunction fires
	 * 
	 * @see #commandOffers
	 */
	public List<AOffer<?>> getCommandOffers() {
		// May return null if no offer was ever set or added.
		return commandOffers;
	}

    public String getId() {
		return id;
	}

	public List<String> getMonitoredDevices() {
		return monitoredDevices;
	}

    public String getName() {
		return name;
	}

	public List<TapSequence> getSequences() {
		return sequences;
	}

	@Override
	public URI getURI(Environment environment) {
		String applicationId = environment.getApplicationId();
		String hostSocket = environment.getHostID();
		// Returns null if id, application id or host id is missing.
		if (id != null && applicationId != null && hostSocket != null) {
			URI uri = null;
			try {
				String uriString = IIdentifiableApiObject.class.getSimpleName() + "://" + applicationId + "@" + hostSocket
						+ "/" + URLEncoder.encode("TAPFUNCTION", "UTF-8") + "/" + URLEncoder.encode(id, "UTF-8");
				uri = new URI(uriString);
			} catch (URISyntaxException | UnsupportedEncodingException e) {
				// On encoding or syntax failure the trace is printed and null is returned below.
				e.printStackTrace();
			}
			return uri;
		}else
		return null;
	}

	/**
	 * Method which indicates whether this TAPFunction shall be executed immediately. Or if
	 * just a counter shall be incremented.
	 * @return True - execute, False - only increment counter
	 */
	public boolean isExecuteImmediately() {
		return executeImmediately;
	}

	/**
	 * The TAPFunction property {@link #explicitCheck} describes whether in the signal sequence
	 * only the order must be monitored or also the exact values.
	 * @return True - order and values shall be exactly the same;<br> False - just the order of the
	 * 			signal shall be the same (state of the values is irrelevant).
	 */
	public boolean isExplicitCheck() {
		return explicitCheck;
	}

	public boolean isTimeFramePerSignal(){
		return timeFramePerSignal;
	}

	/**
	 * Setter method for property {@link #executeImmediately}
	 * @param executeImmediately True - execute, False - only increment counter
	 *
	 * @see #executeImmediately
	 */
	public void setExecuteImmediately(boolean executeImmediately) {
		this.executeImmediately = executeImmediately;
	}

	/**
	 * Setter method for property {@link #explicitCheck}
	 * @param explicitCheck <p>True - order and values shall be exactly the same;<br>
	 * 						<p>False - just the order of the signal shall be the same
	 * 						(state of the values is irrelevant)
	 *
	 * @see #explicitCheck
	 */
	public void setExplicitCheck(boolean explicitCheck) {
		this.explicitCheck = explicitCheck;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMonitoredDevices(List<String> monitoredDevices) {
		this.monitoredDevices = monitoredDevices;
	}

    public void setName(String name) {
		this.name = name;
	}

	public void setSequences(List<TapSequence> sequences) {
		this.sequences = sequences;
	}

	public void setTimeFrame(Integer timeFrame){
		// Unboxes the argument, so passing null throws a NullPointerException.
		this.timeFrame = timeFrame;
	}

	/**
	 * Setter method for property {@link #timeFramePerSignal}
	 * @param timeFramePerSignal true: timeframe is reset per sequence-step.
	 **/
	public void setTimeFramePerSignal(boolean timeFramePerSignal){
		this.timeFramePerSignal = timeFramePerSignal;
	}

	/* ===========+ Constructor +=========== */

	public TapFunction() {
		super();
	}

	/**
	 * Creates a new tapFunction object.
	 * @param id The tapFunction ID
	 * @param name The tapFunction name
	 * @param timeFrame The time in which the tapFunction shall be executed successfully
	 * @param negativeCountAlertValue The configured alert value of this tapFunction
	 * @param explicitCheck
	 * @param executeImmediately
	 * @param timeFramePerSignal
	 * @param monitoredDevices List of the device IDs which do participate
	 * @param sequences List of sequences which must be checked
	 */
	public TapFunction(String id, String name, int timeFrame, int negativeCountAlertValue, boolean explicitCheck,
					   boolean executeImmediately, boolean timeFramePerSignal, List<String> monitoredDevices, List<TapSequence> sequences) {
		super();
		this.id = id;
		this.name = name;
		// Overrides the default of 4; no range check is made here.
		this.timeFrame = timeFrame;
		// Overrides the default alert value of 3.
		this.negativeCountAlertValue = negativeCountAlertValue;
		// Overrides the default of true.
		this.explicitCheck = explicitCheck;
		this.executeImmediately = executeImmediately;
		this.timeFramePerSignal = timeFramePerSignal;
		this.monitoredDevices = monitoredDevices;
		this.sequences = sequences;
	}
}
