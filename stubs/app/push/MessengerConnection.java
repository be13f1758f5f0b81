// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a messaging client's service connection). Compile-only.
package app.push;

public abstract class MessengerConnection {
    public ServiceHandle handle;
    public int state;
    public Client client;

    public abstract void fail(String reason);

    public static class Client {
        public Object executor;
    }
}
