/*
 * Gives typed access to the title, body text and close views of the view_dialog_info layout, with
 * no bound variables. Instances come from the static inflate methods, which inflate the layout, or
 * from bind, which wraps a view already inflated from it. The overloads without a component pass
 * the default component on, and a concrete subclass maps the three views and hands them to the
 * constructor.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.view.customView.JustifyTextView;

public abstract class ViewDialogInfoBinding extends ViewDataBinding {
  @NonNull
  public final JustifyTextView justifiedTextViewText;

  @NonNull
  public final JustifyTextView justifiedTextViewTitle;

  /**
   * No listener is attached here; whoever holds the binding sets any click handling on this view.
   */
  @NonNull
  public final TextView textViewClose;

  protected ViewDialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JustifyTextView justifiedTextViewText, JustifyTextView justifiedTextViewTitle,
      TextView textViewClose) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding; the views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.justifiedTextViewText = justifiedTextViewText;
    this.justifiedTextViewTitle = justifiedTextViewTitle;
    this.textViewClose = textViewClose;
  }

  @NonNull
  public static ViewDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dialog_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; the view is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewDialogInfoBinding>inflateInternal(inflater, R.layout.view_dialog_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dialog_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<ViewDialogInfoBinding>inflateInternal(inflater, R.layout.view_dialog_info, null, false, component);
  }

  public static ViewDialogInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_dialog_info.
    return (ViewDialogInfoBinding)bind(component, view, R.layout.view_dialog_info);
  }
}
