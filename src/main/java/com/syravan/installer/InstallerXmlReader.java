/*
 * SAX handler that turns PACK and FILE manifest XML into an InstallerManifest. parseStream and
 * parseString each start a fresh manifest, turn off external entity resolution and register this
 * object as the content handler. startElement creates a pack or file from the element's
 * attributes, with names matched without case, and characters builds a FILE element's name from
 * its text. endElement adds the finished file to the open pack and the finished pack to the
 * manifest. Parse errors are printed, and whatever was built before the error is returned.
 */
package com.syravan.installer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class InstallerXmlReader extends DefaultHandler {	
	
    /**
     * bNewFileElement marks that the next text chunk is the first one inside the current FILE
     * element.
     */
    private boolean bPackElementStart = false;
    private boolean bFileElementStart = false;
    private boolean bNewFileElement = false;

	/**
	 * These fields carry state between callbacks, so a parse uses all of them until it returns.
	 */
	private InstallerManifest installerManifest = null;
	private InstallerPackInfo packInfo = null;
	private InstallerFileInfo fileInfo = null;

	public InstallerXmlReader() { }

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		if (bFileElementStart) {		
			
			// SAX may split one text node into several chunks, so the first chunk replaces the
			// name and later chunks are appended; for example, "data" then ".bin" gives
			// "data.bin".
			String text = new String(ch, start, length);
			if (bNewFileElement == false) {
				fileInfo.setName(fileInfo.getName() + text);
			}
			else {
				fileInfo.setName(text);
			}
            bNewFileElement = false;
		}
		else if (bPackElementStart) {
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		// A pack reaches the manifest only on its closing tag, so a pack cut off by a parse error
		// is not included.
		if (localName.equalsIgnoreCase(InstallerPackInfo.ELEMENT_NAME)) {
			bPackElementStart = false;
			installerManifest.addInstallerPack(packInfo);
			packInfo = null;
		}
		else if (localName.equalsIgnoreCase(InstallerFileInfo.ELEMENT_NAME)) {
			bFileElementStart = false;
			// The file joins whichever pack is open at that moment, so FILE elements are expected
			// inside a PACK.
			packInfo.AddInstallerFile(fileInfo);
			fileInfo = null;
		}
	}

	public InstallerManifest parseStream(FileInputStream inputStream) {

		// Each call makes a new manifest, and that same object is returned even after an error,
		// holding only the packs closed before it.
		installerManifest = new InstallerManifest();
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try
		{
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();   
			// Do not resolve external entities
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader.setContentHandler(this);
			xmlReader.parse(new InputSource(inputStream));
		
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return installerManifest;
	}

	public InstallerManifest parseString(String input) {

		// Follows the same flow as parseStream, with the text wrapped in a StringReader.
		installerManifest = new InstallerManifest();
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try
		{
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();   
			// Do not resolve external entities
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader.setContentHandler(this);
			xmlReader.parse(new InputSource(new StringReader(input)));
		
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return installerManifest;
	}	

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		String elements = "";
		if (localName.equalsIgnoreCase(InstallerPackInfo.ELEMENT_NAME)) {
			bPackElementStart = true;
			packInfo = new InstallerPackInfo();
			for (int i=0; i<atts.getLength(); i++) {
				elements = elements + "\t" + atts.getLocalName(i)  + ":" + atts.getValue(i);				
				// Attribute names are compared without case, so size and SIZE both set the size,
				// and unknown attributes are skipped.
				if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.NAME))
					packInfo.setName(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.VER))
					packInfo.setVersion(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.SIZE))
					packInfo.setSize(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.TYPE))
					packInfo.setType(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.URL))
					packInfo.setUrl(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerPackInfo.Attributes.PATH))
					packInfo.setPath(atts.getValue(i));
			}
		}
		else if (localName.equalsIgnoreCase(InstallerFileInfo.ELEMENT_NAME)) {
			
            // Makes the first text chunk replace the name rather than append to it.
            bNewFileElement = true;
			bFileElementStart = true;
			fileInfo = new InstallerFileInfo();
			for (int i=0; i<atts.getLength(); i++) {	
				elements = elements + "\t" + atts.getLocalName(i)  + ":" + atts.getValue(i);
				// No NAME attribute is handled for FILE; its name comes from the element text in
				// characters.
				if (atts.getLocalName(i).equalsIgnoreCase(InstallerFileInfo.Attributes.VER))
					fileInfo.setVersion(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerFileInfo.Attributes.SIZE))
					fileInfo.setSize(atts.getValue(i));
				else if (atts.getLocalName(i).equalsIgnoreCase(InstallerFileInfo.Attributes.PATH))
					fileInfo.setPath(atts.getValue(i));
			}				
		}
	}
}
