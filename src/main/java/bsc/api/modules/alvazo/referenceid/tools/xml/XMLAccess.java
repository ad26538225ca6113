package bsc.api.modules.alvazo.referenceid.tools.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * Static helpers that load, save and search the reference id XML file.
 */
public class XMLAccess {

	/**
	 * Find reference id.
	 *
	 * @param referenceID
	 *            the reference id
	 * @param all
	 *            the all
	 * @return the reference id xml
	 */
	public static ReferenceIdXml findReferenceId(final String referenceID, final ReferenceIdXmlSaveObject all) {
		if (all == null) {
			return null;
		}
		return XMLAccess.findReferenceId(referenceID, all.getReferenceIDs());
	}

    /**
     * Read from xml.
     *
     * @param fileName
     *            the file name
     * @return the read object, or null if the file is missing or cannot be read
     */
    public static ReferenceIdXmlSaveObject readFromXML(final String fileName) {
        ReferenceIdXmlSaveObject all = null;
        try {
            File file = new File(fileName);
            if (file.exists()) {
                // A missing file is not an error: null is returned, the same as for a file that
                // fails to parse.
                JAXBContext jaxbContext = JAXBContext.newInstance(ReferenceIdXmlSaveObject.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                // parse without DTDs or external entities
                XMLInputFactory inputFactory = XMLInputFactory.newInstance();
                inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                try (InputStream in = new FileInputStream(file)) {
                    XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(in);
                    all = (ReferenceIdXmlSaveObject) jaxbUnmarshaller.unmarshal(xmlReader);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * Write to xml.
     *
     * @param all
	 *            the all
	 * @param fileName
	 *            the file name
	 * @return true, if successful
	 */
	public static boolean writeToXML(final ReferenceIdXmlSaveObject all, final String fileName) {
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(ReferenceIdXmlSaveObject.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(all, new File(fileName));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Find reference id.
	 *
	 * @param referenceID
	 *            the reference id
	 * @param all
	 *            the all
	 * @return the reference id xml
	 */
	public static ReferenceIdXml findReferenceId(final String referenceID, final List<ReferenceIdXml> all) {
		if (all == null || all.size() <= 0) {
			return null;
		}
		for (ReferenceIdXml ref : all) {
			if (ref.getReferenceID() != null && ref.getReferenceID().equals(referenceID)) {
				return ref;
			}
		}
		return null;
	}

}
