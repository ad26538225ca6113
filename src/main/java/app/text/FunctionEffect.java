/*
 * Each constant holds a German and an English note in its own map. The keys are the Language
 * constant names "DE" and "EN", not the lowercase codes.
 */
package app.text;

import java.util.HashMap;
import java.util.Map;

public enum FunctionEffect {
	TAKES_EFFECT_ON_FMS("Wirkt auch in FMS Funktion.", "Takes effect on FMS function also."),
	TAKES_EFFECT_ON_FSR("Wirkt nur in FSR Funktion.", "Takes effect only on FSR function."),
	TAKES_EFFECT_ON_FHK("Wirkt auch in FHK Funktion.", "Takes effect on FHK function also.");

	private Map<String, String> texts = new HashMap<>();

	private FunctionEffect(String textDe, String textEn) {
		texts.put(Language.DE.name(), textDe);
		texts.put(Language.EN.name(), textEn);
	}

	public Map<String, String> getTexts() {
		return texts;
	}

}
