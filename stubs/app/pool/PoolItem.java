// Stands for a library internal: a library's pooled item; reached only from app.push.ClientAdapter.acquire/release.
package app.pool;

public class PoolItem {
}
