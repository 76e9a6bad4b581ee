/*
 * Stand-in for the app's server (GlobalConst.SERVER_ADDR and the resource host that UtilsMe names),
 * which can't be had here: a small HTTPS server on this machine, to which stubs/hosts points both
 * names; it presents the build's target/stub.p12, which surefire's javax.net.ssl settings make the
 * default key and trust store. It answers what the app asks for:
 *   YAChatManage/clientAPI/getAboutUs?platformId=  the entries that stubs/about_us.json holds for that platform
 *   YAChatManage/resources/...                     the files under stubs/resources
 *   YAChatManage/clientAPI/getCropImage?url=&w=&h= the image at url (one of those files) scaled to w x h
 *   YAChatManage/clientAPI/checkQRCodeUrl?...      a PNG QR code of the query
 */
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

public class StubServer {
	static final File DIR = new File("stubs");
	static final String RESOURCES = "/YAChatManage/resources/";

	public static HttpsServer start(int port) throws Exception {
		HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/YAChatManage/clientAPI/getAboutUs", ex -> {
			JSONObject all = JSONObject.parseObject(Files.readString(new File(DIR, "about_us.json").toPath()));
			JSONArray list = all.getJSONArray(query(ex).get("platformId"));
			JSONObject answer = new JSONObject();
			if (list == null) {
				answer.put("result", "-1");
				answer.put("msg", "no such platform");
			} else {
				answer.put("result", "1");
				answer.put("aboutUsList", list);
			}
			send(ex, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
		});
		server.createContext(RESOURCES, ex -> {
			File file = resource(ex.getRequestURI().getPath());
			if (file.isFile())
				send(ex, file.getName().endsWith(".html") ? "text/html; charset=utf-8" : "image/png", Files.readAllBytes(file.toPath()));
			else
				send(ex, 404, "text/plain", "not found".getBytes());
		});
		server.createContext("/YAChatManage/clientAPI/getCropImage", ex -> {
			Map<String, String> q = query(ex);
			BufferedImage image = ImageIO.read(resource(new java.net.URL(q.get("url")).getPath()));
			int w = Integer.parseInt(q.get("w")), h = Integer.parseInt(q.get("h"));
			BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			scaled.getGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
			send(ex, "image/png", png(scaled));
		});
		server.createContext("/YAChatManage/clientAPI/checkQRCodeUrl", ex -> {
			try {
				BitMatrix matrix = new QRCodeWriter().encode(ex.getRequestURI().getRawQuery(), BarcodeFormat.QR_CODE, 300, 300);
				BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
				for (int x = 0; x < 300; x++)
					for (int y = 0; y < 300; y++)
						image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
				send(ex, "image/png", png(image));
			} catch (WriterException e) {
				send(ex, 500, "text/plain", e.toString().getBytes());
			}
		});
		server.start();
		return server;
	}

	static File resource(String path) {
		return new File(DIR, "resources/" + path.substring(path.indexOf(RESOURCES) + RESOURCES.length()));
	}

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> map = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return map;
	}

	static byte[] png(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		send(ex, 200, type, body);
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
