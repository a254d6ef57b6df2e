/*
 * Runs one move of components from their positions at construction to their targets, advanced by
 * Swing Timer ticks. Each tick adds rate times elapsed seconds times the global multiplier to
 * progress and places every component at that fraction of its path. It fires the callback once
 * when progress passes the threshold. It stops the timer and deregisters from Animation when
 * progress reaches 1 or a stop was requested.
 */
package de.obrira.animation;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class Animator implements ActionListener {

    private Callback callback;
    private ComponentState[] states;
    /**
     * Progress per second is speed / 100: 100 gives 1.0, so progress reaches 1 after one second at
     * multiplier 1, and 500 takes 0.2 s.
     */
    private double rate; // 1 / (animation duration)
    private double progress = 0.0;
    /**
     * The callback fires once progress * 100 reaches this value: 50 fires halfway, 100 at the end.
     */
    private int thresholdPercent;
    private long lastTime;
    private float elapsed;
    private boolean stopRequested = false;
    private boolean callbackFired = false;

    Animator(Component[] comps, int[] destx, int[] desty, double speed, Callback callback, int thresholdPercent) {
        this.callback = callback;
        this.rate = speed / 100.0;
        this.thresholdPercent = thresholdPercent;

        states = new ComponentState[comps.length];
        for (int i = 0; i < comps.length; i++) {
            states[i] = new ComponentState(comps[i], destx[i], desty[i]);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (Animation.paused) { //pausiert: die Pause zählt nicht als Fortschritt
            // Zeroing makes the first tick after the pause measure zero elapsed time.
            lastTime = 0;
            return;
        }

        //ViewFrame deltaTime berechnen, um animation unabhängig von framerate ablaufen zu lassen
        long currentTime = System.currentTimeMillis();
        if (lastTime == 0) { //Beim ersten Durchlauf wissen wir noch keine Framedaten
            lastTime = currentTime;
        }
        // A 10 ms gap gives 0.01 s, so with rate 1 and multiplier 1 progress grows by 0.01.
        elapsed = ((currentTime - lastTime) / 1000.0f);

        //cycle progress
        progress += rate * elapsed * Animation.getSpeed();

        //move components
        moveComponents();

        // Checked after the move, so components are in place when the callback runs; a requested
        // stop suppresses the callback.
        if (!callbackFired && !stopRequested && progress * 100 >= thresholdPercent) {
            //onFinished callback

            callbackFired = true;
            if (callback != null) callback.onFinished();
        }

        //Wenn animation fertig ist, timer stoppen.
        if (progress >= 1) {
            ((Timer) e.getSource()).stop();
            Animation.removeAnimation(this);
        }
        else if (stopRequested) {
            ((Timer) e.getSource()).stop();
            Animation.removeAnimation(this);
        }

        lastTime = currentTime;

    }

    void requestStop() { //Stoppt die Animation beim nächsten Timer-Durchlauf
        stopRequested = true;
    }

    /**
     * Builds a new array on each call; animate uses it to find components already being moved.
     */
    protected Component[] getComponents() {
        Component[] returnVal = new Component[states.length];
        for (int i = 0; i < returnVal.length; i++) {
            returnVal[i] = states[i].component;
        }
        return returnVal;
    }

    private void moveComponents() { //Komponenten entsprechend ihrem progress bewegen
        // The final tick places components exactly on target, since the truncated deltas below can
        // fall short of it.
        if (progress >= 1) {
            for (int i = 0; i < states.length; i++) {
                states[i].component.setLocation(states[i].targetX, states[i].targetY); //Punktgenaues Ziel setzen
            }
            return;
        }
        for (int i = 0; i < states.length; i++) {
            // Truncates toward zero: a distance of 100 at progress 0.555 gives 55 px.
            int deltaX = (int)(states[i].distanceX * progress);
            int deltaY = (int)(states[i].distanceY * progress);

            int nx = 0;
            // distanceX is absolute, so the direction is chosen here by comparing start and
            // target.
            if (states[i].startX <= states[i].targetX) {
                nx = states[i].startX + deltaX;
            }
            else {
                nx = states[i].startX - deltaX;
            }

            int ny = 0;
            if (states[i].startY <= states[i].targetY) {
                ny = states[i].startY + deltaY;
            }
            else {
                ny = states[i].startY - deltaY;
            }
            states[i].component.setLocation(nx, ny);
        }
    }
}
