// Stands in for the installer's content server (get_list.php and the pack downloads), on this machine.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves what the build wrote under its content directory (tools/FlavourPacker.java):
 * {@code GET /get_list.php?name=N&res=R&ver=V} answers the manifest of N/V, with each pack's URL made absolute
 * on this server; {@code GET /N/V/packs/P.pack} answers the pack's bytes. Anything else is 404.
 */
public class ContentServer
{
	private final HttpServer server;
	private final File root;

	private ContentServer(File root, int port) throws IOException
	{
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Listens on the port of serverUrl (e.g. http://127.0.0.1:8780) until stop. */
	public static ContentServer start(File contentDir, String serverUrl) throws IOException
	{
		return new ContentServer(contentDir, URI.create(serverUrl).getPort());
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException
	{
		URI uri = ex.getRequestURI();
		byte[] body = null;
		if (uri.getPath().equals("/get_list.php"))
		{
			Map<String, String> q = query(uri.getRawQuery());
			File manifest = safe(q.get("name") + "/" + q.get("ver") + "/manifest.xml");
			if (manifest != null && manifest.isFile())
			{
				String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + q.get("name") + "/" + q.get("ver") + "/";
				body = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8)
						.replace("URL=\"packs/", "URL=\"" + base + "packs/").getBytes(StandardCharsets.UTF_8);
			}
		}
		else if (uri.getPath().endsWith(".pack"))
		{
			File pack = safe(uri.getPath().substring(1));
			if (pack != null && pack.isFile())
				body = Files.readAllBytes(pack.toPath());
		}
		System.out.println("content server: " + ex.getRequestMethod() + " " + uri + " -> " + (body == null ? 404 : 200));
		ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null)
			try (OutputStream out = ex.getResponseBody()) { out.write(body); }
		ex.close();
	}

	/** A file under the content directory, or null for a path that leaves it. */
	private File safe(String relative) throws IOException
	{
		File f = new File(root, relative).getCanonicalFile();
		return f.getPath().startsWith(root.getCanonicalPath() + File.separator) ? f : null;
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&"))
			{
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}
}
