// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a chat SDK web socket connection). Compile-only.
package app.socket;

public abstract class SocketConnection {
    public boolean closed;
    public Object frameReader;
    public Logger logger;

    public abstract void resetKeepAlive();

    public abstract void appendFrame(String text);

    public abstract void handleNewFrameCount(int count);

    public static void closeAndNotify(SocketConnection connection) {
        throw new UnsupportedOperationException("library internal");
    }

    public interface Logger {
        void debug(String message, Throwable error);
    }
}
