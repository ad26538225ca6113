package bsc.api.modules.tf.commands;

/**
 * Starts listening for a tap signal.
 */
public class ListenForTapSignalCommand extends ATapFunctionCommand {

	private static final long serialVersionUID = 4521598660742694689L;
}
