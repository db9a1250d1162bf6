package MelnoVio;

import java.util.TimerTask;

/**
 * One tick toggles the blink, advances the level clock, runs the level-complete slide and
 * repaints.
 */
class CountTimeTimer extends TimerTask {

    private GameCanvas canvas;
    int animfram;
    int MAXFRAM = 0;

    public CountTimeTimer(GameCanvas canvas) {
        MAXFRAM = canvas.WW / 10;
        this.canvas = canvas;
    }

    public void run() {
        canvas.blinkRect = (canvas.blinkRect + 1) % 2;
        // endTime counts ticks, and dividing by 10 compares it with LevelTime for the 1-based
        // level. Running over ends a life, stops this timer and starts GameTimer.
        if (canvas.endTime / 10 > canvas.LevelTime[canvas.level - 1]) {
            canvas.lifeendhandler();
            canvas.endCountTimeTimer();
            System.out.println("aya hai run me");
            canvas.startTimer();
        } else {
            canvas.endTime += 1;
        }
        // level complete: slide the halves apart, then move on to the next screen
        if (canvas.isLevelComplete()) {
            canvas.Screen = 5;
            // The halves part by 10 px per tick until ANIMX1 reaches 0. They are then reset to 0
            // and WW/2.
            canvas.ANIMX1 -= 10;
            canvas.ANIMX2 += 10;
            System.out.println("canvas.ANIMX1" + canvas.ANIMX1);
            if (canvas.ANIMX1 <= 0) {
                // Levels below 10 continue to screen 1; level 10 and above go to screen 2.
                if (canvas.level < 10) {
                    canvas.Screen = 1;
                } else {
                    canvas.Screen = 2;
                }
                System.out.println("canvas.Screen" + canvas.Screen);
                canvas.ANIMX1 = 0;
                canvas.ANIMX2 = canvas.WW / 2;
                animfram = 0;
                canvas.endCountTimeTimer();
                canvas.startTimer();
            } else {
                animfram++;
                // Cancels the increment made above, so the slide does not use up level time.
                canvas.endTime--;
            }
        }

        canvas.myPaint();

    }
}
