/*
 * Collects key events from one view on the UI thread into a buffer, which the game thread drains
 * through getKeyEvents; both sides hold this object's lock. Touches go to a MultiTouchHandler on
 * the same view.
 */
package com.talnenia.dr;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Input from one view: touches through a MultiTouchHandler, keys through this class's own key
 * listener. Keys are only recorded; the view's normal key handling goes on.
 */
public class AndroidInput implements Input, View.OnKeyListener {
    final TouchHandler touchHandler;
    final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
    final List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(View view) {
        touchHandler = new MultiTouchHandler(view);
        view.setOnKeyListener(this);
        // The view is made focusable in touch mode and given focus so that key events reach this
        // listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        synchronized (this) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.keyCode = keyCode;
            keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
            keyEventsBuffer.add(keyEvent);
        }
        return false;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        // The same list is returned on every call and refilled on the next one, so callers must
        // finish with it first; an empty buffer gives an empty list.
        keyEvents.clear();
        keyEvents.addAll(keyEventsBuffer);
        keyEventsBuffer.clear();
        return keyEvents;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        return touchHandler.getTouchEvents();
    }
}
