package com.elroria.crewApp.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable part of a text ("Read More" / "Read Less"), drawn in the link colour and underlined
 * only when asked. Callers override onClick.
 */
public class MySpannable extends ClickableSpan {

    private boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
        ds.setFakeBoldText(true);
    }

    @Override
    public void onClick(View widget) {
    }
}
