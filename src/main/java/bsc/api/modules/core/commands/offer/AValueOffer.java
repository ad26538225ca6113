/*
 * Extends AOffer with a numeric range (min, max, step) and includes it in comparison, copying and
 * toString. dataEquals compares the three doubles only after the base offer data matches.
 * updateObject overwrites them before delegating to the base update.
 */
package bsc.api.modules.core.commands.offer;

import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.actor.ValueCommand;

import java.text.MessageFormat;

public abstract class AValueOffer<C extends ValueCommand> extends AOffer<C> {

    private static final long serialVersionUID = 6749953606839500957L;

    /**
     * All three start at 0.0 and are set independently; no relation between them is enforced.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;
    private double step = 0.0;

    @Override
    public boolean dataEquals(final IUpdateableObject other) {
        boolean result = other instanceof AValueOffer;

        if (result) {
            result &= super.dataEquals(other);
            if (result)
                try {
                    final AValueOffer<?> otherObject = (AValueOffer<?>) other;
                    // Exact double comparison, with all three checked because & is not
                    // short-circuit; a NaN field makes the offer unequal even to a copy of itself.
                    result &= this.minValue == otherObject.minValue
                            & this.maxValue == otherObject.maxValue
                            & this.step == otherObject.step;
                } catch (final ClassCastException e) {
                    result = false;
                }
        }

        return result;
    }

    public double getMaxValue() {
        return this.maxValue;
    }

    public double getMinValue() {
        return this.minValue;
    }

    public double getStep() {
        return this.step;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setStep(double step) {
        this.step = step;
    }

    @Override
    public String toString() {
        // MessageFormat formats numbers for the default locale, so in an English locale a maxValue
        // of 1000.0 prints as "1,000".
        return MessageFormat.format("{0}, minValue = {1}, maxValue = {2}, step = {3}",
                super.toString(), this.minValue, this.maxValue, this.step);
    }

    @Override
    public boolean updateObject(IUpdateableObject other) {
        // False for null, so a null argument returns false without touching any field.
        boolean result = other instanceof AValueOffer;

        if (result)
            try {
                final AValueOffer<?> otherObject = (AValueOffer<?>) other;
                // The range is copied before the base update, so it stays overwritten even if
                // super.updateObject returns false.
                this.minValue = otherObject.minValue;
                this.maxValue = otherObject.maxValue;
                this.step = otherObject.step;
                result = super.updateObject(otherObject);
            } catch (final ClassCastException e) {
                result = false;
            }

        return result;
    }

}
