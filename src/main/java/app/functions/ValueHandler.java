package app.functions;

import od.a_2;

/**
 * Declares no methods; only adds the a_2 supertype to implementers.
 */
public interface ValueHandler extends a_2 {}
