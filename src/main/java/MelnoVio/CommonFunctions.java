package MelnoVio;

import javax.microedition.lcdui.Image;

/**
 * Size helpers shared by the canvases and the image loader.
 */
public class CommonFunctions {

	/**
	 * percent of value, rounded down: 12 percent of 176 is 21.
	 */
	public static int getPercentage(int value, int percent) {
		return value * percent / 100;
	}

	/**
	 * Resizes the image to width x height by taking the nearest source pixel, alpha included.
	 */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}
}
