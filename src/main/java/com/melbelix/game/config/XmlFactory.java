/*
 * Parses an XML file with a DOM parser and walks the children three levels below every NeoX
 * element. The file is read from a path when no Application is set, or from the app's assets
 * otherwise. Under a Textures element, each child's Name and Filename attributes rewrite the
 * filename string by replacing Name plus ".txg". Under a Clips element, each child's Name,
 * TexName, Pos and Size attributes are read into locals. Parse and I/O errors are printed and
 * swallowed, so callers get no signal.
 */
package com.melbelix.game.config;

import android.app.Application;

import com.melbelix.engine.StringParas;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlFactory {
	
	/**
	 * When null, the filename is handed straight to DocumentBuilder.parse; otherwise it is opened
	 * through this application's assets, so set it before calling to read packaged files.
	 */
	public static Application application = null;
	
	public static void parsersITownTxgXml(String filename) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// keep the parser from resolving external entities where it supports that
		dbf.setExpandEntityReferences(false);
		try {
			// setFeature throws ParserConfigurationException when a feature is unsupported; that
			// is caught so parsing still goes ahead.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// not supported by this parser
		}
		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			Document doc;
			if (application == null) {
				doc = db.parse(filename);
			}
			else {
				// try-with-resources closes the asset stream once parsing ends, even if parse
				// throws.
				try (java.io.InputStream in = application.getAssets().open(filename)) { doc = db.parse(in); }
			}
			
			if (doc != null) {
				// getElementsByTagName finds NeoX elements at any depth, in document order.
				NodeList nodes1 = doc.getElementsByTagName("NeoX");
				int nodenum1 = nodes1.getLength();
				for (int i=0;i<nodenum1;i++) {
					Node node2 = nodes1.item(i);
					if (node2.hasChildNodes()) {
						NodeList nodes3 = node2.getChildNodes();
						int nodenum3 = nodes3.getLength();
						for (int j=0;j<nodenum3;j++) {
							Node node4 = nodes3.item(j);
							if (node4.hasChildNodes()) {
								NodeList nodes5 = node4.getChildNodes();
								int nodenum5 = nodes5.getLength();
								for (int k=0;k<nodenum5;k++) {
						            Node node6 = nodes5.item(k);
						            if (node6.hasChildNodes()) {
						            	// Element children are matched by name at the third level
						            	// below NeoX; other names are ignored.
						            	if (node6.getNodeName().equals("Textures")) {
						            		NodeList nodes7 = node6.getChildNodes();
						            		int nodenum7 = nodes7.getLength();
						            		for (int l=0;l<nodenum7;l++) {
						                        Node node8 = nodes7.item(l);
						                        // Whitespace text nodes between elements have no
						                        // attributes, so this check skips them.
						                        if (node8.hasAttributes()) {
						                        	// getNamedItem returns null for a missing attribute,
						                        	// so a child without Name or Filename throws
						                        	// NullPointerException, which none of the catch
						                        	// clauses handle.
						                        	String sname = new String(node8.getAttributes().getNamedItem("Name").getNodeValue());
						                        	String sfilenamepreview = new String(node8.getAttributes().getNamedItem("Filename").getNodeValue());
						                        	// For example, Name "bg" and Filename "bg_p.png"
						                        	// turn "ui/bg.txg" into "ui/bg_p.png". Every
						                        	// occurrence is replaced, and later entries see the
						                        	// already rewritten string.
						                        	filename = filename.replace(sname+".txg", sfilenamepreview);
						                        }
						            		}
						            	}
						            	else if (node6.getNodeName().equals("Clips")) {
						                	NodeList nodes7 = node6.getChildNodes();
						                	int nodenum7 = nodes7.getLength();
						                	for (int l=0;l<nodenum7;l++) {
						                        Node node8 = nodes7.item(l);
						                        if (node8.hasAttributes()) {
						                        	String sKey = new String(node8.getAttributes().getNamedItem("Name").getNodeValue());
						                        	String sName = new String(node8.getAttributes().getNamedItem("TexName").getNodeValue());
						                        	int ipos[] = new int[2];
						                        	StringParas.StringArray2IntArray(node8.getAttributes().getNamedItem("Pos").getNodeValue(), ipos);
						                        	int isize[] = new int[2];
						                        	StringParas.StringArray2IntArray(node8.getAttributes().getNamedItem("Size").getNodeValue(), isize);
						                        }
						                	}
						            	}
						            }
								}
							}
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			// The method just returns after printing, leaving nothing parsed.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
}
