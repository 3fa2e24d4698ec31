// Paths.pak: one SplinePathDescription record a <Path> element of every .xml file under src/main/paks/Paths/,
// in the layout of Utilities/SplinePathDescription.Load: name, point count, then per <Point> its position
// (x, y), velocity (vx, vy) and distance.

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class PathsPacker {
	static void pack(Path dir, Path pak) throws Exception {
		List<byte[]> records = new ArrayList<>();
		try (Stream<Path> s = Files.walk(dir)) {
			for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml")).sorted()::iterator)
				for (Element path : Packer.children(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement())) {
					Packer.Out o = new Packer.Out();
					o.str(path.getAttribute("name"));
					List<Element> points = Packer.children(path);
					o.i32(points.size());
					for (Element pt : points)
						for (String k : new String[] { "x", "y", "vx", "vy", "distance" }) o.f32(Packer.dec(pt, k, 0));
					records.add(o.toByteArray());
				}
		}
		Packer.writePak(pak, "SplinePathDescription", records);
	}
}
