/*
 * Collects textured quads for one texture into a float array and sends them to OpenGL ES in a
 * single indexed triangle draw. A batch starts with beginBatch, which binds the texture and resets
 * the write position. Each drawSprite or skewSprite call then appends four vertices of x, y, u, v,
 * and endBatch uploads what was written and draws numSprites * 6 indices. The index buffer is
 * built once in the constructor and shared by every batch. Corner coordinates and several results
 * live in instance fields that each call overwrites, so values read from them hold only until the
 * next call.
 */
package com.talnenia.dr;

import javax.microedition.khronos.opengles.GL10;

import com.talnenia.dr.main.DragRace;

public class SpriteBatcher {

	/**
	 * Scratch corner coordinates of the current quad, in the order bottom-left, bottom-right,
	 * top-right, top-left before rotation; every draw call overwrites them.
	 */
	float	x1, y1, x2, y2, x3, y3, x4, y4;

	/**
	 * Point computed by the car drawSprite and testSprite from the rotated frame; its offset
	 * result goes into h.
	 */
	float	x5, y5;

	/**
	 * Second derived point, used for gi.smokeStartX and gi.smokeStartY in the car methods.
	 */
	float	x6, y6;
	/**
	 * Offset that moves the rotated first corner back onto (-halfWidth, -halfHeight); set only by
	 * the car drawSprite and testSprite.
	 */
	float	xd, yd;
	float	cos, sin, rad, halfWidth, halfHeight;
	boolean	opened					= false;
	/**
	 * Count of floats written into verticesBuffer since the last beginBatch, which is also the
	 * next write position; endBatch passes it as the upload length.
	 */
	int		bufferIndex				= 0;
	float[]	tsw						= new float[2];
	float[]	tswhold					= new float[2];
	/**
	 * Two-element result returned by the car drawSprite and testSprite; the same array is returned
	 * each time, so callers that need the values past the next call must copy them.
	 */
	float[]	h						= new float[2];
	/**
	 * Holds maxSprites quads of 4 vertices * 4 floats; nothing checks bufferIndex against its
	 * length, so adding more than maxSprites sprites in one batch throws
	 * ArrayIndexOutOfBoundsException.
	 */
	final float[] verticesBuffer;
	/**
	 * Quads appended since beginBatch; endBatch draws numSprites * 6 indices.
	 */
	int		numSprites;
	final Vertices vertices;

	/**
	 * Each sprite uses indices 0,1,2 and 2,3,0 over its four vertices, forming two triangles that
	 * share the 0-2 diagonal; for the second sprite j is 4, giving 4,5,6,6,7,4. The pattern
	 * matches the corner order every draw method writes, so the index buffer never has to change
	 * after this.
	 */
	public SpriteBatcher (GLGraphics glGraphics, int maxSprites) {
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6, false, true);
		this.bufferIndex = 0;
		this.numSprites = 0;
		int len = maxSprites * 6;
		short[] indices = new short[len];
		short j = 0;
		for (int i = 0; i < len; i += 6, j += 4) {
			indices[i + 0] = (short)(j + 0);
			indices[i + 1] = (short)(j + 1);
			indices[i + 2] = (short)(j + 2);
			indices[i + 3] = (short)(j + 2);
			indices[i + 4] = (short)(j + 3);
			indices[i + 5] = (short)(j + 0);
		}
		vertices.setIndices(indices, 0, indices.length);
	}

	/**
	 * Must be called before any draw call of a batch: it binds the texture the batch will use and
	 * discards anything appended since the last endBatch.
	 */
	public void beginBatch (Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}
	
	public void beginBatch (Texture texture, float r, float g, float b, float a) {
		texture.bind(r, g, b, a);
		numSprites = 0;
		bufferIndex = 0;
	}

	/**
	 * Uploads only the first bufferIndex floats, so an empty batch uploads nothing and draws zero
	 * indices. Any exception from the upload, bind, draw or unbind is caught and dropped, so
	 * endBatch never throws.
	 */
	public void endBatch () {
		try {
			vertices.setVertices(verticesBuffer, 0, bufferIndex);
			vertices.bind();
			vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
			vertices.unbind();
		} catch (Exception e) {

		}
	}

	// Each vertex: x, y, u, v

	// Drawing Sprite

	public void drawSprite (float x, float y, float width, float height, TextureRegion region) {
		
		// (x, y) is the quad centre; for width 4, height 2 at (10, 5) the corners span x 8..12 and
		// y 4..6.
		halfWidth = width / 2;
		halfHeight = height / 2;

		x1 = x - halfWidth;
		y1 = y - halfHeight;

		x2 = x + halfWidth;
		y2 = y + halfHeight;

		// Texture v2 goes on the lower-y edge and v1 on the upper-y edge, so the region's v1 row
		// is drawn at the top.
		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);
		
		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);

		numSprites++;
	}

	public void drawSprite (float x, float y, float width, float height, TextureRegion region, boolean grow, int delay, int inc) {
		
		// Writes the same four vertices, in the same order, as the five-argument drawSprite.
		halfWidth = width / 2;
		halfHeight = height / 2;

		x1 = x - halfWidth;
		y1 = y - halfHeight;

		x2 = x + halfWidth;
		y2 = y + halfHeight;

		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);
		
		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);
		numSprites++;
	}

	public void drawSprite (float x, float y, float width, float height, float angle, int i, TextureRegion region) {
			
		halfWidth = width / 2;
		halfHeight = height / 2;
		
		// Angle is in degrees and converted with Vector2.TO_RADIANS; the quad turns about its
		// centre (x, y).
		rad = Vector2.TO_RADIANS * angle;
		cos = (float)Math.cos(rad);
		sin = (float)Math.sin(rad);

		// Each corner (±halfWidth, ±halfHeight) is rotated as x' = px*cos - py*sin, y' = px*sin +
		// py*cos, where "- -" is minus a negative half height. For angle 90, halfWidth 2,
		// halfHeight 1, the bottom-left corner (-2, -1) becomes (1, -2) relative to the centre.
		x1 = x + (-halfWidth * cos - -halfHeight * sin);
		y1 = y + (-halfWidth * sin + -halfHeight * cos);

		x2 = x + (halfWidth * cos - -halfHeight * sin);
		y2 = y + (halfWidth * sin + -halfHeight * cos);

		x3 = x + (halfWidth * cos - halfHeight * sin);
		y3 = y + (halfWidth * sin + halfHeight * cos);

		x4 = x + (-halfWidth * cos - halfHeight * sin);
		y4 = y + (-halfWidth * sin + halfHeight * cos);

		// Texture corners are attached in the same order as the unrotated case, so the image turns
		// with the quad.
		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);
		
		verticesBuffer[bufferIndex++] = (x3);
		verticesBuffer[bufferIndex++] = (y3);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x4);
		verticesBuffer[bufferIndex++] = (y4);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);
		numSprites++;
	}

	public void drawSprite (float x, float y, float width, float height, float angle, TextureRegion region) {
		
		// Same rotation about the centre as the seven-argument overload, giving identical vertices
		// for the same x, y, width, height, angle and region.
		halfWidth = width / 2;
		halfHeight = height / 2;

		rad = Vector2.TO_RADIANS * angle;
		cos = (float)Math.cos(rad);
		sin = (float)Math.sin(rad);

		x1 = x + (-halfWidth * cos - -halfHeight * sin);
		y1 = y + (-halfWidth * sin + -halfHeight * cos);

		x2 = x + (halfWidth * cos - -halfHeight * sin);
		y2 = y + (halfWidth * sin + -halfHeight * cos);

		x3 = x + (halfWidth * cos - halfHeight * sin);
		y3 = y + (halfWidth * sin + halfHeight * cos);

		x4 = x + (-halfWidth * cos - halfHeight * sin);
		y4 = y + (-halfWidth * sin + halfHeight * cos);

		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);
		
		verticesBuffer[bufferIndex++] = (x3);
		verticesBuffer[bufferIndex++] = (y3);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x4);
		verticesBuffer[bufferIndex++] = (y4);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);
		numSprites++;
	}
	
	public void skewSprite (float x, float y, float width, float height, float angle, float skew, TextureRegion region) {
		
		halfWidth = width / 2;
		halfHeight = height / 2;
	
		rad = angle * Vector2.TO_RADIANS;
		cos = (float)Math.cos(rad);
		sin = (float)Math.sin(rad);

		x1 = x + (-halfWidth * cos - -halfHeight * sin);
		y1 = y + (-halfWidth * sin + -halfHeight * cos);

		x2 = x + (halfWidth * cos - -halfHeight * sin);
		y2 = y + (halfWidth * sin + -halfHeight * cos);

		x3 = x + (halfWidth * cos - halfHeight * sin);
		y3 = y + (halfWidth * sin + halfHeight * cos);

		x4 = x + (-halfWidth * cos - halfHeight * sin);
		y4 = y + (-halfWidth * sin + halfHeight * cos);

		// After rotation, skew is added to the y of the first and fourth corners and subtracted
		// from the second and third, shearing the quad vertically. With angle 0, halfHeight 1 and
		// skew 0.5, the first-and-fourth edge spans y -0.5..1.5 and the second-and-third edge
		// -1.5..0.5 around the centre.
		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1 + skew);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2 - skew);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x3);
		verticesBuffer[bufferIndex++] = (y3 - skew);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x4);
		verticesBuffer[bufferIndex++] = (y4 + skew);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);
		
		numSprites++;
	}
	
	public float[] drawSprite (DragRace.GameInstance gi, int order, int carID, float x, float y, float width, float height, float angle, float swing, int t1, TextureRegion region) {

		// Builds a rotated quad like the other overloads but pins its first corner instead of its
		// centre, and as side results fills h and gi.smokeStartX/Y from per-car tables in Lib
		// indexed by carID and t1; both indices must lie within those tables.
		halfWidth = width / 2;
		halfHeight = height / 2;

		rad = angle * Vector2.TO_RADIANS;
		cos = (float)Math.cos(rad);
		sin = (float)Math.sin(rad);

		// TODO ANGLES :
		// TSW X /Y = x5 +/- value
		// Smokes X /Y = x6 +/- value
		x1 = -halfWidth * cos - -halfHeight * sin;
		y1 = -halfWidth * sin + -halfHeight * cos;

		x2 = halfWidth * cos - -halfHeight * sin;
		y2 = halfWidth * sin + -halfHeight * cos;

		x3 = halfWidth * cos - halfHeight * sin;
		y3 = halfWidth * sin + halfHeight * cos;

		x4 = -halfWidth * cos - halfHeight * sin;
		y4 = -halfWidth * sin + halfHeight * cos;

		// X Y Center of TSW
		x5 = halfWidth * 0.07f * cos - -halfHeight * 0.68f * sin;
		y5 = halfWidth * 0.07f * sin + -halfHeight * 0.68f * cos;

		// x6, y6: smoke strip start point
		x6 = halfWidth * 0.01f * cos - 0.12f * halfHeight * sin;
		y6 = halfWidth * 0.01f * sin + 0.1f * halfHeight * cos;

		// Setting Positions
		{
			// xd, yd move the rotated first corner back to (-halfWidth, -halfHeight), so after the
			// offsets below the first corner always lands on (x - halfWidth, y - halfHeight) and
			// the quad pivots about that corner. At angle 0 both are 0; at angle 90 with halfWidth
			// 2, halfHeight 1, x1 = 1 and y1 = -2, giving xd = -3, yd = 1.
			xd = -halfWidth - x1;
			yd = -halfHeight - y1;
			// h works out to x5 + xd * (1 - angleX) and y5 + yd * (1 - angleY); it is relative to
			// (x, y), not in the absolute space of the vertices.
			h[0] = x5 + xd + xd * -Lib.angleX[carID][t1];
			h[1] = y5 + yd + yd * -Lib.angleY[carID][t1];
			// smokeStartX is x6 + xd * (1 - smokeangleX), while smokeStartY subtracts yd: y6 - yd
			// * (1 - smokeangleY). Both are likewise relative to (x, y).
			gi.smokeStartX = x6 + xd - xd * Lib.smokeangleX[carID][t1];
			gi.smokeStartY = y6 - yd + yd * Lib.smokeangleY[carID][t1];
		}

		// x, y and the xd, yd offset are added to every corner, so the quad keeps its rotated
		// shape while moving as a whole.
		x1 += x + xd;
		y1 += y + yd;

		x2 += x + xd;
		y2 += y + yd;

		x3 += x + xd;
		y3 += y + yd;

		x4 += x + xd;
		y4 += y + yd;

		verticesBuffer[bufferIndex++] = (x1);
		verticesBuffer[bufferIndex++] = (y1);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v2);

		verticesBuffer[bufferIndex++] = (x2);
		verticesBuffer[bufferIndex++] = (y2);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v2);
		
		verticesBuffer[bufferIndex++] = (x3);
		verticesBuffer[bufferIndex++] = (y3);
		verticesBuffer[bufferIndex++] = (region.u2);
		verticesBuffer[bufferIndex++] = (region.v1);

		verticesBuffer[bufferIndex++] = (x4);
		verticesBuffer[bufferIndex++] = (y4);
		verticesBuffer[bufferIndex++] = (region.u1);
		verticesBuffer[bufferIndex++] = (region.v1);
		numSprites++;
		return h;
	}
	
	public float[] testSprite (DragRace.GameInstance gi, int order, int carID, float x, float y, float width, float height, float angle, float swing, int t, final TextureRegion region) {
		// Runs the same arithmetic as the car drawSprite for h and the smoke start, with table
		// index t, but writes nothing to verticesBuffer and leaves numSprites unchanged, so it
		// adds no quad to the batch.
		halfWidth = width / 2;
		halfHeight = height / 2;

		rad = angle * Vector2.TO_RADIANS;
		cos = (float)Math.cos(rad);
		sin = (float)Math.sin(rad);

		// TODO ANGLES :
		// TSW X /Y = x5 +/- value
		// Smokes X /Y = x6 +/- value
		x1 = -halfWidth * cos - -halfHeight * sin;
		y1 = -halfWidth * sin + -halfHeight * cos;

		x2 = halfWidth * cos - -halfHeight * sin;
		y2 = halfWidth * sin + -halfHeight * cos;

		x3 = halfWidth * cos - halfHeight * sin;
		y3 = halfWidth * sin + halfHeight * cos;

		x4 = -halfWidth * cos - halfHeight * sin;
		y4 = -halfWidth * sin + halfHeight * cos;

		// X Y Center of TSW
		x5 = halfWidth * 0.07f * cos - -halfHeight * 0.68f * sin;
		y5 = halfWidth * 0.07f * sin + -halfHeight * 0.68f * cos;

		// x6, y6: smoke strip start point
		x6 = halfWidth * 0.01f * cos - 0.12f * halfHeight * sin;
		y6 = halfWidth * 0.01f * sin + 0.1f * halfHeight * cos;

		// Setting Positions
		{
			xd = -halfWidth - x1;
			yd = -halfHeight - y1;

			h[0] = x5 + xd + xd * -Lib.angleX[carID][t];
			h[1] = y5 + yd + yd * -Lib.angleY[carID][t];

			gi.smokeStartX = x6 + xd - xd * Lib.smokeangleX[carID][t];
			gi.smokeStartY = y6 - yd + yd * Lib.smokeangleY[carID][t];
		}

		// Unlike the car drawSprite, each corner also gets the table-scaled term xd * -angleX (and
		// yd * -angleY), the same shift applied to h; the resulting corners are left only in the
		// x1..y4 fields.
		x1 += x + xd + xd * -Lib.angleX[carID][t];
		y1 += y + yd + yd * -Lib.angleY[carID][t];

		x2 += x + xd + xd * -Lib.angleX[carID][t];
		y2 += y + yd + yd * -Lib.angleY[carID][t];

		x3 += x + xd + xd * -Lib.angleX[carID][t];
		y3 += y + yd + yd * -Lib.angleY[carID][t];

		x4 += x + xd + xd * -Lib.angleX[carID][t];
		y4 += y + yd + yd * -Lib.angleY[carID][t];

		return h;
	}

}
