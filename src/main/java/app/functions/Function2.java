package app.functions;

import od.a_2;

/**
 * Takes two arguments and returns an Object result.
 */
public interface Function2 extends a_2 {
  Object invoke(Object p1, Object p2);
}
