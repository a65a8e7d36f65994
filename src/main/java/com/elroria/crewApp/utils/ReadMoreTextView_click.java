package com.elroria.crewApp.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows long text cut short, followed by a "Read More" link. The link does not
 * expand the text in place: it calls the listener set with setOnclicklistner, which shows the
 * full text elsewhere.
 */
public class ReadMoreTextView_click extends AppCompatTextView {
    /**
     * Texts longer than this many characters are cut to it.
     */
    private static final int TRIM_LENGTH = 50;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read More";

    private ReadmoreClickListner listner;
    /**
     * True while the shortened text is handed to TextView, so that call is not taken for new text.
     */
    private boolean rendering;

    public ReadMoreTextView_click(Context context) {
        super(context);
    }

    public ReadMoreTextView_click(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMoreTextView_click(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnclicklistner(ReadmoreClickListner listner) {
        this.listner = listner;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rendering || text == null || text.length() <= TRIM_LENGTH) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder shortText = new SpannableStringBuilder(text.subSequence(0, TRIM_LENGTH));
        shortText.append(ELLIPSIS);
        int start = shortText.length();
        shortText.append(READ_MORE);
        shortText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listner != null) {
                    listner.onReadMoreClicked();
                }
            }
        }, start, shortText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rendering = true;
        try {
            super.setText(shortText, BufferType.SPANNABLE);
            if (!(getMovementMethod() instanceof LinkMovementMethod)) {
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        } finally {
            rendering = false;
        }
    }
}
