/*
 * Draws strings with a bitmap font. The Text.png image is sliced into 6x7 sprite cells, and each
 * character's index in CharLine picks the frame to show. paint first resolves the anchored start
 * position through setXY, then paints one cell per character from left to right.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {
public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 7;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^&*()~_+-\\|{}[]:;\"\"<>,./?=@ 0123456789";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/Text.png");
        } catch (Exception ex) {
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    public void paint(Graphics g, String str, int Xco, int Yco,int XANCHOR,int YANCHOR) {
 setXY(str.length(),Xco, Yco, XANCHOR, YANCHOR);
        for (int i = 0; i < str.length(); i++) {
            int toframe = searchchar(str.charAt(i));
            sprite.setRefPixelPosition(X+i*CELLW, Y);
            sprite.setFrame(toframe);
            sprite.paint(g);
        }

    }

    // characters not in CharLine fall back to the last cell
    int searchchar(char sh) {
        int i;
        // The loop stops one short of the end, so the final index is returned both for the last
        // character and for any unknown one.
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == sh) {
                break;
            }
        }
        return i;
    }

    /**
     * An anchor value outside the handled cases leaves X or Y as it was after the previous call.
     */
    void setXY(int len,int Xco, int Yco, int XANCHOR, int YANCHOR) {
if(YANCHOR==TOP){
Y=Yco;
}else if(YANCHOR==BOTTOM){
Y=Yco-CELLH;
}else if(YANCHOR==VCENTER){
  Y=Yco-CELLH/2;
}
if(XANCHOR==LEFT){
X=Xco;
}else if(XANCHOR==RIGHT){
// Right anchoring ends the text at Xco. For example, 5 characters at Xco 100 start at 100-30=70.
X=Xco-len*CELLW;
}else if(XANCHOR==HCENTER){
X=Xco-len*CELLW/2;
}
    }
}
