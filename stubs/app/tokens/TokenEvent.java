// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase Auth's token change event). Compile-only.
package app.tokens;

public abstract class TokenEvent {
}
