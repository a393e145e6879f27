// Stand-in for AndEngine's Entity: a position, children and update handlers, which run on each engine
// update unless the entity ignores updates. Nothing is drawn, so colour and visibility change nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class Entity {
    private float mX;
    private float mY;
    private boolean mIgnoreUpdate;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();

    public Entity() {
    }

    public Entity(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setColor(float red, float green, float blue) {
    }

    public void setVisible(boolean visible) {
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        mIgnoreUpdate = ignoreUpdate;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChild(int index) {
        return mChildren.get(index);
    }

    public void attachChild(Entity child) {
        mChildren.add(child);
    }

    public boolean detachChild(Entity child) {
        return mChildren.remove(child);
    }

    /**
     * Takes only TimerHandler here; AndEngine takes any IUpdateHandler.
     */
    public void registerUpdateHandler(TimerHandler updateHandler) {
        mUpdateHandlers.add(updateHandler);
    }

    public void onUpdate(float secondsElapsed) {
        if (mIgnoreUpdate)
            return;
        for (TimerHandler handler : mUpdateHandlers)
            handler.onUpdate(secondsElapsed);
        for (Entity child : mChildren)
            child.onUpdate(secondsElapsed);
    }
}
