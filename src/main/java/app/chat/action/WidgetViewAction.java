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
public final class WidgetViewAction implements be.l_2 {

    public final Object target;
    public final int kind;

    /**
     * The type target needs depends on kind. 0 needs LivechatWidgetResult, 1 LivechatWidgetView, 2
     * View.OnClickListener, 3 ErrorView, 4 BottomSheetChooser, 5 e.u_2, 6 je.e_2, 7 the collection
     * being printed, and 8 or above ve.c_2. A mismatch throws when invoke casts it.
     */
    public WidgetViewAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 8 so that invoke takes the resume branch.
     */
    public WidgetViewAction(ve.c_2 resumer, ve.b_2 coroutineSingletons) {
        kind = 8;
        this.target = resumer;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        je.d_2 matchGroup = null;
        od.i_2 unit = od.i_2.a;
        Object captured = target;
        switch (currentKind) {
            case 0: {
                LivechatWidgetResult livechatWidgetResult = (LivechatWidgetResult) captured;
                LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                ce.i_2.f(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onLoadingFinished(livechatWidgetResult);
                return unit;
            }
            case 1: {
                LivechatWidgetView livechatWidgetView = (LivechatWidgetView) captured;
                LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                ce.i_2.f(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onWidgetViewChanged(livechatWidgetView);
                return unit;
            }
            case 2: {
                View.OnClickListener onClickListener = (View.OnClickListener) captured;
                ce.i_2.f((View) obj, "it");
                onClickListener.onClick((View) obj);
                return unit;
            }
            case 3: {
                ErrorView errorView = (ErrorView) captured;
                TypedArray typedArray = (TypedArray) obj;
                int errorViewValue = ErrorView.v;
                ce.i_2.f(typedArray, "it");
                IbViewErrorBinding ibViewErrorBinding = errorView.u;
                // An absent attribute leaves the current text in place. The title goes through
                // toString, which drops styling spans, while the description keeps its
                // CharSequence.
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
                // When w is null the call is skipped and nothing else happens.
                be.p_2 callback = bottomSheetChooser.w;
                if (callback != null) {
                    callback.invoke(obj, bottomSheetChooser.v);
                }
                return unit;
            }
            case 5: {
                ce.i_2.f(obj, "it");
                // This returns what e.u_2's invoke yields rather than od.i_2.a.
                obj = ((e.u_2) captured).invoke();
                return obj;
            }
            case 6: {
                je.e_2 matchHolder = (je.e_2) captured;
                // The argument is a group index. Matcher throws if the index exceeds the group
                // count or if no match has been made.
                int intValue = ((Integer) obj).intValue();
                je.f_2 matcherHolder = matchHolder.a;
                Matcher matcher = matcherHolder.a;
                ge.e_2 range = b8.b_2.J(matcher.start(intValue), matcher.end(intValue));
                // A negative start means the group did not take part in the match
                if (range.a >= 0) {
                    String group = matcher.group(intValue);
                    ce.i_2.e(group, "group(...)");
                    matchGroup = new je.d_2(group, range);
                }
                // Null for a group that did not take part, otherwise its text with its range.
                return matchGroup;
            }
            case 7:
                // A placeholder replaces self-references, so a collection that holds itself does
                // not recurse without end while its elements are joined.
                return obj == captured ? "(this Collection)" : String.valueOf(obj);
            default: {
                ve.c_2 resumer = (ve.c_2) captured;
                Throwable cause = (Throwable) obj;
                // Resumes with null whatever the throwable is.
                resumer.b(null);
                return unit;
            }
        }
    }
}
