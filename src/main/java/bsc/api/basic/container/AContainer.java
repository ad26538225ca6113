/*
 * Holds a container's type and its place in a sequence of containers over which one set of objects
 * is split. Sequence length and count can only change while the type is FULL_INCREMENTAL, so
 * callers set the type first; the setters report whether the value was taken.
 */
package bsc.api.basic.container;

/**
 * generic container object
 * 
 *
 */
public abstract class AContainer implements IContainer
{
	private static final long serialVersionUID = -3155325634477780564L;

	protected TYPE type = TYPE.FULL;
	protected String sequenceId = null;
	protected int sequenceLength = 1;
	protected int sequenceCount = 1;

	@Override
	public int getSequenceCount()
	{
		return this.sequenceCount;
	}

	@Override
	public String getSequenceId()
	{
		return this.sequenceId;
	}

	@Override
	public int getSequenceLength()
	{
		return this.sequenceLength;
	}

	@Override
	public TYPE getType()
	{
		return this.type;
	}

	/**
	 * Example: with type FULL, setSequenceCount(3) returns false and the count stays 1.
	 */
	public boolean setSequenceCount(int sequenceCount)
	{
		boolean isIncremental = this.type.equals(TYPE.FULL_INCREMENTAL);
		if (isIncremental)
		{
			this.sequenceCount = sequenceCount;
		}

		return isIncremental;
	}

	public void setSequenceId(String sequenceId)
	{
		this.sequenceId = sequenceId;
	}

	public boolean setSequenceLength(int sequenceLength)
	{
		boolean isIncremental = this.type.equals(TYPE.FULL_INCREMENTAL);
		if (isIncremental)
		{
			this.sequenceLength = sequenceLength;
		}

		return isIncremental;
	}

	public void setType(TYPE type)
	{
		if (type != null)
		{
			this.type = type;

			// Any type other than FULL_INCREMENTAL resets length and count to 1; switching to
			// FULL_INCREMENTAL keeps the current values.
			switch (type)
			{
			// full does not need special fields
			case FULL:
				this.sequenceLength = 1;
				this.sequenceCount = 1;
				break;

			case FULL_INCREMENTAL:
				break;

			default:
				this.sequenceLength = 1;
				this.sequenceCount = 1;
			}
		}
	}

}
