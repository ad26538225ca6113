package bsc.api.modules.tf.commands;

/**
 * Asks for a tap function.
 */
public class GetTapFunctionCommand extends ATapFunctionCommand {

	private static final long serialVersionUID = 926932650219630255L;
}
