/*
 * Adds no fields or logic: the constructor passes device ID, actor ID and value unchanged to
 * ValueCommand, so only its type sets it apart.
 */
package bsc.api.modules.core.commands.actor.value;

import bsc.api.modules.core.commands.actor.ValueCommand;

public class SceneSwitchCommand extends ValueCommand {
    private static final long serialVersionUID = 362785187759429644L;

    public SceneSwitchCommand(final String deviceID, final String actorID, final double value) {
        super(deviceID, actorID, value);
    }

}
