package bsc.api.modules.tf.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.tf.model.TapSequence;

import java.util.List;

/**
 * Update counterpart of CreateTapFunctionCommand, keyed by its own id field instead of extending
 * ATapFunctionCommand.
 */
public class UpdateTapFunctionCommand extends Command
        implements
        ICommandsTF {



    /**
     * This serialVersionUID is the same as the one in CreateTapFunctionCommand; the two classes
     * are still told apart by class name when serialized.
     */
    private static final long serialVersionUID      = -7026101625806920528L;
    protected String id;
    protected String name;

    /**
     * Boxed types let a field stay null, which is how "not given" is kept apart from 0 or false.
     */
    protected Integer timeFrame;

    protected Integer negativeCountAlertValue;

    protected Boolean explicitCheck;

    protected Boolean executeImmediately;

    protected Boolean timeFramePerSignal;

    protected List<String>    monitoredDevices;
    protected List<TapSequence>  sequences;


    public UpdateTapFunctionCommand() {}

    /**
     * @return the id
     */
    public String getId() {

        return id;
    }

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
    public Integer getNegativeCountAlertValue() {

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
    public Integer getTimeFrame() {

        return timeFrame;
    }

    /**
     * @return the executeImmediately
     */
    public Boolean isExecuteImmediately() {

        return executeImmediately;
    }

    /**
     * @return the explicitCheck
     */
    public Boolean isExplicitCheck() {

        return explicitCheck;
    }

    /**
     * @return the timeFramePerSignal
     */
    public Boolean isTimeFramePerSignal() {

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
     * @param id the id to set
     */
    public void setId(String id) {

        this.id = id;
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
     * Constructor with id, name, timeFrame, negativeCountAlertValue, explicitCheck, executeImmediately,
     * timeFramePerSignal, monitoredDevices and sequences.
     * @param id
     * @param name
     * @param timeFrame
     * @param negativeCountAlertValue
     * @param explicitCheck
     * @param executeImmediately
     * @param timeFramePerSignal
     * @param monitoredDevices
     * @param sequences
     */
    public UpdateTapFunctionCommand(
            String id,
            String name,
            Integer timeFrame,
            Integer negativeCountAlertValue,
            Boolean explicitCheck,
            Boolean executeImmediately,
            Boolean timeFramePerSignal,
            List<String> monitoredDevices,
            List<TapSequence> sequences) {

        // Arguments are stored as given, nulls included; a null here is not the same as a 0 or
        // false value.
        this.id = id;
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
