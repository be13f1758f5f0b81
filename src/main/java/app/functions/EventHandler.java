/*
 * Marker type for handlers, a Kotlin Function with no declared members.
 */
package app.functions;

import kotlin.Function;

public interface EventHandler extends Function {}
