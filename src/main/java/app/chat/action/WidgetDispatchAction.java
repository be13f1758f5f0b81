/*
 * Two-argument callback whose behaviour is fixed by the kind given at construction. Kinds 0 to 5
 * run a widget client call that takes no data and pass the execution listener along. Kind 6 picks
 * a widget language from a set by matching a region or script code against each language code.
 * Kind 7 onward act as fold steps over coroutine context elements: each takes an accumulator and
 * an element and returns the new accumulator, and the default branch merges an element into a
 * context. Arguments are cast to the types each kind expects, so a mismatch throws
 * ClassCastException.
 */
package app.chat.action;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApi;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApiImpl;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetClient;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetLanguage;

/**
 * Two-argument callbacks for widget API calls, widget language lookup and context folding,
 * selected by {@code kind}.
 */
public final class WidgetDispatchAction implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch of invoke; values of 15 and up, and negatives, all reach the default
     * context-merge branch.
     */
    public final int kind;

    public WidgetDispatchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int currentKind = this.kind;
        // Stays null unless kind 11 finds an Integer accumulator.
        Integer num = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (currentKind) {
            // Kinds 0 to 5 share one shape: cast, null-check both arguments, call the client with
            // the listener, return Unit. Only the client method differs: pause, resume, open a new
            // thread, show the thread list, get threads, get the active thread.
            case 0: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.pauseConnection(executionListener);
                return unit;
            }
            case 1: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.resumeConnection(executionListener);
                return unit;
            }
            case 2: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.openNewThread(executionListener);
                return unit;
            }
            case 3: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.showThreadList(executionListener);
                return unit;
            }
            case 4: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.getThreads(executionListener);
                return unit;
            }
            case 5: {
                LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) arg0;
                LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) arg1;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.getActiveThread(executionListener);
                return unit;
            }
            // Kind 6 takes a set of widget languages and a region or script code, and returns the
            // first language whose code has a second dash-separated segment equal to the
            // normalised code, ignoring case, or null when none does.
            case 6: {
                Set set = (Set) arg0;
                String str = (String) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "entries");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "country");
                // The root locale keeps lowercasing independent of the device language; the
                // lowercase copy is only used for matching, and unknown codes keep their original
                // spelling in str.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Map region and script codes to the Chinese script subtag of widget language codes
                switch (lowerCase.hashCode()) {
                    // Switching on hashCode and then checking equals is the layout of a string
                    // switch; the equals test guards each case against a different string with the
                    // same hash.
                    case 3179:
                        if (lowerCase.equals("cn")) {
                            str = "Hans";
                            break;
                        }
                        break;
                    case 3331:
                        if (lowerCase.equals("hk")) {
                            str = "Hant";
                            break;
                        }
                        break;
                    case 3668:
                        if (lowerCase.equals("sg")) {
                            str = "Hans";
                            break;
                        }
                        break;
                    case 3715:
                        if (lowerCase.equals("tw")) {
                            str = "Hant";
                            break;
                        }
                        break;
                    case 3195006:
                        if (lowerCase.equals("hans")) {
                            str = "Hans";
                            break;
                        }
                        break;
                    case 3195007:
                        if (lowerCase.equals("hant")) {
                            str = "Hant";
                            break;
                        }
                        break;
                }
                // Linear search in the set's iteration order; when several languages match, the
                // first one met wins.
                Iterator it = set.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = it.next();
                    // Example: code zh-Hant splits into zh and Hant, and with country TW mapped to
                    // Hant the second part matches; a code with no dash gives one part and is
                    // compared against null, which never matches.
                    List split = kotlin.text.StringsKt.split(((LivechatWidgetLanguage) next).getWidgetCode(), new String[]{"-"}, false, 0);
                    if (str.equalsIgnoreCase(1 < split.size() ? (String) split.get(1) : null)) {
                        found = next;
                        break;
                    }
                }
                return (LivechatWidgetLanguage) found;
            }
            case 7: {
                // Kind 7 returns the Boolean accumulator unchanged whatever the element is;
                // unboxing throws on a null accumulator.
                Boolean flag = (Boolean) arg0;
                flag.booleanValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                return flag;
            }
            case 8:
                // Kinds 8 and 9 both add the element to the accumulated context with plus, which
                // replaces any element with the same key.
                return ((kotlin.coroutines.CoroutineContext) arg0).plus((kotlin.coroutines.CoroutineContext.Element) arg1);
            case 9:
                return ((kotlin.coroutines.CoroutineContext) arg0).plus((kotlin.coroutines.CoroutineContext.Element) arg1);
            case 10: {
                // Kind 10 counts elements: folded from 0 over three elements it returns 3,
                // whatever each element is.
                int intValue = ((Integer) arg0).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                return intValue + 1;
            }
            case 11: {
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                // Only elements of this type change the accumulator. Folded from 0, the first
                // match replaces the 0 with the element itself; a later match finds a non-Integer,
                // counts it as 1 and stores 2, then 3 and so on. The result is therefore 0 for
                // none, the element for exactly one, and the count for two or more.
                if (element instanceof me.y1_2) {
                    if (arg0 instanceof Integer) {
                        num = (Integer) arg0;
                    }
                    int intValue = num != null ? num.intValue() : 1;
                    if (intValue == 0) {
                        arg0 = element;
                    } else {
                        arg0 = Integer.valueOf(intValue + 1);
                    }
                }
                return arg0;
            }
            case 12: {
                // Kind 12 keeps the first element of the checked type it meets: once the
                // accumulator is non-null it is returned as is, otherwise a matching element is
                // taken and any other element yields null.
                me.y1_2 marker = (me.y1_2) arg0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                Object result = null;
                if (marker != null) {
                    result = marker;
                } else if (element instanceof me.y1_2) {
                    result = element;
                }
                return result;
            }
            case 13: {
                // Kind 13 returns its accumulator unchanged, so a fold with it yields the starting
                // value.
                re.w_2 state = (re.w_2) arg0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                return state;
            }
            case 14: {
                String accumulated = (String) arg0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accumulated, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
                // Builds a comma-separated list of element strings: from an empty start, A gives A
                // and then B gives A, B; testing for an empty accumulator avoids a leading
                // separator.
                return accumulated.length() == 0 ? element.toString() : accumulated + ", " + element;
            }
            default: {
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) arg0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1;
                kotlin.coroutines.CoroutineContext result = element;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "element");
                // The default merges element into acc. Removing the element's key first drops any
                // existing element with that key, and if nothing else remains the element alone is
                // the result.
                kotlin.coroutines.CoroutineContext minusKey = context.minusKey(element.getKey());
                kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // Adds the element while keeping the sd.d_2-keyed element outermost
                if (minusKey != emptyContext) {
                    // If a continuation interceptor is present, it is taken out and re-added last,
                    // so it stays the outermost part of the combined context.
                    kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
                    kotlin.coroutines.ContinuationInterceptor keyedElement = (kotlin.coroutines.ContinuationInterceptor) minusKey.get(key);
                    if (keyedElement == null) {
                        // With no interceptor present, the element is simply appended after the
                        // rest.
                        result = new kotlin.coroutines.CombinedContext(minusKey, element);
                    } else {
                        kotlin.coroutines.CoroutineContext remaining = minusKey.minusKey(key);
                        if (remaining == emptyContext) {
                            result = new kotlin.coroutines.CombinedContext(result, keyedElement);
                        } else {
                            // Example: acc holds A and interceptor I; adding E gives A, then E,
                            // then I.
                            result = new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(remaining, element), keyedElement);
                        }
                    }
                }
                return result;
            }
        }
    }
}
