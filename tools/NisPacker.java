// NIS.pak: one NISDescription record for each <NIS> element in the files under src/main/paks/NIS (the whole
// directory, any depth, files in name order), in the layout Utilities/NIS/NISDescription.Load reads:
//   <NIS name="N0AA" duration="ms" x y width height>
//     <Image tag="t" asset="bitmap tag"/>
//     <TextBox tag="t" asset="" x y width height box="box sprite tag" font="font tag"/>
//     <Sound tag="t" sound="sound tag"/>
//     <Event type="Image|TextBox|Sound" asset="an asset's tag" initial="ms" final="ms" interp="DISCRETE"
//            kind="(Image: X Y Scale Rotate Alpha Flip Show; TextBox: Alpha Char Flip Text X Y Show)" value="..."/>
//   </NIS>
// A Show or sound event's value is a PresentState (Unchanged, Activate, Deactivate). Events must be listed by
// ascending initial time (NonInterActiveSequence fires them in list order).

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISImageEventType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISTextEventType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;

public class NisPacker {
	public static void write(Path src, Path pak) throws Exception {
		List<byte[]> records = new ArrayList<>();
		for (Element nis : elements(src, "NIS"))
			records.add(record(nis));
		Packer.writePak(pak, "NISDescription", records);
	}

	/** Every element of that name in the XML files under dir, files in path order. */
	static List<Element> elements(Path dir, String name) throws Exception {
		List<Element> found = new ArrayList<>();
		if (!Files.isDirectory(dir))
			return found;
		try (Stream<Path> s = Files.walk(dir)) {
			for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml")).sorted()::iterator) {
				NodeList l = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getElementsByTagName(name);
				for (int i = 0; i < l.getLength(); i++)
					found.add((Element) l.item(i));
			}
		}
		return found;
	}

	static byte[] record(Element nis) {
		List<Element> assets = new ArrayList<>(), events = new ArrayList<>();
		for (Element e : Packer.children(nis))
			(e.getTagName().equals("Event") ? events : assets).add(e);
		Packer.Out o = new Packer.Out();
		o.str(nis.getAttribute("name"));
		o.i64(Long.parseLong(nis.getAttribute("duration")));
		o.i32(Packer.num(nis, "x", 0)); o.i32(Packer.num(nis, "y", 0));
		o.i32(Packer.num(nis, "width", 1024)); o.i32(Packer.num(nis, "height", 768));
		o.i32(assets.size());
		for (Element a : assets) {
			eNISType type = eNISType.valueOf(a.getTagName());
			o.write(type.ordinal());
			o.i64(Packer.hash(a.getAttribute("tag")));
			switch (type) {
			case Image:
				o.i64(Packer.hash(a.getAttribute("asset")));
				break;
			case TextBox:
				o.i64(Packer.hash(a.getAttribute("asset")));
				o.f32(Packer.dec(a, "x", 0)); o.f32(Packer.dec(a, "y", 0));
				o.i32(Packer.num(a, "width", 0)); o.i32(Packer.num(a, "height", 0));
				o.i64(Packer.hash(a.getAttribute("box")));
				o.str(a.getAttribute("font"));
				break;
			case Sound:
				o.str(a.getAttribute("sound"));
				break;
			}
		}
		o.i32(events.size());
		for (Element e : events) {
			eNISType type = eNISType.valueOf(e.getAttribute("type"));
			o.write(type.ordinal());
			o.i64(Long.parseLong(e.getAttribute("initial")));
			o.i64(e.hasAttribute("final") ? Long.parseLong(e.getAttribute("final")) : Long.parseLong(e.getAttribute("initial")));
			o.i64(Packer.hash(e.getAttribute("asset")));
			o.write(Interpolator.valueOf(e.hasAttribute("interp") ? e.getAttribute("interp") : "DISCRETE").ordinal());
			String kind = e.getAttribute("kind"), value = e.getAttribute("value");
			switch (type) {
			case Image: {
				eNISImageEventType k = eNISImageEventType.valueOf(kind);
				o.write(k.ordinal());
				switch (k) {
				case X: case Y: o.i32(Integer.parseInt(value)); break;
				case Scale: case Rotate: case Alpha: o.f32(Float.parseFloat(value)); break;
				case Flip: o.bool(Boolean.parseBoolean(value)); break;
				case Show: o.write(PresentState.valueOf(value).ordinal()); break;
				}
				break;
			}
			case TextBox: {
				eNISTextEventType k = eNISTextEventType.valueOf(kind);
				o.write(k.ordinal());
				switch (k) {
				case Alpha: o.f32(Float.parseFloat(value)); break;
				case Char: case X: case Y: o.i32(Integer.parseInt(value)); break;
				case Flip: o.bool(Boolean.parseBoolean(value)); break;
				case Text: o.str(value); break;
				case Show: o.write(PresentState.valueOf(value).ordinal()); break;
				}
				break;
			}
			case Sound:
				o.write(PresentState.valueOf(value).ordinal());
				break;
			}
		}
		return o.toByteArray();
	}
}
