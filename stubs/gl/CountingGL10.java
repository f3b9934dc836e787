// Stands in for the GPU: the OpenGL ES 1.0 of a device (the GL10 that a GLSurfaceView hands its
// Renderer). It draws nothing. It counts draw calls (glDrawElements, glDrawArrays) and hands out
// texture ids in glGenTextures (1, 2, 3, ...); every other GL10 call does nothing and returns 0,
// false or null.
package gl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class CountingGL10 implements InvocationHandler {
    /** The GL10 to hand to the Renderer callbacks. */
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, this);
    public int drawCalls;
    int lastTextureId;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glDrawElements":
            case "glDrawArrays":
                drawCalls++;
                return null;
            case "glGenTextures":
                int n = (Integer) args[0];
                int[] textures = (int[]) args[1];
                int offset = (Integer) args[2];
                for (int i = 0; i < n; i++)
                    textures[offset + i] = ++lastTextureId;
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "CountingGL10";
            default:
                Class<?> type = method.getReturnType();
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        }
    }
}
