package bsc.api.modules.alvazo.referenceid.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bsc.api.Enumerations;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.referenceid.OVENTROP;
import bsc.api.modules.alvazo.referenceid.REHAU;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;
import bsc.api.modules.alvazo.referenceid.tools.info.ReferenceIdInfo;
import bsc.api.modules.alvazo.referenceid.tools.xml.ReferenceIdXml;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.GenericStateSensor;
import bsc.api.modules.core.model.sensor.value.GenericValueSensor;
import bsc.sdk.api.extension.modules.alvazo.notification.AddMetaDataHandler;
import bsc.sdk.tools.SimpleFileWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The desktop tools with a main method, run on input made here.
 */
public class DesktopToolsTest {

    private static String runMain(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static ISensor sensor(ISensor sensor, String name) {
        sensor.setName(name);
        return sensor;
    }

    @Test
    public void deviceValidatorChecksTheSensorsThatTheReferenceIdNames() {
        String printed = runMain(() -> DeviceValidator.main(new String[0]));
        assertTrue(printed, printed.contains("1: SensorEntry [name=Jalousie, type=VALUE]"));

        Device device = new Device(Enumerations.DeviceType.UNKNOWN, "dev-1");
        device.addMetaInformation(Enumerations.EXTENSION_ID.ALVAZO.name(), AddMetaDataHandler.DETAILS.REFERENCE_ID.name(),
                "enocean.telnevex.fsb14_4_2");
        device.addSensor(sensor(new GenericValueSensor("dev-1"), "Jalousie"));
        device.addSensor(sensor(new GenericStateSensor("dev-1"), "Priority"));
        device.addSensor(sensor(new GenericStateSensor("dev-1"), "Direction"));
        device.addSensor(sensor(new GenericValueSensor("dev-1"), "SlatAdjustmentTime"));
        device.addSensor(sensor(new GenericStateSensor("dev-1"), "Alignment"));
        assertTrue(new DeviceValidator().validateDevice(device));

        Device wrongType = new Device(Enumerations.DeviceType.UNKNOWN, "dev-2");
        wrongType.addMetaInformation(Enumerations.EXTENSION_ID.ALVAZO.name(), AddMetaDataHandler.DETAILS.REFERENCE_ID.name(),
                "enocean.telnevex.fsb14_4_2");
        wrongType.addSensor(sensor(new GenericStateSensor("dev-2"), "Jalousie"));
        assertFalse(new DeviceValidator().validateDevice(wrongType));
    }

    @Test
    public void referenceIdsThatAlsoContainEnoceanResolveToTheirVendor() {
        assertSame(REHAU.REHAU_SMARTGUARD, ReferenceIDs.getReferenceIDbyString("enocean.rehau.window"));
        for (OVENTROP id : OVENTROP.values()) {
            assertSame(id, ReferenceIDs.getReferenceIDbyString(id.getReferenceId()));
        }
    }

    @Test
    public void infoParserSortsEveryReferenceIdIntoValidOrInvalid() {
        String printed = runMain(() -> {
            try {
                InfoParser.main(new String[0]);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        Matcher total = Pattern.compile("Validate (\\d+) reference ids").matcher(printed);
        Matcher valid = Pattern.compile("Valid: (\\d+)").matcher(printed);
        Matcher invalid = Pattern.compile("Invalid: (\\d+)").matcher(printed);
        assertTrue(printed, total.find() && valid.find() && invalid.find());
        assertEquals(Integer.parseInt(total.group(1)), Integer.parseInt(valid.group(1)) + Integer.parseInt(invalid.group(1)));

        ReferenceIdInfo info = InfoParser.parseReferenceID("enocean.telnevex.fsb14_4_2#tag#more");
        assertTrue(info.isValid());
        assertEquals("enocean", info.getType());
        assertEquals("telnevex", info.getManufacturer());
        assertEquals("fsb14_4_2", info.getProduct());
        assertEquals("tag#more", info.getVersion());
    }

    @Test
    public void jsonExporterWritesTheReferenceIdTree() throws Exception {
        File file = new File("sdkDeviceDef.json");
        try {
            String printed = runMain(() -> {
                try {
                    JsonExporter.main(new String[0]);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(written.contains("\"enocean.telnevex.fsb14_4_2\""));
            // Contains, not equals: a connection of an earlier test in this JVM may still print its state.
            assertTrue(printed.contains(written.trim()));
        } finally {
            file.delete();
        }
    }

    @Test
    public void jaxbExporterWritesTheReferenceIdsAndReadsThemBack() throws Exception {
        String home = System.getProperty("user.home");
        File dir = Files.createTempDirectory("jaxb").toFile();
        System.setProperty("user.home", dir.getPath());
        try {
            String printed = runMain(() -> JAXBExporter.main(new String[0]));
            assertTrue(printed, printed.contains("Exporting to *.xml success: true"));
            ReferenceIdXml read = JAXBExporter.findReferenceIdInXML("enocean.telnevex.fsr61np", new File(dir, "referenceIDs.xml").getPath());
            assertTrue(String.valueOf(read), read != null && printed.contains(read.toString()));
        } finally {
            System.setProperty("user.home", home);
            new File(dir, "referenceIDs.xml").delete();
            dir.delete();
        }
    }

    @Test
    public void simpleFileWriterWritesItsLines() throws Exception {
        File file = new File("test_out.txt");
        try {
            SimpleFileWriter.main(new String[0]);
            assertEquals("Zeile 1\nZeile 2\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace(System.lineSeparator(), "\n"));
        } finally {
            file.delete();
        }
    }
}
