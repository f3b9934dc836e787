/*
 * Loads one image asset into a new OpenGL ES texture as soon as it is constructed. load()
 * generates a texture name, decodes the asset with BitmapFactory, uploads it through GLUtils, sets
 * nearest filtering, unbinds, and recycles the bitmap. Later calls to bind() select it for
 * drawing, and reload() repeats the whole load.
 */
package com.talnenia.dr;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
    String fileName;
    GLGraphics glGraphics;
    FileIO fileIO;
    /**
     * Name from glGenTextures; each load() call generates a new one and overwrites this field.
     */
    int textureId;
    int minFilter;
	int magFilter;
    int width;
    int height;
    boolean loaded;
    /**
     * Becomes true only after decode and upload finish without an exception; it starts false.
     */
    public boolean loadedOk;
    String file;
    AssetManager am;

	public Texture(GLGame glGame, String fileName, AssetManager am) {
        this.glGraphics = glGame.getGLGraphics();
        this.fileIO = glGame.getFileIO();
        this.file = fileName;
        this.am=am;
        load();
	}

	private void load() {
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        // The texture name is generated before the asset is opened, so textureId is set even when
        // decoding fails.
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];


        Bitmap bitmap = null;
		InputStream in = null;

		try {
			in = am.open(file);  
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel and has no alpha channel, so any transparency in
			// the asset is lost.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap = BitmapFactory.decodeStream(in, null, options);
			synchronized (this) {
                this.width = bitmap.getWidth();
                this.height = bitmap.getHeight();
            }
			// Locks the GL object so this upload does not interleave with other code synchronizing
			// on the same object.
			synchronized (glGraphics.getGL()) {
                gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
                // The filters apply to whatever is bound to GL_TEXTURE_2D, so this call must come
                // after the bind above.
                setFilters(GL10.GL_NEAREST, GL10.GL_NEAREST);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);	
			}
			loadedOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Recycling after texImage2D is possible because the pixels have already been copied
			// into GL.
			if (bitmap != null)
				bitmap.recycle();
			
		}
	}

	public void reload() {
        load();
        bind();
        setFilters(minFilter, magFilter);
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, 0);
	}

	/**
	 * Stores the filters in the fields, then applies them to the texture currently bound, so
	 * callers bind first.
	 */
	public void setFilters(int minFilter, int magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        GL10 gl = glGraphics.getGL();
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, minFilter);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, magFilter);
	}

	public void bind() {
        GL10 gl = glGraphics.getGL();
        // White under the default modulate texture environment leaves texel colors unchanged.
        gl.glColor4f(1, 1, 1, 1);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
    public void bind(float r,float g,float b,float a){
        GL10 gl = glGraphics.getGL();
        // These components multiply each texel; with blending enabled, a below 1 fades the
        // texture.
        gl.glColor4f(r,g,b,a);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }
	public void dispose() {
		GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        int[] textureIds = { this.textureId };
        gl.glDeleteTextures(1, textureIds, 0);			
	}
}
