package bsc.api.modules.tf.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.tf.model.TapSequence;

import java.util.List;

/**
 * Creates a new tap function, so it extends Command directly and carries no tap function ID; the
 * ID is only known after creation.
 */
public class CreateTapFunctionCommand extends Command
        implements
        ICommandsTF {



    private static final long serialVersionUID      = -7026101625806920528L;

    /**
     * Primitive fields default to 0 or false when the no-argument constructor and setters are
     * used, so an unset value cannot be told from a deliberate zero or false.
     */
    protected String          name;

    protected int             timeFrame;

    protected int             negativeCountAlertValue;

    protected boolean         explicitCheck;

    protected boolean         executeImmediately;

    protected boolean         timeFramePerSignal;

    /**
     * The lists are kept by reference, not copied; changes the caller makes after setting them
     * show up in this command.
     */
    protected List<String>    monitoredDevices;
    protected List<TapSequence>  sequences;


    public CreateTapFunctionCommand() {}

    /**
     * @return the monitoredDevices
     */
    public List<String> getMonitoredDevices() {

        return monitoredDevices;
    }

    /**
     * @return the name
     */
    public String getName() {

        return name;
    }

    /**
     * @return the negativeCountAlertValue
     */
    public int getNegativeCountAlertValue() {

        return negativeCountAlertValue;
    }

    /**
     * @return the sequences
     */
    public List<TapSequence> getSequences() {

        return sequences;
    }

    /**
     * @return the timeFrame
     */
    public int getTimeFrame() {

        return timeFrame;
    }

    /**
     * @return the executeImmediately
     */
    public boolean isExecuteImmediately() {

        return executeImmediately;
    }

    /**
     * @return the explicitCheck
     */
    public boolean isExplicitCheck() {

        return explicitCheck;
    }

    /**
     * @return the timeFramePerSignal
     */
    public boolean isTimeFramePerSignal() {

        return timeFramePerSignal;
    }

    /**
     * @param executeImmediately the executeImmediately to set
     */
    public void setExecuteImmediately(boolean executeImmediately) {

        this.executeImmediately = executeImmediately;
    }

    /**
     * @param explicitCheck the explicitCheck to set
     */
    public void setExplicitCheck(boolean explicitCheck) {

        this.explicitCheck = explicitCheck;
    }

    /**
     * @param monitoredDevices the monitoredDevices to set
     */
    public void setMonitoredDevices(List<String> monitoredDevices) {

        this.monitoredDevices = monitoredDevices;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {

        this.name = name;
    }

    /**
     * @param negativeCountAlertValue the negativeCountAlertValue to set
     */
    public void setNegativeCountAlertValue(int negativeCountAlertValue) {

        this.negativeCountAlertValue = negativeCountAlertValue;
    }

    /**
     * @param sequences the sequences to set
     */
    public void setSequences(List<TapSequence> sequences) {

        this.sequences = sequences;
    }

    /**
     * @param timeFrame the timeFrame to set
     */
    public void setTimeFrame(int timeFrame) {

        this.timeFrame = timeFrame;
    }

    /**
     * @param timeFramePerSignal the timeFramePerSignal to set
     */
    public void setTimeFramePerSignal(boolean timeFramePerSignal) {

        this.timeFramePerSignal = timeFramePerSignal;
    }

    /**
     * Constructor with name, timeFrame, negativeCountAlertValue, explicitCheck, executeImmediately,
     * timeFramePerSignal, monitoredDevices and sequences.
     * @param name
     * @param timeFrame
     * @param negativeCountAlertValue
     * @param explicitCheck
     * @param executeImmediately
	 * @param timeFramePerSignal
     * @param monitoredDevices
     * @param sequences
     */
    public CreateTapFunctionCommand(String name,
            int timeFrame,
            int negativeCountAlertValue,
            boolean explicitCheck,
            boolean executeImmediately,
            boolean timeFramePerSignal,
			List<String> monitoredDevices,
            List<TapSequence> sequences) {


        // Each argument is assigned as given, without null or range checks, so validation has to
        // happen where the command is handled.
        this.name = name;
        this.timeFrame = timeFrame;
        this.negativeCountAlertValue = negativeCountAlertValue;
        this.explicitCheck = explicitCheck;
        this.executeImmediately = executeImmediately;
        this.timeFramePerSignal = timeFramePerSignal;
		this.monitoredDevices = monitoredDevices;
        this.sequences = sequences;
    }

}
