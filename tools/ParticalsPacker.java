// Particals.pak (sic, the name XMLAssetSystem asks for): one ParticleDescription record a <Particle> element of
// every .xml file under src/main/paks/Particals/. Layout of Sage/ParticleSystem/ParticleDescription.Load; an
// element gives the name and may give asset (a registered asset tag), colour ("r g b a", 0..255), size,
// max, release, interval, cycle and lifetime (ms); the rest is a plain emitter: no animation, spiral,
// circle, wind or collision planes.

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class ParticalsPacker {
	static void pack(Path dir, Path pak) throws Exception {
		List<byte[]> records = new ArrayList<>();
		try (Stream<Path> s = Files.walk(dir)) {
			for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml")).sorted()::iterator)
				for (Element e : Packer.children(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement()))
					records.add(particle(e));
		}
		Packer.writePak(pak, "ParticleDescription", records);
	}

	static byte[] particle(Element e) {
		Packer.Out o = new Packer.Out();
		o.str(e.getAttribute("name"));
		o.i64(Packer.hash(e.hasAttribute("asset") ? e.getAttribute("asset") : "bmp_particle"));
		o.f32(0); o.i32(1); // frame cycle: fps, frames
		o.i64(Packer.num(e, "max", 10)); o.i64(Packer.num(e, "release", 5));
		o.f32(Packer.num(e, "interval", 100)); o.f32(Packer.num(e, "cycle", 500)); o.i64(Packer.num(e, "lifetime", 1000));
		o.f32(Packer.dec(e, "size", 8));
		colour(o, e.hasAttribute("colour") ? e.getAttribute("colour") : "255 255 255 255");
		colour(o, "0 0 0 0"); // variation
		vector(o, 0, 0, 0); vector(o, 0, -20, 0); vector(o, 0, 0, 0); // offset, velocity, gravity
		o.f32(10); o.f32(4); // velocity and offset variation
		o.bool(false); o.bool(true); o.bool(true); o.bool(true); o.bool(false); // perimeter, planar, planes x y z
		o.bool(false); o.i32(3); o.bool(true); o.bool(true); o.bool(false); // velocity planar, its planes
		o.i64(1); o.bool(false); o.i64(0); // steps, additive blend, animation start
		o.bool(false); colour(o, "255 255 255 0"); // animate colour, target colour
		o.bool(false); o.f32(0); o.f32(0); // animate size, target size, grid radius
		o.bool(false); o.i64(0); o.i64(0); vector(o, 0, 0, 0); o.f32(0); // animate position
		o.bool(false); o.f32(0); o.f32(0); o.f32(0); o.f32(0); // spiral
		o.bool(false); o.f32(0); o.f32(0); // circle
		o.bool(false); o.bool(false); // wind, air resistance
		o.f32(0); o.f32(0); o.f32(0); // angular velocity, variation, drag
		o.bool(false); o.bool(false); o.bool(false); // velocity follow, prepopulate, additive blend
		o.i32(Packer.num(e, "max", 10)); // particle count
		o.i32(0); // collision planes
		return o.toByteArray();
	}

	/** XNAStreamFunctions.ReadColor: four floats. */
	static void colour(Packer.Out o, String rgba) {
		String[] c = rgba.trim().split("\\s+");
		for (int i = 0; i < 4; i++) o.f32((i < c.length ? Integer.parseInt(c[i]) : 255) / 255f);
	}

	static void vector(Packer.Out o, float x, float y, float z) { o.f32(x); o.f32(y); o.f32(z); }
}
