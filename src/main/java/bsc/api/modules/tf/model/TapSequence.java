package bsc.api.modules.tf.model;

import java.util.List;

/**
 * POJO for a sequence inside TapFunction.
 */
public class TapSequence implements IModelTF {
	private static final long	serialVersionUID	= 8729816602014133502L;

	protected String					id;
	protected String					name;
	protected int order=0;
	protected List<TapSignal>			signalSequence;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Offers the order of this sequence.
	 * @return integer value of the order
	 */
	public int getOrder(){
		return order;
	}

	public List<TapSignal> getSignalSequence() {
		return signalSequence;
	}

	/**
	 * Runtime function which checks if the given sequence fulfills this sequence
	 * @param sequence Sequence containing the TapSignal list to check.
	 * @return True if the signals fit to this sequence
	 *
	 * @see #checkIfSequenceContainsSameSignals(List, List, boolean)
	 */
	public boolean isPossibleSameSequence(TapSequence sequence){
		// Delegates to the list form; a null argument yields false instead of throwing.
		return sequence!=null && isPossibleSameSequence(sequence.getSignalSequence());
	}

	/**
	 * Just a small helper method to check if two TapSequence object are the same.
	 * @param sequence TapSequence for which the TAPFunctions-Sequence should checked.
	 * @return True if TapSequence has the same signal sequence
	 *
	 * @see #checkIfSequenceContainsSameSignals(List, List, boolean)
	 */
	public boolean isSameSequence(TapSequence sequence) {
		// A null argument yields false instead of throwing.
		return sequence != null && isSameSequence(sequence.getSignalSequence());
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(int order){
		this.order=order;
	}

	public void setSignalSequence(List<TapSignal> signalSequence) {
		this.signalSequence = signalSequence;
	}

	/**
	 * Runtime function which checks if the given signals fulfill this sequence
	 * @param sequence List of TapSignal objects.
	 * @return True if the signals fit to this sequence
	 *
	 * @see #checkIfSequenceContainsSameSignals(List, List, boolean)
	 */
	public boolean isPossibleSameSequence(List<TapSignal> sequence){
		// Received list is indexed by this sequence's signals with no size check; signals whose
		// index points past the end of a shorter received list are not yet checked.
		return checkIfSequenceContainsSameSignals(sequence, signalSequence,false);
	}

	/**
	 * Just a small helper method to check if the given signals are the same as this sequence.
	 * @param sequence List of TapSignal objects.
	 * @return True if the list has the same signal sequence
	 *
	 * @see #checkIfSequenceContainsSameSignals(List, List, boolean)
	 */
	public boolean isSameSequence(List<TapSignal> sequence) {
		// Argument order is swapped from the partial check: this sequence's signals are indexed by
		// the given list's signals, and sizes must be equal.
		return checkIfSequenceContainsSameSignals(signalSequence, sequence,true);
	}

	public TapSequence() {
		super();
	}

	public TapSequence(String id, String name, List<TapSignal> signalSequence,int order) {
		super();
		this.id = id;
		this.name = name;
		this.signalSequence = signalSequence;
		this.order=order;
	}

	/**
	 * Checks whether every signal of the default list matches the signal at its index in the received list.
	 * @param receivedSignalSequence List of TapSignal objects which is looked up by index
	 * @param defaultSignalSequence List of TapSignal objects which must all be matched
	 * @param sameSize whether both lists must have the same size
	 * @return True if all signals match, false otherwise or if a list is null
	 */
	public static boolean checkIfSequenceContainsSameSignals(List<TapSignal> receivedSignalSequence, List<TapSignal> defaultSignalSequence, boolean sameSize){
		// Both lists must be non-null; with sameSize false, only the default list's entries are
		// checked.
		if (defaultSignalSequence!=null && receivedSignalSequence!=null && (!sameSize || defaultSignalSequence.size()==receivedSignalSequence.size())) {
			// An empty default list matches any non-null received list.
			for (TapSignal toRemove : defaultSignalSequence) {
				// Uses each signal's own index field, not its list position; with sameSize false, a
				// signal whose index lies past the end of the received list is not yet received and is
				// skipped, otherwise an index outside the received list throws IndexOutOfBoundsException.
				if (!sameSize && toRemove.index >= receivedSignalSequence.size()) continue;
				if (!receivedSignalSequence.get(toRemove.index).isSameSignal(toRemove)) return false;
			}
			return true;
		}
		return false;
	}
}
