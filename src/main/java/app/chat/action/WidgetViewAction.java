/*
 * Single-argument callback holding one captured object whose meaning depends on kind. It can
 * forward a stored result or view to a widget events listener, send a click on to a click
 * listener, apply styled title and description text to an error view, pass a value to a chooser's
 * callback, run a supplier, build a regex match group, format a collection element, or resume a
 * continuation. The captured object is cast to the type the kind expects, so a mismatch throws
 * ClassCastException when invoke runs.
 */
package app.chat.action;

import android.content.res.TypedArray;
import android.view.View;

import java.util.regex.Matcher;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApiImpl;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetEventsListener;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetResult;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetView;
import org.brarotro.mobile.messaging.chat.databinding.IbViewErrorBinding;
import org.brarotro.mobile.messaging.chat.view.ErrorView;
import org.brarotro.mobile.messaging.chat.view.chooser.BottomSheetChooser;

/**
 * Single-argument callbacks for widget events, chat views, regex groups, collection
 * formatting and resumption, selected by {@code kind}.
 */
public final class WidgetViewAction implements kotlin.jvm.functions.Function1 {

    public final Object target;
    public final int kind;

    public WidgetViewAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the continuation-resuming form with kind 8; the second argument is not stored.
     */
    public WidgetViewAction(kotlin.coroutines.Continuation resumer, kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons) {
        kind = 8;
        this.target = resumer;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        kotlin.text.MatchGroup matchGroup = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object captured = target;
        switch (currentKind) {
            case 0: {
                // Kinds 0 and 1 forward the captured loading result or widget view to the listener
                // given when invoke runs.
                LivechatWidgetResult livechatWidgetResult = (LivechatWidgetResult) captured;
                LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onLoadingFinished(livechatWidgetResult);
                return unit;
            }
            case 1: {
                LivechatWidgetView livechatWidgetView = (LivechatWidgetView) captured;
                LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onWidgetViewChanged(livechatWidgetView);
                return unit;
            }
            case 2: {
                View.OnClickListener onClickListener = (View.OnClickListener) captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                onClickListener.onClick((View) obj);
                return unit;
            }
            case 3: {
                ErrorView errorView = (ErrorView) captured;
                TypedArray typedArray = (TypedArray) obj;
                int errorViewValue = ErrorView.v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedArray, "it");
                IbViewErrorBinding ibViewErrorBinding = errorView.u;
                // An attribute missing from the typed array returns null and leaves the current
                // text untouched; the title is turned into a plain String, dropping any styling,
                // while the description keeps its CharSequence.
                CharSequence text = typedArray.getText(R.styleable.ErrorView_title);
                if (text != null) {
                    ibViewErrorBinding.ibErrorViewTitle.setText(text.toString());
                }
                CharSequence description = typedArray.getText(R.styleable.ErrorView_description);
                if (description != null) {
                    ibViewErrorBinding.ibErrorViewDesc.setText(description);
                }
                return unit;
            }
            case 4: {
                BottomSheetChooser bottomSheetChooser = (BottomSheetChooser) captured;
                // If the chooser has no callback set, nothing happens; otherwise the argument and
                // a value held by the chooser are passed on.
                kotlin.jvm.functions.Function2 callback = bottomSheetChooser.w;
                if (callback != null) {
                    callback.invoke(obj, bottomSheetChooser.v);
                }
                return unit;
            }
            case 5: {
                // Kind 5 ignores the non-null argument and returns whatever the captured
                // no-argument function produces.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                obj = ((kotlin.jvm.functions.Function0) captured).invoke();
                return obj;
            }
            case 6: {
                kotlin.text.MatcherMatchResultGroups matchHolder = (kotlin.text.MatcherMatchResultGroups) captured;
                int intValue = ((Integer) obj).intValue();
                kotlin.text.MatcherMatchResultState matcherHolder = matchHolder.a;
                Matcher matcher = matcherHolder.a;
                // until excludes the end, so a group matched from 2 to 4 gives the range 2..3, the
                // same indices the group text covers.
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(matcher.start(intValue), matcher.end(intValue));
                // A negative start means the group did not take part in the match
                if (range.getFirst() >= 0) {
                    String group = matcher.group(intValue);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    matchGroup = new kotlin.text.MatchGroup(group, range);
                }
                return matchGroup;
            }
            case 7:
                // Kind 7 prints a collection element and writes a placeholder instead of recursing
                // when the collection contains itself.
                return obj == captured ? "(this Collection)" : String.valueOf(obj);
            default: {
                // The default resumes the captured continuation with a null result; the Throwable
                // argument is only cast and never passed on.
                kotlin.coroutines.Continuation resumer = (kotlin.coroutines.Continuation) captured;
                Throwable cause = (Throwable) obj;
                resumer.resumeWith(null);
                return unit;
            }
        }
    }
}
