/*
 * Function type whose invoke takes two untyped arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
  Object invoke(Object p1, Object p2);
}
