// Conversations.pak: one Conversation record for each <Conversation> element in the files under
// src/main/paks/Conversations (the whole directory, any depth, files in name order), in the layout
// Sage_Game/Menus/Conversation.Load reads:
//   <Conversation name="START_CAMPAIGN" backdrop0="" backdrop1="" soundOpen="" soundContinue="" soundClose="" soundVoice="">
//     <Character index="0|1" type="player|npc" portrait="portrait tag" name="name (a text tag for an NPC)"/>
//     actions, in order:
//     <Talk char="0|1" text="text tag"/>           <TalkFiltered talk="TALK_MALE..TALK_YOUNGFEMALE" char text/>
//     <AddChar char time="ms" file=""/>           <RemoveChar char time="ms"/>
//     <Backdrop tag=""/>                          <Fade out="true|false" time="ms" black="true|false"/>
//     <BubbleType/>                               <ChangeBubble bubble="BUBBLE_SPEECH..BUBBLE_NOTE"/>
//   </Conversation>
// A character slot without its <Character> element is unused.

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.Conversation;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationBubbleType;

public class ConversationPacker {
	/** Conversation.ConvActionType in order (the enum is not visible outside its package). */
	static final List<String> ACTIONS = List.of("Talk", "TalkFiltered", "AddChar", "RemoveChar", "Backdrop", "Fade",
			"BubbleType", "ChangeBubble");
	/** Conversation.ConvCharType in order. */
	static final List<String> CHARACTER_TYPES = List.of("player", "npc");

	public static void write(Path src, Path pak) throws Exception {
		List<byte[]> records = new ArrayList<>();
		for (Element c : NisPacker.elements(src, "Conversation"))
			records.add(record(c));
		Packer.writePak(pak, "Conversation", records);
	}

	static byte[] record(Element c) {
		Element[] characters = new Element[2];
		List<Element> actions = new ArrayList<>();
		for (Element e : Packer.children(c))
			if (e.getTagName().equals("Character"))
				characters[Integer.parseInt(e.getAttribute("index"))] = e;
			else
				actions.add(e);
		Packer.Out o = new Packer.Out();
		o.str(c.getAttribute("name"));
		for (String k : new String[] { "backdrop0", "backdrop1", "soundOpen", "soundContinue", "soundClose", "soundVoice" })
			o.str(c.getAttribute(k));
		o.i32(actions.size());
		for (Element a : actions) {
			int type = ACTIONS.indexOf(a.getTagName());
			if (type < 0)
				throw new IllegalArgumentException("unknown conversation action " + a.getTagName());
			o.write(type);
			switch (a.getTagName()) {
			case "TalkFiltered":
				o.write(Conversation.TalkActionType.valueOf(a.getAttribute("talk")).ordinal());
				// fall through: then the same fields as Talk
			case "Talk":
				o.i16(Packer.num(a, "char", 0)); o.str(a.getAttribute("text"));
				break;
			case "AddChar":
				o.i16(Packer.num(a, "char", 0)); o.i32(Packer.num(a, "time", 0)); o.str(a.getAttribute("file"));
				break;
			case "RemoveChar":
				o.i16(Packer.num(a, "char", 0)); o.i32(Packer.num(a, "time", 0));
				break;
			case "Backdrop":
				o.str(a.getAttribute("tag"));
				break;
			case "Fade":
				o.bool("true".equals(a.getAttribute("out"))); o.i32(Packer.num(a, "time", 0)); o.bool("true".equals(a.getAttribute("black")));
				break;
			case "ChangeBubble":
				o.write(ConversationBubbleType.valueOf(a.getAttribute("bubble")).ordinal());
				break;
			default: // BubbleType: no fields
				break;
			}
		}
		for (Element ch : characters) {
			o.bool(ch != null);
			o.i32(ch == null ? 0 : CHARACTER_TYPES.indexOf(ch.getAttribute("type")));
			o.str(ch == null ? "" : ch.getAttribute("portrait"));
			o.str(ch == null ? "" : ch.getAttribute("name"));
		}
		return o.toByteArray();
	}
}
