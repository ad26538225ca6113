package bsc.api.modules.parameter.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.parameter.model.Parameter;

import java.util.List;

/**
 * Base of the parameter commands: a named set of parameters, as a ParameterOffer lists them.
 */
public abstract class AParameterCommand extends Command implements ICommandsParameter {

    private static final long serialVersionUID = 6114739527720918312L;

    protected String name;
    protected List<Parameter> parameters;

    public String getName() {
        return this.name;
    }

    public List<Parameter> getParameters() {
        return this.parameters;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setParameters(final List<Parameter> parameters) {
        this.parameters = parameters;
    }
}
