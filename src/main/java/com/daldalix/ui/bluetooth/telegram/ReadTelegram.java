/*
 * Telegram received on a channel. It keeps the channel byte and the given data array with no
 * length check, and reports itself as a read.
 */
package com.daldalix.ui.bluetooth.telegram;

public class ReadTelegram extends Telegram
{
	private TwoDigitByte channel;

	public ReadTelegram(final TwoDigitByte channel, final HexArray data)
	{
		this.channel = channel;
		this.setData(data);
	}

	@Deprecated
	private boolean hasSameLength(@io.reactivex.annotations.NonNull final HexArray d)
	{
		return d.size() == this.data.size();
	}

	private void setData(@io.reactivex.annotations.NonNull final HexArray data)
	{
		// Keeps the caller's array itself, so later changes to that array show up in this
		// telegram.
		this.data = data;
	}

	@Override
	public String describe()
	{
		// Channel digits followed by the data hex, e.g. channel "01" with data 0A FF gives
		// "010AFF".
		return this.channel.toString() + this.hexString();
	}

	@Override
	public boolean isRead()
	{
		return true;
	}

	@Override
	public boolean isWrite()
	{
		return false;
	}

	public TwoDigitByte getChannel()
	{
		return channel;
	}
}
