// Stand-in for a library internal: a pooled pair entry of the image library's key pool.
package t3;

public class PoolEntry {
    public Object first;
    public Object second;
}
