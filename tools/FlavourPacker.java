// Build flavours: each flavour is a properties file the build packages as assets/application.properties
// (src/main/assets/application.properties is the shipped default, "tmob3pg"; the others are
// src/main/flavours/<flavour>.properties, with optional ad settings <flavour>.nmalib.properties packaged as
// assets/nmalib.properties, and optional resources src/main/flavours/<flavour>/res laid over src/main/res, e.g. the
// store settings res/xml/iap_settings.xml). For every flavour it writes target/flavours/<flavour>/assets and, with aapt,
// target/flavours/<flavour>.ap_ (tests pick one by name). A flavour whose data is not in the assets
// (no plain-asset flag, or IS_BN) gets only its settings there: its data comes from the content server.
// It also writes what the content server serves, target/content/<name>/<version>/: manifest.xml (the PACK/FILE
// list InstallerXmlReader reads; with the debug saves of tools/DebugSavesPacker.java) and packs/<pack>.pack (the
// pack's files one after another, as Installer.unpackStreamToFiles splits them). Files read through ResourceManager are AES/CBC encrypted with the
// key and IV of res/raw/aes_key_and_iv (RSA-decrypted with res/raw/public_key, as Installer.setAesKeyAndIv does);
// sounds and saves, which the game reads from the files, stay plain. Usage:
//   java FlavourPacker <project dir> <build dir> <flavour> <framework-res.apk>

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.PelvoDor.PuzzleQuest2Android.Global;

public class FlavourPacker {
	static final String DEFAULT = "tmob3pg";
	static final String SETTINGS = "application.properties", AD_SETTINGS = "nmalib.properties";
	/** The installer's name and version, as the main activity passes them (Installer.setName, setVersion). */
	static final String NAME = "com.PelvoDor.PuzzleQuest2Android", VERSION = Global.VERSION_NUMBER;

	public static void main(String[] args) throws Exception {
		Path project = Paths.get(args[0]), build = Paths.get(args[1]), data = build.resolve("assets");
		String selected = args[2], frameworkRes = args[3];
		Map<String, Path> flavours = new TreeMap<>();
		flavours.put(DEFAULT, project.resolve("src/main/assets/" + SETTINGS));
		Path dir = project.resolve("src/main/flavours");
		if (Files.isDirectory(dir))
			try (Stream<Path> s = Files.list(dir)) {
				for (Path p : (Iterable<Path>) s::iterator) {
					String f = p.getFileName().toString();
					if (f.endsWith(".properties") && !f.endsWith("." + AD_SETTINGS))
						flavours.put(f.substring(0, f.length() - ".properties".length()), p);
				}
			}
		if (!flavours.containsKey(selected))
			throw new IllegalArgumentException("no flavour " + selected + "; flavours: " + flavours.keySet());

		delete(build.resolve("flavours"));
		for (Map.Entry<String, Path> e : flavours.entrySet()) {
			Path out = build.resolve("flavours/" + e.getKey() + "/assets");
			Files.createDirectories(out);
			if (plain(e.getValue()))
				copyTree(data, out);
			Files.copy(e.getValue(), out.resolve(SETTINGS), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			Path ads = dir.resolve(e.getKey() + "." + AD_SETTINGS);
			if (Files.exists(ads))
				Files.copy(ads, out.resolve(AD_SETTINGS), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			aapt(project, out, dir.resolve(e.getKey() + "/res"), build.resolve("flavours/" + e.getKey() + ".ap_"), frameworkRes);
		}
		DebugSavesPacker.write(project.resolve("src/main/java/com/PelvoDor/PuzzleQuest2Android/Game/Screens/DebugLoadSaveMenu.java"), build.resolve("debug-saves"));
		content(project, data, build.resolve("debug-saves"), build.resolve("content/" + NAME + "/" + VERSION));
	}

	/** The plain-asset rule of Installer.getDecryptedResource: the data is read from the package's assets. */
	static boolean plain(Path settings) throws IOException {
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(settings)) { p.load(in); }
		boolean bn = "true".equalsIgnoreCase(p.getProperty("IS_BN"));
		return !bn && ("true".equalsIgnoreCase(p.getProperty("IS_AMAZON")) || "true".equalsIgnoreCase(p.getProperty("IS_TMOB3PG"))
				|| "true".equalsIgnoreCase(p.getProperty("IS_GOOGLE_HUMBLE_BUNDLE")));
	}

	static void aapt(Path project, Path assets, Path res, Path apk, String frameworkRes) throws Exception {
		List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-M", project.resolve("src/main/AndroidManifest.xml").toString()));
		if (Files.isDirectory(res))
			cmd.addAll(List.of("--auto-add-overlay", "-S", res.toString()));
		cmd.addAll(List.of("-S", project.resolve("src/main/res").toString(), "-A", assets.toString(), "-I", frameworkRes, "-F", apk.toString()));
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		if (p.waitFor() != 0)
			throw new IOException("aapt failed for " + apk);
	}

	/**
	 * One pack for the files at the top of the data and one for each top directory, in name order (the
	 * installer writes the first file of the first pack before it makes any directory, so that file must sit
	 * at the top). Each pack's version is the CRC of its bytes, so a changed pack is downloaded again.
	 */
	static void content(Path project, Path data, Path saves, Path out) throws Exception {
		byte[] keyIv = keyAndIv(project.resolve("src/main/res/raw"));
		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		Map<String, List<Path>> packs = new TreeMap<>();
		Function<Path, String> relative = p -> (p.startsWith(saves) ? saves : data).relativize(p).toString().replace('\\', '/');
		try (Stream<Path> s = Stream.concat(Files.walk(data), Files.walk(saves))) {
			for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
				String rel = relative.apply(p);
				if (rel.equals(SETTINGS) || rel.equals(AD_SETTINGS))
					continue;
				packs.computeIfAbsent(rel.contains("/") ? rel.substring(0, rel.indexOf('/')) : "", k -> new ArrayList<>()).add(p);
			}
		}
		Files.createDirectories(out.resolve("packs"));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MANIFEST>\n");
		for (Map.Entry<String, List<Path>> pack : packs.entrySet()) {
			String name = pack.getKey().isEmpty() ? "Base" : pack.getKey();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			StringBuilder files = new StringBuilder();
			for (Path p : pack.getValue()) {
				String rel = relative.apply(p);
				byte[] b = Files.readAllBytes(p);
				if (!rel.startsWith("Sounds/") && !p.startsWith(saves)) {
					aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv, 0, 16, "AES"), new IvParameterSpec(keyIv, 16, 16));
					b = aes.doFinal(b);
				}
				bytes.write(b);
				int slash = rel.lastIndexOf('/');
				files.append("    <FILE VER=\"1\" SIZE=\"").append(b.length).append("\" PATH=\"").append(rel.substring(0, slash + 1))
						.append("\">").append(rel.substring(slash + 1)).append("</FILE>\n");
			}
			CRC32 crc = new CRC32();
			crc.update(bytes.toByteArray());
			Files.write(out.resolve("packs/" + name + ".pack"), bytes.toByteArray());
			xml.append("  <PACK NAME=\"").append(name).append("\" VER=\"").append(Long.toHexString(crc.getValue()))
					.append("\" SIZE=\"").append(bytes.size()).append("\" URL=\"packs/").append(name.replace(" ", "%20")).append(".pack\" PATH=\"\">\n")
					.append(files).append("  </PACK>\n");
		}
		xml.append("</MANIFEST>\n");
		Files.write(out.resolve("manifest.xml"), xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The 32 bytes (key, then IV) that Installer.setAesKeyAndIv gets from the two raw resources. */
	static byte[] keyAndIv(Path raw) throws Exception {
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Files.readAllBytes(raw.resolve("public_key")))));
		return rsa.doFinal(Files.readAllBytes(raw.resolve("aes_key_and_iv")));
	}

	static void copyTree(Path from, Path to) throws IOException {
		try (Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Path dst = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(dst); else Files.copy(p, dst);
			}
		}
	}

	static void delete(Path p) throws IOException {
		if (Files.exists(p))
			try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
	}
}
