/*
 * Connects the confirm view in the fragment's layout to confirmUser through a debouncing click
 * listener. ButterKnife.bind on the fragment runs this binding. unbind does nothing because no
 * fields are kept.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class CancelEventActivityFragment$$ViewBinder<T extends CancelEventActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no confirm view. The description string is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirmUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmUser();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
