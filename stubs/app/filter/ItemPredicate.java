// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a Remote Config rollout filter). Compile-only.
package app.filter;

public interface ItemPredicate {
    boolean test(Object item);
}
