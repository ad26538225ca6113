package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

/**
 * Starts signal listening, optionally for one referenceID; null is the default.
 */
public class StartSignalListeningCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = -2606414715404121893L;

    private String referenceID = null;

    /**
     * <p>Constructor for StartSignalListeningCommand.</p>
     */
    public StartSignalListeningCommand() {
    }

    /**
     * <p>Getter for the field <code>referenceID</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getreferenceID() {
        return this.referenceID;
    }

    /**
     * <p>Setter for the field <code>referenceID</code>.</p>
     *
     * @param referenceID a {@link java.lang.String} object.
     */
    public void setreferenceID(final String referenceID) {
        this.referenceID = referenceID;
    }

    /**
     * <p>Constructor for StartSignalListeningCommand.</p>
     *
     * @param referenceID a {@link java.lang.String} object.
     */
    public StartSignalListeningCommand(final String referenceID) {
        // Goes through the setter, so any later rule put in the setter also applies here.
        this.setreferenceID(referenceID);
    }


}
