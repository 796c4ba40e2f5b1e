// Stand-in for com.android.databinding:viewbinding (not on Central): the one interface that
// android.databinding.ViewDataBinding 9.3.2 implements.
package android.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
