// Stand-in for kotlinx.coroutines' ThreadContextElement (a coroutines library type reached only by
// merged fold lambdas in app/chat/action; no job runs through it).
package me;

import kotlin.coroutines.CoroutineContext;

public interface y1_2 extends CoroutineContext.Element {
}
