/*
 * Turns one view's MotionEvents into TouchEvents and slot state for up to ten pointers, with slots
 * indexed by each pointer's index in the latest event. onTouch fills touchEventsBuffer and the
 * slot arrays on the UI thread. getTouchEvents, on the game thread, swaps the buffer into
 * touchEvents and returns the previous batch to freeEvents. Both run under this object's lock.
 * Callers must be done with a returned list and its events before the next call, because both are
 * reused.
 */
package com.talnenia.dr;

import android.view.MotionEvent;
import android.view.View;

import com.talnenia.dr.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch listener of the game view for up to ten pointers. Events keep the view's pixel
 * coordinates (the screens scale them to world units themselves). They are buffered as they
 * arrive and handed over by getTouchEvents; the events handed over before go back to a pool then.
 */
public class MultiTouchHandler implements TouchHandler {
    static final int MAX_TOUCHPOINTS = 10;

    /**
     * Per slot, by pointer index: whether the pointer is down, its last pixel position and its
     * pointer id (-1 when the slot is free).
     */
    boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
    int[] touchX = new int[MAX_TOUCHPOINTS];
    int[] touchY = new int[MAX_TOUCHPOINTS];
    int[] id = new int[MAX_TOUCHPOINTS];
    final List<TouchEvent> freeEvents = new ArrayList<TouchEvent>();
    final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();

    public MultiTouchHandler(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            int action = event.getActionMasked();
            int pointerIndex = event.getActionIndex();
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < MAX_TOUCHPOINTS; i++) {
                // Slots past the event's pointer count are cleared, so a pointer the event no
                // longer reports loses its state.
                if (i >= pointerCount) {
                    isTouched[i] = false;
                    id[i] = -1;
                    continue;
                }
                // A move reports every pointer; the other actions concern only the action's one.
                if (action != MotionEvent.ACTION_MOVE && i != pointerIndex)
                    continue;
                // Example: a second finger landing gives ACTION_POINTER_DOWN with action index 1
                // and a count of two pointers; slot 0 is skipped and slot 1 gets a TOUCH_DOWN
                // carrying that finger's id.
                int pointerId = event.getPointerId(i);
                TouchEvent touchEvent = newTouchEvent();
                touchEvent.pointer = pointerId;
                touchEvent.x = touchX[i] = (int) event.getX(i);
                touchEvent.y = touchY[i] = (int) event.getY(i);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchEvent.type = TouchEvent.TOUCH_DOWN;
                        isTouched[i] = true;
                        id[i] = pointerId;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchEvent.type = TouchEvent.TOUCH_UP;
                        isTouched[i] = false;
                        id[i] = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                        isTouched[i] = true;
                        id[i] = pointerId;
                        break;
                    default:
                        // Any other action makes no event, and the event goes straight back to the
                        // pool.
                        freeEvents.add(touchEvent);
                        continue;
                }
                touchEventsBuffer.add(touchEvent);
            }
            // Returning true claims the gesture, so the view keeps sending its later events here.
            return true;
        }
    }

    TouchEvent newTouchEvent() {
        // Reuses the most recently freed event and allocates only when the pool is empty.
        return freeEvents.isEmpty() ? new TouchEvent() : freeEvents.remove(freeEvents.size() - 1);
    }

    /**
     * Gives the slot that holds a pointer id, or -1 when no slot does; callers then read the
     * pointer as not touched at (0, 0).
     */
    int getIndex(int pointerId) {
        for (int i = 0; i < MAX_TOUCHPOINTS; i++) {
            if (id[i] == pointerId)
                return i;
        }
        return -1;
    }

    @Override
    public synchronized boolean isTouchDown(int pointer) {
        int index = getIndex(pointer);
        return index >= 0 && isTouched[index];
    }

    @Override
    public synchronized int getTouchX(int pointer) {
        int index = getIndex(pointer);
        return index < 0 ? 0 : touchX[index];
    }

    @Override
    public synchronized int getTouchY(int pointer) {
        int index = getIndex(pointer);
        return index < 0 ? 0 : touchY[index];
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // Events handed out last time go back to the pool before the buffer becomes the new
        // result.
        freeEvents.addAll(touchEvents);
        touchEvents.clear();
        touchEvents.addAll(touchEventsBuffer);
        touchEventsBuffer.clear();
        return touchEvents;
    }
}
