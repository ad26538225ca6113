/*
 * Extends AOffer with a list of allowed enum states and includes that list in comparison and
 * copying. dataEquals checks the base offer data before it compares the lists. updateObject copies
 * the states first, then delegates to the base update and returns its result. The list is created
 * lazily, so read it through getPossibleStates().
 */
package bsc.api.modules.core.commands.offer;

import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.actor.StateCommand;

import java.util.ArrayList;
import java.util.List;

public abstract class AStateOffer<C extends StateCommand, E extends Enum<?>>
        extends AOffer<C> {

    private static final long serialVersionUID = 7553376076549542794L;

    private List<E> possibleStates;

    @Override
    public boolean dataEquals(final IUpdateableObject other) {
        boolean result = other instanceof AStateOffer;

        if (result) {
            result &= super.dataEquals(other);
            if (result)
                try {
                    final AStateOffer<?, ?> otherObject = (AStateOffer<?, ?>) other;
                    // This call creates this object's list if it was null, so the direct field
                    // access in the loop below never sees null.
                    result &= getPossibleStates().size() == otherObject.getPossibleStates()
                            .size();

                    // Order is ignored: [A, B] equals [B, A]. The loop stops at the first state of
                    // the other offer that is missing here.
                    if (result)
                        for (final Enum<?> state : otherObject.getPossibleStates())
                            if ((result &= this.possibleStates.contains(state)) == false)
                                break;
                } catch (final ClassCastException e) {
                    result = false;
                }
        }

        return result;
    }

    public List<E> getPossibleStates() {
        if (this.possibleStates == null)
            this.possibleStates = new ArrayList<>();
        return this.possibleStates;
    }

    @Override
    public boolean updateObject(IUpdateableObject other) {
        boolean result = other instanceof AStateOffer;

        if (result)
            try {
                final AStateOffer<?, E> otherObject = (AStateOffer<?, E>) other;
                // Refills this object's own list instead of taking over the other's list object.
                getPossibleStates().clear();
                getPossibleStates().addAll(otherObject.getPossibleStates());
                result = super.updateObject(otherObject);
            } catch (final ClassCastException e) {
                result = false;
            }

        return result;
    }

    /**
     * Keeps the caller's list object as is; a null here is replaced by an empty list on the next
     * get.
     */
    public void setPossibleStates(List<E> possibleStates) {
        this.possibleStates = possibleStates;
    }

}
