// Stand-in for the chat SDK's error view: a title, a description and an action button. Field u is
// its binding and v its styleable attribute set, as the SDK holds them internally.
package org.brarotro.mobile.messaging.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.databinding.IbViewErrorBinding;

public class ErrorView extends LinearLayout {
    public static int v;
    public final IbViewErrorBinding u;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        u = IbViewErrorBinding.inflate(LayoutInflater.from(context), this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ErrorView);
            try {
                CharSequence title = a.getText(R.styleable.ErrorView_title);
                if (title != null) {
                    u.ibErrorViewTitle.setText(title.toString());
                }
                CharSequence description = a.getText(R.styleable.ErrorView_description);
                if (description != null) {
                    u.ibErrorViewDesc.setText(description);
                }
            } finally {
                a.recycle();
            }
        }
    }
}
