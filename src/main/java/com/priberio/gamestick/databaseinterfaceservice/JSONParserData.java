package com.priberio.gamestick.databaseinterfaceservice;

/**
 * One entry of a parser table: the JSON key and the callback that receives its value.
 */
public class JSONParserData 
{
	JSONParserData ( String name, Callback callback )
	{
		m_name = name;
		m_callback = callback;
	}

	String		m_name;
	Callback	m_callback;
}
