package app.cache.xml;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The link in the splash panel's agreement text: drawn in the panel's colour, opens the link in the browser. */
class LinkSpan extends ClickableSpan {
    private final SplashPanel panel;
    private final String link;
    private final int color;

    LinkSpan(SplashPanel panel, String link, int color) {
        this.panel = panel;
        this.link = link;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        SplashPanel.openUrl(context instanceof Activity ? (Activity) context : null, link);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
    }
}
