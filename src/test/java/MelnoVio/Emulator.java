package MelnoVio;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.ServerSocket;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Starts the MIDlet in headless MicroEmulator, once per test JVM, with MemoryGame.jad but for its
 * IOF (left out when null) and WWWD; keeps what the JVM prints, and starts stubs/CheckServer.java where a test needs it.
 */
class Emulator {

	static ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static StringBuffer serverPrinted = new StringBuffer();

	static void start(String iof, String checkUrl) throws Exception {
		File jad = new File("target/test.jad");
		BufferedReader in = new BufferedReader(new FileReader("MemoryGame.jad"));
		PrintWriter out = new PrintWriter(new FileWriter(jad));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.startsWith("IOF:") && iof == null) {
				continue;
			} else if (line.startsWith("IOF:")) {
				line = "IOF: " + iof;
			} else if (line.startsWith("WWWD:")) {
				line = "WWWD: " + checkUrl;
			}
			out.println(line);
		}
		in.close();
		out.close();
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				printed.write(b);
			}
		}, true));
		Headless.main(new String[] { "--appclassloader", "system", "MelnoVio.ApplicationMidlet", "--propertiesjad",
				jad.getPath() });
		for (int i = 0; i < 200 && (ApplicationMidlet.midlet == null || ApplicationMidlet.midlet.mainCanvas == null); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(300);
	}

	/** A URL on this machine where nothing listens. */
	static String closedUrl() throws Exception {
		return "http://127.0.0.1:" + freePort() + "/check";
	}

	static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** Starts the MIDlet with the check-server stand-in answering answer on a free port. */
	static void startWithCheckServer(String answer, String iof) throws Exception {
		int port = freePort();
		startCheckServer(answer, port);
		start(iof, "http://127.0.0.1:" + port + "/check");
	}

	/** Runs the check-server stand-in until the JVM ends; returns once it listens. */
	static void startCheckServer(String answer, int port) throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		final Process server = new ProcessBuilder(new String[] { java, "stubs/CheckServer.java", answer, "" + port })
				.redirectErrorStream(true).start();
		new Thread() {
			public void run() {
				try {
					BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream()));
					String line;
					while ((line = lines.readLine()) != null) {
						serverPrinted.append(line).append('\n');
					}
				} catch (Exception e) {
				}
			}
		}.start();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				server.destroy();
			}
		});
		for (int i = 0; i < 300 && serverPrinted.indexOf("answering") < 0; i++) {
			Thread.sleep(50);
		}
	}

	/** Waits up to five seconds for the JVM to print text. */
	static boolean printed(String text) throws Exception {
		for (int i = 0; i < 100 && printed.toString().indexOf(text) < 0; i++) {
			Thread.sleep(50);
		}
		return printed.toString().indexOf(text) >= 0;
	}

	/** Waits up to five seconds for the display to show displayable, which it does on its event thread. */
	static Displayable current(Displayable displayable) throws Exception {
		for (int i = 0; i < 100 && ApplicationMidlet.display.getCurrent() != displayable; i++) {
			Thread.sleep(50);
		}
		return ApplicationMidlet.display.getCurrent();
	}

	/** What the screen shows now, painted as the device paints it. */
	static BufferedImage screen() {
		BufferedImage image = new BufferedImage(176, 220, BufferedImage.TYPE_INT_RGB);
		((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).paintDisplayable(image.getGraphics(), 0, 0,
				176, 220);
		return image;
	}

	static int pixel(int x, int y) {
		return screen().getRGB(x, y) & 0xFFFFFF;
	}
}
