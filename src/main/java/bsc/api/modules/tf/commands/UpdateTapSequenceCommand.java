package bsc.api.modules.tf.commands;

/**
 * Updates a tap sequence.
 */
public class UpdateTapSequenceCommand extends ATapFunctionCommand {

	private static final long serialVersionUID = 1724322089114600135L;
}
