package app.functions;

import od.a_2;

/**
 * Takes no arguments and returns an Object result.
 */
public interface Function0 extends a_2 {
  Object invoke();
}
