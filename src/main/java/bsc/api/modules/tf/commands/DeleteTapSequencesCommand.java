/*
 * Command that names a tap function and a list of sequence identifiers, built from varargs, from a
 * single identifier or from an existing list.
 */
package bsc.api.modules.tf.commands;

import java.util.ArrayList;
import java.util.List;

public class DeleteTapSequencesCommand extends ATapFunctionCommand {



    private static final long serialVersionUID = 1952322002163740898L;

    protected List<String> sequenceIDs;



    public DeleteTapSequencesCommand() {}

    /**
     * @return the sequenceIDs
     */
    public List<String> getSequenceIDs() {

        return sequenceIDs;
    }

    public DeleteTapSequencesCommand(String tapFunctionID,
            String... ids) {

        super(tapFunctionID);
        // A null array leaves sequenceIDs null rather than empty; ids "a","b" give the list [a,
        // b].
        if (ids != null) {
            sequenceIDs = new ArrayList<String>();
            for (String id : ids) {
                sequenceIDs.add(id);
            }
        }
    }

    /**
     * A call with exactly one identifier reaches this constructor, because Java tries overloads
     * without varargs first.
     */
    public DeleteTapSequencesCommand(String tapFunctionID,
									 String sequenceID) {

        super(tapFunctionID);
        if (sequenceID != null) {
            sequenceIDs = new ArrayList<String>();
            sequenceIDs.add(sequenceID);
        }
    }

    public DeleteTapSequencesCommand(String tapFunctionID,
            List<String> sequenceIDs) {

        super(tapFunctionID);
        // The list is stored by reference.
        this.sequenceIDs = sequenceIDs;
    }
}
