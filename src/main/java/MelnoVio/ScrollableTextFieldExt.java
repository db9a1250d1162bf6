package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Box that wraps text to its inner width, draws the rows it can show clipped to it, scrolls in
 * fixed steps and shows a scrollbar sized to the visible share.
 */
public class ScrollableTextFieldExt {
	
	static final String VOID_STRING = "";    
	
	static final char SPACE_CHAR = 0x20;

	/** Distance between scrollbar moves user clicks on arrows. */
	static final int SCROLL_STEP = 25;

	/** width of vertical scrollbar at the right of the text field. */
	public int scrollbarWidth = 4;
	
	public int scrollbarHeight = 0;
	int scrollbarTop = 0;

	/** color of vertical scrollbar at the right of the text field. */
	public int scrollbarColor = 0x0000ff;
	
	/** width of border around the text field. */
	public int borderWidth = 1;
	
	/** color of border around the text field. */
	public int borderColor = 0x000000;
	
	/** color of the text field background */
	public int bgColor = 0xffffff;
	
	/** font used to draw text strigns */
	public Font textFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	/** draw text color. */
	public int textColor = 0xffffff;
		
	/** padding around text. */
	int padding = 1;

	/** space between lines separator in pixels */
	int interline = 2;
	
	/** text field width. */
	int width = 0;
	
	/** text field height. */
	int height = 0;

	// Calculated / initialized in property setters:

	/** width of the text field without borders. */
	int innerWidth = 0;
	
	/** height of the text field without borders. */
	int innerHeight = 0;

	// Internal variables:

	/** vertical scroll position (top row). */
	int currentY = 0;

	int textHeight = 0;
		
	String[] textRows = null;
	
	private int xCord;

	private int yCord;

	/**
	 * Sets the text field size and recalculates the inner area.
	 */
	public void  setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		// Inner area excludes both borders, both paddings and the scrollbar: a width of 156 gives
		// 156 - 2 - 2 - 4 = 148. Set the size before setText, which wraps to this width.
		this.innerWidth  = width  - 2*this.borderWidth - 2*this.padding - this.scrollbarWidth;
		this.innerHeight = height - 2*this.borderWidth - 2*this.padding;
		
	}

	public void  setXYCoordinate(int xc, int yc) {
		xCord = xc ;
		yCord = yc; 
		
	}
	
	/**
	 * Called on paint events.
	 * 
	 * @param g
	 */
	public void paint(Graphics g) 
	{
		
		// Position first, then border and padding; undone in reverse order at the end so the
		// caller's origin is restored.
		g.translate( this.xCord, this.yCord);
		
		g.setFont (this.textFont);
		g.translate (this.borderWidth + this.padding, this.borderWidth + this.padding);
  	    g.setClip (0, 0, this.innerWidth, this.innerHeight);
		
	 	 
		if (textRows != null) 
			for (int i = 0; i < this.textRows.length; i++) {
				
				// Row i sits at i * (font height + interline) minus the scroll offset; rows
				// outside the inner clip are cut.
				g.drawString(this.textRows[i], 0, i * (this.textFont.getHeight() + this.interline) - this.currentY,
								Graphics.TOP | Graphics.LEFT);
				
			}
		/**
		 * Restore clip to text field boundaries
		 */
		g.setClip (0, 0, this.width, this.height);
		
		/**
		 * Draw Vertical scrollbar at the right of the text field.
		 */
			/** scrollbar is not needed when it's higher then text field height */
			if (this.scrollbarHeight < this.height - 15 ) {
				g.setColor (this.scrollbarColor);
				g.fillRect (this.innerWidth, this.scrollbarTop, this.scrollbarWidth, this.scrollbarHeight);
			}
		/**
		 * Cancel translate.
		 */
		g.translate (-(this.borderWidth + this.padding), -(this.borderWidth + this.padding));
		g.translate(-xCord, -yCord);
		
	}

	/** scrolls down the text field content */
	public void scrollDown () {
		this.scroll(SCROLL_STEP);
	}
	
	/** scrolls up the text field content */
	public void scrollUp () {
		this.scroll(-SCROLL_STEP);
	}
	
	/**
	 * Needs setText first; textRows is null before it.
	 */
	public int getTextHeight() {
		return textRows.length * (this.textFont.getHeight() + this.interline);
		
	}
	
	/**
	 * Scrolls the text field vertically.
	 * 
	 * @param delta
	 *            step
	 */
	private void scroll(int delta) {
		// Keeps currentY within 0..max(0, textHeight - innerHeight), so text shorter than the box
		// never scrolls.
		currentY += delta;
		if (currentY < 0) {
			currentY = 0;
		} else if (currentY > this.textHeight - this.innerHeight) {
			currentY = Math.max(0, this.textHeight - this.innerHeight);  
		}
		// Scrollbar moves in proportion: textHeight 400, innerHeight 136, currentY 25 gives 136 *
		// 25 / 400 = 8.
		scrollbarTop = this.innerHeight * currentY / Math.max(1, this.textHeight);
	}

	public void setText(String text) {
		// SPLIT STRING INTO ROWS
		this.textRows = getTextRows(text, this.textFont, this.innerWidth);
		// CALCULATE TEXT HEIGHT
		this.textHeight    = this.textRows.length * (this.interline + this.textFont.getHeight());		
		// CALCULATE SCROLLBAR HEIGHT AND TOP 
		this.scrollbarHeight = Math.min(this.innerHeight, this.innerHeight * this.innerHeight /  Math.max(1, this.textHeight));
		this.scrollbarTop    = 0;
		this.currentY        = 0;
	}

	
	/**
	 * splits xText into lines no wider than xMaxRowWidth; a "!" right after
	 * a space forces a line break
	 * 
	 * @param xText
	 * @param xMaxRowWidth
	 * @return
	 */
	public static String[] getTextRows(String xText, Font font, int xMaxRowWidth) {
		char spaceChar = ' ';
		String nextChar = "";
		String breakMark = "!"; 
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;

		// searching for tokens seprated by spaces
		int currIndex = xText.indexOf(spaceChar);
		if (currIndex == -1) {
			currIndex = xText.length();
		}

		int rowWidth = 0;

		int tokenWidth = 0;

		int whitespaceWidth = font.stringWidth(" "); // cashing
														// whitespaceWidth
		String currentToken = null;

		while (currIndex != -1) {
			currentToken = xText.substring(prevIndex, currIndex);
			// Reads the character right after the space, the only place a forced break marker is
			// looked for.
			nextChar = "";
			if(currIndex < xText.length() - 1)
			{	
				nextChar = xText.substring(currIndex + 1 , currIndex + 2);
			}
			
			tokenWidth = font.stringWidth(currentToken);

			rowWidth += tokenWidth;

			/**
			 * extra whitespaceWidth in case currentRowText is not empty
			 */
			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth;
			}

			// A new row starts when the token would overflow a non-empty row or a "!" follows. A
			// single token wider than the row stays whole on its own row.
			if ((currentRowText.length() > 0 && rowWidth > xMaxRowWidth) || breakMark.equalsIgnoreCase(nextChar)) {
				// On a forced break the token ends the current row; on overflow it starts the
				// next.
				if (breakMark.equalsIgnoreCase(nextChar)) {
					if (currentRowText.length() > 0) {
						currentRowText.append(spaceChar);
					}
					currentRowText.append(currentToken);
				}
				
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if (!breakMark.equalsIgnoreCase(nextChar)) {
					currentRowText.append(currentToken);
				}
				rowWidth = breakMark.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;
			} else {
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar); // WHITESPACE
				}
				currentRowText.append(currentToken);
			}
			if (currIndex == xText.length()) {
				break;
			}
			if (breakMark.equalsIgnoreCase(nextChar)) {
				// Skips both the space and the "!" marker.
				prevIndex = currIndex + 2;
			} else {
				prevIndex = currIndex + 1;
			}
			currIndex = xText.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = xText.length();
			}
		}

		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}
		
		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}

}
