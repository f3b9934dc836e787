package com.talnenia.dr;

import android.view.View;

import java.util.List;

/**
 * Combines the Android touch listener with polling of per-pointer state and buffered touch events.
 */
public interface TouchHandler extends View.OnTouchListener {
	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);
	
	public List<Input.TouchEvent>getTouchEvents();
}
