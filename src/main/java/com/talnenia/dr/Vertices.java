/*
 * Holds 2D vertex data, interleaved in a direct native-order float buffer, plus optional 16-bit
 * indices for OpenGL ES 1.x drawing. setVertices and setIndices fill the buffers. bind() points
 * the vertex, color and texture coordinate arrays at their offsets inside each vertex. draw() then
 * issues an indexed or plain draw, so calls go fill, bind, draw.
 */
package com.talnenia.dr;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Vertices {
    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    final boolean hasColor;
    final boolean hasTexCoords;
    final boolean hasTranslucent;
    final int vertexSize;
    float alpha;

    public Vertices(GLGraphics glGraphics,int maxVertices,int maxIndices,
                    boolean hasColor, boolean hasTexCoords) {
        hasTranslucent = false;
        this.glGraphics = glGraphics;
        this.hasColor = hasColor;
        this.hasTexCoords = hasTexCoords;
        // Stride in bytes: x and y, plus four color floats and two texture floats when enabled,
        // each float taking 4 bytes. With color and texture coordinates this is (2+4+2)*4 = 32;
        // with texture coordinates only it is 16.
        this.vertexSize = (2 + (hasColor ? 4 : 0) + (hasTexCoords ?
                2 : 0)) * 4;

        // A direct buffer in native byte order lets GL read the memory as-is. For example, four
        // textured vertices take 4*16 = 64 bytes, which is 16 floats.
        ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices
                * vertexSize);
        buffer.order(ByteOrder.nativeOrder());
        vertices = buffer.asFloatBuffer();
        if (maxIndices > 0) {
            // Short.SIZE / 8 gives 2 bytes per index.
            buffer = ByteBuffer.allocateDirect(maxIndices
                    * Short.SIZE / 8);
            buffer.order(ByteOrder.nativeOrder());
            indices = buffer.asShortBuffer();
        } else {
            // Without an index buffer, draw() falls back to glDrawArrays, and setIndices must not
            // be called.
            indices = null;
        }
    }

    /**
     * offset and length count floats, not vertices. clear, put, flip leaves the limit at exactly
     * the floats written, and put throws if length exceeds capacity.
     */
    public void setVertices(float[] vertices, int offset, int length) {
        this.vertices.clear();
        this.vertices.put(vertices, offset, length);
        this.vertices.flip();
    }

    public void setIndices(short[] indices, int offset, int length) {
        this.indices.clear();
        this.indices.put(indices, offset, length);
        this.indices.flip();
    }

    /**
     * With indices, offset is a position in the index buffer and numVertices is the number of
     * indices read; otherwise they are the first vertex and the vertex count.
     */
    public void draw(int primitiveType, int offset, int numVertices) {
        GL10 gl = glGraphics.getGL();

        if(indices!=null) {
            indices.position(offset);
            gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indices);
        }
        else {
            gl.glDrawArrays(primitiveType, offset, numVertices);
        }
    }

    public void bind() {
        GL10 gl = glGraphics.getGL();

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Each GL10 pointer call starts reading at the buffer's current position, so position is
        // set before each call.
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, vertexSize, vertices);

        if(hasColor) {
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            // Color starts after the two position floats.
            vertices.position(2);
            gl.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
        }

        if(hasTexCoords) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // Texture coordinates follow the four color floats when present; otherwise they follow
            // the position directly.
            vertices.position(hasColor ? 6 : 2);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
        }
    }

    public void unbind() {
        GL10 gl = glGraphics.getGL();

    }

}
