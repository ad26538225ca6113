/*
 * Command whose only payload is the inherited tap function identifier; the no-argument constructor
 * leaves it null.
 */
package bsc.api.modules.tf.commands;

public class DeleteTapFunctionCommand extends ATapFunctionCommand {



    private static final long serialVersionUID = 4893605882271703460L;



    public DeleteTapFunctionCommand() {}

    public DeleteTapFunctionCommand(String tapFunctionID) {

        super(tapFunctionID);
    }

}
