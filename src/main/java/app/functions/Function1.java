package app.functions;

import od.a_2;

/**
 * Takes one argument and returns an Object result.
 */
public interface Function1 extends a_2 {
  Object invoke(Object p1);
}
