/*
 * Builds teach-in workflows for three device types in memory and writes each one to a JSON file.
 * The main method runs in two plain blocks that share the schemas list. The first block adds one
 * DynamicAlvaZo per device, each made of View objects whose actions carry the ids of other views
 * in the same schema. The second block serializes every schema with Jackson, so the first block
 * must finish before any file is written.
 */
package app.alvazo;

import alvazo.actions.CollectAcknowledgeStep;
import alvazo.actions.CollectAcknowledgeStep.AcknowledgeAction;
import alvazo.actions.CollectAcknowledgeStep.AcknowledgeMode;
import alvazo.actions.CreateDeviceStep;
import alvazo.actions.SendAlvaZoSignalStep;
import alvazo.actions.SendAlvaZoSignalStep.SendSignalAction;
import alvazo.buttons.CancelButton;
import alvazo.buttons.FinishButton;
import alvazo.dynamic.DynamicAlvaZo;
import app.text.Language;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchemaGenerator {
	
	/**
	 * args is never read. The output paths are relative, so the files land in the process working
	 * directory.
	 */
	public static void main(String[] args) {
		// Declared outside both blocks so that the building block and the writing block can both
		// reach it. Its order is the order in which the files are written.
		List<Schema> schemas = new ArrayList<>();
		
{
	// FUD61
	
		// Create View list
		View prepare = new View();
		// Actions and the start view id refer to views by these id strings, so an id changed here
		// must also be changed wherever it is referenced. "prepare" is the start view passed to
		// DynamicAlvaZo below.
		prepare.setViewId("prepare");
		// Names are keyed by language.getCode() in a HashMap, so a second call with the same
		// language replaces the first name.
		prepare.putName(Language.DE, "Rücksignal");
		prepare.putName(Language.EN, "Acknowledge");
		prepare.setImages(new String[] { "alvazo/prepare_1.png", "alvazo/prepare_2.png",
				"alvazo/prepare_3.png" });
		// Stores the delay in imageSlideTime, which applies to the three images set just above.
		prepare.setSlideTime(1000);
		prepare.putText(Language.DE,
		"Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		prepare.putText(Language.EN,
		"EN Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		// Leaving prepare creates the device, then moves on to the "alvazo" view.
		prepare.setActions(new Action[] {
		new CreateDeviceStep("alvazo")});

		View alvazo = new View();
		alvazo.setViewId("alvazo");
		alvazo.putName(Language.DE, "Anlernen");
		alvazo.putName(Language.EN, "Alvazo");
		alvazo.setImages(new String[] { "alvazo/teach_1.png", "alvazo/teach_2.png",
				"alvazo/teach_3.png" });
		alvazo.setSlideTime(1000);
		alvazo.putText(Language.DE, "Oben auf LRN.");
		alvazo.putText(Language.EN,
		"EN Oben auf LRN..");
		// "acknowledge" equals the viewId of the view built next.
		alvazo.setActions(new Action[] {
		new SendAlvaZoSignalStep("acknowledge", SendSignalAction.NONE)});

		View acknowledge = new View();
		acknowledge.setViewId("acknowledge");
		acknowledge.putName(Language.DE, "Rücksignal");
		acknowledge.putName(Language.EN, "Acknowledge");
		acknowledge.setImages(new String[] { "alvazo/ackn_1.png", "alvazo/ackn_2.png",
				"alvazo/ackn_3.png" });
		acknowledge.setSlideTime(1000);
		acknowledge.putText(Language.DE, "Oben auf MIN, unten auf AUTO.");
		acknowledge.putText(Language.EN,
		"EN Unten auf 0.5s oben auf TI");
		// "operation" equals the viewId of the last view of this device. The same SEMIAUTOMATIC
		// and ASSIGN_ID settings are used for all three devices.
		acknowledge.setActions(new Action[] {
			new CollectAcknowledgeStep("Dimmer", "operation", AcknowledgeMode.SEMIAUTOMATIC,
			AcknowledgeAction.ASSIGN_ID)});
		
		View operation = new View();
		operation.setViewId("operation");
		operation.putName(Language.DE, "Betriebssmodus");
		operation.putName(Language.EN, "Operation mode");
		operation.setImages(new String[] { "alvazo/operating.png" });
		operation.setSlideTime(1000);
		operation.putText(
		Language.DE,
		"Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		operation.putText(
		Language.EN,
		"EN Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		// FinishButton takes no view id; the operation view is the last link in this device's
		// chain of ids.
		operation.setActions(new Action[] {
			new FinishButton()});

		// The array order follows the chain prepare, alvazo, acknowledge, operation, but the
		// starting view is chosen by the "prepare" id argument. The device id later becomes the
		// file name, with ".json" appended.
		schemas.add(new DynamicAlvaZo("enocean.telnevex.fud61npn-230v", "prepare", new View[] {
			prepare, alvazo, acknowledge, operation }));
			
	// FMS61

		prepare = new View();
		// The variables are rebound to fresh View objects for each device. This leaves the views
		// already stored in the previous device's array untouched by the setters that follow.
		prepare.setViewId("prepare");
		prepare.putName(Language.DE, "Rücksignal");
		prepare.putName(Language.EN, "Acknowledge");
		prepare.setImages(new String[] { "alvazo/prepare_1.png", "alvazo/prepare_2.png",
				"alvazo/prepare_3.png" });
		prepare.setSlideTime(1000);
		prepare.putText(Language.DE,
		"Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		prepare.putText(Language.EN,
		"EN Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		prepare.setActions(new Action[] {
		new CreateDeviceStep("alvazo")});

		alvazo = new View();
		alvazo.setViewId("alvazo");
		alvazo.putName(Language.DE, "Kanal 1 anlernen");
		alvazo.putName(Language.EN, "Alvazo channel 1");
		alvazo.setImages(new String[] { "alvazo/teach_1.png", "alvazo/teach_2.png",
				"alvazo/teach_3.png" });
		alvazo.setSlideTime(1000);
		alvazo.putText(Language.DE, "Unten auf RT1, oben auf LRN.");
		alvazo.putText(Language.EN, "EN Unten auf RT1, oben auf LRN.");
		// Typed as Action so that putStringParam can store "name" in the params map. The
		// acknowledge step below passes the same "Channel1" string as its first argument.
		Action step1 = new SendAlvaZoSignalStep("alvazo2", SendSignalAction.NONE);
		step1.putStringParam("name", "Channel1");
		alvazo.setActions(new Action[] {
				step1 } );

		// This view has the id "alvazo2" that step1 points to.
		View alvazo2 = new View();
		alvazo2.setViewId("alvazo2");
		alvazo2.putName(Language.DE, "Kanal 1 anlernen");
		alvazo2.putName(Language.EN, "Alvazo channel 1");
		alvazo2.setImages(new String[] { "alvazo/teach_1.png", "alvazo/teach_2.png",
				"alvazo/teach_3.png" });
		alvazo2.setSlideTime(1000);
		alvazo2.putText(Language.DE, "Unten auf RT2, oben kurz von LRN weg und wieder auf LRN.");
		alvazo2.putText(Language.EN, "EN Unten auf RT2, oben kurz von LRN weg und wieder auf LRN.");
		// This device runs two teach steps, alvazo to alvazo2 and then alvazo2 to acknowledge.
		// Each step carries its own channel name, here "Channel2".
		Action step2 = new SendAlvaZoSignalStep("acknowledge", SendSignalAction.NONE);
		step2.putStringParam("name", "Channel2");
		alvazo2.setActions(new Action[] {
				step2 } );

		acknowledge = new View();
		acknowledge.setViewId("acknowledge");
		acknowledge.putName(Language.DE, "Rücksignal");
		acknowledge.putName(Language.EN, "Acknowledge");
		acknowledge.setImages(new String[] { "alvazo/ackn_1.png", "alvazo/ackn_2.png",
				"alvazo/ackn_3.png" });
		acknowledge.setSlideTime(1000);
		acknowledge.putText(Language.DE, "Oben auf 2xS.");
		acknowledge.putText(Language.EN, "EN Oben auf 2xS.");
		// "Channel1" matches step1's name parameter, whereas the other two devices pass "Dimmer"
		// here.
		acknowledge.setActions(new Action[] {
			new CollectAcknowledgeStep("Channel1", "operation", AcknowledgeMode.SEMIAUTOMATIC,
					AcknowledgeAction.ASSIGN_ID)});

		operation = new View();
		operation.setViewId("operation");
		operation.putName(Language.DE, "Betriebssmodus");
		operation.putName(Language.EN, "Operation mode");
		operation.setImages(new String[] { "alvazo/operating.png" });
		operation.setSlideTime(1000);
		operation.putText(
				Language.DE,
				"Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		operation.putText(
				Language.EN,
				"EN Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		operation.setActions(new Action[] {
			new FinishButton()});

		// Five views here, because of the added alvazo2 step between alvazo and acknowledge.
		schemas.add(new DynamicAlvaZo("enocean.telnevex.fms61np-230v", "prepare", new View[] {
				prepare, alvazo, alvazo2, acknowledge, operation }));
		
	// FMZ61
	
		prepare = new View();
		prepare.setViewId("prepare");
		prepare.putName(Language.DE, "Rücksignal");
		prepare.putName(Language.EN, "Acknowledge");
		prepare.setImages(new String[] { "alvazo/prepare_1.png", "alvazo/prepare_2.png",
				"alvazo/prepare_3.png" });
		prepare.setSlideTime(1000);
		prepare.putText(Language.DE,
		"Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		prepare.putText(Language.EN,
		"EN Vor dem Anlernen das Rücksignal einschalten! Dazu oben auf CLR und unten 3x nach Linksanschlag.");
		prepare.setActions(new Action[] {
		new CreateDeviceStep("alvazo")});

		alvazo = new View();
		alvazo.setViewId("alvazo");
		alvazo.putName(Language.DE, "Anlernen");
		alvazo.putName(Language.EN, "Alvazo");
		alvazo.setImages(new String[] { "alvazo/teach_1.png", "alvazo/teach_2.png",
				"alvazo/teach_3.png" });
		alvazo.setSlideTime(1000);
		alvazo.putText(Language.DE, "Unten auf 2 (Universaltaster) oben auf LRN.");
		alvazo.putText(Language.EN, "EN Unten auf 2 (Universaltaster) oben auf LRN.");
		alvazo.setActions(new Action[] {
		new SendAlvaZoSignalStep("acknowledge", SendSignalAction.NONE)});

		acknowledge = new View();
		acknowledge.setViewId("acknowledge");
		acknowledge.putName(Language.DE, "Rücksignal");
		acknowledge.putName(Language.EN, "Acknowledge");
		acknowledge.setImages(new String[] { "alvazo/ackn_1.png", "alvazo/ackn_2.png",
				"alvazo/ackn_3.png" });
		acknowledge.setSlideTime(1000);
		acknowledge.putText(Language.DE, "Oben auf MIN, unten auf AUTO.");
		acknowledge.putText(Language.EN,
		"EN Unten auf 0.5s oben auf TI");
		// The only view in this generator with two actions: the acknowledge step and a
		// CancelButton.
		acknowledge.setActions(new Action[] {
		new CollectAcknowledgeStep("Dimmer", "operation", AcknowledgeMode.SEMIAUTOMATIC,
		AcknowledgeAction.ASSIGN_ID), new CancelButton()});

		operation = new View();
		operation.setViewId("operation");
		operation.putName(Language.DE, "Betriebssmodus");
		operation.putName(Language.EN, "Operation mode");
		operation.setImages(new String[] { "alvazo/operating.png" });
		operation.setSlideTime(1000);
		operation.putText(
				Language.DE,
				"Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		operation.putText(
				Language.EN,
				"EN Ihr Gerät wurde erfolgreich angelernt. Bitte stellen Sie nun den gewünschten Betriebsmodus ein.");
		operation.setActions(new Action[] {
			new FinishButton()});

		// Added last, so its file is written last.
		schemas.add(new DynamicAlvaZo("enocean.telnevex.fmz61-230v", "prepare", new View[] {
		prepare, alvazo, acknowledge, operation }));
		

}

{
	
	ObjectMapper mapper = new ObjectMapper();
	// NON_NULL drops null properties from the output, for example each View's title, which is
	// never set here.
	mapper.setSerializationInclusion(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL);
	for (Schema schema : schemas) {
		try {
			// Each schema is written to its device id plus ".json", overwriting any existing file
			// with that name. Two schemas sharing a device id would write the same file, and the
			// later one would replace the earlier.
			mapper.writeValue(new File(schema.getDeviceId() + ".json"), schema);
		} catch (IOException e) {
			// A failure for one schema is only printed; the loop moves on to the next schema, so
			// main ends normally even if some files were not written.
			e.printStackTrace();
		}
	}
}
}
}
