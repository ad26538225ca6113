package bsc.api.modules.parameter.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.parameter.commands.ParameterCommand;
import bsc.api.modules.parameter.model.Parameter;

import java.util.List;

/**
 * Offers the ParameterCommand with the named parameter set that a device accepts and their
 * current values.
 */
public class ParameterOffer extends AOffer<ParameterCommand> implements IOfferParameter {

    private static final long serialVersionUID = -829334150386731457L;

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
