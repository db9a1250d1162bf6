/*
 * Drives the MIDlet lifecycle. At start it reads the descriptor attributes, decides whether ad
 * mode is on, builds the loading, game and menu canvases, and then shows either the loading screen
 * or a start ad. Ad mode is a persisted "CheckADD" value of "Yes", taken from stored settings or
 * else from an HTTPPost reply. The static adFlag mirrors it and later decides how startMainApp and
 * midpStop behave.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {

	public GameCanvas canvas;
	public MainCanvas mainCanvas;

	private LoadingCanvas LoadingCanvas;
	public ImageLoader imageload;
	int count = 0;
	public static Display display;

	private String ourHomePageURL = "http://store.ovi.com/publisher/Example%20Studio";
	
	private String exitString = "Data connection unavailable";
	public static String pasString = "Yes";
	private String checkAddKey = "CheckADD";
	public static String adFlag = "";
	private boolean currentSessionFindValue = false;

	CommonFunctions commonFunctions;
	static Hashtable configHashTable;
	public static ApplicationMidlet midlet;

	LoadingCanvas loadingCanvas;

	public int fulladSkipAction;
	
	private GetFullScreenAdd getFullScreenAdd;

	/**
	 * Order matters here: display and attributes are read first because every branch below uses
	 * ConfigValue and Display. A stored "CheckADD" value of "Yes" skips the server check.
	 * Otherwise the server reply decides, and a "Yes" reply is saved for later launches. A resume
	 * after a pause keeps the canvases built by the first call.
	 */
	protected void startApp() throws MIDletStateChangeException {

		if (mainCanvas != null) {
			return;
		}
		display = Display.getDisplay(this);
		readConfig();
		commonFunctions = new CommonFunctions();
		midlet = this;
		String code = "";
		try {

			// With IOF set to "No" the flag is stored as "Yes" first, so the read below returns it
			// and the server query is skipped.
			if (ConfigValue.Iof.equalsIgnoreCase("No")) {
				adFlag = pasString;
				Configuration.Set(checkAddKey, pasString);
			}

			// Get returns "" when no record exists yet, which sends a first launch to the server
			// check.
			adFlag = Configuration.Get(checkAddKey);

			if (!adFlag.equalsIgnoreCase(pasString)) {
				loadingCanvas = new LoadingCanvas(this, false);
				display.setCurrent(loadingCanvas);

				try {
					code = HTTPPost.instance().HttpByPost();

				} catch (Exception e) {
				}
				if (code == null) {
					code = "";
				}

				if (code.length() == 0) {
				}

				// ImageLoader sizes its images from LoadingCanvas.WW and HH, so a LoadingCanvas
				// must be constructed before it, as both branches do.
				imageload = new ImageLoader(this);

				if (code.equalsIgnoreCase(pasString)) {
					// Marks that ad mode was found in this session, so startMainApp goes straight
					// to the main menu instead of the loading screen.
					currentSessionFindValue = true;
					adFlag = pasString;
					Configuration.Set(checkAddKey, pasString);
					canvas = new GameCanvas(this);
					mainCanvas = new MainCanvas(this);
					launchAd();

				} else {
					canvas = new GameCanvas(this);
					mainCanvas = new MainCanvas(this);
					// Turns on the prompt and key handling of the loading screen, which is how the
					// user reaches the menu in this branch.
					loadingCanvas.flag = true;
				}

			} else {
				loadingCanvas = new LoadingCanvas(this, false);
				imageload = new ImageLoader(this);
				canvas = new GameCanvas(this);
				mainCanvas = new MainCanvas(this);
				launchAd();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A missing attribute leaves its field null, except IOF, which keeps its default. SMID is
	 * parsed last, so a missing or non-numeric value only leaves SmIdint at 0.
	 */
	void readConfig() {
		try {
			ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
			ConfigValue.VendorName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppName = getAppProperty("MIDlet-Name");

			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			String iof = getAppProperty("IOF");
			if (iof != null) {
				ConfigValue.Iof = iof;
			}
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

		} catch (Exception e) {

		}
	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void callgame(int levelNo) {
		canvas.reset();
		canvas.levelHandler(levelNo);
		GameCanvas.isTopSelected = false;
		GameCanvas.isBottomSelected = false;
		Display.getDisplay(this).setCurrent(canvas);

	}

	public void callMainMenu() {
		Display.getDisplay(this).setCurrent(mainCanvas);
	}

	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);
		if (URL.length() == 0 || !URL.startsWith("http")) {
			URL = ourHomePageURL;
		}

		try {
			System.out.println("iOpenUrl " + URL);
			platformRequest(URL);
		} catch (Exception a) {
		}
	}

	public void midpStop() {
		// Outside ad mode the app exits at once; in ad mode an end ad is shown instead of exiting
		// here.
		if (!adFlag.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
			getFullScreenAdd.showAtEnd();

		}

	}

	protected void pauseApp() {
		pauseMainApp();
	}

	protected void pauseMainApp() {

	}

	private void launchAd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();

	}

	
	public void startMainApp() {
		System.out.println("startMainApp");
		// When ad mode came from storage rather than from this session's server reply, the loading
		// canvas is shown with its prompt, reusing the one from startApp when present. Otherwise
		// the menu opens directly.
		if (adFlag.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
			if (loadingCanvas == null) {
				loadingCanvas = new LoadingCanvas(this, true);
			} else {
				loadingCanvas.flag = true;
			}
			display.setCurrent(loadingCanvas);
		} else {
			callMainMenu();
		}

	}

	public void constructorMainApp() {
	}

	public void ExisMainApp() {
		destroyApp(true);
	}
}
