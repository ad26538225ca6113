package app.alvazo;

import app.text.Language;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a view in the teach in process.
 */
public class View {

	/**
	 * Name of the view shown to the user, e.g.
	 * as headline.
	 */
	protected Map<String, String> names = new HashMap<String, String>();

	/**
	 * Text of the view.
	 */
	protected Map<String, String> texts = new HashMap<String, String>();

	/**
	 * Id of the view.
	 */
	protected String viewId;

	/**
	 * List of resources to show on the view.
	 */
	protected String[] images;

	/**
	 * Time after which the next image
	 * will be shown.
	 */
	protected int imageSlideTime;

	/**
	 * Action list of the view.
	 */
	protected Action[] actions;

	/**
	 * header of the view
	 */
	protected String title;

	/**
	 * Adds name for the given language.
	 *
	 * @param language
	 * @param name
	 */
	public void putName(Language language, String name) {
		// Keyed by language code; putting a second name for the same language replaces the earlier
		// one.
		names.put(language.getCode(), name);
	}

	/**
	 * Adds text for the given {@link Language}.
	 * 
	 * @param language
	 * @param text
	 */
	public void putText(Language language, String text) {
		texts.put(language.getCode(), text);
	}

	public Action[] getActions() {

		return actions;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Same field as getSlideTime; the two names read and write one value.
	 */
	public int getImageSlideTime() {
		return imageSlideTime;
	}

	public String[] getImages() {
		return images;
	}

	public Map<String, String> getNames() {

		return names;
	}

	public Map<String, String> getTexts() {

		return texts;
	}

	public String getViewId() {

		return viewId;
	}

	/**
	 * Alias of getImageSlideTime, kept so both property names refer to imageSlideTime.
	 */
	public int getSlideTime() {

		return imageSlideTime;
	}

	public void setActions(Action[] actions) {

		this.actions = actions;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageSlideTime(int imageSlideTime) {
		this.imageSlideTime = imageSlideTime;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	/**
	 * Replaces the map without copying it; passing null here makes putName throw afterwards.
	 */
	public void setNames(Map<String, String> name) {

		this.names = name;
	}

	public void setTexts(Map<String, String> text) {

		this.texts = text;
	}

	public void setViewId(String viewID) {

		this.viewId = viewID;
	}

	/**
	 * Alias of setImageSlideTime; whichever setter is called last wins.
	 */
	public void setSlideTime(int slideTime) {

		this.imageSlideTime = slideTime;
	}

	@Override
	public String toString() {

		return "View [viewID=" + viewId + ", name=" + names + ", images="
				+ Arrays.toString(images) + ", imageSlideTime=" + imageSlideTime
				+ ", text=" + texts + ", actions=" + Arrays.toString(actions)
				+ "]";
	}

	public View() {

	}

	/**
	 * The title is not set here, so views built this way start with a null title.
	 */
	public View(String viewID, Map<String, String> name, String[] images,
			int slideTime,
			Map<String, String> text, Action[] actions) {

		super();
		this.viewId = viewID;
		this.names = name;
		this.images = images;
		this.imageSlideTime = slideTime;
		this.texts = text;
		this.actions = actions;
	}
}
