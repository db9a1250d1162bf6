/*
 * Static holders for descriptor attributes, filled by ApplicationMidlet.readConfig at startup and
 * read elsewhere.
 */
package MelnoVio;

public class ConfigValue {

	static String Zid = "";
	static String Iof = "";
	static String AppName = "";
	static String AppVer = "";
	static String VendorName = "";
	static String SmId = "";
	public static String OnOffPath = "";
	static String WwwPath = "";
	static String innerID = "";
	public static int SmIdint = 0;

}
