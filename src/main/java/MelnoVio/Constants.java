/*
 * Holds shared constants and a few mutable globals: the canvas size, which stays 0 until
 * LoadingCanvas sets it, key codes, colours, texts and the keypad character table.
 */
package MelnoVio;

public class Constants {

    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;

    /**
     * Constant handling of keyboard keys Will be initialized only once when the
     * class is loaded
     */
    public final static int UP_KEY = -1;
    /**
     * Negative codes are device key codes for the arrows, OK and soft keys, distinct from the
     * positive character codes below.
     */
    public final static int DOWN_KEY = -2;
    public final static int RIGHT_KEY = -4;
    public final static int LEFT_KEY = -3;
    public final static int OK_KEY = -5;
    public final static int RIGHT_SOFT_KEY = -7;
    public final static int LEFT_SOFT_KEY = -6;

    /**
     * Digit keys report their character code, so 48 is '0' and 57 is '9'.
     */
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERISK_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;

    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";

    /**
     * Entries up to 66 mark where each keypad group starts in SMALL_LETTER, and a group ends where
     * the next begins. For example, 32 and 36 bound "abc2", and 52 and 57 bound "pqrs7".
     */
    public static final int CHARACTER_POSITION_ARRAY[] = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    /**
     * Has 66 characters, so the last group ends at 66. Key 0 uses indices 0 to 1, a space then
     * "0"; key 1 uses 2 to 31, punctuation ending with "1". Each group ends with its digit.
     */
    public static final String SMALL_LETTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

    /**
     * Colours are 0xRRGGBB values: white theme, black text, green for selected ads.
     */
    public static int appThemeColorCode = 0xFFFFFF;
    public static int appFontColorCode = 0x000000;
    public static int selectedAdsColorCode = 0x008000;

    public static String privacy_Policy = "http://examplestudio.example/privacypolicy.html";

    public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
    public static String disclaimer = "This game is developed purely for fun by Example Studio.";
    public static String helpText = "Press left, right,up, down to select the cards and press ok to open card.";

    public static String[] category = { "Category 1", "Category 2", "Category 3", "Category 4", "Category 5" };

    public static String[] subCategory = { "Sub Category 1", "Sub Category 2", "Sub Category 3", "Sub Category 4",
	    "Sub Category 5" };

    public static String[] tabMenu = { "Ingredients", "Method" };

    /**
     * Index 0 is the weakest result and 5 the strongest.
     */
    public static String[] result = { "You really donot love her", "You are in a big dilemma about her",
	    "You are lit bit confused about her", "You are trying to be in love with her", "You almost love her",
	    "You really love her" };
}
