package com.talnenia.dr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.talnenia.dr.main.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Throwaway check of the build: linked resources, AAR classes and the app's pinned R under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
	public static class Holder extends AppCompatActivity {
		@Override
		protected void onCreate(Bundle b) {
			setTheme(R.style.Theme_DragRacing);
			super.onCreate(b);
			setContentView(R.layout.main);
		}
	}

	@Test
	public void layoutMainInflates() {
		Holder a = Robolectric.buildActivity(Holder.class).setup().get();
		assertTrue(a.findViewById(R.id.glView) instanceof GLSurfaceView);
		assertEquals("DragRace", a.getString(R.string.app_name));
	}
}
