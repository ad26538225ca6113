/*
 * Offer stating which stream features a camera supports: whether video and audio are available and
 * which encodings each allows. dataEquals checks the base data, both flags, both list sizes, then
 * membership in each list; updateObject copies the flags and refills both lists before the base
 * update runs. Both lists are created lazily by their getters, so comparison and update code never
 * reach a null list.
 */
package bsc.api.modules.camera.commands.offer;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.modules.camera.commands.StartStreamCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a '<i>StartStream</i> '-command-offer.
 *
 */
public class StartStreamOffer extends ACameraOffer<StartStreamCommand>
{

    private static final long serialVersionUID = 2966538824428696749L;

    /**
     * Independent of the video encoding list; nothing here keeps the flag and the list consistent.
     */
    private boolean videoSupported = false;

    private List<Enumerations.VideoEncoding> videoEncodings;

    private boolean audioSupported = false;

    private List<Enumerations.AudioEncoding> audioEncodings;

    @Override
    public boolean dataEquals(IUpdateableObject object)
    {
        // Everything below runs only if the base comparison matched, and the cast then assumes the
        // argument is a StartStreamOffer.
        boolean equalData = super.dataEquals(object);
        if (equalData)
        {
            StartStreamOffer offer = (StartStreamOffer) object;

            equalData &= this.videoSupported == offer.videoSupported;
            equalData &= this.audioSupported == offer.audioSupported;

            // Size checks come first so a shorter list does not match a longer one: a list of one
            // encoding against a list of two fails here on 1 versus 2, even if the one is among
            // the two.
            equalData &= this.getVideoEncodings().size() == offer
                    .getVideoEncodings().size();

            equalData &= this.getAudioEncodings().size() == offer
                    .getAudioEncodings().size();

            // Skipped once any earlier check failed, so containsAll runs only on lists of equal
            // size; order is ignored.
            if (equalData)
            {
                equalData &= this.getVideoEncodings().containsAll(
                        offer.getVideoEncodings());
            }

            if (equalData)
            {
                equalData &= this.getAudioEncodings().containsAll(
                        offer.getAudioEncodings());
            }
        }

        return equalData;
    }

    /**
     * @return the audioEncodings
     */
    public List<Enumerations.AudioEncoding> getAudioEncodings()
    {
        // Created on first access so callers and the methods above never handle null; a null set
        // through the setter is replaced here.
        if (this.audioEncodings == null)
        {
            this.audioEncodings = new ArrayList<Enumerations.AudioEncoding>();
        }
        return this.audioEncodings;
    }

    /**
     * @return the videoEncodings
     */
    public List<Enumerations.VideoEncoding> getVideoEncodings()
    {
        if (this.videoEncodings == null)
        {
            this.videoEncodings = new ArrayList<Enumerations.VideoEncoding>();
        }
        return this.videoEncodings;
    }

    /**
     * @return the audioSupported
     */
    public boolean isAudioSupported()
    {
        return this.audioSupported;
    }

    /**
     * @return the videoSupported
     */
    public boolean isVideoSupported()
    {
        return this.videoSupported;
    }

    /**
     * @param audioEncodings
     *            the audioEncodings to set
     */
    public void setAudioEncodings(List<Enumerations.AudioEncoding> audioEncodings)
    {
        // Stored by reference and may be null; because updateObject clears and refills this list
        // in place, the caller's list changes with it.
        this.audioEncodings = audioEncodings;
    }

    /**
     * @param audioSupported
     *            the audioSupported to set
     */
    public void setAudioSupported(boolean audioSupported)
    {
        this.audioSupported = audioSupported;
    }

    /**
     * @param videoEncodings
     *            the videoEncodings to set
     */
    public void setVideoEncodings(List<Enumerations.VideoEncoding> videoEncodings)
    {
        this.videoEncodings = videoEncodings;
    }

    /**
     * @param videoSupported
     *            the videoSupported to set
     */
    public void setVideoSupported(boolean videoSupported)
    {
        this.videoSupported = videoSupported;
    }

    @Override
    public boolean updateObject(IUpdateableObject object)
    {
        if (object instanceof StartStreamOffer)
        {
            StartStreamOffer offer = (StartStreamOffer) object;

            // Flags are assigned directly, while each list is cleared and refilled, so this offer
            // keeps its own list object and takes the other's elements.
            this.videoSupported = offer.videoSupported;
            this.getVideoEncodings().clear();
            this.getVideoEncodings().addAll(offer.getVideoEncodings());

            this.audioSupported = offer.audioSupported;
            this.getAudioEncodings().clear();
            this.getAudioEncodings().addAll(offer.getAudioEncodings());

            // Its result becomes the result of this method, but the fields above have already
            // changed even if it returns false.
            return super.updateObject(object);
        }

        // Any argument that is not a StartStreamOffer is rejected without changing any field.
        return false;
    }
}
