/*
 * Loads the game, keypad and target images into static arrays when constructed, scaling most of
 * them to a square cell. The cell size comes from LoadingCanvas.WW and HH, so a LoadingCanvas must
 * exist first. The result is also stored in GameCanvas.cellSize for the game screen.
 */
package MelnoVio;

import javax.microedition.lcdui.Image;

public class ImageLoader {

    static final int MAXMENUITEM = 10;
    static final int MAXGAMEITEM = 19;
    static final int MAXPICTURE = 10;
    public static Image[] GameItem = new Image[MAXGAMEITEM];
    public static Image[] keyPad = new Image[6];
    public static Image TargetItem;

    public ImageLoader(ApplicationMidlet md) {
        try {

            System.out.println("LoadingCanvas.WW  " + LoadingCanvas.WW);
            // Takes 12 percent of the shorter screen side, so the cells fit in both orientations.
            if (LoadingCanvas.HH > LoadingCanvas.WW) {
                GameCanvas.cellSize = CommonFunctions.getPercentage(LoadingCanvas.WW, 12);
            } else {

                GameCanvas.cellSize = CommonFunctions.getPercentage(LoadingCanvas.HH, 12);
            }

            System.out.println("imagelodeeeeeerrrr==1");
            GameItem[0] = Image.createImage("/Game/10.png");
            GameItem[1] = Image.createImage("/Game/1.png");

            GameItem[2] = Image.createImage("/Game/2.png");
            GameItem[3] = Image.createImage("/Game/3.png");
            GameItem[4] = Image.createImage("/Game/4.png");
            GameItem[5] = Image.createImage("/Game/5.png");
            GameItem[6] = Image.createImage("/Game/6.png");
            System.out.println("imagelodeeeeeerrrr==2");

            GameItem[7] = Image.createImage("/Game/7.png");
            GameItem[8] = Image.createImage("/Game/8.png");
            GameItem[9] = Image.createImage("/Game/9.png");
            GameItem[10] = Image.createImage("/Game/10.png");
            GameItem[11] = Image.createImage("/Game/11.png");
            GameItem[12] = Image.createImage("/Game/12.png");
            System.out.println("imagelodeeeeeerrrr==3");
            GameItem[13] = Image.createImage("/Game/13.png");
            keyPad[0] = Image.createImage("/keypad/up.png");
            keyPad[1] = Image.createImage("/keypad/down.png");
            keyPad[2] = Image.createImage("/keypad/left.png");
            keyPad[3] = Image.createImage("/keypad/right.png");
            keyPad[4] = Image.createImage("/keypad/ok.png");
            keyPad[5] = Image.createImage("/keypad/background.png");
            System.out.println("imagelodeeeeeerrrr==4");
            // Scales GameItem 0 to 13 and all six keypad images to a cellSize square.
            for (int i = 0; i < 14; i++) {
                if (i < 6) {
                    keyPad[i] = CommonFunctions.scale(keyPad[i], GameCanvas.cellSize, GameCanvas.cellSize);
                }
                GameItem[i] = CommonFunctions.scale(GameItem[i], GameCanvas.cellSize, GameCanvas.cellSize);
            }
            // The OK image is shrunk again, from its scaled copy, to 2 pixels less, so it is
            // smaller than the other keypad images.
            keyPad[4] = CommonFunctions.scale(keyPad[4], GameCanvas.cellSize - 2, GameCanvas.cellSize - 2);

            // The life bar, its second image and the heart are loaded after the loop and keep
            // their file size.
            GameItem[16] = Image.createImage("/Game/lifebar.png");
            GameItem[17] = Image.createImage("/Game/lifebar2.png");
            GameItem[18] = Image.createImage("/Game/heart.png");
            System.out.println("imagelodeeeeeerrrr==5");

            TargetItem = Image.createImage("/Game/target/1.png");
            System.out.println("imagelodeeeeeerrrr==6");
        } catch (Exception e) {
            System.out.println("EROOR IN IMAGE LAODER");
        }

    }
}
