/*
 * Command that names a tap function by its inherited identifier and carries a single TapSequence
 * as its payload.
 */
package bsc.api.modules.tf.commands;

import bsc.api.modules.tf.model.TapSequence;

public class CreateTapSequenceCommand extends ATapFunctionCommand {



    private static final long serialVersionUID      = 7206335177678460925L;

    protected TapSequence     sequence;



    public CreateTapSequenceCommand() {}

    /**
     * @return the sequence
     */
    public TapSequence getSequence() {

        return sequence;
    }

    /**
     * @param sequence the sequence to set
     */
    public void setSequence(TapSequence sequence) {

        this.sequence = sequence;
    }

    public CreateTapSequenceCommand(String tapFunctionID,
									TapSequence sequence) {

        // The superclass constructor stores the identifier in tapFunctionID; the sequence
        // reference is kept as given, not copied.
        super(tapFunctionID);
        this.sequence = sequence;
    }

}
