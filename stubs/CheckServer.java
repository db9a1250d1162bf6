/*
 * Stand-in for the maker's check server, which tells the MIDlet whether ads are on. It is no part
 * of the MIDlet: it listens on 127.0.0.1 and answers every request with the word it was started
 * with, printing what it was sent.
 *
 * java stubs/CheckServer.java Yes [port]    (the port defaults to 8787, the one in MemoryGame.jad)
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CheckServer {

	public static void main(String[] args) throws IOException {
		final byte[] answer = args[0].getBytes("UTF-8");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8787;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				StringBuffer body = new StringBuffer();
				int c;
				while ((c = in.read()) != -1) {
					body.append((char) c);
				}
				System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		System.out.println("answering " + args[0] + " on 127.0.0.1:" + port);
	}
}
