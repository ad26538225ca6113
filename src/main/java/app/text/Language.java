/*
 * fromCode compares each constant's code in order and returns null when nothing matches. For
 * example, fromCode("fr") gives null.
 */
package app.text;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape=JsonFormat.Shape.OBJECT)
public enum Language {
	DE("de"),
	EN("en");

	private String code;

	private Language(String code) {
		this.code = code;
	}

	public static Language fromCode(String code) {
		for(Language el : values())
			if(el.getCode().equals(code))
				return el;

		return null;
	}

	public String getCode() {
		return code;
	}
}
