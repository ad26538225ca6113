/*
 * Fixes the set of link functions as enum constants. Each constant starts with a numeric id, an
 * English and a German display name keyed by language, and the channel numbers it applies to. Each
 * constant also carries a description map and a list of PageRange settings. These are filled
 * through addSetting, or replaced wholesale through the setters when LinkFunctionDeserializer
 * reads a document. Getters hand out the stored map, list and array themselves, so code that edits
 * a returned object edits the shared constant.
 */
package app.link.config;

import app.text.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constant is a single shared instance, so every setter below changes that function for the
 * whole program. The ids are sparse and are the stable key, so constants cannot be renumbered.
 * Several ids share the same display names (for example 16 and 25), so names cannot be used to
 * find a constant. In JSON a constant stands as an object with its id and the values that its
 * setters take (LinkFunctionSerializer, LinkFunctionDeserializer).
 */
@com.fasterxml.jackson.databind.annotation.JsonSerialize(using = LinkFunctionSerializer.class)
@com.fasterxml.jackson.databind.annotation.JsonDeserialize(using = LinkFunctionDeserializer.class)
public enum LinkFunctionEnum {
	
	
	/**
	 * Each constant passes its id, then its English and German display names, then any number of
	 * channel numbers; the channel lists used here are 1 to 4, 5 and 6, 7, 6, 2, or none.
	 */
	Universaltaster(1, "01 universal pushbutton", "01 Universaltaster", 1,2,3,4),
	Richtungstaster_Oben_Ein(2, "02 direction pushbutton top on", "02 Richtungstaster Oben Auf", 5,6), 
	Richtungstaster_Unten_Ein(3, "03 direction pushbutton bottom on", "03 Richtungstaster Unten Auf", 5, 6), 
	Zentral_Aus(4, "04 central off", "04 Zentral Aus", 1, 2, 3, 4),
	Zentral_Ein(5, "05 central on", "05 Zentral Ein", 1, 2, 3, 4), 
	Szenentaster(6, "06 scene pushbutton", "06 Szenentaster", 7),
	Sequentieller_Szenentaster(7, "07 sequential scene pushbutton", "07 Sequentieller Szenentaster", 5,6), 
	Lichtwecker(8, "08 light alarm", "08 Lichtwecker", 1, 2, 3, 4),
	Dimmwert_Prozent(10, "10 dimming value %", "10 Dimmwert in %", 1, 2, 3, 4), 
	Treppenlicht_Taster(11, "11 staircase pushbutton", "11 Treppenlicht Taster", 1, 2, 3, 4), 
	Zentral_Auf_Ab(12, "12 central up / down", "12 Zentral Auf / Ab", 5,6),
	Zentral_Auf_Ab_Prio_Dynamisch(14, "14 central up / down with dynamic priority", "14 Zentral Auf / Ab mit Priorität dynamisch", 5,6), 
	/**
	 * With no channel numbers after the names, this constant and the others like it get a
	 * zero-length channel array rather than null, so LinkFunctionSerializer still writes an empty
	 * channels list for them.
	 */
	Fensterkontakt(16, "window contact / window handle" , "Fensterkontakt / Fenstergriff"),
	Fensterkontakt_Schliesser(17, "NO window contact / window handle" , "Fensterkontakt / Fenstergriff als Schließer"),
	Fensterkontakt_Oeffner(18, "NC window contact / window handle" , "Fensterkontakt / Fenstergriff als Öffner"),
	Zentral_Auf_Ab_Prio_statisch(19, "19 central up / down with static priority", "19 Zentral Auf / Ab mit Priorität statisch", 5,6), 
	Zentral_Aus_Prioritaet(21, "21 central off with static priority", "21 Zentral Aus mit Priorität statisch", 1, 2, 3, 4),
	Zentral_Ein_Prioritaet(22, "22 central on with static priority", "22 Zentral Ein mit Priorität statisch", 1, 2, 3, 4),
	Universaltaster_ES(23, "23 universal pushbutton ES (switch function)", "23 Universaltaster ES (Schalterfunktion)", 1,2,3,4), 
	Universaltaster_ER(24, "24 universal pushbutton ER (relay function)", "24 Universaltaster ER (Relaisfunktion)", 1,2,3,4),
	Fenstergriff_FTKE(25, "window contact / window handle", "Fensterkontakt / Fenstergriff"), 
	Fenstergriff_Schliesser(26, "NO window contact / window handle" , "Fensterkontakt / Fenstergriff als Schließer"), 
	Fenstergriff_Oeffner(27, "NC window contact / window handle" , "Fensterkontakt / Fenstergriff als Öffner"),
	Test_Taster_4_fach(29, "29 4-fold test pushbutton", "29 4-fach Test-Taster", 7), 
	Taster_4_fach(30, "30 Operating mode pushbutton heating / cooling relay", "30 Betriebsartentaster Heiz- Kühlrelais", 7), 
	Fahrkommando_Zeitwert_GFVS(31, "31 operation command GFVS / App", "31 Fahrkommando mit Zeitwertübergabe von GFVS / App"),
	Dimmwert_GFVS_Drehtaster(32, "32 dimming value of GFVS / app / rotary button", "32 Dimmwert von GFVS / App / Drehtaster"),
	FBH_mit_Helligkeitsauswertung(33, "33 FBH with brightness evaluation", "33 FBH mit Helligkeitsauswertung"), 
	FBH_ohne_Helligkeitsauswertung(34, "Motion detector without brightness evaluation" , "Bewegungsmelder ohne Helligkeitsauswertung"),
	Bewegungsmelder_A5_07_01(35, "Motion detector without brightness evaluation" , "Bewegungsmelder ohne Helligkeitsauswertung"),
	FAH60_Tageslichtauswertung(36, "36 FAH60 with daylight evaluation", "36 FAH60 mit Tageslichtauswertung"),
	FAH60_Daemmerungsschalter(37, "37 FAH60 twilight switch", "37 FAH60 Dämmerungsschalter"), 
	FAH60_Daemmerungsdimmer(38, "38 FAH60 twilight dimmer", "38 FAH60 Dämmerungsdimmer"),
	FAH60_Rolladensteuerung(39, "39 FAH60 for control of roller shutter", "39 FAH60 zur Rollladensteuerung"), 
	FWS(42, "42 FWS (wireless weather station)", "42 FWS (Funk-Wetterstation)"),
	Universaltaster_als_Oeffner(45, "45 universal pushbutton as opener","45 Universaltaster als Öffner", 1, 2, 3, 4), 
	Wassersensor_Rauchwarnmelder_nach_EEP_A5_30_03(48, "water sensor / smoke detector", "Wassersensor / Rauchwarnmelder"), 
	Wassersensor_RPS_Telegramm(49, "water sensor / smoke detector" , "Wassersensor / Rauchwarnmelder"), 
	Rauchwarnmelder(50, "water sensor / smoke detector", "Wassersensor / Rauchwarnmelder", 2),
	Schaltzustand_von_GFVS_Drehtaster(51, "51 switching state GFVS / app / rotary pushbutton", "51 Schaltzustand von GFVS / App / Drehtaster"), 
	Schlummerschaltung(53, "53 activate snooze function", "53 Schlummerschaltung aktivieren", 1, 2, 3, 4),
	FBH_Helligkeitsauswertung_beim_einschalten(54, "54 FBH with brightness evaluation only at switch on (for warm light)", "54 FBH mit Helligkeitsauswertung nur beim Einschalten (für Warmlicht)"),
	Verknuepfte_Aktorrueckmeldung(60, "60 combined actuator feedback", "60 Verknüpfte Aktorrückmeldung", 6),
	Temperaturregler_nach_EEP_A5_10_06_FTR(64, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"),
	Temperatursollwert_von_GFVS(65, "65 temperature set point GFVS / App", "65 Temperatursollwert von GFVS / App"), 
	Temperaturfuehler_FTR(66, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"), 
	Feuchte_Temperaturfuehler_FTR(67, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"), 
	Temperatursensor_nach_EEP_A5_10_02(68, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"),
	Feuchte_Temperatursensor_FUTH(69, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"), 
	Temperatursensor_nach_EEP_A5_10_03(70, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"), 
	Temperatursensor_nach_EEP_A5_10_03_8_32_C(71, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor"),
	Zentral_Ein_mit_Einrasten_der_Prioritaet(77, "77 central on with latching of priority", "77 Zentral Ein mit Einrasten der Priorität"),
	Zentral_Aus_mit_Einrasten_der_Prioritaet(78, "78 central off with latching of priority", "78 Zentral Aus mit Einrasten der Priorität"),
	Richtungstaster_Sperrung_Wendeautomatik_Oben(80, "80 direction pushbutton for locking reverse function (lock top, release bottom)", "80 Richtungstaster zum Sperren der Wendeautomatik (Sperren oben, Freigabe unten)", 6),
	Zentral_Auf(82, "82 central up", "82 Zentral Auf", 1, 2, 3, 4), 
	
	Zentral_Ab(83, "83 central down", "83 Zentral Ab", 1, 2, 3, 4), 
	
	Zentral_Stop(84, "84 central stop", "84 Zentral Stopp ", 1, 2, 3, 4),
	Richtungstaster_Blockieren_Oben(102,"102 direction pushbutton for blocking (block top, release bottom)", "102 Richtungstaster zum Blockieren (Blockieren oben, Freigabe unten)", 5, 6),
	FAH60_mit_Tageslichtauswertung_nur_Ausschalten(103, "103 FAH60 with daylight evaluation (for switching off only)", "103 FAH60 mit Tageslichtauswertung (nur Ausschalten)"),
	FAH60_mit_Tageslichtauswertung_nur_Einschalten(104, "104 FAH60 with daylight evaluation (for switching on only)", "104 FAH60 mit Tageslichtauswertung (nur Einschalten)"),
	Szenentaste_Einzeltaste(105, "105 scene pushbutton (single pushbutton)" , "105 Szenentaste (Einzeltaste)"), 
	Uhrzeit(110, "110 time", "110 Uhrzeit"), 
	Fenstergriff_A5_14_09(120, "window contact / window handle" , "Fensterkontakt / Fenstergriff"), 
	Fenstergriff_A5_14_0A(121, "window contact / window handle" , "Fensterkontakt / Fenstergriff"),
	Prioritaet_loesen(123, "123 resolve priority", "123 Priorität lösen", 1, 2, 3, 4), 
	Fenstergriff_A5_14_09_Oeffner(124, "NC window contact / window handle" , "Fensterkontakt / Fenstergriff als Öffner"), 
	Fenstergriff_A5_14_09_Schliesser(125, "NO window contact / window handle" , "Fensterkontakt / Fenstergriff als Schließer"), 
	Fenstergriff_A5_14_0A_Oeffner(126, "NC window contact / window handle" , "Fensterkontakt / Fenstergriff als Öffner"), 
	Fenstergriff_A5_14_0A_Schliesser(127, "NO window contact / window handle" , "Fensterkontakt / Fenstergriff als Schließer"),
	Fahrbefehl_Zeitangabe_Fahrt_Wende(128, "128 command with runtime and reverse time\n", "128 Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit", 1, 2, 3, 4),
	Richtungstaster_Sperrung_Daemmerung_Oben(134, "134 direction pushbutton for blocking twilight command by brightness change (block top, release bottom)", "134 Richtungstaster zum Sperren des Fahrbefehls \"Dämmerung\", ausgelöst durch Helligkeitssteuerung (Sperren oben, Freigabe unten)", 5, 6),
	Richtungstaster_Sperrung_Tageslicht_Oben(135, "135 direction pushbutton for blocking daylight command by brightness change (block top, release bottom)", "135 Richtungstaster zum Sperren des Fahrbefehls \"Tageslicht\", ausgelöst durch Helligkeitssteuerung (Sperren oben, Freigabe unten)", 5, 6),
	Richtungstaster_Sperrung_Direkte_Sonneneinstrahlung(136, "136 direction pushbutton for blocking direct solar radiation command by brightness change (block top, release bottom)", "136 Richtungstaster zum Sperren des Fahrbefehls \"Direkte Sonneneinstrahlung\", ausgelöst durch Helligkeitssteuerung (Sperren oben, Freigabe unten)", 5, 6),
	Feuchte_Temperatursensor_nach_EEP_A5_04_03(139, "temperature sensor / humidity and temperature sensor", "Temperaturregler / Temperatursensor / Feuchte- Temperatursensor");
	
	/**
	 * Starts with two entries, keyed by the constant names of Language.EN and Language.DE.
	 * setNamesByLanguage swaps in a whole new map, so a document that gives only one language
	 * drops the other.
	 */
	private Map<String, String> namesByLanguage = new HashMap<String, String>();
	/**
	 * LinkFunctionDeserializer compares the JSON id against this value. All declared ids differ,
	 * but setId can make two constants equal, after which the scan stops at the one declared
	 * first.
	 */
	private int id;
	/**
	 * Holds the varargs array from the constructor by reference; writing into the array that
	 * getChannels returns alters the shared constant.
	 */
	private int[] channels;
	/**
	 * Stays null until a setter runs; getDescription and toString both handle null separately.
	 */
	private Map<String, String> description = null;
	/**
	 * Each constant starts with its own empty mutable list. addSetting appends to whichever list
	 * is current, and toString calls settings.toString(), so setting null here makes both of them
	 * throw NullPointerException.
	 */
	private List<PageRange> settings = new ArrayList<>();

	LinkFunctionEnum() {
	}

	/**
	 * Assigns the same field as setDescriptionMap, so the two are interchangeable;
	 * LinkFunctionDeserializer uses the other one.
	 */
	public void setDescription(Map<String, String> description) {
		this.description = description;
	}

	/**
	 * After setSettings, the appended range also lands in the list the caller passed in, since
	 * that list is kept rather than copied.
	 */
	public void addSetting(PageRange setting) {
		settings.add(setting);
	}

	/**
	 * With no description set, each call returns a new empty map, so entries put into it are lost.
	 * LinkFunctionSerializer checks for this emptiness to leave the description field out.
	 */
	public Map<String, String> getDescription() {
		if (description != null)
			return description;
		return new HashMap<>();
	}

	public int getId() {
		return id;
	}

	/**
	 * This is null only after setChannels(null), and LinkFunctionSerializer skips the channels
	 * field in that case.
	 */
	public int[] getChannels() {
		return channels;
	}
	
	/**
	 * Returns the live map, so edits through it rename the function for every user of the
	 * constant.
	 */
	public Map<String, String> getNamesByLanguage() {
		return namesByLanguage;
	}

	public List<PageRange> getSettings() {
		return settings;
	}
	public void setChannels(int[] channels) {
		this.channels = channels;
	}
	public void setDescriptionMap(Map<String, String> description) {
		this.description = description;
	}
	/**
	 * Changing the id changes which JSON id LinkFunctionDeserializer maps to this constant and
	 * what LinkFunctionSerializer writes for it.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public void setNamesByLanguage(Map<String, String> namesByLanguage) {
		this.namesByLanguage = namesByLanguage;
	}
	/**
	 * Replaces the list outright, so ranges added earlier through addSetting are dropped.
	 */
	public void setSettings(List<PageRange> settings) {
		this.settings = settings;
	}

	/**
	 * The branches differ only in the description part: null prints description=EMPTY, while a set
	 * but empty map prints description={}. For Universaltaster before any setter runs, the output
	 * is LinkFunctionEnum [id=1, then the names map, then description=EMPTY, settings=[]].
	 */
	@Override
	public String toString() {
		if (description != null)
			return "LinkFunctionEnum [id=" + id + ", " + namesByLanguage
					+ ", description=" + description + ", settings="
					+ settings.toString() + "]";
		else
			return "LinkFunctionEnum [id=" + id + ", " + namesByLanguage
					+ ", description=EMPTY, settings="
					+ settings.toString() + "]";
	}

	/**
	 * Initialize enum with id, English name and German name, and channel numbers for this function
	 * @param id
	 * @param en name in English
	 * @param de name in German
	 * @param channels numerical values of channels for this function
	 */
	LinkFunctionEnum(int id, String en, String de, int... channels) {
		this.id = id;
		// Language.EN.name() is the enum constant's own name, so the keys are the strings EN and
		// DE; for Universaltaster the map ends as EN to 01 universal pushbutton and DE to 01
		// Universaltaster.
		this.namesByLanguage.put(Language.EN.name(), en);
		this.namesByLanguage.put(Language.DE.name(), de);
		// Java passes an empty array when no channel numbers follow the names, so Fensterkontakt
		// gets length 0 while Universaltaster gets {1, 2, 3, 4}.
		this.channels = channels;		
	}

}
