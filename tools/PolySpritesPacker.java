// PolySprites.pak from every file under src/main/paks/PolySprites/ (read in path order), in the layout of
// Sage_Game/Object/View/PolySprite/PolySprite.Load. A source file holds
//   <PolySprites>
//     <PolySprite name="NodeMarker" image="poly_nodemarker" width="32" height="32" animations="Off_Green Active_Green"/>
//   </PolySprites>
// Each sprite is one page, the bitmap asset hash(image) on the picture Image/<hash(image)>.png (a placeholder of
// `source` pixels square, 16 when not given), and one frame of that picture for every named animation: one
// direction, looping, a second long, drawn width x height with its top left at x,y (default: centred on the
// object). An animation written "name:picture" shows that picture instead (a page of its own). A name found in
// several files is one record with the animations of all of them.

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class PolySpritesPacker {
	static final int FRAME_MS = 1000;

	public static void pack(Path sources, Path pak) throws Exception {
		Map<String, Element> sprites = new LinkedHashMap<>();
		Map<String, Set<String>> animations = new LinkedHashMap<>();
		if (Files.isDirectory(sources))
			try (Stream<Path> s = Files.walk(sources)) {
				for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
					Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement();
					for (Element e : Packer.children(root)) {
						String name = e.getAttribute("name");
						sprites.putIfAbsent(name, e);
						Set<String> a = animations.computeIfAbsent(name, k -> new LinkedHashSet<>());
						for (String n : e.getAttribute("animations").trim().split("\\s+"))
							if (!n.isEmpty()) a.add(n);
					}
				}
			}
		List<byte[]> records = new ArrayList<>();
		for (Map.Entry<String, Element> entry : sprites.entrySet())
			records.add(sprite(entry.getKey(), entry.getValue(), animations.get(entry.getKey())));
		Packer.writePak(pak, "PolySprite", records);
	}

	static byte[] sprite(String name, Element e, Set<String> animations) {
		int w = Packer.num(e, "width", 32), h = Packer.num(e, "height", 32), source = Packer.num(e, "source", 16);
		Set<String> pages = new LinkedHashSet<>();
		pages.add(e.getAttribute("image"));
		for (String a : animations) if (a.contains(":")) pages.add(a.substring(a.indexOf(':') + 1));
		Packer.Out o = new Packer.Out();
		o.str(name);
		o.i32(pages.size());
		int index = 0;
		for (String page : pages) { o.i32(index++); o.i64(Packer.hash(page)); o.i64(Packer.hash(page)); }
		o.i32(animations.size());
		for (String a : animations) {
			int colon = a.indexOf(':');
			long bitmap = Packer.hash(colon < 0 ? e.getAttribute("image") : a.substring(colon + 1));
			o.i64(Packer.hash(colon < 0 ? a : a.substring(0, colon))); o.bool(true);
			o.i32(1); // directions
			o.i64(FRAME_MS);
			o.i32(0); // triggers
			o.i32(1); // frame groups
			o.i64(0); o.i64(FRAME_MS); o.write(0); // discrete
			o.i32(1);
			o.i64(FRAME_MS); o.i64(bitmap); o.f32(1); o.i32(0); o.bool(false); o.bool(false);
			o.i32(0); o.i32(0); o.i32(source); o.i32(source);
			o.i32(Packer.num(e, "x", -w / 2)); o.i32(Packer.num(e, "y", -h / 2)); o.i32(w); o.i32(h);
			o.f32(w / 2f); o.f32(h / 2f); o.f32(0); o.f32(0);
		}
		return o.toByteArray();
	}
}
