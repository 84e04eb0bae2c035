/*
 * Binds WelcomeActivity's version_tv into versionTv and routes taps on btn_video, button_start and
 * btn_help through debouncing listeners to the activity's single onClick(View), which switches on
 * the view id. Each clickable view is kept in its own field here so unbind() can detach its
 * listener. unbind() also nulls versionTv, which the activity's handler checks for null before
 * writing, and it throws if called twice.
 */
package melratro.vison.com.gps.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melratro.vison.com.gps.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131099815;

  private View view2131099822;

  private View view2131099816;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if version_tv is missing or is not a TextView.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onClick'");
    view2131099815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_start, "method 'onClick'");
    view2131099822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    view2131099816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target first makes unbind() one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    view2131099815.setOnClickListener(null);
    view2131099815 = null;
    view2131099822.setOnClickListener(null);
    view2131099822 = null;
    view2131099816.setOnClickListener(null);
    view2131099816 = null;
  }
}
