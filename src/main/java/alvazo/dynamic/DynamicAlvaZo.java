package alvazo.dynamic;

import app.alvazo.Schema;
import app.alvazo.View;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.Arrays;

/**
 * Plain holder filled by the parser through the no-arg constructor and setters; every field stays
 * null or zero until set. Written by its fields, under the names that the setters read back.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DynamicAlvaZo implements Schema{

	protected String referenceID = null;
	protected int schemaVersion = 0;
	protected String firstView = null;
	protected View[] views = null;
		
	@Override
	public int getSchemaVersion() {
		return schemaVersion;
	}

	@Override
	public View[] getViews() {
		// Returns the stored array itself, so callers that change it change this schema.
		return views;
	}

	@Override
	public String getStartViewId() {
		return firstView;
	}
	
	@Override
	public String getDeviceId() {
		return referenceID;
	}

	/**
	 * Needed by AlvaZoLoader, which builds instances by reflection from the parsed text.
	 */
	public DynamicAlvaZo() {
		
	}

	public void setFirstView(String firstView) {
		this.firstView = firstView;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public void setSchemaVersion(int schemaVersion) {
		this.schemaVersion = schemaVersion;
	}

	public void setViews(View[] views) {
		this.views = views;
	}

	@Override
	public String toString() {
		// The label reads "DynamicAlvaZo0" rather than the class name; log searches should use
		// that text.
		return "DynamicAlvaZo0 [referenceID=" + referenceID
				+ ", schemaVersion=" + schemaVersion + ", firstView=" + firstView
				+ ", views=" + Arrays.toString(views) + "]";
	}

	/**
	 * Leaves schemaVersion at 0.
	 */
	public DynamicAlvaZo (
			String referenceID,
			String startViewId,
			View[] views) {
		this.referenceID = referenceID;
		this.firstView = startViewId;
		this.views = views;
	}
	
	
}
