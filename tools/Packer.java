// Build-time packer: copies src/main/assets and writes the binary paks the game reads (Menus.pak and
// the five <Language>.pak files) from the readable sources in src/main/paks, and LevelData/*.pak from
// the game's own room classes (Game/LevelData/R*.java, on the class path). Usage:
//   java Packer <paks source dir> <assets dir> <output dir>
// Paks use the container of Utilities/XMLResourceManager and the little-endian primitives of
// Wrappers/BinaryReader; the record layouts follow MenuDescription and cTextSystem.TextDescription.
// LevelData paks are big-endian (DataOutputStream) in the layouts Utilities/ResourceManager and
// Graph.readFullGraph read; the objects are written by the game's own writeOut methods.

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.NodeTypeListObject;
import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RoomType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapPathFinderNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapWaypoint;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

public class Packer {
	/** cTextSystem asks for one of these by the device language. */
	static final String[] LANGUAGES = { "English", "French", "German", "Italian", "Spanish" };
	/** cFont FF_* flag names in bit order (bit 0 = left ... bit 11 = singleline). */
	static final List<String> FONT_FLAGS = List.of("left", "right", "center", "top", "vcenter", "bottom",
			"ellipsis", "dropleft", "dropcenter", "dropshadow", "keyline", "singleline");

	public static void main(String[] args) throws Exception {
		Path paks = Paths.get(args[0]), assets = Paths.get(args[1]), out = Paths.get(args[2]);
		if (Files.exists(out))
			try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
		Files.createDirectories(out);
		if (Files.exists(assets))
			try (Stream<Path> s = Files.walk(assets)) {
				for (Path p : (Iterable<Path>) s::iterator) {
					Path dst = out.resolve(assets.relativize(p).toString());
					if (Files.isDirectory(p)) Files.createDirectories(dst); else Files.copy(p, dst);
				}
			}

		// Menus.pak: one record a menu source, keyed by the file root (Assets/Screens/MainMenu.xml -> MainMenu).
		List<byte[]> menus = new ArrayList<>();
		try (Stream<Path> s = Files.list(paks.resolve("Assets/Screens"))) {
			for (Path p : (Iterable<Path>) s.sorted()::iterator)
				menus.add(menu(p.getFileName().toString().replaceFirst("\\.xml$", ""), p));
		}
		writePak(out.resolve("Menus.pak"), "MenuDescription", menus);

		// <Language>.pak: one record "TextDescription"; a language without its own source gets the English texts.
		for (String lang : LANGUAGES) {
			Path src = paks.resolve("Text/" + lang + ".txt");
			writePak(out.resolve(lang + ".pak"), "TextDescription",
					List.of(text(Files.exists(src) ? src : paks.resolve("Text/English.txt"))));
		}

		levelData(out.resolve("LevelData"));

		// NIS.pak and Conversations.pak
		NisPacker.write(paks.resolve("NIS"), out.resolve("NIS.pak")); ConversationPacker.write(paks.resolve("Conversations"), out.resolve("Conversations.pak"));
		PackedNamesCheck.check(paks.resolveSibling("java"), paks); // every conversation and cut-scene the sources name

		// PolySprites.pak
		PolySpritesPacker.pack(paks.resolve("PolySprites"), out.resolve("PolySprites.pak"));

		// Paths.pak and Particals.pak
		PathsPacker.pack(paks.resolve("Paths"), out.resolve("Paths.pak")); ParticalsPacker.pack(paks.resolve("Particals"), out.resolve("Particals.pak"));

		// other paks

	}

	/**
	 * RoomGraphs.pak (a NodeTypeListObject a room) and RoomMetas.pak (a RoomType a room), one object for each
	 * RoomID from R000 to R999 in enum order, and LevelsFull.pak, the path-finding graph of all rooms.
	 * Roads between a room's nodes are not in the sources: each step joins the unjoined node nearest to a
	 * joined one (a shortest spanning tree), both ways. Between rooms, a door is joined to its destination
	 * node and every portal node to every other one, both ways.
	 */
	static void levelData(Path dir) throws Exception {
		Files.createDirectories(dir);
		List<byte[]> graphs = new ArrayList<>(), metas = new ArrayList<>();
		Map<RoomID, NodeType> nodes = new LinkedHashMap<>();
		Map<RoomID, Set<RoomID>> links = new LinkedHashMap<>();
		List<RoomID> portals = new ArrayList<>();
		for (RoomID room : RoomID.values()) {
			if (room.ordinal() < RoomID.R000.ordinal() || room.ordinal() > RoomID.R999.ordinal())
				continue;
			Graph g = (Graph) Class.forName("com.PelvoDor.PuzzleQuest2Android.Game.LevelData." + room).getConstructor().newInstance();
			NodeTypeListObject list = new NodeTypeListObject();
			for (node_ptr p : g.GetNodes()) {
				NodeType n;
				if (p instanceof WorldMapNode)
					n = ((WorldMapNode) p).options;
				else { // a waypoint object keeps only its id and position: all its source sets but hidden = false and an empty "all" condition
					WorldMapWaypoint w = (WorldMapWaypoint) p;
					n = new NodeType();
					n.name = w.id; n.x = w.xpos; n.y = w.ypos; n.waypoint = true;
					n.questPredicates = new QuestConditionsType(ConditionsOperationType.all, new ArrayList<>());
				}
				n.room = room; // the room classes leave it unset
				list.nodeList.add(n);
				nodes.put(n.name, n);
				links.put(n.name, new LinkedHashSet<>());
				if (n.portal != null) portals.add(n.name);
			}
			List<NodeType> joined = new ArrayList<>(), rest = new ArrayList<>(list.nodeList);
			if (!rest.isEmpty()) joined.add(rest.remove(0));
			while (!rest.isEmpty()) {
				NodeType a = null, b = null;
				for (NodeType j : joined)
					for (NodeType r : rest)
						if (a == null || dist2(j, r) < dist2(a, b)) { a = j; b = r; }
				list.addRoad(a.name, b.name); list.addRoad(b.name, a.name);
				link(links, a.name, b.name);
				joined.add(b); rest.remove(b);
			}
			graphs.add(data(list::writeOut));
			RoomType meta = new RoomType(); // only the level is in the sources; the name is the room's text tag (as Portals' roomName)
			meta.name = "[" + room + "_NAME]";
			meta.level = LocationHelpers.LocationLevelName.get(room);
			metas.add(data(meta::writeOut));
		}
		for (NodeType n : nodes.values())
			if (n.door != null && n.door.dest != null)
				link(links, n.name, n.door.dest.teleportNode);
		for (RoomID a : portals)
			for (RoomID b : portals)
				if (a != b) link(links, a, b);
		writeRooms(dir.resolve("RoomGraphs.pak"), graphs);
		writeRooms(dir.resolve("RoomMetas.pak"), metas);

		// Graph.readFullGraph: the labelled nodes, then each node's neighbour list.
		Files.write(dir.resolve("LevelsFull.pak"), data(o -> {
			o.writeInt(nodes.size());
			for (NodeType n : nodes.values()) {
				Global.writeString(o, n.name.toString());
				WorldMapPathFinderNode p = new WorldMapPathFinderNode();
				if (n.barrier != null && n.barrier.questPredicates == null) // a lock holds no conditions; the path finder checks them on every barrier
					n.barrier.questPredicates = new QuestConditionsType(ConditionsOperationType.all, new ArrayList<>());
				p.Load(n.name, n.room, n.x, n.y, n.barrier);
				p.WriteNodePtr(o);
			}
			o.writeInt(links.size());
			for (Map.Entry<RoomID, Set<RoomID>> e : links.entrySet()) {
				Global.writeString(o, e.getKey().toString());
				o.writeInt(e.getValue().size());
				for (RoomID r : e.getValue()) Global.writeString(o, r.toString());
			}
		}));
	}

	static void link(Map<RoomID, Set<RoomID>> links, RoomID a, RoomID b) {
		links.get(a).add(b);
		links.get(b).add(a);
	}

	static long dist2(NodeType a, NodeType b) {
		long dx = a.x - b.x, dy = a.y - b.y;
		return dx * dx + dy * dy;
	}

	/** Header of ResourceManager.setUpRoomGraph/setUpRoomMeta: count, each object's size, the offset of the block; then the block (count, objects). */
	static void writeRooms(Path file, List<byte[]> objects) throws Exception {
		Files.write(file, data(o -> {
			o.writeInt(objects.size());
			for (byte[] b : objects) o.writeInt(b.length);
			o.writeInt(4 + 4 * objects.size() + 4);
			o.writeInt(objects.size());
			for (byte[] b : objects) o.write(b);
		}));
	}

	interface Writer { void to(DataOutputStream o) throws IOException; }

	static byte[] data(Writer w) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (DataOutputStream o = new DataOutputStream(b)) { w.to(o); }
		return b.toByteArray();
	}

	/** Container: class name, record count, (start offset, size) per record, then the records. */
	static void writePak(Path file, String className, List<byte[]> records) throws Exception {
		Out o = new Out();
		o.str(className);
		o.i32(records.size());
		int pos = o.size() + 8 * records.size();
		for (byte[] r : records) { o.i32(pos); o.i32(r.length); pos += r.length; }
		for (byte[] r : records) o.write(r, 0, r.length);
		Files.write(file, o.toByteArray());
	}

	/** Lines "TAG=text" ('#' starts a comment line); the id is the tag's String.hashCode(). */
	static byte[] text(Path src) throws Exception {
		List<String[]> entries = new ArrayList<>();
		for (String line : Files.readAllLines(src, StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			if (!line.startsWith("#") && eq > 0) entries.add(new String[] { line.substring(0, eq).trim(), line.substring(eq + 1).trim() });
		}
		Out o = new Out();
		o.str("TextDescription");
		o.i32(entries.size());
		for (String[] e : entries) { o.i32(e[0].hashCode()); o.str(e[1]); }
		return o.toByteArray();
	}

	/** A menu source: <Menu> with widget elements named by type, then <Animation> elements. */
	static byte[] menu(String key, Path src) throws Exception {
		Element m = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(src.toFile()).getDocumentElement();
		List<Element> widgets = new ArrayList<>(), anims = new ArrayList<>();
		for (Element e : children(m)) (e.getTagName().equals("Animation") ? anims : widgets).add(e);
		Out o = new Out();
		o.str(key);
		o.i16(num(m, "x", 0)); o.i16(num(m, "y", 0)); o.i16(num(m, "width", 800)); o.i16(num(m, "height", 480));
		o.str(m.getAttribute("modal"));
		o.str(m.getAttribute("entry"));
		o.i64(hash(m.getAttribute("background")));
		o.bool(false); o.bool(false); o.bool(false); // onTimer, onDraw, openAlwaysUsesGpEntry: stored only
		o.i32(widgets.size());
		for (Element w : widgets) widget(o, w);
		o.i32(anims.size());
		for (Element a : anims) animation(o, a);
		return o.toByteArray();
	}

	static void widget(Out o, Element w) {
		String type = w.getTagName();
		o.str(type);
		o.i16(num(w, "id", -1)); o.bool(!"false".equals(w.getAttribute("selectable")));
		o.i16(num(w, "x", 0)); o.i16(num(w, "y", 0)); o.i16(num(w, "width", 0)); o.i16(num(w, "height", 0));
		o.i64(hash(w.getAttribute("name")));
		switch (type) {
		case "String":
			o.str(w.getAttribute("text")); o.i64(hash(w.getAttribute("font"))); o.i64(flags(w, 0));
			break;
		case "Icon":
			o.i64(hash(w.getAttribute("image"))); o.bool("true".equals(w.getAttribute("flip"))); o.f32(dec(w, "rotation", 0));
			break;
		case "Button": case "TextButton": case "Checkbox":
			o.i32(num(w, "key", -1)); o.str(w.getAttribute("graphic")); o.str(w.getAttribute("audio")); o.bool("true".equals(w.getAttribute("flip")));
			if (type.equals("Button")) break;
			o.i64(hash(w.getAttribute("font"))); o.i64(flags(w, 0x814)); o.i16(num(w, "textOffsetY", 0));
			o.f32(dec(w, "inactiveTextMult", 1)); o.f32(dec(w, "hiTextMult", 1)); o.str(w.getAttribute("text"));
			if (type.equals("TextButton")) break;
			o.i32(num(w, "buttonWidth", 0)); o.str(w.getAttribute("graphicOff")); o.str(w.getAttribute("graphicActiveOn"));
			break;
		case "Pad":
			break;
		case "Group": {
			String[] names = w.getAttribute("children").trim().split("\\s+");
			o.i32(names[0].isEmpty() ? 0 : names.length);
			for (String n : names) if (!n.isEmpty()) o.i64(hash(n));
			break;
		}
		case "VScrollbar": case "HScrollbar":
			o.str(w.getAttribute("graphic")); o.i64(num(w, "min", 0)); o.i64(num(w, "max", 1)); o.i64(num(w, "page", 1));
			o.i16(num(w, "buttonSize", 0)); o.bool("true".equals(w.getAttribute("arrowKeys")));
			o.bool("true".equals(w.getAttribute("pageKeys"))); o.bool("true".equals(w.getAttribute("homeEndKeys")));
			break;
		case "Listbox":
			o.i64(hash(w.getAttribute("font"))); o.i64(hash(w.getAttribute("fontHi"))); o.i64(hash(w.getAttribute("fontDis")));
			o.str(w.getAttribute("graphic")); o.str(w.getAttribute("scrollbar"));
			o.i16(num(w, "topEdge", 0)); o.i16(num(w, "leftEdge", 0)); o.i16(num(w, "lineHeight", 0));
			o.i16(num(w, "maxHeight", 0)); o.i16(num(w, "minHeight", 0));
			break;
		case "ProgressBar":
			o.i64(hash(w.getAttribute("bar"))); o.i64(hash(w.getAttribute("fill"))); o.bool("true".equals(w.getAttribute("flip")));
			o.f32(dec(w, "rotation", 0)); o.i16(num(w, "max", 0));
			break;
		default:
			throw new IllegalArgumentException("unknown widget type " + type); // MenuWidgetsType.valueOf would throw in the game
		}
	}

	/** GUIAnimationDescription, then its <Record> children (xSAGEANIMRECORDDescription). */
	static void animation(Out o, Element a) {
		o.str(a.getAttribute("name")); o.i32(num(a, "time", 0)); o.str(a.getAttribute("sound"));
		o.i32(num(a, "start", 0)); o.i32(num(a, "end", 0));
		for (String k : new String[] { "startX", "endX", "startY", "endY", "interpolation" }) o.str(a.getAttribute(k));
		o.f32(dec(a, "data1", 0)); o.f32(dec(a, "data2", 0)); o.str(a.getAttribute("data"));
		List<Element> records = children(a);
		o.i32(records.size());
		for (Element r : records) {
			o.str(r.getAttribute("widget")); o.i32(num(r, "start", 0)); o.i32(num(r, "end", 0));
			for (String k : new String[] { "startX", "startY", "startW", "startH", "endX", "endY", "endW", "endH",
					"startAlpha", "endAlpha", "interpolation" }) o.str(r.getAttribute(k));
			o.f32(dec(r, "data1", 0)); o.f32(dec(r, "data2", 0)); o.str(r.getAttribute("data"));
		}
	}

	/** Widget, animation and asset tag hash (cWindow.GenerateTagIndex, AssetManager.GenerateAssetNameIndex); "" gives 0. */
	static long hash(String s) {
		long h = 0;
		for (int i = 0; i < s.length(); i++) h = s.charAt(i) + (h << 6) + (h << 16) - h;
		return h;
	}

	static long flags(Element e, long dflt) {
		if (!e.hasAttribute("flags")) return dflt;
		long f = 0;
		for (String n : e.getAttribute("flags").trim().split("\\s+"))
			if (!n.isEmpty()) {
				if (!FONT_FLAGS.contains(n)) throw new IllegalArgumentException("unknown font flag " + n);
				f |= 1L << FONT_FLAGS.indexOf(n);
			}
		return f;
	}

	static int num(Element e, String k, int dflt) { return e.hasAttribute(k) ? Integer.parseInt(e.getAttribute(k)) : dflt; }

	static float dec(Element e, String k, float dflt) { return e.hasAttribute(k) ? Float.parseFloat(e.getAttribute(k)) : dflt; }

	static List<Element> children(Element e) {
		List<Element> l = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element) l.add((Element) n);
		return l;
	}

	/** .NET BinaryWriter style: little-endian numbers, strings as a 7-bit length prefix and UTF-8 bytes. */
	static class Out extends ByteArrayOutputStream {
		void i16(int v) { write(v); write(v >> 8); }
		void i32(int v) { i16(v); i16(v >> 16); }
		void i64(long v) { i32((int) v); i32((int) (v >> 32)); }
		void f32(float v) { i32(Float.floatToIntBits(v)); }
		void bool(boolean v) { write(v ? 1 : 0); }
		void str(String s) {
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			int n = b.length;
			for (; n >= 0x80; n >>>= 7) write((n & 0x7F) | 0x80);
			write(n);
			write(b, 0, b.length);
		}
	}
}
