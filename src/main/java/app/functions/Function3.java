package app.functions;

import od.a_2;

/**
 * Takes three arguments and returns an Object result.
 */
public interface Function3 extends a_2 {
  Object invoke(Object p1, Object p2, Object p3);
}
