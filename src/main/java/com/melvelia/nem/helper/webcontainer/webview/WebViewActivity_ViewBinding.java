package com.melvelia.nem.helper.webcontainer.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity_ViewBinding;

/**
 * Binds the root LinearLayout of a WebViewActivity to its mRoot field by view id, after the parent
 * binding has handled the inherited views. unbind clears that field and then delegates upward.
 */
public class WebViewActivity_ViewBinding extends AbsActivity_ViewBinding {
  private WebViewActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);
    this.target = target;

    // The lookup is required, so a missing view or a view of another type fails at bind time
    // rather than leaving mRoot null.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.lay_screen_root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // The target is nulled first, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;

    // Subclass fields are cleared before the parent clears its own.
    super.unbind();
  }
}
