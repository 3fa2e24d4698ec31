/*
 * Pulls XML nodes one at a time from a string without building a tree. Each Read clears Name,
 * Value, NodeType and the attribute list, then classifies the text at m_pos. The possible nodes
 * are whitespace, a comment, an end tag, an xml declaration, a start or empty tag with attributes,
 * or text up to the next '<'. Read fills the public fields and moves m_pos past what it consumed.
 * A start tag's attributes last only until the next Read and are fetched with GetAttribute. Read
 * returns false both at the end of the data and on markup it cannot parse.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

public final class XmlReader {
	
	/**
	 * Node type codes written to NodeType. Read only produces None, Element, Text, Comment,
	 * Whitespace, EndElement and XmlDeclaration.
	 */
	public static final int XmlNodeType_None = 0;
	public static final int XmlNodeType_Element = 1;
	public static final int 	XmlNodeType_Attribute = 2;
	public static final int 	XmlNodeType_Text = 3;
	public static final int 	XmlNodeType_CDATA = 4;
	public static final int 	XmlNodeType_EntityReference = 5;
	public static final int 	XmlNodeType_Entity = 6;
	public static final int 	XmlNodeType_ProcessingInstruction = 7;
	public static final int 	XmlNodeType_Comment = 8;
	public static final int 	XmlNodeType_Document = 9;
	public static final int 	XmlNodeType_DocumentType = 10;
	public static final int 	XmlNodeType_DocumentFragment = 11;
	public static final int 	XmlNodeType_Notation = 12;
	public static final int 	XmlNodeType_Whitespace = 13;
	public static final int 	XmlNodeType_SignificantWhitespace = 14;
	public static final int 	XmlNodeType_EndElement = 15;
	public static final int 	XmlNodeType_EndEntity = 16;
	public static final int 	XmlNodeType_XmlDeclaration = 17;
	
	private String		m_text;
	/**
	 * m_pos is the cursor into m_text. m_end is the exclusive end of the text to parse, taken from
	 * the constructor's length.
	 */
	public int			m_pos;
	public  int			m_end;
	public String		Name;	
	public String		Value;	
	/**
	 * Read sets this only for element nodes and never clears it, so it is meaningful only when
	 * NodeType is Element.
	 */
	public boolean 	IsEmptyElement;
	public int			NodeType;
	
	/**
	 * Singly linked list of the current tag's attributes, newest first; m_nAttributes counts its
	 * nodes.
	 */
	private Attribute m_Attribute;  
	private int			m_nAttributes;

	private final class Attribute 
	{
		public Attribute m_next = null; 
		
		public String 	Name = null;
		public String		Value = null;
		

	
		public final Attribute getNext() 
		{ 
			return m_next; 
		}
		
		public final void setNext(Attribute next_) 
		{
			m_next = next_; 
		}
	}
	

	public XmlReader(String in_XmlData, int length) 
	{

			
		m_text = in_XmlData;
		
		m_pos = 0; // index of the reading cursor
		m_end = length; // index of the end of the script
		
		m_Attribute = null;
		m_nAttributes = 0;
	} 
	
	/**
	 * Afterwards Read returns false and AddAttribute does nothing, since both check m_text for
	 * null.
	 */
	public void destroy()
	{
		m_text 		= null;
		m_Attribute = null;
		m_nAttributes = 0;
	} 
	
	/**
	 * Copies the name and value from the given index ranges of m_text and pushes the new attribute
	 * at the head of the list, so the head is always the attribute parsed last.
	 */
	public final void AddAttribute (int int_NameStart, int int_NameEnd, int int_ValueStart, int int_ValueEnd) 
	{	
		if (m_text == null) return;
		
		Attribute attribute = new Attribute();
		attribute.Name = new String(m_text.substring(int_NameStart, int_NameEnd));
		attribute.Value = new String(m_text.substring(int_ValueStart, int_ValueEnd));
		attribute.setNext(m_Attribute);
		
		m_Attribute = attribute;
		m_nAttributes++;
		
	}
	
	/**
	 * The index counts from 1 in document order: the method walks m_nAttributes minus the index
	 * links from the newest node. With attributes a, b, c the list is c, b, a; index 1 walks 2
	 * links to a, and index 3 walks none to c. An index above the count returns an empty string.
	 */
	public final String GetAttribute(int int_Index) 
	{	
		String string_Value = "";
		int int_Pos = m_nAttributes - int_Index;
		
		if (int_Pos >= 0) 
		{
			Attribute attribute_Attr = m_Attribute;
			for (int int_i = 0; int_i < int_Pos; ++int_i)
				attribute_Attr = attribute_Attr.getNext();
			
			string_Value = attribute_Attr.Value;
		}
		return string_Value;
	}
	
	/**
	 * Searches from the newest attribute, so when a name appears twice the later one in the tag
	 * wins. Returns an empty string when the name is absent.
	 */
	public final String GetAttribute(String string_Name) 
	{
		String string_Value = "";
		for (XmlReader.Attribute attr = m_Attribute; attr != null; attr = attr.getNext()) 
		{
			if (attr.Name != null && attr.Name.equals(string_Name)) 
			{
				string_Value = attr.Value;
				break;
			}
		}
		return string_Value;
	}
	
	
	public final boolean Read()
	{
		NodeType = XmlNodeType_None;
		Name = "";
		Value = "";
		
		m_Attribute = null;
		m_nAttributes = 0;
	
		if (m_text == null || m_pos >= m_end ||  m_pos >= m_text.length()) return false;
		
		final char character = m_text.charAt(m_pos);
		switch (character)
		{
		case '\r':
		case '\n':
		case ' ':
		case '\t':
			// Gathers a run of spaces, tabs, CR and LF into one Whitespace node. Reaching m_end
			// ends the run the same way as a non-blank character.
			int int_Start = m_pos;

			while (true)
			{
				if (m_text.charAt(m_pos) != '\r' && m_text.charAt(m_pos) != '\n' && m_text.charAt(m_pos) != ' ' && m_text.charAt(m_pos) != '\t')
					break;
				m_pos++;
				if (m_pos == m_end)
				{
					Value = new String(m_text.substring(int_Start, m_pos));
					NodeType = XmlNodeType_Whitespace;
					return true;
				}
			}
			Value = new String(m_text.substring(int_Start, m_pos));
			NodeType = XmlNodeType_Whitespace;
			return true;
	
		case '<':
			m_pos++;
			if (m_pos < m_end)
			{
		
				switch (m_text.charAt(m_pos))
				{
		
				// Only '<!--' is accepted here; any other '<!' form returns false. The scan looks
				// back two characters for each '>' to find '-->', and returns false if none turns
				// up.
				case '!': // comment
	
					if (m_text.charAt(m_pos+1) != '-' || m_text.charAt(m_pos+2) != '-')
						return false;
					int_Start = m_pos + 2;
					m_pos += 2;
		
	
					while (true)
					{
						if (m_pos >= m_end-1) break;	
						if (m_text.charAt(m_pos-2) == '-' && m_text.charAt(m_pos-1) == '-' && m_text.charAt(m_pos) == '>')
						{
							Value = new String(m_text.substring(int_Start, m_pos));
							NodeType = XmlNodeType_Comment;
							return true;
						}
						m_pos++;
					}
					return false;
					
				// End tag: the name runs from after '/' to the first blank or '>'. After a blank
				// only more blanks may come before '>', so '</a >' gives Name "a" and '</a b>'
				// returns false.
				case '/':
					if (m_end-m_pos <= 2)
					{
						return false;
					}
	
					m_pos++;
					int int_NameStart = m_pos;
					
					int int_NameEnd = m_pos;
	
					while (true)
					{
						if (   m_text.charAt(m_pos) == '\r'
							|| m_text.charAt(m_pos) == '\n'
							|| m_text.charAt(m_pos) == ' '
							|| m_text.charAt(m_pos) == '\t')
						{
							int_NameEnd = m_pos;
							while (true)
							{
								if (   m_text.charAt(m_pos) == '\r' 
									|| m_text.charAt(m_pos) == '\n' 
									|| m_text.charAt(m_pos) == ' ' 
									|| m_text.charAt(m_pos) == '\t'
									|| m_text.charAt(m_pos) == '>')
								{
									if (m_text.charAt(m_pos) != '>')
									{
										m_pos++;
										if (m_pos == m_end) return false;
									}
									else
									{
										Name = new String(m_text.substring(int_NameStart, int_NameEnd));
										NodeType = XmlNodeType_EndElement;
										m_pos++;
									
										return true;
									}								
								}
								else
									return false;
							}
						}
						else
						{
							if (m_text.charAt(m_pos) == '>')
							{
								int_NameEnd = m_pos;
								Name = new String(m_text.substring(int_NameStart, int_NameEnd));
								NodeType = XmlNodeType_EndElement;
								m_pos++;
							
								return true;
							}
							m_pos++;
							if (m_pos == m_end) return false;
						}
					}
				
				// Requires '<?xml'. Value is everything from the first blank after it up to '?>',
				// blank included, so '<?xml a="b"?>' gives ' a="b"'. The cursor ends after '?>'.
				case '?':
					if (m_end-m_pos <= 5) return false;
					if (m_text.charAt(m_pos+1) != 'x') return false;
					if (m_text.charAt(m_pos+2) != 'm') return false;
					if (m_text.charAt(m_pos+3) != 'l') return false;
					while (true)
					{
						if (   m_text.charAt(m_pos) == '\r'
							|| m_text.charAt(m_pos) == '\n'
							|| m_text.charAt(m_pos) == ' '
							|| m_text.charAt(m_pos) == '\t')
						{
							int_Start = m_pos;
							while (true)
							{
								if (m_pos >= m_end-1) break;
								if (m_text.charAt(m_pos+0) == '?' && m_text.charAt(m_pos+1) == '>')
								{
									Value = new String(m_text.substring(int_Start, m_pos));
									m_pos += 2;
									NodeType = XmlNodeType_XmlDeclaration;
									return true;
								}
									
								m_pos++;
							}
							return false;
						}									
						else
						{
							m_pos++;
							if (m_pos == m_end)	return false;
						}
					}
		
				// Start tag: the name ends at the first blank, '/' or '>'. A '/' must be followed
				// directly by '>' and marks an empty element. A blank switches to the attribute
				// loop below.
				default:
					if (m_end-m_pos <= 2) return false;
					int_NameStart = m_pos;
					int_NameEnd = m_pos;
					while (true)
					{
						
						if (   m_text.charAt(m_pos) == '\r' 
							|| m_text.charAt(m_pos) == '\n' 
							|| m_text.charAt(m_pos) == ' ' 
							|| m_text.charAt(m_pos) == '\t')
						{
							int_NameEnd = m_pos;
							Name = new String(m_text.substring(int_NameStart, int_NameEnd));
							NodeType = XmlNodeType_Element;
							// Reads blank-separated attributes until '/>' or '>'. For example,
							// '<item id="7" flag='x'/>' gives Name "item", two attributes and
							// IsEmptyElement true.
							while (m_end-m_pos > 0)
							{
								while (true)
								{
									if (   m_text.charAt(m_pos) != '\r'
										&& m_text.charAt(m_pos) != '\n'
										&& m_text.charAt(m_pos) != ' '
										&& m_text.charAt(m_pos) != '\t')
										break;
									m_pos++;
									if (m_pos == m_end)
										return false;
								}
								if (m_text.charAt(m_pos) == '/')
								{
									if (m_end-m_pos <= 1)
										return false;
									int_NameEnd = m_pos;
									m_pos++;
									if (m_text.charAt(m_pos) != '>')
										return false;
									IsEmptyElement = true;
									m_pos++;
									return true;
								}
							
								if (m_text.charAt(m_pos) == '>')
								{									
									IsEmptyElement = false;
									m_pos++;
									return true;
								}
								// Each attribute needs name=quoted value, and blanks may sit
								// between '=' and the opening quote. A '>' before '=' returns
								// false, so attributes without a value are rejected.
								int_Start = m_pos;
								while (true)
								{
									
									if (m_text.charAt(m_pos) == '=')
									{
										int_NameEnd = m_pos;
										m_pos++;
										while (true)
										{
											// The value may use single or double quotes and ends
											// at the next quote of the same kind, so a="it's"
											// keeps the apostrophe. AddAttribute gets the range
											// between the quotes.
											if (m_text.charAt(m_pos) == '"' || m_text.charAt(m_pos) == '\'')
											{
												final char quote_Char = m_text.charAt(m_pos);
												final int int_ValueStart = m_pos;
												m_pos++;
												if (m_pos == m_end) return false;
												while (true)
												{
													if (m_text.charAt(m_pos) == quote_Char)
													{
														m_pos++;
														AddAttribute(int_Start, int_NameEnd, int_ValueStart+1, m_pos-1);
														
														
														break;
													}
													m_pos++;
													if (m_pos == m_end) return false;
												}
												break;
											}
											if (   m_text.charAt(m_pos) != '\r' 
												&& m_text.charAt(m_pos) != '\n' 
												&& m_text.charAt(m_pos) != ' ' 
												&& m_text.charAt(m_pos) != '\t')
												return false;
											m_pos++;
											if (m_pos == m_end) return false;
										}
										break;
									}
									if (m_text.charAt(m_pos) == '>')
										return false;
									m_pos++;
									if (m_pos == m_end) return false;
								}
							}
							return false;
						}
						if (m_text.charAt(m_pos) == '/')
						{
							if (m_end-m_pos <= 1) return false;
							int_NameEnd = m_pos;
							m_pos++;
							if (m_text.charAt(m_pos) != '>') return false;
							IsEmptyElement = true;
							Name = new String(m_text.substring(int_NameStart, int_NameEnd));
							NodeType = XmlNodeType_Element;
							m_pos++;
							return true;
						}
						if (m_text.charAt(m_pos) == '>')
						{
							IsEmptyElement = false;
							int_NameEnd = m_pos;
							Name = new String(m_text.substring(int_NameStart, int_NameEnd));
							NodeType = XmlNodeType_Element;
							m_pos++;
							return true;
						}
					
						m_pos++;
						if (m_pos == m_end) return false;
					}							
				}
			
			}
			break;
		// Text node: Value runs up to but not including the next '<', which stays for the next
		// Read. Text that reaches m_end with no '<' after it makes Read return false.
		default:
			if (m_pos < m_end)
			{
				int_Start = m_pos;
				while (true)
				{
					if (m_text.charAt(m_pos) == '<')
					{
						Value = new String(m_text.substring(int_Start, m_pos));
						NodeType = XmlNodeType_Text;
						return true;
					}
					m_pos++;
					if (m_pos == m_end) return false;
				}
			}
		}
		return false;
	}
}
