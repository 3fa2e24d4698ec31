package com.PelvoDor.PuzzleQuest2Android.host;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.Conversation;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NonInterActiveSequence;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * What a cut-scene and a conversation show, as the host prints it: while a cut-scene plays, the
 * lines of each text box on screen; while a conversation is open, who speaks and what.
 */
public class StoryView
{
	public static void print(PrintStream out)
	{
		NonInterActiveSequence nis = NISMenu.IsOpened() ? NISMenu.GetInstance().getNIS() : null;
		if (nis != null)
			for (Object box : (List<?>) get(nis, "assets_"))
				if (get(box, "activated_") == Boolean.TRUE && get(get(box, "current_"), "formatted_text_") != null)
					out.println("  cut-scene: " + String.join(" / ", (List<String>) get(get(box, "current_"), "formatted_text_")));
		if (ConversationMenu.IsConversationMenuOpen())
		{
			ConversationMenu m = ConversationMenu.GetInstance();
			Conversation c = (Conversation) get(m, "m_conversation");
			int who = (Integer) get(m, "m_speechCharacterIndex");
			String speech = (String) get(m, "m_speech");
			if (c != null && speech != null && !speech.isEmpty())
				out.println("  conversation: " + (who == 0 ? get(m, "m_heroName") : get(c.GetCharacter(who), "m_name")) + ": " + speech);
		}
	}

	private static Object get(Object o, String field)
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e)
			{
				// declared further up
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		throw new IllegalStateException("no field " + field);
	}
}
