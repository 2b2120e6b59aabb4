/*
 * Stands in for the song hosts behind SongCatalog.songUrls (outside https hosts that can't be
 * reached here): a small local HTTP server on 127.0.0.1 that answers any path with one audio
 * file's bytes and their length. start(audioFile) runs it and, as a setting of the run, sends every
 * https request of this JVM to it through a URL stream handler, so the catalog's addresses stay.
 * The JVM takes one handler factory, so the first start's server serves every later one.
 */
package songhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class SongHostServer {
	private static final String PORT = "songhost.port";

	private SongHostServer() {
	}

	public static synchronized void start(String audioFile) throws IOException {
		if (System.getProperty(PORT) != null) {
			return;
		}
		byte[] audio = Files.readAllBytes(Paths.get(audioFile));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
			exchange.sendResponseHeaders(200, audio.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(audio);
			}
		});
		server.start();
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
			}
		});
	}
}
