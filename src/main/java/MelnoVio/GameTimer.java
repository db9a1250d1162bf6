/*
 * Drives a GameCanvas on each timer tick. On screen 0 it counts ticks, and once timerCounter
 * passes 3 it resolves a match and may run a short animation before stopping the timer. On any
 * other screen it toggles the blink state. On screen 2, while pictures are shown, it also advances
 * a slideshow. Every tick ends with a repaint.
 */
package MelnoVio;

import java.util.TimerTask;

class GameTimer extends TimerTask {

   private GameCanvas canvas;

   public GameTimer(GameCanvas canvas) {
      this.canvas = canvas;
   }

   public void run() {

      if (canvas.Screen == 0) {
         canvas.isBlink = false;
         canvas.timerCounter++;
         // The match is checked from the fourth tick. With a match, the tick at count 4 starts the
         // animation, and the tick at count 5 clears it and ends.
         if (canvas.timerCounter > 3) {
            canvas.matchHandler();
            if (canvas.ismatch == false) {
               canvas.valuechanger();
               canvas.endTimer();
            } else {
               canvas.isAnimation = true;
               canvas.animationFrame++;
               if (canvas.timerCounter > 4) {
                  canvas.isAnimation = false;
                  canvas.animationFrame = 0;
                  canvas.valuechanger();
                  canvas.endTimer();
               }
            }

         }

      } else if (canvas.Screen != 0) {
         canvas.isBlink = true;
         if (canvas.bling == 1) {
            canvas.bling = 0;
         } else {
            canvas.bling = 1;
         }
      }
      if ((canvas.Screen == 2) && (canvas.isPictureShow == true)) {
         canvas.slideTime += 10;
         if ((canvas.slideTime % 100 == 0) && (canvas.pictureNo < ImageLoader.MAXPICTURE)) {
            canvas.pictureNo++;
            canvas.createImage(canvas.pictureNo);
         }


      }
      canvas.myPaint();
   }
}
