/*
 * Parses the engine's XML asset files with DOM and copies what they hold into template managers.
 * .txg files supply textures and clip rectangles. .2dm files supply links, tracks with keyframes,
 * actions and looks for a CModel2dTpl. Sprite files supply frame sequences. Each parser walks the
 * children of every NeoX element to a fixed depth and prints the stack trace of parser, I/O or SAX
 * errors instead of throwing them.
 */
package com.melbelix.engine.iworld2d.template;

import android.app.Application;

import com.melbelix.engine.StringParas;
import com.melbelix.engine.iworld2d.template.model2d.ActionBuffer;
import com.melbelix.engine.iworld2d.template.model2d.FrameBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LinkBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LooksBuffer;
import com.melbelix.engine.iworld2d.template.model2d.ModelBuffer;
import com.melbelix.engine.iworld2d.template.model2d.TrackBuffer;
import com.melbelix.engine.iworld2d.template.model2d.UnitBuffer;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

//XML 读取类
public class XmlFactory {
	/**
	 * When this is set, files are opened from the app's asset manager; while it is null, the name
	 * goes to DocumentBuilder.parse as a URI string.
	 */
	public static Application application = null;
	/**
	 * Expected layout: NeoX, then any element, then Textures or Clips, then items carrying
	 * attributes. Both managers must be non-null or nothing is read.
	 */
	public static void parsersITownTxgXml(String filename,CTxgTplMgr txgmgr,CTxgClipTplMgr txgclipmgr)
	{
		if(txgmgr==null) return ;
		if(txgclipmgr==null) return ;
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();  
		try {
			DocumentBuilder db=dbf.newDocumentBuilder();
			Document doc = null;
			if(application == null)
			{
				doc = db.parse(filename);
			}
			else
			{
				// try-with-resources closes the asset stream even when parsing throws.
				try (java.io.InputStream in = application.getAssets().open(filename)) { doc = db.parse(in); }
			}
			if(doc!=null)
			{

				NodeList T = doc.getElementsByTagName("NeoX");
				int size0 = T.getLength();
				for(int i=0;i<size0;i++)
				{
					Node N0 = T.item(i);
					if(N0.hasChildNodes())
					{
						NodeList NL1 = N0.getChildNodes();
						int size1 = NL1.getLength();
						for(int nIndex1=0;nIndex1<size1;nIndex1++)
						{
							Node N1 = NL1.item(nIndex1);
							// Whitespace text nodes between elements have no children, so this
							// check skips them at each level.
							if(N1.hasChildNodes())
							{
								NodeList NL2 = N1.getChildNodes();
								int size2 = NL2.getLength();
								for(int nIndex2=0;nIndex2<size2;nIndex2++)
								{
									Node N2 = NL2.item(nIndex2);
									if(N2.hasChildNodes())
									{
										if(N2.getNodeName().equals("Textures"))
										{
											NodeList NL3 = N2.getChildNodes();
											int size3 = NL3.getLength();
											for(int nIndex3=0;nIndex3<size3;nIndex3++)
											{
												Node N3 = NL3.item(nIndex3);
												// Only elements carry attributes, so text nodes
												// among the items are skipped here.
												if(N3.hasAttributes())
												{
													String Name = new String(N3.getAttributes().getNamedItem("Name").getNodeValue());
													String Filename = new String(N3.getAttributes().getNamedItem("Filename").getNodeValue());	
													// Every Texture item loads by the .txg file's own
													// name. Because LoadTexture caches by that key, any
													// number of items leaves a single entry, and CTxgTpl
													// then swaps .txg for .png to find the image.
													txgmgr.LoadTexture(filename);
												}
											}
										} else if(N2.getNodeName().equals("Clips"))
										{
											NodeList NL3 = N2.getChildNodes();
											int size3 = NL3.getLength();
											for(int nIndex3=0;nIndex3<size3;nIndex3++)
											{
												Node N3 = NL3.item(nIndex3);
												if(N3.hasAttributes())
												{
													String Name = new String(N3.getAttributes().getNamedItem("Name").getNodeValue());
													String TexName = new String(N3.getAttributes().getNamedItem("TexName").getNodeValue());
													int[] pos = new int[2];
													// Pos fills x then y, and Size fills width then
													// height; addClipBuffer receives them in that order.
													StringParas.StringArray2IntArray(N3.getAttributes().getNamedItem("Pos").getNodeValue(), pos);
													int[] size = new int[2];
													StringParas.StringArray2IntArray(N3.getAttributes().getNamedItem("Size").getNodeValue(), size);												
													// Clips are keyed by the .txg filename and Name, not
													// by TexName, so lookups must use "filename|Name".
													txgclipmgr.addClipBuffer(filename, Name, pos[0], pos[1], size[0], size[1]);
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
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}  

	}	
	/**
	 * Each NeoX child named Link, Track, Action or Looks is handled by its own branch, and other
	 * names are ignored. Track, Action and Looks entries without a Name attribute are skipped
	 * along with their children.
	 */
	public static void parsersITown2dmXml(String filename,CModel2dTpl modeltpl)
	{
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();  
		try {
			DocumentBuilder db=dbf.newDocumentBuilder();
			Document doc = null;
			if(application == null)
			{
				doc = db.parse(filename);
			}
			else
			{
				try (java.io.InputStream in = application.getAssets().open(filename)) { doc = db.parse(in); }
			}
			if(doc!=null)
			{
				NodeList T = doc.getElementsByTagName("NeoX");
				int size0 = T.getLength();
				for(int i=0;i<size0;i++)
				{
					Node N0 = T.item(i);
					if(N0.hasChildNodes())
					{
						NodeList NL1 = N0.getChildNodes();
						int size1 = NL1.getLength();
						for(int nIndex1=0;nIndex1<size1;nIndex1++)
						{
							Node N1 = NL1.item(nIndex1);
							if(N1.hasChildNodes())
							{
								if(N1.getNodeName().equals("Link"))
								{
									get2dmLinkNode(N1,modeltpl);
								} else if(N1.getNodeName().equals("Track"))
								{
									Node tnode=N1.getAttributes().getNamedItem("Name");
									if(tnode!=null)
									{
										// Missing attributes arrive as empty strings. Init goes
										// through the Boolean string constructor, which gives true
										// only for a case-insensitive "true", so an absent Init is
										// false.
										modeltpl.addTrackBuffer(getNodeAttributes(N1,"Name"), getNodeAttributes(N1,"Type"), getNodeAttributes(N1,"CycleType"), getNodeAttributes(N1,"AccunType"), getNodeAttributes(N1,"AttachType"), new Boolean(getNodeAttributes(N1,"Init")));
										// The buffer is fetched back by name so keyframes can be
										// appended; a null result skips them.
										TrackBuffer buf = modeltpl.getTrackBuffer(tnode.getNodeValue());
										if(buf!=null)
										{
											NodeList NL2 = N1.getChildNodes();
											int size2 = NL2.getLength();
											for(int nIndex2=0;nIndex2<size2;nIndex2++)
											{
												Node N2 = NL2.item(nIndex2);
												if(N2.hasAttributes())
												{
													int time=StringParas.String2Int(getNodeAttributes(N2, "Time"));
													int rot=StringParas.String2Int(getNodeAttributes(N2, "iRot"));
													float[] iPos = new float[2];
													StringParas.StringArray2FloatArray(getNodeAttributes(N2, "iPos"), iPos);
													float[] iScale = new float[2];
													StringParas.StringArray2FloatArray(getNodeAttributes(N2, "iScale"), iScale);
													String iColor=getNodeAttributes(N2, "iColor");

													// Y is negated before storing, so a parsed iPos of
													// {3, 5} becomes x 3, y -5. Each attributed child
													// becomes one frame named after its element.
													iPos[1] = -iPos[1];		
													buf.addElement(new FrameBuffer(N2.getNodeName(), time, rot, iPos[0], iPos[1], iScale[0], iScale[1],iColor));
												}													
											}

										}
									}
								} else if(N1.getNodeName().equals("Action"))
								{
									Node tnode=N1.getAttributes().getNamedItem("Name");
									if(tnode!=null)
									{
										int nodeTotalFrame = StringParas.String2Int(getNodeAttributes(N1,"TotalFrame"));
										// The action is created first and then looked up by the
										// same name, so its bound models attach to the stored
										// buffer.
										modeltpl.addActionBuffer(tnode.getNodeValue(), nodeTotalFrame);
										ActionBuffer buf=modeltpl.getActionBuffer(tnode.getNodeValue());
										if(buf!=null)
										{
											NodeList NL2 = N1.getChildNodes();
											int size2 = NL2.getLength();
											for(int nIndex2=0;nIndex2<size2;nIndex2++)
											{
												Node N2 = NL2.item(nIndex2);
												if(N2.hasAttributes())
												{
													Node tnode0=N2.getAttributes().getNamedItem("Name");
													Node tnode1=N2.getAttributes().getNamedItem("BindTrack");
													// Only children with both Name and BindTrack add a
													// ModelBuffer; any other child is dropped without
													// notice.
													if(tnode0!=null&&tnode1!=null)
													{
														buf.addElement(new ModelBuffer(tnode0.getNodeValue(),tnode1.getNodeValue()));
													}													
												}													
											}
										}
									}
								} else if(N1.getNodeName().equals("Looks"))
								{
									Node tnode=N1.getAttributes().getNamedItem("Name");
									if(tnode!=null)
									{
										modeltpl.addLookBuffer(tnode.getNodeValue());
										LooksBuffer buf=modeltpl.getLookBuffer(tnode.getNodeValue());
										if(buf!=null)
										{
											NodeList NL2 = N1.getChildNodes();
											int size2 = NL2.getLength();
											for(int nIndex2=0;nIndex2<size2;nIndex2++)
											{
												Node N2 = NL2.item(nIndex2);
												if(N2.hasAttributes())
												{
													Node tnode0=N2.getAttributes().getNamedItem("Name");
													Node tnode1=N2.getAttributes().getNamedItem("Visible");
													if(tnode0!=null&&tnode1!=null)
													{
														// Visible uses the Boolean string constructor, so
														// any value other than a case-insensitive "true"
														// marks the unit hidden.
														buf.addElement(new UnitBuffer(tnode0.getNodeValue(),new Boolean(tnode1.getNodeValue())));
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
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}  
	}
	/**
	 * Registers a Link element and its nested links recursively. Returns the link's Name, or null
	 * when the node is null, has no attributes or has no Name, as whitespace text nodes do. Each
	 * child is added to the model before its name is appended to the parent's LinkBuffer, so the
	 * model holds a flat table of links while each buffer records its children's names.
	 */
	private static String get2dmLinkNode(Node LinkNode,CModel2dTpl model)
	{
		if(LinkNode==null) return null;
		if(!LinkNode.hasAttributes())return null;
		Node node = LinkNode.getAttributes().getNamedItem("Name");
		if(node==null) return null;

		String Type=getNodeAttributes(LinkNode, "Type");
		int rot=StringParas.String2Int(getNodeAttributes(LinkNode, "iRot"));
		float[] Pos = new float[2];
		StringParas.StringArray2FloatArray(getNodeAttributes(LinkNode, "Pos"), Pos);
		int[] KeyPoint = new int[2];
		StringParas.StringArray2IntArray(getNodeAttributes(LinkNode, "KeyPoint"), KeyPoint);
		String Filename =StringParas.WinPath2LixPath(getNodeAttributes(LinkNode, "Filename"));
		
		// Pos Y and KeyPoint X are negated: Pos {4, 6} with KeyPoint {2, 8} is stored as 4, -6 and
		// -2, 8.
		Pos[1] = -Pos[1];		
		KeyPoint[0] = -KeyPoint[0];		
		model.addLinkBuffer(node.getNodeValue(),Type, rot, Pos[0], Pos[1], KeyPoint[0], KeyPoint[1],Filename);
		if(LinkNode.hasChildNodes()){
			// Looked up after addLinkBuffer, so the children returned by the recursion attach to
			// the entry just stored.
			LinkBuffer buf=model.getLinkBuffer(node.getNodeValue());
			NodeList NL = LinkNode.getChildNodes();
			int size = NL.getLength();
			for(int nIndex=0;nIndex<size;nIndex++)
			{
				Node N = NL.item(nIndex);
				String rt=get2dmLinkNode(N,model);	
				if(rt!=null)
				{
					if(buf!=null) buf.addElement(rt);
				}	
			}
		} else 
			return node.getNodeValue();
		return node.getNodeValue();
	}
	/**
	 * Returns the attribute's value, or "" when the node is null or lacks that attribute. The node
	 * must be an element, since getAttributes returns null for other node kinds.
	 */
	private static String getNodeAttributes(Node LinkNode,String AttributeName)
	{
		if(LinkNode==null) return "";
		Node node = LinkNode.getAttributes().getNamedItem(AttributeName);
		if(node!=null)		return node.getNodeValue();
		return "";
	}
	/**
	 * Expected layout: NeoX, then any element, then Sequence elements whose attributed children
	 * each name one clip. Each Sequence goes to the sprite manager under the file name. A null
	 * manager means nothing is read.
	 */
	public static void parsersITownSp2Xml(String filename,CSpriteTplMgr sprmg)
	{
		if(sprmg==null) return ;
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();  
		try {
			DocumentBuilder db=dbf.newDocumentBuilder();
			Document doc = null;
			if(application == null)
			{
				doc = db.parse(filename);
			}
			else
			{
				try (java.io.InputStream in = application.getAssets().open(filename)) { doc = db.parse(in); }
			}
			if(doc!=null)
			{

				NodeList T = doc.getElementsByTagName("NeoX");
				int size0 = T.getLength();
				for(int i=0;i<size0;i++)
				{
					Node N0 = T.item(i);
					if(N0.hasChildNodes())
					{
						NodeList NL1 = N0.getChildNodes();
						int size1 = NL1.getLength();
						for(int nIndex1=0;nIndex1<size1;nIndex1++)
						{
							Node N1 = NL1.item(nIndex1);
							if(N1.hasChildNodes())
							{
								NodeList NL2 = N1.getChildNodes();
								int size2 = NL2.getLength();
								for(int nIndex2=0;nIndex2<size2;nIndex2++)
								{
									Node N2 = NL2.item(nIndex2);
									if(N2.hasChildNodes())
									{
										if(N2.getNodeName().equals("Sequence"))
										{
											// These settings apply to the whole sequence; missing
											// attributes reach the StringParas converters as empty
											// strings.
											int Time=StringParas.String2Int(getNodeAttributes(N2, "Time"));
											String TextureFile=StringParas.WinPath2LixPath(getNodeAttributes(N2, "TextureFile"));
											boolean PlayOnce=StringParas.String2Boolean(getNodeAttributes(N2, "PlayOnce"));
											int[] pos = new int[2];
											StringParas.StringArray2IntArray(getNodeAttributes(N2, "Pos"), pos);
											NodeList NL3 = N2.getChildNodes();
											int size3 = NL3.getLength();								
											// Two passes over the children: the first counts the
											// attributed nodes to size the array exactly, and the
											// second fills it. For example, three frame elements
											// separated by whitespace give a length-3 array.
											int ncount=0;
											for(int nIndex3=0;nIndex3<size3;nIndex3++)
											{
												Node N3 = NL3.item(nIndex3);
												if(N3.hasAttributes())
												{
													ncount++;
												}
											}	
											String[] cliparr=new String[ncount];
											ncount=0;
											for(int nIndex3=0;nIndex3<size3;nIndex3++)
											{
												Node N3 = NL3.item(nIndex3);
												if(N3.hasAttributes())
												{													
													// A frame without a Clip attribute adds an empty
													// string, so array positions still match the frame
													// order.
													cliparr[ncount++]=new String(getNodeAttributes(N3, "Clip"));													
												}
											}
											sprmg.addSpriteBuffer(filename, PlayOnce, TextureFile, pos[0], pos[1], Time, cliparr);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}  
	}	
}
