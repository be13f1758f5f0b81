// Stand-in for a Glide library internal (renamed): its URL model class. Compile-only.
package app.holder;

public final class UrlModel {
}
