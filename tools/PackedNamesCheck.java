// Build check: every conversation and cut-scene (NIS) that the code and the quest data ask for by name is packed.
// The names are read from the game's sources (src/main/java): conversation = "NAME" (quest data, the minigames'
// tutorials), "Assets/Conversations/NAME.xml" (menus), cutscene = "NAME" (quest data), OpenNisMenu("NAME") and the
// debug menu's debug_NIS_list. A name that no <Conversation> or <NIS> under src/main/paks holds fails the build.

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.w3c.dom.Element;

public class PackedNamesCheck {
	public static void check(Path java, Path paks) throws Exception {
		Set<String> missing = new TreeSet<>();
		missing.addAll(missing(java, "conversation\\s*=\\s*\"(\\w+)\"|\"Assets/Conversations/(\\w+)\\.xml\"", paks.resolve("Conversations"), "Conversation"));
		missing.addAll(missing(java, "cutscene\\s*=\\s*\"(\\w+)\"|OpenNisMenu\\(\"(\\w+)\"|debug_NIS_list\\s*=\\s*\\{([^}]*)\\}", paks.resolve("NIS"), "NIS"));
		if (!missing.isEmpty())
			throw new IllegalStateException("named in src/main/java but not packed: " + missing);
	}

	/** The names the sources give by the pattern (its groups, a list split at commas) that no element of that name holds. */
	static Set<String> missing(Path java, String pattern, Path src, String element) throws Exception {
		Set<String> names = new TreeSet<>();
		Pattern p = Pattern.compile(pattern);
		try (Stream<Path> s = Files.walk(java)) {
			for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java"))::iterator)
				for (Matcher m = p.matcher(Files.readString(f)); m.find(); )
					for (int g = 1; g <= m.groupCount(); g++)
						if (m.group(g) != null)
							for (String n : m.group(g).replace("\"", "").split(","))
								names.add(n.trim());
		}
		for (Element e : NisPacker.elements(src, element))
			names.remove(e.getAttribute("name"));
		return names;
	}
}
