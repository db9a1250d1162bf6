package MelnoVio;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the check server at WWWD whether ads are on, posting the ZID and IA-X-appID attributes.
 */
public class HTTPPost {

	private static HTTPPost httpPost;

	public static HTTPPost instance() {
		if (httpPost == null) {
			httpPost = new HTTPPost();
		}
		return httpPost;
	}

	/**
	 * Returns the reply's text, trimmed. Connection and stream errors reach the caller.
	 */
	public String HttpByPost() throws Exception {
		HttpConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			byte[] body = ("ZID=" + ConfigValue.Zid + "&IA-X-appID=" + ConfigValue.innerID).getBytes();
			connection.setRequestProperty("Content-Length", "" + body.length);
			OutputStream out = connection.openOutputStream();
			out.write(body);
			out.close();

			in = connection.openInputStream();
			StringBuffer reply = new StringBuffer();
			int c;
			while ((c = in.read()) != -1) {
				reply.append((char) c);
			}
			return reply.toString().trim();
		} finally {
			if (in != null) {
				in.close();
			}
			if (connection != null) {
				connection.close();
			}
		}
	}
}
