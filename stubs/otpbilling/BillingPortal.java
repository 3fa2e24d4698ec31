// Stand-in for the carrier's billing portal that PQ2_OTP calls over HTTP (price, purchase and validate pages): a local HTTP server; no charge is ever accepted, so every purchase is unpaid.
package otpbilling;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Serves the three pages under /qpassportal_tmobile/client/ on this machine. The price page answers
 * one line "price=P|BUY_URL" for each item the request names (iid_otp, iid_otp1..4), or "Failure"
 * when one of them is not sold for the game; the purchase page answers "Success" only when the
 * carrier accepts the charge, else "Failure"; the validate page answers "KEY=valid" for each named
 * item that was bought and "KEY=invalid" for the others.
 */
public class BillingPortal
{
	static final String PATH = "/qpassportal_tmobile/client/";

	/** Items the carrier sells, by game id: item id to price. */
	static final Map<String, Map<String, String>> CATALOGUE = new LinkedHashMap<>();
	static
	{
		Map<String, String> game9 = new LinkedHashMap<>();
		game9.put("tmo_unlock_all", "9.99");
		game9.put("tmo_unlock_assassin", "2.99");
		game9.put("tmo_unlock_barbarian", "2.99");
		game9.put("tmo_unlock_sorcerer", "2.99");
		game9.put("tmo_unlock_templar", "2.99");
		CATALOGUE.put("9", game9);
	}

	/** Whether the carrier accepts a charge. Nothing here sets it: the subscriber never pays. */
	static boolean paid = false;

	/** Items bought through an accepted charge. */
	static final Set<String> bought = new HashSet<>();

	private static ServerSocket server;

	/** Starts the portal on a free port of this machine once (one thread answering one request a connection); returns its host:port. */
	public static synchronized String start() throws IOException
	{
		if (server == null)
		{
			server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread t = new Thread(BillingPortal::serve, "billing portal");
			t.setDaemon(true);
			t.start();
		}
		return "127.0.0.1:" + server.getLocalPort();
	}

	private static void serve()
	{
		while (true)
		{
			try (Socket s = server.accept())
			{
				answer(s);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/** Reads the request line and headers of a GET, answers its page and closes the connection. */
	private static void answer(Socket s) throws IOException
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		String[] request = String.valueOf(in.readLine()).split(" ");
		String host = "", line;
		while ((line = in.readLine()) != null && !line.isEmpty())
			if (line.regionMatches(true, 0, "Host:", 0, 5))
				host = line.substring(5).trim();
		URI uri = URI.create(request.length > 1 ? request[1] : "/");
		String path = uri.getPath() == null ? "" : uri.getPath();
		String page = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
		Map<String, String> q = query(uri.getRawQuery());
		String body;
		if (page.equals("price_iap.php"))
			body = price(q, "http://" + host + PATH + "purchase_iap.php");
		else if (page.equals("purchase_iap.php"))
			body = purchase(q);
		else if (page.startsWith("validate_iap"))
			body = validate(q);
		else
			body = "Failure";
		byte[] b = body.getBytes(StandardCharsets.ISO_8859_1);
		OutputStream os = s.getOutputStream();
		os.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		os.write(b);
		os.flush();
	}

	static synchronized String price(Map<String, String> q, String buyUrl)
	{
		Map<String, String> items = CATALOGUE.get(q.get("game_id"));
		if (items == null)
			return "Failure";
		StringBuilder sb = new StringBuilder();
		for (String key : new String[] { "iid_otp", "iid_otp1", "iid_otp2", "iid_otp3", "iid_otp4" })
		{
			String iid = q.get(key);
			if (iid == null)
				continue;
			if (!items.containsKey(iid))
				return "Failure";
			sb.append(sb.length() > 0 ? "\n" : "").append("price=").append(items.get(iid)).append('|').append(buyUrl);
		}
		return sb.length() > 0 ? sb.toString() : "Failure";
	}

	static synchronized String purchase(Map<String, String> q)
	{
		Map<String, String> items = CATALOGUE.get(q.get("game_id"));
		String iid = q.get("iid");
		if (items == null || iid == null || !items.containsKey(iid) || !paid)
			return "Failure";
		bought.add(iid);
		return "Success";
	}

	static synchronized String validate(Map<String, String> q)
	{
		StringBuilder sb = new StringBuilder();
		for (String key : new String[] { "iid", "iid1", "iid2", "iid3", "iid4" })
		{
			String iid = q.get(key);
			if (iid != null)
				sb.append(sb.length() > 0 ? "\n" : "").append(key).append(bought.contains(iid) ? "=valid" : "=invalid");
		}
		return sb.toString();
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> q = new LinkedHashMap<>();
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
