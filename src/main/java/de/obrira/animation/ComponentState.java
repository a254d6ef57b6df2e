/*
 * Records a component's position at construction, its target and the absolute distance per axis.
 * Animator scales these distances by progress and picks the sign from start and target.
 */
package de.obrira.animation;

import java.awt.Component;

class ComponentState {

    Component component;
    int startX, startY, targetX, targetY;
    int distanceX, distanceY;

    ComponentState(Component component, int targetX, int targetY) {
        this.component = component;
        startX = component.getX();
        startY = component.getY();
        this.targetX = targetX;
        this.targetY = targetY;
        distanceX = Math.abs(startX - targetX);
        distanceY = Math.abs(startY - targetY);
    }
}
